/*
 * Shows the device's videos from the media store in a two-column grid and lets the user play,
 * delete, share or rename each one. Videos load only while storage read permission is held:
 * onResume checks it and reloads every time, and the permission panel's click asks for it through
 * PermissionUtils. showVideoList queries MediaStore on an IO thread and refills the shared listAda
 * on the main thread. The delete, rename and share paths all read or change that same list, then
 * hand it back to the adapter. bindEvent and onResume rely on the adapter and popup that initView
 * creates.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kmbz.nnsp.R;
import com.viterbi.basecore.AdPlacement;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ShareUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movie143.popup.VideoMenuPopup;
import com.ixrotra.movie143.adapter.VideoAdapter;
import com.ixrotra.movie143.databinding.FraMain02Binding;
import com.ixrotra.movie143.entitys.VideoEntity;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.video.VideoShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    /**
     * Grid adapter, given listAda again after each reload, delete or rename.
     */
    private VideoAdapter videoAdapter;
    /**
     * The list of shown videos: showVideoList clears and refills it, and delete, share and rename
     * find entities in it by index.
     */
    private List<VideoEntity> listAda;
    /**
     * One popup object serves both the per-item action sheet and the rename sheet.
     */
    private VideoMenuPopup popupWindowManager;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        popupWindowManager =new VideoMenuPopup(mContext);
        listAda = new ArrayList<>();

        // Two columns, scrolling vertically.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        // Constructed with listAda, which stays empty until showVideoList runs.
        videoAdapter = new VideoAdapter(mContext,listAda,R.layout.item_video);
        binding.recycler.setAdapter(videoAdapter);
        AppHelper.getInstance().showBanner(getActivity(), binding.container);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The permission panel is the retry point after a denial: tapping it asks for storage
            // access again.
            case R.id.cl_permission:
                checkPermissionsAndShowContent();
                break;
        }
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }



    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        videoAdapter.setOnEditClickListener(new VideoAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(VideoEntity entity) {
                // The sheet always reports position 0, so delete and share use the entity's own
                // index in listAda.
                popupWindowManager.showDetailPopup(binding.getRoot(),entity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data) {
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                handleDeleteClick(entity, listAda.indexOf(entity));
                                break;
                            case R.id.tv_share:
                                handleShareClick(listAda.indexOf(entity));
                                break;
                            case R.id.tv_rename:
                                handleRenameClick(entity, data);
                                break;
                        }
                    }
                });
            }
        });

        // Tapping an item plays it: the file path goes to VideoShowActivity under the "videoUrl"
        // extra.
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoEntity entity) {
                Intent intent =new Intent(mContext, VideoShowActivity.class);
                intent.putExtra("videoUrl",entity.getPath());
                startActivity(intent);

            }
        });
    }

    public void checkPermissionsAndShowContent() {
        // Asks for read and write storage access and passes the per-permission prompt texts from
        // VTBStringUtils. The result switches between the permission panel and the grid.
        PermissionUtils.requestPermissions(
                this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionUtils.PermissionResultListener() {
                    @Override
                    public void onResult(boolean granted) {
                        // Granting loads the list at once, so the user does not have to leave and
                        // return for onResume to do it.
                        if (granted) {
                            //同意权限
                            binding.clPermission.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            showVideoList();
                        } else {
                            //拒绝权限
                            binding.clPermission.setVisibility(View.VISIBLE);
                            binding.recycler.setVisibility(View.GONE);
                        }

                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * Runs the MediaStore query off the main thread and swaps the result into listAda. The loading
     * dialog shown here is hidden in the consumer once the list arrives.
     */
    private void showVideoList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter <List<VideoEntity>> emitter) throws Exception {
                List<VideoEntity> list = new ArrayList<>();

                ContentResolver resolver =  mContext.getContentResolver();
                // A null projection and selection return every column of every external video row.
                Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                // A null cursor still emits an empty list, so the consumer runs and hides the
                // loading dialog.
                if (cursor == null){
                    emitter.onNext(list);
                    return;
                }

                while (cursor.moveToNext()){
                    // Column names are the raw MediaStore keys. _data holds the file path that
                    // play, delete and rename use later.
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    // duration is in milliseconds and is cut to whole seconds, e.g. 125400 → 125.
                    long time = cursor.getLong(cursor.getColumnIndex("duration")) / 1000;
                    String name = cursor.getString(cursor.getColumnIndex("title"));
                    String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    // Size is kept as the column's string form, not as a number.
                    String size = cursor.getString(cursor.getColumnIndex("_size"));
                    // The row _ID is kept so that renameFile can build this video's content URI.
                    int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setPath(path);
                    videoEntity.setTime(time);
                    videoEntity.setName(name);
                    videoEntity.setFileName(fileName);
                    videoEntity.setSize(size);
                    videoEntity.setImageId(imageId);
                    list.add(videoEntity);
                }
                cursor.close();
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> list) throws Exception {
                        hideLoadingDialog();

                        // The list is replaced in full each time, so repeated reloads from
                        // onResume never duplicate entries.
                        listAda.clear();
                        listAda.addAll(list);
                        videoAdapter.addAllAndClear(listAda);
                    }
                });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Only read permission decides here. The grid reloads on every resume, so files changed
        // elsewhere show up on return.
        if (PermissionUtils.isPermissionGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //同意权限
            binding.clPermission.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            showVideoList();
        } else {
            //拒绝权限
            binding.clPermission.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        }


        AppHelper.getInstance().resumeAd(getActivity(), AdPlacement.MAIN_TAB);
    }


    /**
     * Deletion waits for the user's confirmation; cancel does nothing.
     */
    private void handleDeleteClick(VideoEntity entity,  int position) {
        ConfirmDialog.show(
                mContext,
                "",
                "点击确定进行删除",
                new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // position was fixed when the action sheet was tapped, before this dialog
                        // opened.
                        deleteFile(entity,position);
                    }

                    @Override
                    public void cancel() {
                    }
                }
        );
    }

    /**
     * The rename only runs on tv_right, using the name typed in the rename sheet. tv_cancel just
     * closes the keyboard.
     */
    private void handleRenameClick(VideoEntity entity,  Object newName) {
        popupWindowManager.showRenamePopup(binding.getRoot(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                switch (view.getId()) {
                    case R.id.tv_right:
                        // data is cast to String here; any other type throws ClassCastException.
                        renameFile(entity, (String) data);
                        break;
                    case R.id.tv_cancel:
                        VTBStringUtils.closeSoftKeyboard(mContext);
                        break;
                }
            }
        });
    }

    /**
     * Deletes the file on disk first. The list and the media store are told only when that
     * succeeds, so a failed delete leaves both as they were.
     */
    private void deleteFile(VideoEntity videoEntity, int position) {
        File file = new File(videoEntity.getPath());
        if (FileUtils.delete(file)) {
            // 通知媒体数据库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(intent);

            // Removal is by index: the entity's place in listAda.
            listAda.remove(position);
            videoAdapter.addAllAndClear(listAda);
            ToastUtils2.show("删除成功");
        } else {
            ToastUtils2.show("删除失败");
        }
    }

    /**
     * Shares by index into listAda. The path goes to ShareUtils together with the FileProvider
     * authority.
     */
    private void handleShareClick(int position) {
        String filePath = listAda.get(position).getPath();
        ShareUtils.shareFile(mContext, "com.kmbz.nnsp.fileProvider", filePath);
    }

    /**
     * Renames through the media store rather than through File: only DISPLAY_NAME of the row with
     * the stored _ID is updated, and the entity's path stays as it was.
     */
    private void renameFile(VideoEntity videoEntity, String  newName) {
        // 获取旧文件路径
        String path = videoEntity.getPath();
        // 检查 path 是否为 null 或空
        if (path == null || path.isEmpty()) {
            Toast.makeText(mContext, "文件路径无效", Toast.LENGTH_SHORT).show();
            return;
        }

        // 使用 File API 获取文件
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        // 创建新文件名
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(path).toString());
        String newNameWithExtension = newName + "." + fileExtension;

        // 获取视频在媒体库中的 URI
        Uri fileUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoEntity.getImageId());

        // 获取 ContentResolver 实例
        ContentResolver contentResolver = mContext.getContentResolver();

        // 更新数据库中的文件名
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newNameWithExtension);

        try {
            // 更新 URI 对应的文件名
            int rowsUpdated = contentResolver.update(fileUri, values, null, null);
            if (rowsUpdated > 0) {
                // 重命名成功
                videoEntity.setFileName(newNameWithExtension);
                updateVideoListAndNotify(videoEntity);
                Toast.makeText(mContext, "文件重命名成功", Toast.LENGTH_SHORT).show();
            } else {
                // 重命名失败
                Toast.makeText(mContext, "文件重命名失败，请检查文件路径或权限", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 捕获任何异常
            LogUtils.log("Rename Error", "重命名过程中发生错误：" + e.getMessage());
            Toast.makeText(mContext, "发生异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Finds the entity in listAda with indexOf, which uses VideoEntity.equals. When it returns -1,
     * the adapter is left alone.
     */
    private void updateVideoListAndNotify(VideoEntity videoEntity) {
        int index = listAda.indexOf(videoEntity);
        if (index != -1) {
            listAda.set(index, videoEntity);
            videoAdapter.addAllAndClear(listAda);
        }
    }

}
