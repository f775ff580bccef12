/*
 * Binding base for a layout with a title bar binding, a VideoView, a VideoProgressView and four
 * text views, tv01 to tv04.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.movie143.widget.VideoProgressView;

public abstract class ActivityToAudio2Binding extends ViewDataBinding {
    public final LayoutTitleBarBinding include2;
    public final VideoView videoView;
    public final VideoProgressView videoProgress;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tv04;

    /**
     * Arguments follow field order. The four TextViews share one type, so a swapped pair would
     * still compile.
     */
    protected ActivityToAudio2Binding(DataBindingComponent c, View root,
            LayoutTitleBarBinding include2,
            VideoView videoView,
            VideoProgressView videoProgress,
            TextView tv01,
            TextView tv02,
            TextView tv03,
            TextView tv04) {
        super(c, root, 0);
        this.include2 = include2;
        this.videoView = videoView;
        this.videoProgress = videoProgress;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
    }

    /**
     * One listener for the layout's clickable views, chosen by the subclass.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
