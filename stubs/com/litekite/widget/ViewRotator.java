// Stand-in for com.litekite.widget.ViewRotator (an outside widget library that cannot be had
// here): a container that turns its one child by -90 degrees, so a horizontal SeekBar inside it
// becomes a vertical one (minimum at the bottom). Touches reach the child through its rotation.
package com.litekite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewRotator extends FrameLayout {
    public ViewRotator(Context context) {
        super(context);
    }

    public ViewRotator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child is measured with width and height swapped.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = 0;
        int childHeight = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.measure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)));
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(childHeight, widthMeasureSpec), resolveSize(childWidth, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int w = right - left;
        int h = bottom - top;
        int cw = child.getMeasuredWidth();
        int ch = child.getMeasuredHeight();
        int l = (w - cw) / 2;
        int t = (h - ch) / 2;
        child.layout(l, t, l + cw, t + ch);
        child.setPivotX(cw / 2f);
        child.setPivotY(ch / 2f);
        child.setRotation(-90f);
    }
}
