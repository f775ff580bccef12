/*
 * Detail screen for either a movie or a short drama, chosen by the type extra that the two start
 * methods write. initView reads the matching Serializable extra and fills the cover, title,
 * rating, score and synopsis. showList then builds a grid of six items of the same kind, with its
 * adapter. bindEvent attaches a tap handler to whichever adapter exists, so it needs initView
 * first, and tapping a related item starts another instance of this screen on top.
 */
package com.ixrotra.movie143.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.ixrotra.movie143.adapter.Drama03Adapter;
import com.ixrotra.movie143.adapter.Movie03Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.ActivityMovieShowBinding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;

import java.util.ArrayList;
import java.util.List;

public class MovieShowActivity extends BaseActivity<ActivityMovieShowBinding, BasePresenter> {
    private String type;
    private Movie movie;
    private List<Movie> movieList = new ArrayList<>();
    /**
     * Created in showList. After initView at most one of this and drama03Adapter is non-null,
     * which is what bindEvent tests.
     */
    Movie03Adapter movie03Adapter;

    private ShortDrama drama;
    private List<ShortDrama> shortDramaList = new ArrayList<>();
    Drama03Adapter drama03Adapter;

    public static void start(Context context , Movie movie, String type){
        Intent intent = new Intent(context, MovieShowActivity.class);
        // The key must match the one initView reads; a movie started this way carries no drama
        // extra.
        intent.putExtra("movie" , movie);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context , ShortDrama drama, String type){
        Intent intent = new Intent(context, MovieShowActivity.class);
        intent.putExtra("drama" , drama );
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        if(movie03Adapter!=null){
            movie03Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Movie>() {
                @Override
                public void onItemClick(View view, int position, Movie movie) {
                    MovieShowActivity.start(mContext, movie, "movie");
                }
            });
        }else if(null != drama03Adapter){
            drama03Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ShortDrama>() {
                @Override
                public void onItemClick(View view, int position, ShortDrama shortDrama) {
                    MovieShowActivity.start(mContext, shortDrama, "drama");
                }
            });
        }
    }

    @Override
    public void initView() {
        // The type extra is required: if it is absent, type.equals throws a NullPointerException.
        // With any value other than movie or drama, no content, list or tap handler is set up.
        type = getIntent().getStringExtra("type");
        if(type.equals("movie")){
            movie = (Movie) getIntent().getSerializableExtra("movie");
            initMovie();
        }else if(type.equals("drama")){
            drama = (ShortDrama) getIntent().getSerializableExtra("drama");
            initDrama();
        }
        // The ad container is filled for both kinds of content.
        AppHelper.getInstance().showAd(this, binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    private void showList(String type){
        if(type.equals("movie")) {
            // Six items fill two rows of the three-column grid. The list is replaced, not appended
            // to.
            movieList = DatabaseManager.getInstance(mContext).getMovieDao().queryLimit(6);
            binding.ryMovie.setLayoutManager(new GridLayoutManager(mContext, 3));
            // showList runs once per initView, so the spacing decoration is added only once.
            binding.ryMovie.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
            movie03Adapter = new Movie03Adapter(mContext, movieList, R.layout.item_movie_03);
            binding.ryMovie.setAdapter(movie03Adapter);
        }else {
            shortDramaList = DatabaseManager.getInstance(mContext).getShortDramaDao().queryLimit(6);
            binding.ryDrama.setLayoutManager(new GridLayoutManager(mContext, 3));
            binding.ryDrama.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
            drama03Adapter = new Drama03Adapter(mContext, shortDramaList, R.layout.item_movie_03);
            binding.ryDrama.setAdapter(drama03Adapter);
        }
    }

    public void initMovie() {
        com.bumptech.glide.Glide.with(mContext).load(movie.getCover_img()).into(binding.ivShowImg);
        binding.tvShowTitle.setText(movie.getTitle());
        // formatTag supplies a fixed fallback label when the type is missing.
        binding.tvShowType.setText(formatTag(movie));
        // Score is out of 10, mapped onto a five-step rating
        binding.rating.setRating((int)(Double.valueOf(movie.getScore()) / 10 * 5));
        // The raw score text is shown as stored, next to the rounded-down stars.
        binding.tvShowPingfen.setText(movie.getScore());
        binding.tvShowJuqingjianjie.setText(movie.getSynopsis());
        showList("movie");
    }

    private String text = "";
    /**
     * Swaps every slash for a vertical bar, so Action/Crime becomes Action|Crime. A null movie or
     * a null type yields the fixed fallback label instead.
     */
    public static final String formatTag(Movie movie) {
        return movie != null && movie.getType() != null ? movie.getType().replace("/","|") : "未知";
    }

    public void initDrama() {
        com.bumptech.glide.Glide.with(mContext).load(drama.getImgUrl()).into(binding.ivShowImg);
        binding.tvShowTitle.setText(drama.getTitle());
        // Same mapping as for movies, truncated toward zero: a score of 9.2 gives 9.2 / 10 * 5 =
        // 4.6, which is set as 4. Non-numeric text throws NumberFormatException.
        binding.rating.setRating((int)(Double.valueOf(drama.getScore()) / 10 * 5));
        binding.tvShowPingfen.setText(drama.getScore());
        binding.tvShowJuqingjianjie.setText(drama.getContent());
        // Any type other than movie falls into the drama branch of showList.
        showList("drama");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movie_show);
    }
}
