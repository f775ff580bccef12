/*
 * Holds the first main page's tab strip and pager as public final fields set once at construction;
 * listener wiring is left to the subclass.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMain01Binding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected FraMain01Binding(DataBindingComponent c, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(c, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
