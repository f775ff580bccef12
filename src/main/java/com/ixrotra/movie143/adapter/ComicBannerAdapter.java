/*
 * Feeds a list of Movie records into a banner carousel: the banner library calls onCreateHolder to
 * inflate one page from banner_image_title, then onBindView to fill in that page's title, score
 * text and cover image.
 */
package com.ixrotra.movie143.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.ixrotra.movie143.entitys.Movie;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ComicBannerAdapter extends BannerAdapter<Movie, ComicBannerAdapter.BannerViewHolder> {

    public ComicBannerAdapter(List<Movie> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the banner's own recycler to add the page
        // to the parent, and the holder looks up its three child views once so binding needs no
        // further lookups.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, Movie data, int position, int size) {
        holder.title.setText(data.getTitle());
        holder.star.setText(data.getScore());
        // Glide ties the request to the lifetime of the page view's host, and if the cover URL
        // fails to load, ic_base_error is shown instead.
        Glide.with(holder.itemView)
                .load(data.getCover_img())
                .error(R.drawable.ic_base_error)
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView title;
        public TextView star;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(com.kwad.sdk.R.id.image);
            title = view.findViewById(R.id.bannerTitle);
            star = view.findViewById(R.id.banner_tv_star);
        }
    }
}
