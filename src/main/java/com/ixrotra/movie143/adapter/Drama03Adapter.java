/*
 * Binds each ShortDrama into a list row that shows only its title and a cover image loaded by
 * Glide from the item's image URL.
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

public class Drama03Adapter extends BaseRecylerAdapter<ShortDrama> {

    List<ShortDrama> list = new ArrayList<>();
    private Context context;

    public Drama03Adapter(Context context, List<ShortDrama> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The base adapter calls convert for each visible position, and both views are rewritten
        // every time because holders are recycled between items.
        ShortDrama bean = mDatas.get(position);
        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        tv_title.setText(bean.getTitle());
        // ic_base_error stands in both while the cover is loading and if loading fails.
        Glide.with(context)
                .load(bean.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);

    }
}
