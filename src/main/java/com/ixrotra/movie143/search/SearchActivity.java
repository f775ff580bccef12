/*
 * Runs a keyword search over both movies and short dramas in the local database and shows the
 * results in two three-column grids, at most one of which is visible after a search. initView
 * creates both lists and adapters, and bindEvent then wires the tap handlers and the keyboard
 * search action, so bindEvent needs initView first. The search icon and the keyboard action both
 * call search, which queries both tables, fills the lists and toggles visibility. Tapping a result
 * opens MovieShowActivity with the matching type tag.
 */
package com.ixrotra.movie143.search;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.ixrotra.movie143.adapter.Drama03Adapter;
import com.ixrotra.movie143.adapter.Movie03Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.ActivitySearchBinding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;
import com.ixrotra.movie143.show.MovieShowActivity;
import com.ixrotra.movie143.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends WrapperBaseActivity<ActivitySearchBinding, BasePresenter> {

    private List<Movie> movies;
    private Movie03Adapter movieAdapter;

    private List<ShortDrama> shortDrama;
    private Drama03Adapter dramaAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The type strings movie and drama must match what MovieShowActivity.initView checks, or
        // the detail screen shows nothing.
        movieAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
            @Override
            public void onItemClick(View view, int position, Movie movie) {
                MovieShowActivity.start(mContext, movie, "movie");
            }
        });

        dramaAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ShortDrama>() {
            @Override
            public void onItemClick(View view, int position, ShortDrama shortDrama) {
                MovieShowActivity.start(mContext, shortDrama, "drama");
            }
        });

        // Returning true marks the action as handled, and the keyboard is closed after the search
        // runs. Other actions fall through to default handling.
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION){
                search();
                VTBStringUtils.closeSoftKeyboard(mContext);
                return true;
            }
            return false;
        });
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("搜索");


        movies = new ArrayList<>();
        movieAdapter = new Movie03Adapter(mContext , movies , R.layout.item_movie_03);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext , 3));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(movieAdapter);


        shortDrama = new ArrayList<>();
        // Dramas reuse the movie item layout so both grids look the same.
        dramaAdapter = new Drama03Adapter(mContext , shortDrama , R.layout.item_movie_03);
        binding.recycler01.setLayoutManager(new GridLayoutManager(mContext , 3));
        binding.recycler01.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        binding.recycler01.setAdapter(dramaAdapter);

        AppHelper.getInstance().initAd(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_search:
                search();
                break;
        }
    }

    private void search(){
        // Trimming makes whitespace-only input count as empty, so it is rejected with a toast
        // before any query runs.
        String text = binding.etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }

        // Both tables are queried on every search, synchronously inside the click or keyboard
        // handler, even though dramas are shown only when no movie matches.
        List<Movie> movieList = DatabaseManager.getInstance(mContext).getMovieDao().queryByKeyword(text);
        Log.e("TAG", "搜索到电影数量: "+movieList.size());
        List<ShortDrama> dramaList = DatabaseManager.getInstance(mContext).getShortDramaDao().queryByKeyword(text);
        Log.e("TAG", "搜索到短剧数量: "+dramaList.size());
        // Clearing first keeps results from the previous search out of this one.
        movies.clear();
        shortDrama.clear();
        // Movies take precedence: for a keyword matching 2 movies and 3 dramas, only the movie
        // grid appears, with 2 items, and the drama list stays empty.
        if(!movieList.isEmpty()){
            movies.addAll(movieList);
            binding.recycler.setVisibility(View.VISIBLE);
            binding.recycler01.setVisibility(View.GONE);
            binding.tvSearchNothing.setVisibility(View.GONE);
        }else if(!dramaList.isEmpty()){
            shortDrama.addAll(dramaList);
            binding.recycler.setVisibility(View.GONE);
            binding.recycler01.setVisibility(View.VISIBLE);
            binding.tvSearchNothing.setVisibility(View.GONE);
        }else {
            binding.tvSearchNothing.setVisibility(View.VISIBLE);
            ToastUtils.showShort("未搜索到相关内容.");
        }
        // Both adapters are refreshed every time, so the hidden grid is emptied as well.
        movieAdapter.addAllAndClear(movies);
        dramaAdapter.addAllAndClear(shortDrama);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);

        // Gives the same transparent, edge-to-edge status bar as the other list screens;
        // setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


}
