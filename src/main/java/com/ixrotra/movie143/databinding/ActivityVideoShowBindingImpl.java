/*
 * Binds the show screen by looking up mJC by id under root.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityVideoShowBindingImpl extends ActivityVideoShowBinding {
    public ActivityVideoShowBindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.mJC));
    }

    /**
     * Drops the listener, so no view is wired, yet setVariable still returns true for
     * BR.onClickListener and callers see it as accepted.
     */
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
