/*
 * Extracts the audio track of one video into a new audio file with FFmpeg, letting the user pick
 * sample rate, bit rate and output format from popup lists. initView reads the video path and key
 * from the launching intent, sets default choices and fills the option lists. The fields rateEn,
 * bitEn and formatEn are shared: the pickers overwrite them and startFfmpeg reads them to build
 * the command. The title-right button asks for confirmation, then runs startFfmpeg through
 * AppHelper.checkAndRun. The conversion runs on an RxJava io thread and emits the output path or
 * an empty string, which decides between a success toast that scans the file and closes the
 * screen, or an error toast.
 */
package com.ixrotra.movie143.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.viterbi.common.model.OptionItem;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.view.popup.OptionPopupWindow;
import com.viterbi.common.utils.FileUtils2;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.ixrotra.movie143.databinding.ActivityToAudio2Binding;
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

public class VideoToAudio2Activity extends WrapperBaseActivity<ActivityToAudio2Binding, BasePresenter> {
    /**
     * The builder is kept after create() because startFfmpeg sets the title and the progress
     * through it rather than through the dialog.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String mKey;
    private int mode = 1;

    /**
     * The extra names "videoPath" and "key" must match the ones initView reads back.
     */
    public static void startActivity(Context ctx, String videoPath, String key) {
        Intent intent = new Intent(ctx, VideoToAudio2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        ctx.startActivity(intent);
    }

    /**
     * Starts as the intent's path and is replaced when a gallery video is picked; it is the FFmpeg
     * input when the extraction runs.
     */
    private String videoPath;
    private OptionPopupWindow pop;
    /**
     * Each list is filled by appending in initView; an item's value is what goes into the FFmpeg
     * command.
     */
    private List<OptionItem> rateL = new ArrayList<>();
    private List<OptionItem> bitL = new ArrayList<>();
    private List<OptionItem> formatL = new ArrayList<>();
    /**
     * The current selections, passed to the popup as the selected item and read by startFfmpeg
     * when the command is built.
     */
    private OptionItem rateEn;
    private OptionItem bitEn;
    private OptionItem formatEn;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include2.setTitleStr("音频提取");
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);
        binding.tv01.setText(videoPath);

