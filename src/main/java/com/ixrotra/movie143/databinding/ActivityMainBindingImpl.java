/*
 * Finds vp_main and tab_main under the root and hands them to the parent.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.kmbz.nnsp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.vp_main), root.findViewById(R.id.tab_main));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are bound on this layout, so every id returns false.
        return false;
    }
}
