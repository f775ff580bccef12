/*
 * Binds each AlbumEntity into a list row that shows its name and an image Glide loads from the
 * entity's path.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.movie143.entitys.AlbumEntity;

import java.util.ArrayList;
import java.util.List;

public class Video01Adapter extends BaseRecylerAdapter<AlbumEntity> {

    List<AlbumEntity> list = new ArrayList<>();
    private Context context;

    public Video01Adapter(Context context, List<AlbumEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The layout passed as layoutId must supply tv_title, iv_image and tv_time, because all
        // three are looked up on every bind.
        AlbumEntity albumEntity = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        tv_title.setText(albumEntity.getName());
        // getPath goes straight to Glide, so it can be any string Glide can load, such as a file
        // path or URL; ic_base_error shows while loading and on failure.
        Glide.with(context)
                .load(albumEntity.getPath())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);
        // Each bind writes the path to the debug log under the tag "-------".
        Log.d("-------", albumEntity.getPath());

    }
}
