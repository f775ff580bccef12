/*
 * Binds the recommend page by id, passing the nine views in the parent constructor's order, and
 * spreads one listener over two views that aren't fields.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraRecommendBindingImpl extends FraRecommendBinding {
    public FraRecommendBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.banner),
                root.findViewById(R.id.indicator_line),
                root.findViewById(R.id.iv_image),
                root.findViewById(R.id.rating),
                root.findViewById(R.id.rv_01),
                root.findViewById(R.id.rv_02),
                root.findViewById(R.id.rv_03),
                root.findViewById(R.id.tv_score),
                root.findViewById(R.id.tv_title));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // imageView8 and tv_more share the listener, so its onClick must check the view id. They
        // are found anew under root on each call, and a missing one throws NullPointerException
        // after any earlier id was already wired.
        for (int id : new int[]{R.id.imageView8, R.id.tv_more}) {
            getRoot().findViewById(id).setOnClickListener(l);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
