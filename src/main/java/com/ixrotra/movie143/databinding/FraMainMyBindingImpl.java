/*
 * Binds the my-page and wires one listener to its five rows.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    public FraMainMyBindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.ll_yinsi_setting), root.findViewById(R.id.st_gxh));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // ll_yinsi_setting is both a field and in this list, so it is found again here. Each call
        // replaces whatever listener the rows had, and passing null clears them all.
        for (int id : new int[]{R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_yinsi_setting}) {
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
