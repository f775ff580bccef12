/*
 * Draws a horizontal strip split into equal segments, one per page, and brightens the segment of
 * the page the ViewPager2 last selected. setupWithViewPager stores the page count and registers a
 * callback. The callback updates the selected index and redraws.
 */
package com.ixrotra.movie143.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;

/**
 * A line of segments, one per page, with the current page's segment highlighted.
 */
public class IndicatorLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public IndicatorLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * count must be the number of real pages: it sets how many segments are drawn, whatever the
     * adapter reports.
     */
    public void setupWithViewPager(ViewPager2 pager, int count) {
        this.count = count;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                // a looping banner adds a page at each end
                selected = adapter instanceof BannerAdapter ? ((BannerAdapter<?, ?>) adapter).getRealPosition(position) : position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // If the count is zero or was never set, nothing is drawn, which also avoids dividing by
        // zero below.
        if (count <= 0) return;
        // Each segment has equal width; for example, 300 px and 3 pages give 100 px, so segment 1
        // spans 100–200.
        float w = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            // The selected segment is fully opaque; the others use the same color with lower
            // alpha.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x55FFFFFF);
            canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), paint);
        }
    }
}
