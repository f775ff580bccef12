/*
 * Binding base for a page with a FrameLayout, an ImageView, a RatingBar, four text views and two
 * RecyclerViews, all held as final fields.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMovieShowBinding extends ViewDataBinding {
    public final FrameLayout container5;
    public final ImageView ivShowImg;
    public final RatingBar rating;
    public final RecyclerView ryDrama;
    public final RecyclerView ryMovie;
    public final TextView tvShowJuqingjianjie;
    public final TextView tvShowPingfen;
    public final TextView tvShowTitle;
    public final TextView tvShowType;

    /**
     * Takes the nine views in field order. The four TextViews share a type, so a swapped pair
     * would still compile.
     */
    protected ActivityMovieShowBinding(DataBindingComponent c, View root,
            FrameLayout container5,
            ImageView ivShowImg,
            RatingBar rating,
            RecyclerView ryDrama,
            RecyclerView ryMovie,
            TextView tvShowJuqingjianjie,
            TextView tvShowPingfen,
            TextView tvShowTitle,
            TextView tvShowType) {
        super(c, root, 0);
        this.container5 = container5;
        this.ivShowImg = ivShowImg;
        this.rating = rating;
        this.ryDrama = ryDrama;
        this.ryMovie = ryMovie;
        this.tvShowJuqingjianjie = tvShowJuqingjianjie;
        this.tvShowPingfen = tvShowPingfen;
        this.tvShowTitle = tvShowTitle;
        this.tvShowType = tvShowType;
    }

    /**
     * Unlike the sibling bindings, this one has no title bar field; the subclass keeps the title
     * bar privately and routes this listener to it.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
