package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    protected ActivityMainBinding(DataBindingComponent c, View root,
            ViewPager2 viewPager,
            TabLayout tabLayout) {
        super(c, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
