/*
 * Static helpers for hiding the keyboard, formatting byte counts and seconds, inserting album rows
 * into the Room database, splitting FFmpeg arguments, cleaning up file names and supplying
 * permission prompt texts. They keep no state beyond the CMDKEY separator that getFFmpegCmd relies
 * on.
 */
package com.ixrotra.movie143.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.utils.LogUtils;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.entitys.AlbumEntity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class VTBStringUtils {
    /**
     * Marker swapped in for each space of an FFmpeg template. Any value that contains it would be
     * split as well.
     */
    public static final String CMDKEY = "-789-456-";
    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // context must be an Activity. Any other Context throws ClassCastException once an
            // InputMethodManager is found.
            if (((Activity) context).getCurrentFocus() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with a forced request.
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 将大小转换为合适的单位
     *
     * @param size 文件大小（以字节为单位）
     * @return 转换后的大小字符串（例如 "2.5MB"）
     */
    public static String formatSize(long size) {
        // Each unit is 1024 of the one below, e.g. 2621440 bytes → 2560 KB, which is not under
        // 1024 → 2.5 MB → "2.5MB". Sizes below 1 KB still show in KB, e.g. 512 → "0.5KB".
        double sizeInKB = size / 1024.0;
        double sizeInMB = sizeInKB / 1024.0;
        double sizeInGB = sizeInMB / 1024.0;
        double sizeInTB = sizeInGB / 1024.0;

        if (sizeInKB < 1024) {
            return String.format("%.1fKB", sizeInKB);
        } else if (sizeInMB < 1024) {
            return String.format("%.1fMB", sizeInMB);
        } else if (sizeInGB < 1024) {
            return String.format("%.1fGB", sizeInGB);
        } else {
            return String.format("%.1fTB", sizeInTB);
        }
    }

    /**
     * 将秒数格式化为时分秒（HH:mm:ss）
     *
     * @param seconds 从初始时间到目标时间的秒数
     * @return 格式化后的时间字符串（以 HH:mm:ss 表示）
     */
    public static String formatTime(long seconds) {
        // e.g. 3725 → 1 h with 125 s left → 2 min and 5 s → "01:02:05". Hours are not capped at
        // 24.
        int hours = (int)(seconds / 3600);
        int minutes = (int)((seconds % 3600) / 60);
        int remainingSeconds = (int)(seconds % 60);

        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
    }

    public static String formetFileSize(long fileS) {//转换文件大小
        // The pattern "#.00" always prints two decimals, e.g. 1536 → 1.50 → "1.50KB". The bases
        // are the binary 1024, 1024² and 1024³.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns early as "0B" rather than going through the pattern.
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static void insert(Context context,String path) {
        AlbumEntity albumEntity = new AlbumEntity();
        // Stores the album row with the current time, the path, and the last path segment as its
        // name. The insert runs on the caller's thread.
        albumEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        albumEntity.setPath(path);
        albumEntity.setName(new File(path).getName());
        DatabaseManager.getInstance(context).getAlbumDao().insert(albumEntity);
    }


    public static String[] getFFmpegCmd(String cmd, Object... values){
        LogUtils.log("------------------",cmd);
        // Spaces in the template become CMDKEY before the values go in, so spaces inside values
        // survive the split. "-i %s -y %s" with "/a b.mp4" and "o.mp4" gives ["-i", "/a b.mp4",
        // "-y", "o.mp4"]. Two spaces in a row give an empty element.
        String format = String.format(cmd.replaceAll(" ", CMDKEY), values);
        LogUtils.log("------------------","cmd=="+format);
        return format.split(CMDKEY);
    }

    public static boolean isPathExist(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public static String getSaveFileName(String editTitle) {
        String s = "";
        // Null or empty input gives an empty string. Otherwise only plain spaces are removed; tabs
        // and other whitespace stay.
        if (StringUtils.isEmpty(editTitle)) {
            return s;
        } else {//去除空格
            s = editTitle.replaceAll(" ", "");
        }
        return s;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFileDurationStr(int duration) {
        // duration is read as milliseconds. The zone has zero offset, so the device zone does not
        // shift the hours. e.g. 65000 → "00:01:05", then substring(3) drops the leading "00" →
        // "01:05".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        String time = formatter.format(duration);
        if (time.startsWith("00")) {
            time = time.substring(3);
        }
        return time;
    }

    public static Map<String, String> getPersmissionsPrompt(Context context) {
        // Maps each permission to the explanation text passed to PermissionUtils in
        // TwoMainFragment. Both storage keys share one text.
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        return map;
    }

    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        boolean isContent = PictureMimeType.isContent(media.getPath());
        return isContent ? com.luck.picture.lib.utils.PictureFileUtils.getPath(context, Uri.parse(media.getPath())) : media.getPath();
    }
}
