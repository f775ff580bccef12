/*
 * Runs the video tools screen: a two-column grid of saved videos read from the album table, plus
 * buttons that ask for storage permission, open a video picker and pass the chosen file on. The
 * make button sends one video of at most 50 MB to VideoEditActivity through an activity-result
 * launcher, and a returned videoPath is stored with VTBStringUtils.insert. The other buttons go
 * through MediaResultHandler to a tool chosen by type string. showList reads the album rows on an
 * IO thread and applies them on the main thread. It runs in initView and on every resume, and each
 * resume also asks for an interstitial ad.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.VideoEditActivity;
import com.kmbz.nnsp.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.AdPosition;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movie143.adapter.Video01Adapter;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.databinding.FraMain03Binding;
import com.ixrotra.movie143.entitys.AlbumEntity;
import com.ixrotra.movie143.utils.GlideEngine2;
import com.ixrotra.movie143.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    private List<AlbumEntity> listAda;
    private Video01Adapter videoAdapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    // Records the path of the video returned by the editor
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result carrying a non-empty videoPath extra is stored; a
                    // cancelled editor or a missing path stores nothing.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        String videoPath = result.getData().getStringExtra("videoPath");
                        if (!StringUtils.isEmpty(videoPath)) {
                            VTBStringUtils.insert(mContext, videoPath);
                            LogUtils.d("----------------------", "存储路径" + videoPath);
                        }
                    }
                }
            });

    /**
     * Overload for the type-routed tools. It asks for read and write storage and, if granted,
     * calls the picker overload with a MediaResultHandler. That overload asks for the same
     * permissions again before opening the gallery.
     */
    private void start(String type, int maxSize) {
        PermissionUtils.requestPermission(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            start(maxSize, new MediaResultHandler(mContext, type) );
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlbumEntity>() {
            @Override
            public void onItemClick(View view, int position, AlbumEntity entity) {
                String videoPath = entity.getPath();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoPath), "video/*");
                // Checking resolveActivity first means startActivity is only called when some app
                // can handle the intent; otherwise a toast is shown.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "没有找到可用的视频播放器", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        binding.recyclerMakeARecord.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.recyclerMakeARecord.addItemDecoration(new ItemDecorationPading(16));
        // The adapter is built on listAda, which showList later clears and refills.
        videoAdapter = new Video01Adapter(mContext, listAda, R.layout.item_video01);
        binding.recyclerMakeARecord.setAdapter(videoAdapter);
        showList();

        AppHelper.getInstance().showBanner(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        // Each button is dispatched by view id; an id matching no branch does nothing.
        int id = view.getId();
        if (id == R.id.iv_make) {//制作
            // This button uses the picker overload directly rather than MediaResultHandler because
            // the editor is launched through the result launcher.
            start(1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // The limit is 50 * 1024 * 1024 = 52,428,800 bytes: a file of exactly that
                    // size passes, and one byte more is refused with a toast.
                    if (result.get(0).getSize() <= 50 * 1024 * 1024) {
                        String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        Intent intent = new Intent(mContext, VideoEditActivity.class);
                        intent.putExtra("videoPath", path);
                        // The picker's duration is forwarded as an extra alongside the resolved
                        // path.
                        intent.putExtra("duration", result.get(0).getDuration());
                        launcher.launch(intent);
                    } else {
                        ToastUtils2.showShort("大小不能超过15MB");
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (id == R.id.iv_FormatConversion) {//格式转换
            // These strings must match the case labels in MediaResultHandler exactly, including
            // the capital F in "Format".
            start("Format", 1);
        }  else if(id == R.id.iv_VideoStitching){
            start("montage", 1);
        }else if(id == R.id.iv_VideoCompression){
            start("compress", 1);
        }else if(id == R.id.iv_AudioExtraction){
            start("to_audio", 1);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each load replaces the grid contents, so reloading on every resume refreshes the grid
        // after the editor or a tool returns without duplicating rows.
        showList();
        AppHelper.getInstance().showInterstitial(getActivity(), AdPosition.MAIN);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    public void showList() {
        // The album query runs on an IO thread, and the result is delivered on the main thread,
        // where the views can be updated.
        Observable.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<AlbumEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(mContext).getAlbumDao().getAll());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumEntity>>() {
                               @Override
                               public void accept(List<AlbumEntity> list) throws Throwable {
                                   // A null result returns early, so earlier rows and view
                                   // visibility stay as they were.
                                   if (list == null) return;
                                   // listAda is only assigned in initView, so it is null only
                                   // before that has run, and then the empty placeholder is shown.
                                   if (listAda != null) {
                                       // Clearing before adding makes each load replace the list
                                       // rather than extend it; an empty one shows the placeholder.
                                       listAda.clear();
                                       listAda.addAll(list);
                                       videoAdapter.addAllAndClear(listAda);
                                       binding.recyclerMakeARecord.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                                       binding.tvNothing.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                   }else{
                                       binding.recyclerMakeARecord.setVisibility(View.GONE);
                                       binding.tvNothing.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            // Query errors are swallowed here, leaving the grid and placeholder as
                            // they were.
                            @Override
                            public void accept(Throwable throwable) throws Throwable {

                            }
                        });

    }

    /**
     * Opens the gallery for videos only, at most maxSize picks and with no camera entry. Videos
     * must be at least 3 seconds and at most 1 * 60 * 60 = 3,600 seconds long. The chosen items go
     * to the given listener.
     */
    private void start(int maxSize, OnResultCallbackListener<LocalMedia> listener) {
        PermissionUtils.requestPermission(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setFilterVideoMaxSecond(1 * 60 * 60)
                                    .setFilterVideoMinSecond(3)
                                    .setMaxSelectNum(maxSize)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())
                                    .forResult(listener);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
