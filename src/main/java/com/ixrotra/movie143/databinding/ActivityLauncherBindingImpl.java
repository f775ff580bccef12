/*
 * Concrete launcher binding, which accepts no variables.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    public ActivityLauncherBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is rejected, BR.onClickListener included, because this layout binds no
        // variables.
        return false;
    }
}
