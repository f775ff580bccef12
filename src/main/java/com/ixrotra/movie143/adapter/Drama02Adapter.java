/*
 * Binds each ShortDrama into a list row with its title, score text, description and a Glide-loaded
 * cover, reading the item at the bound position from the base adapter's mDatas.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.movie143.entitys.ShortDrama;

import java.util.ArrayList;
import java.util.List;

public class Drama02Adapter extends BaseRecylerAdapter<ShortDrama> {

    List<ShortDrama> list = new ArrayList<>();
    private Context context;

    public Drama02Adapter(Context context, List<ShortDrama> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // convert runs on every bind, so every view is set again here; holders are reused across
        // positions and would otherwise keep the previous item's text.
        ShortDrama bean = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        TextView tv_score = holder.getTextView(R.id.tv_score);
        TextView tv_desc = holder.getTextView(R.id.tv_desc);
        tv_desc.setText(bean.getContent());
        tv_score.setText(bean.getScore());
        tv_title.setText(bean.getTitle());
        // Glide loads from getImgUrl and uses ic_base_error both as the placeholder while loading
        // and as the fallback on failure.
        Glide.with(context)
                .load(bean.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);

    }
}
