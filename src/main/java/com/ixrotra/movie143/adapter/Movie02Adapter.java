/*
 * Binds each Movie into a list row showing its title, score, synopsis and a cover image loaded by
 * Glide from getCover_img.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.movie143.entitys.Movie;

import java.util.ArrayList;
import java.util.List;

public class Movie02Adapter extends BaseRecylerAdapter<Movie> {

    List<Movie> list = new ArrayList<>();
    private Context context;

    public Movie02Adapter(Context context, List<Movie> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The base adapter calls convert on every bind of a position, and all four views are set
        // each time because recycled holders keep their old content.
        Movie movie = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        TextView tv_score = holder.getTextView(R.id.tv_score);

        // The layout passed as layoutId must contain tv_desc as well as tv_title, tv_score and
        // iv_image, since all four are looked up here.
        TextView tv_desc = holder.getTextView(R.id.tv_desc);
        tv_desc.setText(movie.getSynopsis());
        tv_score.setText(movie.getScore());
        tv_title.setText(movie.getTitle());
        // ic_base_error covers both the loading state and the failed state.
        Glide.with(context)
                .load(movie.getCover_img())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);

    }
}
