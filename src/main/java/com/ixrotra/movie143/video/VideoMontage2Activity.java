/*
 * Joins up to four local videos end to end into one new MP4. The clip paths and the currently
 * previewed path live in two MutableLiveData objects shared with VideoGalleryAdapter. The
 * launching video goes in first, the add button appends gallery picks, and a change to the
 * selected path reloads the player. On save, each clip is rewritten to a numbered MPEG-TS file in
 * the save directory. Those files are joined with FFmpeg's concat protocol using stream copy, then
 * deleted. The result path, or "" for failure, goes to a main-thread subscriber.
 */
package com.ixrotra.movie143.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.kmbz.nnsp.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.FileUtils2;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.ixrotra.movie143.adapter.VideoGalleryAdapter;
import com.ixrotra.movie143.databinding.ActivityVideoMontage2Binding;
import com.ixrotra.movie143.utils.GlideEngine2;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 视频拼接
 */
public class VideoMontage2Activity extends WrapperBaseActivity<ActivityVideoMontage2Binding, BasePresenter> {

    /**
     * Extra key for the first clip's path. startActivity writes it and initData reads it.
     */
    public static final String EXTRA_VIDEO_FILE_PATH = "EXTRA_VIDEO_FILE_PATH";

    /**
     * Paths in join order. The list object is changed in place and then set again so the LiveData
     * notifies its observers.
     */
    private MutableLiveData<List<String>> filePathList = new MutableLiveData<>(new ArrayList<>());//拼接视频列表
    /**
     * Path shown in the player. The adapter receives this LiveData too, and the observer in
     * bindEvent reloads the player whenever it changes.
     */
    private MutableLiveData<String> selectedFilePath = new MutableLiveData<>();
    private String videoFilePath;//视频地址
    private VideoGalleryAdapter videoGalleryAdapter;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String mKey;

