/*
 * Builds the main screen from four fragment pages in a ViewPager2 linked to a TabLayout. initView
 * fills the adapter in a fixed order, turns off swiping and attaches a mediator that labels each
 * tab from TITLES by position.
 */
package com.ixrotra.movie143.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.ixrotra.movie143.databinding.ActivityMainBinding;
import com.ixrotra.movie143.ui.mime.main.fra.MyMainFragment;
import com.ixrotra.movie143.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.movie143.ui.mime.main.fra.ThreeMainFragment;
import com.ixrotra.movie143.ui.mime.main.fra.TwoMainFragment;

/**
 * The main screen: four tabs switched from the bottom bar.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Indexed by tab position, so its order and length must match the fragments added in initView;
     * a fifth fragment would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"首页", "视频", "工具", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(OneMainFragment.newInstance());
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(ThreeMainFragment.newInstance());
        adapter.addFragment(MyMainFragment.newInstance());
        // With swiping off, pages change only through the tabs or from code.
        binding.vpMain.setUserInputEnabled(false);
        binding.vpMain.setAdapter(adapter);
        // attach needs the adapter already set on vpMain, so it must follow setAdapter. false
        // turns off auto refresh, so the tabs are not rebuilt if the adapter's data changes. For
        // example, position 2 gets TITLES[2] and shows ThreeMainFragment.
        new TabLayoutMediator(binding.tabMain, binding.vpMain, false,
                (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
