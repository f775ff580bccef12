/*
 * Holds the new drama page's seven views as public final fields assigned once from the
 * constructor. Code using the binding reads them directly, and listener wiring is left to a
 * subclass.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movie143.widget.IndicatorLineView;
import com.youth.banner.Banner;

public abstract class FraNewDramaBinding extends ViewDataBinding {
    public final Banner banner;
    public final IndicatorLineView indicatorLine;
    public final ImageView ivImage;
    public final RatingBar rating;
    public final RecyclerView rv01;
    public final TextView tvScore;
    public final TextView tvTitle;

    /**
     * Parameter order must match what the subclass passes. tvScore and tvTitle are both TextView,
     * so swapping them compiles and stores each view in the other's field.
     */
    protected FraNewDramaBinding(DataBindingComponent c, View root,
            Banner banner,
            IndicatorLineView indicatorLine,
            ImageView ivImage,
            RatingBar rating,
            RecyclerView rv01,
            TextView tvScore,
            TextView tvTitle) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(c, root, 0);
        this.banner = banner;
        this.indicatorLine = indicatorLine;
        this.ivImage = ivImage;
        this.rating = rating;
        this.rv01 = rv01;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
