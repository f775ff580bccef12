/*
 * Shows a row of video files from a shared LiveData list, each with its first frame, its length in
 * whole seconds and, for the one matching a shared selected path, a red border and a close icon.
 * The constructor observes both LiveData values, so a change to either redraws every item. Tapping
 * an item writes its path to the selection, and the close icon removes it from the list.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kmbz.nnsp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.io.IOException;
import java.util.List;

public class VideoGalleryAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    private MutableLiveData<List<String>> mutableList;

    private MutableLiveData<String> selectedFilePath = new MutableLiveData<>();

    public VideoGalleryAdapter(Context context, MutableLiveData<List<String>> mutableList, MutableLiveData<String> selectedFilePath, int layoutId) {
        // The adapter starts from the list's current value, and later values replace mDatas in the
        // observer below. The context must be a LifecycleOwner, otherwise the casts for observe
        // throw ClassCastException.
        super(context, mutableList.getValue(), layoutId);
        this.context = context;
        this.mutableList = mutableList;
        final Observer mutableObserver = new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> paths) {
                mDatas = paths;
                notifyDataSetChanged();
            }
        };
        mutableList.observe((LifecycleOwner) context, mutableObserver);


        // The caller's LiveData replaces the one made in the field initializer, so the selection
        // is shared with every other holder of that object.
        this.selectedFilePath = selectedFilePath;
        final Observer selectedObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                notifyDataSetChanged();
            }
        };
        selectedFilePath.observe((LifecycleOwner) context, selectedObserver);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String filePath = mDatas.get(position);
        RoundedImageView image = (RoundedImageView) holder.getView(R.id.round_image);
        TextView duration = (TextView) holder.getView(R.id.duration);
        ImageView icClose = (ImageView) holder.getView(R.id.ic_close);

        // The frame and duration are read synchronously on each bind. Duration metadata is in
        // milliseconds and integer division truncates it: 2500 ms gives 2, shown as "2s".
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);

        image.setImageBitmap(retriever.getFrameAtTime());
        int videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        duration.setText(videoDuration + "s");

        // Both branches must run because holders are reused; without the else, a recycled view
        // would keep the red border of an earlier selected item.
        if (selectedFilePath != null && selectedFilePath.getValue() != null && selectedFilePath.getValue().equals(filePath)) {
            image.setBorderColor(ContextCompat.getColor(context, R.color.colorRedD60));
            icClose.setVisibility(View.VISIBLE);
        } else {
            image.setBorderColor(Color.TRANSPARENT);
            icClose.setVisibility(View.GONE);
        }

        // Each tap sets a value, which fires the selection observer and redraws the whole list.
        holder.getHolderView().setOnClickListener(v -> selectedFilePath.setValue(mutableList.getValue().get(position)));
        icClose.setOnClickListener(v -> {
            // The path is removed from the same list object, and setValue is called with it again;
            // LiveData notifies on every setValue, so the list observer redraws.
            List<String> list = mutableList.getValue();
            list.remove(position);
            mutableList.setValue(list);
        });
    }
}
