/*
 * Lets the user preview one local video and save a smaller copy of it. The source path arrives as
 * an intent extra. initView reads the width, height and bitrate once. Those values, plus the radio
 * choices that onCheckedChanged stores (mode, target height, frame-rate option), are the only
 * inputs startFfmpeg uses. A save starts only after a confirm dialog and an AppHelper action.
 * startFfmpeg then runs VideoProcessor on the io scheduler and posts progress to the dialog on the
 * UI thread. It hands the output path, or an empty string for failure, to a main-thread subscriber
 * that reports the result and closes the screen on success.
 */
package com.ixrotra.movie143.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.FileUtils2;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.ixrotra.movie143.databinding.ActivityVideoCompress2Binding;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class CompressVideo2Activity extends WrapperBaseActivity<ActivityVideoCompress2Binding, BasePresenter> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Path from the "videoPath" extra. It is used for the preview, the metadata, the size label
     * and as the processor input.
     */
    private String videoPath;

    private boolean isVideoPlaying;
    /**
     * Source dimensions as read by MediaMetadataRetriever. They are set once in initView and never
     * changed, so every save scales from the original file.
     */
    private int height;
    private int width;
    /**
     * The starting value of 60 is replaced in initView by the bitrate from the source metadata
     * before the save button can be used.
     */
    private int bitrate=60;
    /**
     * Selected level, 1 to 4, matching radio01 to radio04. Level 4 is the custom level, and only
     * it uses the resolution and frame-rate choices.
     */
    private int mode =1;
    /**
     * Target output height in pixels (480, 720 or 1080), or 1 as a marker for keeping the source
     * height.
     */
    private int compression = 1;
    private int frameRateOption = 1;
    /**
     * Texts for the three radio groups, four entries each, applied in order to radio01 through
     * radio12. Index 0 of the resolution and frame-rate arrays uses the same string resource.
     */
    private String[] modeLabels;
    private String[] resolutionLabels;
    private String[] frameRateLabels;
    /**
     * The dialog is created once from this builder, and the title and progress are later set
     * through the builder, not the dialog.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String mKey;

    /**
     * The two extras are read back in initView under the same keys.
     */
    public static void startActivity(Context context,String videoPath,String key) {
        Intent intent = new Intent(context,CompressVideo2Activity.class);
        intent.putExtra("videoPath",videoPath);
        intent.putExtra("key",key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_compress_2);
        // On Lollipop and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // All three groups report to the same onCheckedChanged, which tells them apart by the
        // checked id alone.
        binding.group01.setOnCheckedChangeListener(this);
        binding.group02.setOnCheckedChangeListener(this);
        binding.group03.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        modeLabels = new String[]{getString(R.string.vbv_menu_05),getString(R.string.vbv_menu_06),getString(R.string.vbv_menu_07),getString(R.string.vbv_menu_08)};
        resolutionLabels = new String[]{getString(R.string.vbv_menu_09),"480P","720","1080"};
        frameRateLabels = new String[]{getString(R.string.vbv_menu_09), "30","60", "90"};
        binding.include2.setTitleStr("视频压缩");
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // A single progress dialog is built here and reused for every save from this screen.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        //设置视频资源和控制器
        binding.videoView.setVideoPath(videoPath);
        // Links the progress bar to the player so it follows playback of the source.
        binding.videoProgress.setVideoView(binding.videoView);
        binding.radio01.setText(modeLabels[0]);
        binding.radio02.setText(modeLabels[1]);
        binding.radio03.setText(modeLabels[2]);
        binding.radio04.setText(modeLabels[3]);
        binding.radio05.setText(resolutionLabels[0]);
        binding.radio06.setText(resolutionLabels[1]);
        binding.radio07.setText(resolutionLabels[2]);
        binding.radio08.setText(resolutionLabels[3]);
        binding.radio09.setText(frameRateLabels[0]);
        binding.radio10.setText(frameRateLabels[1]);
        binding.radio11.setText(frameRateLabels[2]);
        binding.radio12.setText(frameRateLabels[3]);

        // Container metadata is read once. extractMetadata returns strings, hence parseInt. The
        // values feed the labels below and every later save.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Shows the source size from the file length and the resolution as width * height, for
        // example 1920 * 1080.
        binding.tvSize.setText(VTBStringUtils.formetFileSize(new File(videoPath).length()));
        binding.tvRatio.setText(width+" * "+height);
        AppHelper.getInstance().register(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each checked id changes only its own field. Choosing radio04 shows clMore, which holds
        // the custom choices, and any other level hides it again. Hidden choices keep their
        // values, but startFfmpeg ignores them unless mode is 4.
        if (checkedId == R.id.radio01){
            binding.clMore.setVisibility(View.GONE);
            mode = 1;
        }else if (checkedId == R.id.radio02){
            binding.clMore.setVisibility(View.GONE);
            mode = 2;
        }else if (checkedId == R.id.radio03){
            binding.clMore.setVisibility(View.GONE);
            mode = 3;
        }else if (checkedId == R.id.radio04){
            binding.clMore.setVisibility(View.VISIBLE);
            mode = 4;
        }else if (checkedId == R.id.radio05){
            // 1 is not a height. startFfmpeg treats any value of 1 or less as keeping the source
            // height.
            compression = 1;
        }else if (checkedId == R.id.radio06){
            compression = 480;
        }else if (checkedId == R.id.radio07){
            compression = 720;
        }else if (checkedId == R.id.radio08){
            compression = 1080;
        }else if (checkedId == R.id.radio09){
            // frameRateOption is the option position from 1 to 4, not the number printed on the
            // label.
            frameRateOption = 1;
        }else if (checkedId == R.id.radio10){
            frameRateOption = 2;
        }else if (checkedId == R.id.radio11){
            frameRateOption = 3;
        }else if (checkedId == R.id.radio12){
            frameRateOption = 4;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Compression starts only in the AppHelper action callback, after the user confirms the
        // dialog.
        if (id == R.id.iv_title_right) {
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmDialogListener() {

                @Override
                public void cancel() {
                }

                @Override
                public void onConfirm() {
                    AppHelper.getInstance().runWithAction(CompressVideo2Activity.this, new AppHelper.ActionCallback() {
                        @Override
                        public void onAction() {
                            startFfmpeg();
                        }
                    });
                }
            });
        }else if (id == R.id.iv_title_back) {
            // The title back button is the way out of this screen, because onKeyDown swallows the
            // hardware back key.
            finish();
        }
    }

    /**
     * Shows the dialog on the main thread, then does all encoding on the io scheduler. The result
     * comes back as the output path, or "" for failure.
     */
    private void startFfmpeg() {
        builder.setTitle("视频压缩");
        dialog.show();

        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Output is written to the app save directory, named from the label plus a
                        // timestamp, with a .mp4 extension.
                        try{
                            //输出文件路径
                            String out = FileUtils2.getSaveDir(mContext,getString(R.string.file_name))
                                    + File.separator + VTBStringUtils.getSaveFileName("视频压缩") + VTBTimeUtils.currentDateParserLong()+".mp4";
                            long begin = 0;

                            //flag 为 true 表示视频压缩成功，为 false 表示压缩失败
                            boolean flag = true;
                            try{
                                begin = System.currentTimeMillis();
                                // The mode divides the source bitrate (standard by 2, medium by 3,
                                // high by 4). The custom mode keeps the standard rate and adds the
                                // chosen height, with the width in proportion, and the chosen frame
                                // rate; "原始" keeps the source's height or frame rate (rate 0).
                                int outHeight = mode == 4 && compression > 1 ? compression : height;
                                // Worked example for mode 4 with an 854 x 480 source and 720
                                // chosen: outHeight is 720, and outWidth is 854*720/480 = 1281,
                                // which /2*2 turns into the even 1280. frameRateOption 3 gives
                                // (3-1)*30 = 60 fps. In modes 1 to 3 only an odd width changes
                                // (1081 becomes 1080), and the frame rate is 0. With a source
                                // bitrate of 6000000, mode 3 passes 1500000 and mode 4 passes
                                // 3000000.
                                VideoProcessor
                                        .processor(mContext)
                                        .input(videoPath)
                                        .output(out)
                                        .progressListener(new VideoProgressListener() {
                                            @Override
                                            public void onProgress(final float progress) {

                                                // process() runs on the io thread, so each update is
                                                // posted to the UI thread. The float percentage is
                                                // rounded to the int the builder takes.
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        builder.setProgress(Math.round(progress));
                                                    }
                                                });

                                            }
                                        })
                                        .bitrate(bitrate / (mode == 4 ? 2 : mode + 1))
                                        .outWidth(width * outHeight / height / 2 * 2)
                                        .outHeight(outHeight)
                                        .frameRate(mode == 4 ? (frameRateOption - 1) * 30 : 0)
                                        .process();

                            }catch(Exception e){
                                e.printStackTrace();
                                // A failure is reported once, as an empty string from the else
                                // branch below. The subscriber treats an empty string as failure.
                                flag = false;
                            }
                            if(flag){
                                // These figures are only logged. Integer division truncates, so an
                                // output under 1 MB logs as 0 MB.
                                long end = System.currentTimeMillis();
                                //1s=1000ms
                                Log.e("aaa", "压缩耗时：" + ((end - begin) / 1000) + "秒");
                                Log.e("aaa", "视频压缩后大小：" + new File(out).length() / 1024L/1024L + "MB");
                                Log.e("aaa", "视频大小：" + new File(videoPath).length() / 1024L/1024L + "MB");
                                emitter.onNext(out);
                            }else{
                                emitter.onNext("");
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                            emitter.onNext("");
                        }

                    }
                })
                .subscribeOn(Schedulers.io()) //工作于线程调度器
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The dialog is dismissed for both outcomes before the path is checked.
                        dialog.dismiss();
                        // On a non-empty path, the file is passed to FileUtils2.notifyMedia and
                        // VTBStringUtils.insert and the screen closes. On an empty path, only the
                        // failure toast is shown, so the user can change options and try again.
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils2.showToast(getString(R.string.vbv_toast_warn_success_save));
                            LogUtils.print("------------------",path);
                            FileUtils2.notifyMedia(mContext, path);
                            VTBStringUtils.insert(mContext,path);
                            finish();
                        } else {
                            ToastUtils2.showToast(String.format(getString(R.string.vbv_toast_warn_error_04),"视频压缩"));
                        }
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, including while compression runs. Leaving the
        // screen goes through the title back button or a successful save.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
