/*
 * Shows a full-screen grid of up to 21 movies read from the local database, and each one opens the
 * detail screen when tapped. initView builds the adapter over the movies list and fills it through
 * showList. bindEvent then attaches the tap handler, so it needs initView to have run first.
 */
package com.ixrotra.movie143.more;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.ixrotra.movie143.adapter.Movie03Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.ActivityMoreBinding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.show.MovieShowActivity;

import java.util.ArrayList;
import java.util.List;

public class MoviesMoreActivity extends WrapperBaseActivity<ActivityMoreBinding, BasePresenter> {

    private List<Movie> movies;
    private Movie03Adapter movieAdapter;

    @Override
    public void bindEvent() {
        // Routes view clicks from the layout to onClickCallback, which handles only the title back
        // button.
        binding.setOnClickListener(this::onClickCallback);
        movieAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
            @Override
            public void onItemClick(View view, int position, Movie movie) {
                MovieShowActivity.start(mContext, movie, "movie");
            }
        });
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("热门影视");

        movies = new ArrayList<>();
        movieAdapter = new Movie03Adapter(mContext , movies , R.layout.item_movie_03);
        // Three columns with 8dp gaps between cells, matching the grids on the search and detail
        // screens.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext , 3));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(movieAdapter);
        showList();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
        }
    }


    public void showList(){
        // Appends to the list the adapter was built with. showList is called only once, from
        // initView, so the list starts empty. A limit of 21 fills seven rows of three.
        movies.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryLimit(21));
        movieAdapter.addAllAndClear(movies);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_more);

        // setStatusBarColor exists from API 21 on. The flags let content draw under a transparent
        // status bar while the layout stays stable.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


}
