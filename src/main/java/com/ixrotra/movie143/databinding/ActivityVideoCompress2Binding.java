/*
 * Abstract binding for a layout with a title bar binding and a VideoView with a VideoProgressView.
 * It also holds three RadioGroups, twelve RadioButtons, two text views and a LinearLayout. All of
 * them are final fields, set once by the constructor. Which views receive the click listener is
 * left to the subclass.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.movie143.widget.VideoProgressView;

public abstract class ActivityVideoCompress2Binding extends ViewDataBinding {
    public final LinearLayout clMore;
    /**
     * The three RadioGroups are held apart from the twelve buttons; which button sits in which
     * group is decided by the layout, not here.
     */
    public final RadioGroup group01;
    public final RadioGroup group02;
    public final RadioGroup group03;
    public final LayoutTitleBarBinding include2;
    /**
     * The twelve buttons, radio01 to radio12, are separate fields rather than an array, so any
     * code that checks them must name each one.
     */
    public final RadioButton radio01;
    public final RadioButton radio02;
    public final RadioButton radio03;
    public final RadioButton radio04;
    public final RadioButton radio05;
    public final RadioButton radio06;
    public final RadioButton radio07;
    public final RadioButton radio08;
    public final RadioButton radio09;
    public final RadioButton radio10;
    public final RadioButton radio11;
    public final RadioButton radio12;
    public final TextView tvRatio;
    public final TextView tvSize;
    public final VideoView videoView;
    public final VideoProgressView videoProgress;

    /**
     * Takes twenty-one views in field order. The RadioButtons, RadioGroups and TextViews each
     * share a type, so a swapped pair would still compile.
     */
    protected ActivityVideoCompress2Binding(DataBindingComponent c, View root,
            LinearLayout clMore,
            RadioGroup group01,
            RadioGroup group02,
            RadioGroup group03,
            LayoutTitleBarBinding include2,
            RadioButton radio01,
            RadioButton radio02,
            RadioButton radio03,
            RadioButton radio04,
            RadioButton radio05,
            RadioButton radio06,
            RadioButton radio07,
            RadioButton radio08,
            RadioButton radio09,
            RadioButton radio10,
            RadioButton radio11,
            RadioButton radio12,
            TextView tvRatio,
            TextView tvSize,
            VideoView videoView,
            VideoProgressView videoProgress) {
        super(c, root, 0);
        this.clMore = clMore;
        this.group01 = group01;
        this.group02 = group02;
        this.group03 = group03;
        this.include2 = include2;
        this.radio01 = radio01;
        this.radio02 = radio02;
        this.radio03 = radio03;
        this.radio04 = radio04;
        this.radio05 = radio05;
        this.radio06 = radio06;
        this.radio07 = radio07;
        this.radio08 = radio08;
        this.radio09 = radio09;
        this.radio10 = radio10;
        this.radio11 = radio11;
        this.radio12 = radio12;
        this.tvRatio = tvRatio;
        this.tvSize = tvSize;
        this.videoView = videoView;
        this.videoProgress = videoProgress;
    }

    /**
     * Abstract, so which of these views get the listener is decided by the subclass.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