    /**
     * initData reads EXTRA_VIDEO_FILE_PATH and "key" back from this intent.
     */
    public static void startActivity(Context context,String videoFilePath,String key) {
        Intent intent = new Intent(context,VideoMontage2Activity.class);
        intent.putExtra(EXTRA_VIDEO_FILE_PATH,videoFilePath);
        intent.putExtra("key",key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_montage_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void bindEvent() {
        binding.videoProgress.setVideoView(binding.videoView);
        binding.setOnClickListener(this::onClickCallback);
        //监听拼接视频列表视频的切换操作
        selectedFilePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                //加载选择的视频
                binding.videoView.setVideoPath(path);
                binding.videoProgress.reset();
            }
        });
        //增加视频点击事件
        binding.icAdd.setOnClickListener(v->{
            // The cap of four counts the starting video. At the cap a toast is shown instead of
            // the picker.
            if (filePathList.getValue().size() >= 4 ){
                ToastUtils2.showToast(getString(R.string.vbv_toast_14));
            }else {
                chooseVideo();
            }
        });
    }

    @Override
    public void initView() {
        binding.include6.setTitleStr("视频拼接");
        // initData must run first, because it fills videoFilePath, the lists and the dialog that
        // the lines below use.
        initData();
        //初始展示的视频
        binding.videoView.setVideoPath(videoFilePath);
        //初始化逻辑
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        // The adapter receives the same two LiveData objects this activity reads and writes.
        videoGalleryAdapter = new VideoGalleryAdapter(mContext,filePathList,selectedFilePath, R.layout.item_video_concat);
        binding.recycler.setAdapter(videoGalleryAdapter);

        AppHelper.getInstance().register(this);
    }

    private void chooseVideo() {
        // Opens the video gallery for a single pick, limited to clips from 3 seconds to 60 * 60 =
        // 3600 seconds, with no camera entry.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofVideo())
                .setFilterVideoMaxSecond(60 * 60)
                .setFilterVideoMinSecond(3)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine2.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used, matching the single-pick limit. Its path
                        // goes to the end of the join order.
                        String realPathFromUri = VTBStringUtils.getPictureSelectorPath(mContext,result.get(0));
                        List<String> list = filePathList.getValue();
                        list.add(realPathFromUri);
                        filePathList.setValue(list);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Joining needs at least two clips. With only the starting video in the list, a toast
            // is shown instead.
            if (filePathList.getValue().size() < 2){
                ToastUtils2.showToast(getString(R.string.vbv_toast_15));
            }else {
                ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmDialogListener() {

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        AppHelper.getInstance().runWithAction(VideoMontage2Activity.this, new AppHelper.ActionCallback() {
                            @Override
                            public void onAction() {
                                // The progress view is prepared before saveResult starts the join.
                                beforeSave();
                                saveResult();
                            }
                        });
                    }
                });
            }
        }else if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * The starting path becomes both the selected clip and the first list entry.
     */
    private void initData() {
        //获得intent中存储的参数:视频地址
        videoFilePath = getIntent().getStringExtra(EXTRA_VIDEO_FILE_PATH);
        mKey = getIntent().getStringExtra("key");
        //设置默认视频
        selectedFilePath.setValue(videoFilePath);
        List<String> list = filePathList.getValue();
        list.add(videoFilePath);
        filePathList.setValue(list);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
    }

    private void beforeSave(){
        binding.videoProgress.prepareSave();
    }

    //将所有视频转换后拼接并保存
    private void saveResult() {
        // On the io scheduler the steps run in this order: remux every clip, join, then delete the
        // .ts files. The join reads the .ts files, so the deletion has to come after it.
        showLoadingDialog();

        Observable
                .create(new ObservableOnSubscribe<String>() {
                    // Streams and Collectors need API 24 (Nougat), which this annotation records.
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            //导出路径
                            String out = FileUtils2.getSaveDir(mContext,getString(R.string.file_name)) + "/"
                                    +getString(R.string.vbv_title_montage) + VTBTimeUtils.currentDateParserLong() + ".mp4";
                            //存储中间产物
                            List<String> inputList = filePathList.getValue();
                            // Clips are remuxed one after another in list order. tsPaths keeps
                            // that order, which becomes the order of the joined video.
                            List<String> tsPaths = inputList.stream().map(path -> {
                                return execSingleTask(inputList, path);
                            }).collect(Collectors.toList());
                            // Worked example: three clips give
                            // "dir/input0.ts|dir/input1.ts|dir/input2.ts" after concat:. FFmpeg
                            // reads the files back to back and copies the streams into out without
                            // re-encoding. aac_adtstoasc converts the AAC framing for MP4, and
                            // +faststart moves the index to the front of the file.
                            String content = tsPaths.stream().collect(Collectors.joining("|"));
                            // A one-element array lets the anonymous listener store the exit code,
                            // since a captured local must be effectively final. It starts at -1,
                            // so if onEnd never runs the save counts as failed.
                            int[] code = {-1};
                            //多文件拼接
                            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i concat:%s -c copy -bsf:a aac_adtstoasc -movflags +faststart %s", content, out),
                                    new OnHandleListener() {
                                        @Override
                                        public void onBegin() {
                                        }

                                        @Override
                                        public void onProgress(int line, int time) {
                                            LogUtils.print("--------------------", line + "onProgress" + time);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {
                                        }

                                        @Override
                                        public void onEnd(int result, @NonNull String message) {
                                            LogUtils.print("--------------------", "onEnd");
                                            code[0] = result;
                                        }
                                    });
                            // The .ts files are removed whether or not the join succeeded. An
                            // exception thrown before this point skips this loop.
                            for (String s : tsPaths) {
                                new File(s).delete();
                            }
                            // The output path is emitted after cleanup if the concat run ended
                            // with 0; a failed run or any exception above emits "" instead.
                            emitter.onNext(code[0] == 0 ? out : "");
                        } catch (Exception e) {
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
                        // Runs on the main thread and closes the loading dialog for both outcomes.
                        hideLoadingDialog();
                        // On a non-empty path, the file goes to FileUtils2.notifyMedia and
                        // VTBStringUtils.insert and the screen closes. On an empty path, the
                        // vbv_toast_09 toast is shown and the clips stay in place.
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils2.showToast(getString(R.string.vbv_toast_warn_success_save));
                            LogUtils.print("--------------------------",path);
                            FileUtils2.notifyMedia(mContext, path);
                            VTBStringUtils.insert(mContext,path);
                            finish();
                        } else {
                            ToastUtils2.showToast(getString(R.string.vbv_toast_09));
                        }
                    }
                });
    }

    /**
     * Remuxes one clip to MPEG-TS with stream copy. h264_mp4toannexb rewrites the H.264 stream
     * into Annex B form, which TS needs and which lets the concat protocol join the clips. Runs
     * synchronously and returns the planned path once executeSync returns.
     */
    private String execSingleTask(List<String> fileListRef,String inputPath) {

        String targetDir = FileUtils2.getSaveDir(mContext,getString(R.string.file_name)) + "/";
        // The name uses the path's first index in fileListRef, for example input1.ts for the
        // second clip, so two identical paths map to the same file. The files sit in the same
        // directory as the final MP4.
        String output = targetDir + String.format("input%s.ts", fileListRef.indexOf(inputPath));
        new FFmpegHandler(null).executeSync(
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s",
                        inputPath, output), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int line, int time) {
                        LogUtils.print("--------------------", line + "onProgress" + time);
                    }


                    @Override
                    public void onMsg(@NonNull String message) {
                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {
                        LogUtils.print("--------------------", "onEnd");
                        // A failed remux stops the save, which then reports failure.
                        if (result != 0) throw new IllegalStateException(message);
                    }
                });
        return output;
    }

}