        pop = new OptionPopupWindow(mContext);
        // Default sample rate, bit rate and output format
        if (rateEn == null || StringUtils.isEmpty(rateEn.getValue())) {
            rateEn = new OptionItem("16000", "16000");
            binding.tv02.setText(rateEn.getValue());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getValue())) {
            bitEn = new OptionItem("256", "256");
            binding.tv03.setText(bitEn.getValue());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getValue())) {
            formatEn = new OptionItem("wav", "wav");
            binding.tv04.setText(formatEn.getValue());
        }

        // Label and value are the same string, so choosing "44100" puts "-ar 44100" into the
        // command.
        rateL.add(new OptionItem("8000", "8000"));
        rateL.add(new OptionItem("11025", "11025"));
        rateL.add(new OptionItem("16000", "16000"));
        rateL.add(new OptionItem("22050", "22050"));
        rateL.add(new OptionItem("24000", "24000"));
        rateL.add(new OptionItem("44100", "44100"));
        rateL.add(new OptionItem("48000", "48000"));

        // The value gets a "k" suffix in the command, so "128" becomes "-b:a 128k".
        bitL.add(new OptionItem("32", "32"));
        bitL.add(new OptionItem("128", "128"));
        bitL.add(new OptionItem("192", "192"));
        bitL.add(new OptionItem("256", "256"));
        bitL.add(new OptionItem("320", "320"));

        formatL.add(new OptionItem("mp3", "mp3"));
        formatL.add(new OptionItem("aac", "aac"));
        formatL.add(new OptionItem("wav", "wav"));
        formatL.add(new OptionItem("m4a", "m4a"));
        AppHelper.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Views are told apart by id, and any id not listed is ignored.
        int id = view.getId();
        if (id == R.id.iv_title_right) {
            // Extraction passes two gates: the user confirms this dialog, and then
            // AppHelper.checkAndRun must invoke its callback before startFfmpeg runs. Cancelling
            // does nothing.
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    AppHelper.getInstance().checkAndRun(VideoToAudio2Activity.this, new AppHelper.ActionCallback() {
                        @Override
                        public void onAction() {
                            startFfmpeg();
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.con_01) {
            clickSelectedVideo();
        } else if (id == R.id.con_04) {
            clickSelectedFormat(view);
        } else if (id == R.id.con_03) {
            clickSelectedBit(view);
        } else if (id == R.id.con_02) {
            clickSelectedRate(view);
        } else if (id == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * The three pickers share one OptionPopupWindow. Each callback casts the item to OptionItem,
     * which holds because the lists contain only OptionItems. It updates both the field and its
     * label, so the next extraction uses the new value.
     */
    private void clickSelectedBit(View view) {
        pop.show(view, bitL, bitEn, new OnItemClickListener() {
            @Override
            public void onItemClick(View carryView, int position, Object item) {
                bitEn = (OptionItem) item;
                binding.tv03.setText(bitEn.getValue());
            }
        });
    }

    private void clickSelectedFormat(View view) {
        pop.show(view, formatL, formatEn, new OnItemClickListener() {
            @Override
            public void onItemClick(View carryView, int position, Object item) {
                formatEn = (OptionItem) item;
                binding.tv04.setText(formatEn.getValue());
            }
        });
    }

    private void clickSelectedRate(View view) {
        pop.show(view, rateL, rateEn, new OnItemClickListener() {
            @Override
            public void onItemClick(View carryView, int position, Object item) {
                rateEn = (OptionItem) item;
                binding.tv02.setText(rateEn.getValue());
            }
        });
    }

    private void clickSelectedVideo() {
        // The gallery opens only if the storage read and write permissions are granted; a denied
        // request leaves the current video unchanged.
        PermissionUtils.requestWithDialog(this, true,
                true, "",
                String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            // The gallery shows only videos between 3 and 3600 seconds long,
                            // allows a single pick and has no camera entry.
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setFilterVideoMaxSecond(3600)
                                    .setFilterVideoMinSecond(3)
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // With at most one pick allowed, the first item is the
                                            // chosen video. Its resolved path replaces the
                                            // previous one in the field, the label and the player.
                                            videoPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                            binding.tv01.setText(videoPath);
                                            binding.videoView.setVideoPath(videoPath);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void startFfmpeg() {
        // The title is set on the builder before the dialog is shown.
        builder.setTitle("提取音乐");
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output name is the save-file name, a timestamp and the chosen format as
                    // its extension, so choosing "mp3" gives a file ending in ".mp3" inside the
                    // app's directory.
                    String fileDirectory = FileUtils2.getFileDirectory(mContext, getString(R.string.file_name));
                    String fileName = fileDirectory + File.separator + VTBStringUtils.getSaveFileName("提取音乐") + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getValue();
                    // Command template depends on the chosen output format; unknown formats give an empty command
                    String cmd = "";
                    if (formatEn.getValue().equals("wav")) {
                        // Here "-ac 1" downmixes to one channel. With rate 16000 and bit rate 256
                        // the template reads "ffmpeg -i %s -ac 1 -ar 16000 -b:a 256k -f wav %s".
                        cmd = "ffmpeg -i %s -ac 1 -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -f wav %s";
                    } else if (formatEn.getValue().equals("mp3")) {
                        // MP3 output names libmp3lame as its encoder and forces the mp3 container.
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                    } else if (formatEn.getValue().equals("aac")) {
                        // AAC adds "-strict experimental" and "-y", which lets FFmpeg overwrite an
                        // existing output file.
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -y %s";
                    } else if (formatEn.getValue().equals("m4a")) {
                        // For m4a no codec or container is given, so FFmpeg chooses from the
                        // ".m4a" extension of the output name.
                        cmd = "ffmpeg -i %s -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                    }
                    // videoPath is passed before fileName, matching the order of the two %s
                    // placeholders in every template, input first and output second.
                    String[] commandArray = VTBStringUtils.getFFmpegCmd(cmd, videoPath, fileName);
                    // A one-element array lets the anonymous listener write the exit code. Its
                    // start value of -1 means a run whose onEnd never fires counts as a failure.
                    int[] code = {-1};

                    // code[0] is read right after this call, so the result depends on executeSync
                    // returning only after onEnd has stored the exit code.
                    new FFmpegHandler(null).executeSync(commandArray, new OnHandleListener() {
                        @Override
                        public void onEnd(int result, @NonNull String out) {
                            LogUtils.log("--------------------", "onEnd");
                            code[0] = result;
                        }

                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtils.log("--------------------", progress + "onProgress" + duration);
                            // Progress is posted to the UI thread because this work runs on an io
                            // scheduler thread, and the dialog must be updated on the main thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }
                    });
                    // The path is emitted only if ffmpeg ended with 0; a failed run emits "".
                    emitter.onNext(code[0] == 0 ? fileName : "");
                } catch (Exception e) {
                    // An exception is also turned into an empty string, so the subscriber shows
                    // the error toast instead of the stream failing with no handler.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String fileResUrl) throws Exception {
                // The dialog is dismissed first, on both success and failure.
                dialog.dismiss();
                if (!StringUtils.isEmpty(fileResUrl)) {
                    ToastUtils2.show(getString(R.string.vbv_toast_warn_success_save));
                    LogUtils.log("------------------", fileResUrl);
                    // The saved file is passed to FileUtils2.scanFile before the screen closes.
                    FileUtils2.scanFile(mContext, fileResUrl);
                    finish();
                } else {
                    // The error message template is filled with the same task name used for the
                    // dialog title.
                    ToastUtils2.show(String.format(getString(R.string.vbv_toast_warn_error_04), "提取音乐"));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, and the status-bar setup follows.
        setDataBindingLayout(R.layout.activity_to_audio_2);
        // setStatusBarColor needs API 21. The layout flags let content draw under the status bar,
        // which is made fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed; leaving goes through the title bar's back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
