/*
 * Binds ShortDrama records into list rows that show a title and a Glide-loaded cover, and marks
 * the first three rows with rank badges taken from a fixed array of three images.
 */
package com.ixrotra.movie143.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kmbz.nnsp.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.movie143.entitys.ShortDrama;

import java.util.ArrayList;
import java.util.List;

public class Drama01Adapter extends BaseRecylerAdapter<ShortDrama> {

    List<ShortDrama> list = new ArrayList<>();
    private Context context;
    /**
     * Badge images in rank order: index 0 is the first row's badge and index 2 the third's.
     */
    private int[] images = new int[]{
            R.mipmap.aa_dj_ic2,
            R.mipmap.aa_dj_ic3,
            R.mipmap.aa_dj_ic4
    };

    public Drama01Adapter(Context context, List<ShortDrama> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        ShortDrama bean = mDatas.get(position);

        TextView tv_title = holder.getTextView(R.id.tv_title);
        ImageView iv_image = holder.getImageView(R.id.iv_image);
        ImageView iv_pm = holder.getImageView(R.id.iv_pm);
        tv_title.setText(bean.getTitle());
        // The placeholder shows while the cover loads, and the same drawable stays if the load
        // fails.
        Glide.with(context)
                .load(bean.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(iv_image);

        // Rank badge for the first three items
        if (position < 3) {
            // Only positions 0 to 2 reach this branch, so position % 3 equals position; for
            // example, position 1 shows images[1].
            iv_pm.setVisibility(View.VISIBLE);
            iv_pm.setImageResource(images[position % 3]);
        } else {
            // Setting GONE on every other row is needed because holders are recycled and may still
            // show a badge from an earlier top-three row.
            iv_pm.setVisibility(View.GONE);
        }
    }
}
