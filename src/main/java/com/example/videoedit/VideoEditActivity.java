/*
 * Lets the user trim a clip. A two-thumb slider spans the clip length in seconds, and each change
 * relabels the range and seeks the preview to the start thumb. Save runs an ffmpeg cut on an io
 * thread and delivers the exit code on the main thread. Code 0 returns the new path to the caller;
 * anything else shows a toast.
 */
package com.example.videoedit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.videoedit.utils.CommandFormatter;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.slider.RangeSlider;
import com.kmbz.nnsp.R;
import com.viterbi.common.utils.FileUtils2;
import com.viterbi.common.utils.ToastUtils2;
import com.ixrotra.movie143.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Cuts the clip given in "videoPath" (length "duration" in ms) to the chosen start and end and
 * returns the new file's path in "videoPath".
 */
public class VideoEditActivity extends AppCompatActivity {
    private VideoView videoView;
    private RangeSlider slider;
    private TextView tvRange;
    /**
     * Source clip path from the intent; the cut is written to a separate new file.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        videoPath = getIntent().getStringExtra("videoPath");
        // Slider end in seconds, never below 1: a duration of 2500 ms gives 2.5, and a missing or
        // zero duration gives 1.
        float seconds = Math.max(getIntent().getLongExtra("duration", 0) / 1000f, 1f);
        videoView = findViewById(R.id.video_view);
        tvRange = findViewById(R.id.tv_range);
        slider = findViewById(R.id.range_slider);
        slider.setValueFrom(0);
        slider.setValueTo(seconds);
        // Both thumbs start at the ends, so the whole clip is selected at first.
        slider.setValues(0f, seconds);
        slider.setLabelFormatter(value -> String.format(Locale.ROOT, "%.1fs", value));
        slider.addOnChangeListener((s, value, fromUser) -> showRange());
        // Called once by hand because the values were set before the listener was added.
        showRange();
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void showRange() {
        List<Float> values = slider.getValues();
        tvRange.setText(String.format(Locale.ROOT, "开始 %.1fs    结束 %.1fs", values.get(0), values.get(1)));
        // The preview jumps to the start thumb, in ms: 1.25 s seeks to 1250.
        videoView.seekTo((int) (values.get(0) * 1000));
    }

    private void save() {
        List<Float> values = slider.getValues();
        float start = values.get(0);
        float length = values.get(1) - start;
        // Equal thumbs give zero length, so nothing runs and no dialog opens.
        if (length <= 0) return;
        FFmepgProgressDialog.Builder builder = new FFmepgProgressDialog.Builder(this);
        FFmepgProgressDialog dialog = builder.create();
        builder.setTitle("视频剪辑");
        dialog.show();
        // The output name is the save dir, a fixed prefix, a time string and .mp4, so each save
        // writes a new file.
        String out = FileUtils2.getSaveDir(this, getString(R.string.file_name)) + File.separator
                + "视频剪辑" + VTBTimeUtils.currentDateParserLong() + ".mp4";
        // Passes a seek before the input and a length, not an end time: start 1.25 and end 4.75
        // give -ss 1.250 and -t 3.500. Locale.ROOT keeps a dot as the decimal mark.
        String[] cmd = CommandFormatter.formatAndSplit("ffmpeg -ss %s -i %s -t %s -c:v libx264 -c:a aac %s",
                String.format(Locale.ROOT, "%.3f", start), videoPath, String.format(Locale.ROOT, "%.3f", length), out);
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // A one-slot array lets the listener store the result; it stays -1 if onEnd never
            // fires, which counts as failure below.
            int[] code = {-1};
            new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    runOnUiThread(() -> builder.setProgress((int) (progress * duration / length)));
                }

                @Override
                public void onMsg(String msg) {
                }

                @Override
                public void onEnd(int result, String msg) {
                    code[0] = result;
                }
            });
            // Emitted after executeSync returns, carrying whatever onEnd stored.
            emitter.onNext(code[0]);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
            dialog.dismiss();
            // Only exit code 0 counts as success.
            if (code == 0) {
                setResult(RESULT_OK, new Intent().putExtra("videoPath", out));
                finish();
            } else {
                ToastUtils2.showToast(String.format(getString(R.string.vbv_toast_warn_error_04), "视频剪辑"));
            }
        });
    }
}
