/*
 * Takes the video picker's result, turns the first picked item into a file path, and opens the
 * tool screen that matches the type string it was built with. Both the path and the type are
 * passed on to that screen.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.base.BaseActivity;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.video.CompressVideo2Activity;
import com.ixrotra.movie143.video.VideoMontage2Activity;
import com.ixrotra.movie143.video.VideoToAudio2Activity;
import com.ixrotra.movie143.video.format.Format2Activity;

import java.util.ArrayList;

// Opens the tool matching the chosen type with the picked video
class MediaResultHandler implements OnResultCallbackListener<LocalMedia> {
    private final BaseActivity context;
    private final String type;

    MediaResultHandler(BaseActivity context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is read; the callers in ThreeMainFragment ask the picker for
        // at most one item.
        String path = VTBStringUtils.getPictureSelectorPath(context, result.get(0));
        // Matching is case-sensitive ("Format" is capitalised, the rest are lower case), and a
        // type matching no label opens nothing.
        switch (type) {
            case "Format":
                Format2Activity.startActivity(context, path, type);
                break;
            case "montage":
                VideoMontage2Activity.startActivity(context, path, type);
                break;
            case "compress":
                CompressVideo2Activity.startActivity(context, path, type);
                break;
            case "to_audio":
                VideoToAudio2Activity.startActivity(context, path, type);
                break;
        }
    }

    /**
     * Cancelling the picker leaves the user where they were.
     */
    @Override
    public void onCancel() {

    }
}
