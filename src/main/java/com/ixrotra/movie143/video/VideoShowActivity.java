/*
 * Plays one video from the "videoUrl" extra in a JZVideoPlayer view. Glide loads the video's first
 * frame as the player's thumbnail.
 */
package com.ixrotra.movie143.video;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.ixrotra.movie143.databinding.ActivityVideoShowBinding;

public class VideoShowActivity extends WrapperBaseActivity<ActivityVideoShowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        binding.mJC.setUp(videoUrl,0,"");
        // frame(0) asks Glide for the frame at time 0 of the video, center-cropped into the
        // thumbnail view.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                .load(videoUrl).into(binding.mJC.thumbImageView);
        AppHelper.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. If it handles it, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZVideoPlayer when the screen leaves the foreground, so playback stops
        // with it.
        JZVideoPlayer.releaseAllVideos();
    }
}
