/*
 * Lets the user preview one video, choose a target container and rewrite the video into it with
 * ffmpeg, keeping the result only on success. The video path comes from the launching Intent or
 * from the gallery picker, and the container from the option popup. Both are held in fields that
 * startFfmpeg reads when the user confirms. The conversion runs synchronously on an RxJava io
 * thread and sends its progress back to the UI thread through the progress dialog. A single exit
 * code is then delivered to the main thread, which either saves the output and closes the screen
 * or shows an error toast.
 */
package com.ixrotra.movie143.video.format;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.kmbz.nnsp.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.model.OptionItem;
import com.viterbi.common.utils.FileUtils2;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.view.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.ixrotra.movie143.databinding.ActivityFormat2Binding;
import com.ixrotra.movie143.utils.GlideEngine2;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 格式转换: rewrites one video into the chosen container with ffmpeg's default codecs for it.
 */
public class Format2Activity extends WrapperBaseActivity<ActivityFormat2Binding, BasePresenter> {
    /**
     * Kept alongside dialog so startFfmpeg can change the title and progress of the dialog already
     * created from it.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Source video for the preview and for the ffmpeg input; replaced whenever the gallery returns
     * a pick.
     */
    private String videoPath;
    private OptionPopupWindow pop;
    /**
     * The container extensions offered in the popup, filled once in initView.
     */
    private final List<OptionItem> formatL = new ArrayList<>();
    /**
     * The currently chosen extension; it starts as the first entry (mp4) and becomes the output
     * file's suffix.
     */
    private OptionItem formatEn;

    /**
     * Only the "videoPath" extra is read back by this screen (in initView).
     */
    public static void startActivity(Context ctx, String videoPath, String key) {
        Intent intent = new Intent(ctx, Format2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_format_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include2.setTitleStr("格式转换");
        videoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        binding.videoView.setVideoPath(videoPath);
        // The progress bar's play, seek and time controls drive this same VideoView.
        binding.videoProgress.setVideoView(binding.videoView);
        binding.tv01.setText(videoPath);

        pop = new OptionPopupWindow(mContext);
        for (String f : new String[]{"mp4", "mkv", "avi", "mov", "flv", "wmv"}) {
            formatL.add(new OptionItem(f, f));
        }
        // A default is chosen here so that startFfmpeg always has an extension, even if the popup
        // is never opened.
        formatEn = formatL.get(0);
        binding.tv02.setText(formatEn.getValue());
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The conversion starts only after the user accepts the warning dialog.
        if (id == R.id.iv_title_right) {
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    AppHelper.getInstance().runWithAction(Format2Activity.this, () -> startFfmpeg());
                }

                @Override
                public void cancel() {
                }
            });
        } else if (id == R.id.con_01) {
            clickSelectedVideo();
        } else if (id == R.id.con_02) {
            // The popup is given the current choice so it can mark it; the callback updates the
            // field and the label together so they stay in sync.
            pop.show(view, formatL, formatEn, (carryView, position, item) -> {
                formatEn = (OptionItem) item;
                binding.tv02.setText(formatEn.getValue());
            });
        } else if (id == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * Gallery access is requested with a dialog first, and the picker opens only if the
     * permissions are granted.
     */
    private void clickSelectedVideo() {
        PermissionUtils.requestWithDialog(this, true, true, "",
                String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true,
                VTBStringUtils.getPersmissionsPrompt(mContext), result -> {
                    if (result) {
                        // The picker allows a single video between 3 and 3600 seconds long and
                        // hides the camera entry.
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setFilterVideoMaxSecond(3600)
                                .setFilterVideoMinSecond(3)
                                .setMaxSelectNum(1)
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine2.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> list) {
                                        // Because at most one item can be selected, the first
                                        // entry is the whole result; path and preview are replaced
                                        // together.
                                        videoPath = VTBStringUtils.getPictureSelectorPath(mContext, list.get(0));
                                        binding.tv01.setText(videoPath);
                                        binding.videoView.setVideoPath(videoPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The dialog is shown before the work starts, and it is dismissed in the main-thread
     * subscriber whatever the exit code.
     */
    private void startFfmpeg() {
        builder.setTitle("格式转换");
        dialog.show();
        // The name is built from the save prefix and the 17-digit time stamp, then the extension;
        // with mkv chosen it ends in that stamp followed by ".mkv".
        String out = FileUtils2.getSaveDir(mContext, getString(R.string.file_name)) + File.separator
                + VTBStringUtils.getSaveFileName("格式转换") + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getValue();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // A one-element array lets the listener callback write the exit code that the
            // enclosing lambda emits; -1 remains if onEnd never reports.
            int[] code = {-1};
            // The command template receives the input path and then the output path, so ffmpeg
            // picks its codecs from the output extension.
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s %s", videoPath, out), new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    // Progress arrives on the io thread, so the dialog update is posted to the UI
                    // thread.
                    mContext.runOnUiThread(() -> builder.setProgress(progress));
                }

                @Override
                public void onMsg(String msg) {
                }

                @Override
                public void onEnd(int result, String msg) {
                    code[0] = result;
                }
            });
            // This runs only after executeSync returns, so it emits whatever code onEnd stored.
            emitter.onNext(code[0]);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
            dialog.dismiss();
            // Only exit code 0 counts as success; the output is announced to the media scanner and
            // recorded before the screen closes.
            if (code == 0) {
                ToastUtils2.showToast(getString(R.string.vbv_toast_warn_success_save));
                FileUtils2.notifyMedia(mContext, out);
                VTBStringUtils.insert(mContext, out);
                finish();
            } else {
                ToastUtils2.showToast(String.format(getString(R.string.vbv_toast_warn_error_04), "格式转换"));
            }
        });
    }
}
