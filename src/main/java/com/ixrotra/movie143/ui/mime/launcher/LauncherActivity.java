/*
 * Shows no screen of its own. After super.onCreate, onCreate sets the layout, and initView hands
 * MainActivity.class to skipAct and then finishes.
 */
package com.ixrotra.movie143.ui.mime.launcher;

import android.os.Bundle;
import android.view.View;

import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.movie143.databinding.ActivityLauncherBinding;
import com.ixrotra.movie143.ui.mime.main.MainActivity;

/**
 * The launcher: opens the main screen and finishes.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
        skipAct(MainActivity.class);
        // finish ends this activity, so it does not stay underneath whatever skipAct opened.
        finish();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
