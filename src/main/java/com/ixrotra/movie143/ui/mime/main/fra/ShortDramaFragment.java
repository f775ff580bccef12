/*
 * Shows short dramas from the local database in two lists: a horizontal row filled from
 * getShortDramas(8) and a three-column grid filled from getShortDramas(15). onSetLayoutId reads
 * the type argument, and initView builds both backing lists and adapters before loading them
 * through showList. bindEvent wires a tap on either list to MovieShowActivity with the "drama"
 * tag. Because bindEvent uses the adapters, it needs initView to have run first. onResume loads
 * again only while the row list is still empty.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movie143.adapter.Drama01Adapter;
import com.ixrotra.movie143.adapter.Drama03Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.FraShortDramaBinding;
import com.ixrotra.movie143.entitys.ShortDrama;
import com.ixrotra.movie143.show.MovieShowActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortDramaFragment extends BaseFragment<FraShortDramaBinding, BasePresenter> {
    private String type;
    private List<ShortDrama> filmList1;
    private List<ShortDrama> filmList2;
    private Drama01Adapter adapter01;
    private Drama03Adapter adapter03;
    /**
     * Stores the type under the key "type", which onSetLayoutId reads back; creating the fragment
     * here keeps getArguments() non-null there.
     */
    public static ShortDramaFragment newInstance(String type) {
        ShortDramaFragment fragment = new ShortDramaFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Both lists open the same detail screen, so a tap behaves the same whichever list it
        // comes from.
        adapter01.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ShortDrama>() {
            @Override
            public void onItemClick(View view, int position, ShortDrama item) {
                MovieShowActivity.start(mContext, item, "drama");
            }
        });
        adapter03.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ShortDrama>() {
            @Override
            public void onItemClick(View view, int position, ShortDrama item) {
                MovieShowActivity.start(mContext, item, "drama");
            }
        });
    }

    @Override
    public void initView() {
        filmList1 = new ArrayList<>();
        // The row scrolls sideways, and a 16-unit padding decoration spaces its items.
        binding.rv01.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rv01.addItemDecoration(new ItemDecorationPading(16));
        adapter01 = new Drama01Adapter(mContext,filmList1, R.layout.item_movie_04);
        binding.rv01.setAdapter(adapter01);

        filmList2 = new ArrayList<>();
        // Three columns scrolling vertically give the second, longer list its grid.
        binding.rv02.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.rv02.addItemDecoration(new ItemDecorationPading(16));
        adapter03 = new Drama03Adapter(mContext, filmList2, R.layout.item_movie_03);
        binding.rv02.setAdapter(adapter03);
        showList();
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking for emptiness stops a resume after a successful load from appending the same
        // rows again; only the row list is checked, not the grid's.
        if (filmList1.size() == 0){
            showList();
        }
    }

    @Override
    public int onSetLayoutId() {
        // getArguments() is null unless the fragment came from newInstance or was otherwise given
        // arguments.
        type = getArguments().getString("type");
        return R.layout.fra_short_drama;
    }

    /**
     * Rows are appended to the backing lists rather than replacing them, so both lists should be
     * empty before a call; onResume calls this only when the row list is empty.
     */
    public void showList(){
        filmList1.addAll(DatabaseManager.getInstance(mContext).getShortDramaDao().getShortDramas(8));
        adapter01.addAllAndClear(filmList1);
        filmList2.addAll(DatabaseManager.getInstance(mContext).getShortDramaDao().getShortDramas(15));
        adapter03.addAllAndClear(filmList2);
    }
}
