/*
 * Holds the montage screen's views as public final fields set once in the constructor, and leaves
 * listener wiring to a subclass. include6 is the title bar's own binding, not a View, so callers
 * reach its views through it.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movie143.widget.VideoProgressView;

public abstract class ActivityVideoMontage2Binding extends ViewDataBinding {
    public final TextView icAdd;
    public final LayoutTitleBarBinding include6;
    public final RecyclerView recycler;
    public final VideoView videoView;
    public final VideoProgressView videoProgress;

    protected ActivityVideoMontage2Binding(DataBindingComponent c, View root,
            TextView icAdd,
            LayoutTitleBarBinding include6,
            RecyclerView recycler,
            VideoView videoView,
            VideoProgressView videoProgress) {
        // Zero is passed as the count of observable local fields, so ViewDataBinding tracks none.
        super(c, root, 0);
        this.icAdd = icAdd;
        this.include6 = include6;
        this.recycler = recycler;
        this.videoView = videoView;
        this.videoProgress = videoProgress;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
