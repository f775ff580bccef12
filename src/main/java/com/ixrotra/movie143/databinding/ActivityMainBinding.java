/*
 * Binding base for the main layout. It exposes the ViewPager2 and TabLayout as fields, so callers
 * need no view lookups.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Both fields are final and are filled only by the subclass constructor.
     */
    public final ViewPager2 vpMain;
    public final TabLayout tabMain;

    protected ActivityMainBinding(DataBindingComponent c, View root,
            ViewPager2 vpMain,
            TabLayout tabMain) {
        super(c, root, 0);
        this.vpMain = vpMain;
        this.tabMain = tabMain;
    }
}
