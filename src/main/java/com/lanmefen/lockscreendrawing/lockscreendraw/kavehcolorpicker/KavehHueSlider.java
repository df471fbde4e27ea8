/*
 * Keeps one hue in degrees, clamped to 0..360, draws a rainbow bar with a thumb at the matching x,
 * and maps touch x back to a hue. setHue only stores and redraws, while onTouchEvent also calls
 * the listener afterwards, so a setHue call from code never notifies the listener. The bar
 * geometry and gradient are built in onSizeChanged, so touches before the first layout change
 * nothing.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal hue bar (0 to 360 degrees) with a round thumb. Dragging along it changes the hue of
 * the colour picker it is attached to.
 */
public class KavehHueSlider extends View {

    /** Told about every new hue, in degrees. */
    public interface OnHueChangedListener {
        void onHueChanged(float hue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private float hue;
    private OnHueChangedListener onHueChangedListener;

    public KavehHueSlider(Context context) {
        this(context, null);
    }

    public KavehHueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setColor(Color.WHITE);
        thumbStrokePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void setHue(float hue) {
        // Out-of-range values are clamped rather than wrapped: 400 becomes 360 and -10 becomes 0.
        this.hue = Math.max(0f, Math.min(360f, hue));
        invalidate();
    }

    public void setOnHueChangedListener(OnHueChangedListener listener) {
        this.onHueChangedListener = listener;
    }

    private float thumbRadius() {
        // Half the view's height, so the thumb spans the full height while the bar covers only the
        // middle half.
        return getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar is inset by the thumb radius on each side so the thumb stays whole at 0 and 360
        // degrees, and it spans a quarter to three quarters of the height. For a 400 by 40 px view
        // it runs from x 20 to 380 and y 10 to 30.
        float r = h / 2f;
        barRect.set(r, h / 4f, w - r, h * 3f / 4f);
        int[] colors = new int[7];
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < colors.length; i++) {
            // Seven stops at 0, 60 and so on up to 360 degrees. The last equals the first, so the
            // bar begins and ends red, and null positions space the stops evenly.
            hsv[0] = i * 60f;
            colors[i] = Color.HSVToColor(hsv);
        }
        barPaint.setShader(new LinearGradient(barRect.left, 0f, barRect.right, 0f, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        // On the 400 by 40 px example, hue 180 puts the thumb centre at 20 + 360 * 0.5 = 200 px.
        float cx = barRect.left + barRect.width() * hue / 360f;
        float cy = getHeight() / 2f;
        thumbPaint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        // The stroke width is subtracted so the white ring, drawn over the fill, stays inside the
        // view's height.
        float r = thumbRadius() - thumbStrokePaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, thumbPaint);
        canvas.drawCircle(cx, cy, r, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float width = barRect.width();
            if (width > 0f) {
                // Touches past the bar ends are clamped by setHue. On the example bar, x 110 gives
                // (110 - 20) / 360 * 360 = 90 degrees.
                setHue((event.getX() - barRect.left) / width * 360f);
                if (onHueChangedListener != null) {
                    // Reports the clamped hue stored by setHue, not the raw touch value.
                    onHueChangedListener.onHueChanged(hue);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
