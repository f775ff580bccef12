/*
 * Shows a page of short dramas read from the local database: a banner of movies with a line
 * indicator, one featured drama with cover, title, score and stars, and a two-column grid of
 * dramas. initView creates the list and adapter, then showList fills everything, and bindEvent
 * wires the item clicks. onResume reloads only when the grid list is still empty. Taps on the
 * banner, the featured cover or a grid item all open MovieShowActivity, with "movie" for banner
 * items and "drama" otherwise.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movie143.adapter.ComicBannerAdapter;
import com.ixrotra.movie143.adapter.Drama02Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.FraNewDramaBinding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;
import com.ixrotra.movie143.show.MovieShowActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewDramaFragment extends BaseFragment<FraNewDramaBinding, BasePresenter> {
    private String type;
    private List<ShortDrama> filmList2;
    private Drama02Adapter adapter02;

    public static NewDramaFragment newInstance(String type) {
        NewDramaFragment mainFragment = new NewDramaFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        mainFragment.setArguments(args);
        return mainFragment;
    }


    @Override
    public int onSetLayoutId() {
        // Reads the argument put in by newInstance; a fragment created without that bundle has no
        // arguments here.
        type = getArguments().getString("type");
        return R.layout.fra_new_drama;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // adapter02 is only created in initView, so this call relies on initView having run before
        // bindEvent.
        adapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ShortDrama>() {
            @Override
            public void onItemClick(View view, int position, ShortDrama item) {
                MovieShowActivity.start(mContext, item, "drama");
            }
        });
    }

    @Override
    public void initView() {

        filmList2 = new ArrayList<>();
        binding.rv01.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.rv01.addItemDecoration(new ItemDecorationPading(12));
        adapter02 = new Drama02Adapter(mContext, filmList2, R.layout.item_movie_02);
        binding.rv01.setAdapter(adapter02);
        showList();
    }

    /**
     * Set by showList; null when the database returns no drama for the header query, in which case
     * the placeholder texts are shown instead.
     */
    ShortDrama headerDrama;

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.imageView8:
                MovieShowActivity.start(mContext, headerDrama, "drama");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the grid list holds nothing, for example when the first load found no
        // dramas, so rows already shown are not appended again.
        if (filmList2.size() == 0)
            showList();
    }

    public void showList() {
        final List<Movie> movies = DatabaseManager.getInstance(mContext).getMovieDao().queryMovies(5);
        // The banner items and the click handler below share this one final list, so a click at
        // position p opens movies.get(p).
        binding.banner.addBannerLifecycleObserver(mContext).setAdapter(new ComicBannerAdapter(movies)).isAutoLoop(false).setIndicatorSelectedColor(Color.WHITE);
        binding.indicatorLine.setupWithViewPager(binding.banner.getViewPager2(), 5);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MovieShowActivity.start(mContext, movies.get(position), "movie");
            }
        });
        headerDrama = DatabaseManager.getInstance(mContext).getShortDramaDao().queryShortDrama(1);
        if (headerDrama != null) {
            Glide.with(mContext)
                    .load(headerDrama.getImgUrl())
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error).into(binding.ivImage);
            binding.tvTitle.setText(headerDrama.getTitle());
            binding.tvScore.setText(headerDrama.getScore());
            // 10-point score shown as up to 5 stars
            // For example, "7.8" becomes 3.9, which the int cast truncates to 3 stars. A score
            // that doesn't parse as a number makes Double.valueOf throw.
            binding.rating.setRating((int) (Double.valueOf(headerDrama.getScore()) / 10 * 5));
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_base_error);
            binding.tvTitle.setText("暂无数据");
            binding.tvScore.setText("暂无评分");
            binding.rating.setRating(0);
        }
        List<ShortDrama> shortDramas = DatabaseManager.getInstance(mContext).getShortDramaDao().queryShortDramas(10);
        filmList2.addAll(shortDramas);
        // filmList2 keeps the loaded rows so that onResume can see they exist; the adapter is then
        // handed that whole list.
        adapter02.addAllAndClear(filmList2);
    }
}
