/*
 * GridView that, when expanded, sizes its height to fit all of its rows instead of using its given
 * height, so it does no internal scrolling.
 */
package com.jalvadex.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * False by default. Call setExpanded(true) before layout, since the setter does not request a
     * new measure; a grid already laid out keeps its old height until something else triggers
     * measuring.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // When expanded, measure with the largest allowed height so every row is
        // laid out, then fix the height to the measured value

        if (isExpanded())
        {
            // The shift keeps the size clear of the two mode bits that MeasureSpec packs into the
            // top of the int: 2147483647 >> 2 is 536870911.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

}
