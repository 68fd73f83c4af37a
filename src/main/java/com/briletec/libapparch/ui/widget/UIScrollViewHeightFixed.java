/*
 * Caps a ScrollView's height at half the display height. Shorter content keeps its own height, and
 * taller content scrolls inside that cap.
 */
package com.briletec.libapparch.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that grows with its content up to half the screen's height, then scrolls. */
public class UIScrollViewHeightFixed extends ScrollView {

    public UIScrollViewHeightFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        // The parent's height spec is dropped for AT_MOST half the display, so on a
        // 1920-pixel-high display the view is at most 960 pixels high. The width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
