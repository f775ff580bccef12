/*
 * Hosts the home screen: a search entry plus a tab strip and ViewPager2 with five pages (two
 * RecommendedFragment pages, two NewDramaFragment pages and one ShortDramaFragment page). On first
 * start the local movie table is empty, so initView has the presenter fetch two JSON sources. Each
 * success callback parses and stores one list and then rebuilds the tabs. When movies already
 * exist, the tabs are built at once from the database, so initTabs can run more than once and is
 * written to tolerate that.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.FraMain01Binding;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;
import com.ixrotra.movie143.search.SearchActivity;
import com.ixrotra.movie143.ui.mime.main.MainBasePresenter;
import com.ixrotra.movie143.ui.mime.main.MainPresenter;
import com.ixrotra.movie143.ui.mime.main.MainView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainBasePresenter> implements MainView {

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    private ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData();
                    }
                }
            }
    );

    private void initTabs() {
        // The adapter, offscreen limit, tab colour listener and pager adapter are set up only on
        // the first call; later calls reuse them and only refill the pages.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on each tab having the custom view inflated in onConfigureTab below;
                    // the selected title turns blue and an unselected one turns white.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(0xFF307FFF);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first lets a repeated call start again from an empty set of pages before the
        // five below are added.
        v2Adapter.clearAllFragment();
        // Titles and fragments are added in the same order, so titles.get(position) in the
        // mediator names the page at that position.
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        v2Adapter.addFragment(RecommendedFragment.newInstance("推荐"));
        titles.add("新剧");
        v2Adapter.addFragment(NewDramaFragment.newInstance("新剧"));
        titles.add("电视剧");
        v2Adapter.addFragment(NewDramaFragment.newInstance("电视剧"));
        titles.add("短剧");
        v2Adapter.addFragment(ShortDramaFragment.newInstance("短剧"));
        titles.add("电影");
        v2Adapter.addFragment(RecommendedFragment.newInstance("电影"));

        // Any earlier mediator is detached before a new one is attached, so the tab layout is not
        // linked twice to the same pager.
        if (mMediator != null) {
            mMediator.detach();
        }
        // A height of 0 hides the standard indicator, so selection is shown only by the title
        // colour.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_01, null);
                TextView textView = tabView.findViewById(R.id.tv_title);
                textView.setText(title);
                tab.setCustomView(tabView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        createPresenter(new MainPresenter(this));
        // A count of zero means no movies have been stored yet, the case in which the tab pages
        // would have nothing to show.
        long count = DatabaseManager.getInstance(mContext).getMovieDao().count();
        if (count == 0) {
            presenter.fetchJson("http://files.media.example/data/getOssUrlByDataId?dataId=SFGGXJWD974395137054748672");
            presenter.fetchJson("http://files.media.example/data/getOssUrlByDataId?dataId=ADJFQBWV1040979318429462528");
        } else {
            initTabs();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.fra_one_search:
            case R.id.et_name:
                skipAct(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.getInstance().recordPage(getActivity(), PageType.HOME);
    }

    @Override
    public void queryJsonSuccess(String url, String response) {

        // Responses are told apart by the exact URL they were requested with, so these strings
        // must match the ones passed to fetchJson.
        if ("http://files.media.example/data/getOssUrlByDataId?dataId=SFGGXJWD974395137054748672".equals(url)) {
            Gson gson = new Gson();
            List<Movie> movies = gson.fromJson(response, new TypeToken<List<Movie>>() {
            }.getType());
            // A null or empty parse skips the insert, but initTabs still runs below.
            if (movies != null && !movies.isEmpty()) {
                DatabaseManager.getInstance(mContext).getMovieDao().insertAll(movies);
            }
        } else if ("http://files.media.example/data/getOssUrlByDataId?dataId=ADJFQBWV1040979318429462528".equals(url)) {
            Gson gson = new Gson();
            List<ShortDrama> shortDramas = gson.fromJson(response, new TypeToken<List<ShortDrama>>() {
            }.getType());
            if (shortDramas != null && !shortDramas.isEmpty()) {
                Random random = new Random();
                for (int i = 0; i < shortDramas.size(); i++) {
                    // random score between 5.0 and 10.0, rounded to one decimal
                    double score = 5 + random.nextDouble() * (10 - 5);
                    score = (Math.round(score * 10)) / 10.0;
                    ShortDrama shortDrama = shortDramas.get(i);
                    shortDrama.setScore(String.valueOf(score));
                }
                DatabaseManager.getInstance(mContext).getShortDramaDao().insertAll(shortDramas);
            }
        }
        // Runs after each successful response, so when both fetches succeed the tabs are built
        // twice, once after each stored list.
        initTabs();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
