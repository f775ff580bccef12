/*
 * Binds the third main page and spreads one listener over its five tool images.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraMain03BindingImpl extends FraMain03Binding {
    public FraMain03BindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.container5),
                root.findViewById(R.id.recycler_MakeARecord),
                root.findViewById(R.id.tv_nothing));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // All five ids share the one listener, so its onClick must tell them apart by the clicked
        // view's id. Each id is found anew under root, and a missing one throws
        // NullPointerException mid-loop, leaving earlier ids wired and later ones not.
        for (int id : new int[]{R.id.iv_make, R.id.iv_FormatConversion, R.id.iv_VideoStitching, R.id.iv_VideoCompression, R.id.iv_AudioExtraction}) {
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
