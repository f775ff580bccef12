/*
 * Binding base for a layout with no bound views or variables; it only passes the root up.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    protected ActivityLauncherBinding(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
