/*
 * Binds the short drama page by finding rv_01 and rv_02 under root.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraShortDramaBindingImpl extends FraShortDramaBinding {
    public FraShortDramaBindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.rv_01), root.findViewById(R.id.rv_02));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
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
