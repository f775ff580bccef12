/*
 * Builds a control strip for a VideoView. It has a play/pause label, a seek bar measured in
 * milliseconds, and labels for the current and total time. setVideoView must be called before the
 * controls act: it sets the seek bar's range when the video is prepared and resets the controls on
 * completion. While the video plays, a main-thread Runnable refreshes the position every 500 ms.
 * Pausing, reset and detaching from the window remove that Runnable.
 */
package com.ixrotra.movie143.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.databinding.VideoProgressBinding;
import com.kmbz.nnsp.R;

import java.util.Locale;

/**
 * Play/pause, seek bar and current/total time for a VideoView.
 */
public class VideoProgressView extends FrameLayout {
    private final VideoProgressBinding binding;
    /**
     * It runs on the main looper, so ticker updates the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;

    /**
     * The ticker re-posts itself only while the video is playing, so it stops by itself once
     * playback ends or pauses.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                showPosition(videoView.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_progress, this, true);
        // Until a VideoView is attached, the button does nothing.
        binding.tvPlay.setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isPlaying()) {
                pause();
            } else {
                videoView.start();
                binding.tvPlay.setText("暂停");
                // Posting right away shows the position at once rather than after the first 500
                // ms.
                handler.post(ticker);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the video; the setProgress calls from showPosition
                // also land here, and without this check they would seek the video to its own
                // position.
                if (fromUser && videoView != null) {
                    videoView.seekTo(progress);
                    binding.tvCurrent.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setVideoView(VideoView view) {
        videoView = view;
        view.setOnPreparedListener(mp -> {
            // The range equals the duration in milliseconds, so progress values are positions in
            // milliseconds.
            binding.seekBar.setMax(view.getDuration());
            binding.tvTotal.setText(format(view.getDuration()));
        });
        view.setOnCompletionListener(mp -> reset());
    }

    /** Back to the start, paused. */
    public void reset() {
        // Only the controls go back to zero: the ticker is stopped, and the seek bar and label are
        // set to 0.
        handler.removeCallbacks(ticker);
        binding.tvPlay.setText("播放");
        showPosition(0);
    }

    /** Pauses playback before a save. */
    public void prepareSave() {
        if (videoView != null && videoView.isPlaying()) {
            pause();
        }
    }

    /**
     * Callers have already checked that videoView is not null.
     */
    private void pause() {
        videoView.pause();
        handler.removeCallbacks(ticker);
        binding.tvPlay.setText("播放");
    }

    private void showPosition(int ms) {
        binding.seekBar.setProgress(ms);
        binding.tvCurrent.setText(format(ms));
    }

    private static String format(int ms) {
        // Negative positions clamp to 0; 125400 ms gives 125 s, shown as "02:05", and minutes past
        // 99 simply widen the field.
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the ticker keeps it from continuing to run against a view that is gone.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
