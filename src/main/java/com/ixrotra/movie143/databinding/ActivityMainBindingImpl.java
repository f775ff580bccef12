package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.kmbz.nnsp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.viewPager), root.findViewById(R.id.tabLayout));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
