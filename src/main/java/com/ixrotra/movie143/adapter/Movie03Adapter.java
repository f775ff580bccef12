/*
 * Binds each Movie into a list row that holds just its title and a Glide-loaded cover image.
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

public class Movie03Adapter extends BaseRecylerAdapter<Movie> {

    List<Movie> list = new ArrayList<>();
    private Context context;

    public Movie03Adapter(Context context, List<Movie> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Both views are rewritten on every bind, so a recycled holder never keeps the previous
        // movie's title or cover.
        Movie movie = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        tv_title.setText(movie.getTitle());
        // The cover comes from getCover_img, and ic_base_error is shown while it loads and if it
        // fails.
        Glide.with(context)
                .load(movie.getCover_img())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);

    }
}
