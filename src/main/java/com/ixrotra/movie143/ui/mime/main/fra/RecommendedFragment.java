/*
 * Shows a recommendation page built entirely from the local movie table: a featured movie with
 * cover, title, score and stars, a banner of movies with a line indicator, and three grids of
 * three, two and three columns. initView creates the three lists and adapters, then showList
 * queries the dao and fills them. bindEvent attaches handlers that open MovieShowActivity with
 * "movie". onResume calls showList again only when the first grid's list is empty, and a "more"
 * link opens MoviesMoreActivity.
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
import com.ixrotra.movie143.adapter.Movie01Adapter;
import com.ixrotra.movie143.adapter.Movie02Adapter;
import com.ixrotra.movie143.adapter.Movie03Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.FraRecommendBinding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.more.MoviesMoreActivity;
import com.ixrotra.movie143.show.MovieShowActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendedFragment extends BaseFragment<FraRecommendBinding, BasePresenter> {
    private String type;
    private List<Movie> filmList1, filmList2, filmList3;
    private Movie01Adapter adapter01;
    private Movie02Adapter adapter02;
    private Movie03Adapter adapter03;

    public static RecommendedFragment newInstance(String type) {
        RecommendedFragment mainFragment = new RecommendedFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        mainFragment.setArguments(args);
        return mainFragment;
    }


    @Override
    public int onSetLayoutId() {
        // Depends on the arguments bundle set in newInstance.
        type = getArguments().getString("type");
        return R.layout.fra_recommend;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // All three adapters are created in initView, so binding their listeners here needs
        // initView to have run first; the three handlers are identical and differ only in which
        // grid they serve.
        adapter01.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
            @Override
            public void onItemClick(View view, int position, Movie item) {
                MovieShowActivity.start(mContext, item, "movie");
            }
        });
        adapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
            @Override
            public void onItemClick(View view, int position, Movie item) {
                MovieShowActivity.start(mContext, item, "movie");
            }
        });
        adapter03.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
            @Override
            public void onItemClick(View view, int position, Movie item) {
                MovieShowActivity.start(mContext, item, "movie");
            }
        });
    }

    @Override
    public void initView() {

        filmList1 = new ArrayList<>();
        // Each grid has its own list, adapter, item layout, column count and padding: 3 columns
        // with 8, 2 with 12 and 3 with 16.
        binding.rv01.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.rv01.addItemDecoration(new ItemDecorationPading(8));
        adapter01 = new Movie01Adapter(mContext, filmList1, R.layout.item_movie_01);
        binding.rv01.setAdapter(adapter01);
        filmList2 = new ArrayList<>();
        binding.rv02.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.rv02.addItemDecoration(new ItemDecorationPading(12));
        adapter02 = new Movie02Adapter(mContext, filmList2, R.layout.item_movie_02);
        binding.rv02.setAdapter(adapter02);
        filmList3 = new ArrayList<>();
        adapter03 = new Movie03Adapter(mContext, filmList3, R.layout.item_movie_03);
        binding.rv03.addItemDecoration(new ItemDecorationPading(16));
        binding.rv03.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.rv03.setAdapter(adapter03);
        showList();
    }

    /**
     * The featured movie, set by showList and used when the cover image is tapped; it stays null
     * if the dao returns nothing for that query.
     */
    Movie movie;

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.imageView8:
                MovieShowActivity.start(mContext, movie, "movie");
                break;
            case R.id.tv_more:
                skipAct(MoviesMoreActivity.class);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first list is checked, so the page counts as loaded once that grid received any
        // rows.
        if (filmList1.size() == 0)
            showList();
    }

    public void showList() {
        // The featured block and its empty-data fallback follow the same pattern as in
        // NewDramaFragment, but use the movie's cover image and score.
        movie = DatabaseManager.getInstance(mContext).getMovieDao().queryMovie(1);
        if (movie != null) {
            Glide.with(mContext)
                    .load(movie.getCover_img())
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error).into(binding.ivImage);
            binding.tvTitle.setText(movie.getTitle());
            binding.tvScore.setText(movie.getScore());
            // 10-point score shown as up to 5 stars
            // For example, "8.4" becomes 4.2, which truncates to 4 stars. A score that isn't
            // numeric makes Double.valueOf throw.
            binding.rating.setRating((int) (Double.valueOf(movie.getScore()) / 10 * 5));
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_base_error);
            binding.tvTitle.setText("暂无数据");
            binding.tvScore.setText("暂无评分");
            binding.rating.setRating(0);
        }
        final List<Movie> banners = DatabaseManager.getInstance(mContext).getMovieDao().queryMovies(5);
        // The banner and its click handler share the final banners list, so position p opens
        // banners.get(p).
        binding.banner.addBannerLifecycleObserver(mContext).setAdapter(new ComicBannerAdapter(banners)).isAutoLoop(false).setIndicatorSelectedColor(Color.WHITE);
        binding.indicatorLine.setupWithViewPager(binding.banner.getViewPager2(), 5);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MovieShowActivity.start(mContext, banners.get(position), "movie");
            }
        });

        // Each grid asks the dao with its own argument (3, 4 and 12), appends the rows to its
        // list, and then hands that list to its adapter.
        filmList1.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryMovies(3));
        adapter01.addAllAndClear(filmList1);
        filmList2.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryMovies(4));
        adapter02.addAllAndClear(filmList2);
        filmList3.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryMovies(12));
        adapter03.addAllAndClear(filmList3);
    }
}
