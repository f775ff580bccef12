/*
 * Binds each VideoEntity into a list row with its name, a first-frame thumbnail, its formatted
 * size and time, and a more button. Tapping the button hands the row's entity to the
 * OnEditClickListener that the owner registers through setOnEditClickListener.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.movie143.entitys.VideoEntity;
import com.ixrotra.movie143.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {

    List<VideoEntity> list = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnEditClickListener is called, and taps before that do nothing; the
     * field is read at click time, so the listener can be set after rows are bound.
     */
    private OnEditClickListener onEditClickListener;

    public VideoAdapter(Context context, List<VideoEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        VideoEntity videoEntity = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        TextView tv_size = holder.getTextView(R.id.tv_size);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        ImageView iv_more = holder.getImageView(R.id.iv_more);
        tv_title.setText(videoEntity.getName());
        // Thumbnail taken from the first frame of the video
        RequestOptions option = new RequestOptions()
                .frame(0)
                .centerCrop();
        // setDefaultRequestOptions installs frame(0) and centerCrop as the defaults of the
        // RequestManager for this context, so they govern the load chained after it.
        Glide.with(context).setDefaultRequestOptions(option).load(videoEntity.getPath())
                .into(iv_image);
        // getSize is stored as a string and must hold a whole number, since Long.parseLong throws
        // NumberFormatException otherwise; the parsed value goes to formatSize.
        tv_size.setText(VTBStringUtils.formatSize(Long.parseLong(videoEntity.getSize())));
        tv_time.setText(VTBStringUtils.formatTime(videoEntity.getTime()));

        // The lambda captures this bind's videoEntity, so the listener receives the item that was
        // shown when the row was last bound.
        iv_more.setOnClickListener(v -> {
            if (onEditClickListener != null) {
                onEditClickListener.onEditClick(videoEntity);
            }
        });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(VideoEntity videoEntity);
    }
}
