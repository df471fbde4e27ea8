/*
 * Holds the colour as hue, saturation and value floats. The hue comes from an attached
 * KavehHueSlider through its listener, while saturation and value come from touches on the square.
 * onSizeChanged fixes the square and builds its gradient shader, updateShader rebuilds it whenever
 * the hue changes, and onDraw paints the square and places the marker from saturation and value.
 * getColor turns the three floats back into an opaque colour int.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV colour picker: a saturation (left to right) / brightness (top to bottom) square for the hue
 * chosen on an attached {@link KavehHueSlider}, with a round marker on the picked point.
 */
public class KavehColorPicker extends View {
    private final Paint squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF square = new RectF();
    /**
     * Hue is in degrees (0 to 360), saturation and value in 0 to 1, so the picker starts at fully
     * saturated, fully bright red.
     */
    private float hue = 0f;
    private float saturation = 1f;
    private float value = 1f;
    private KavehHueSlider hueSlider;

    public KavehColorPicker(Context context) {
        this(context, null);
    }

    public KavehColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** The picked colour, opaque. */
    public int getColor() {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    /** Attaches the hue slider: moving it changes the hue of this picker. */
    public void setHueSliderView(KavehHueSlider slider) {
        this.hueSlider = slider;
        // Pushes the picker's current hue to the slider first so both start in step. The listener
        // replaces any listener the slider had before, since the slider keeps only one.
        slider.setHue(hue);
        slider.setOnHueChangedListener(newHue -> {
            hue = newHue;
            updateShader();
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by the marker's radius so the marker stays whole at the edges.
        float inset = markerRadius() + markerPaint.getStrokeWidth();
        square.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
        updateShader();
    }

    private void updateShader() {
        // Before the first layout, or when padding and inset leave no room, the square is empty
        // and the shader is left as it was. onSizeChanged calls this again once there is room.
        if (square.width() <= 0f || square.height() <= 0f) {
            return;
        }
        int pureHue = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // The horizontal white-to-pure-hue gradient gives saturation and the vertical
        // white-to-black gradient gives value. MULTIPLY combines them, so the top-left corner is
        // white, the top-right is the pure hue and the bottom edge is black.
        Shader saturationShader = new LinearGradient(square.left, 0f, square.right, 0f, Color.WHITE, pureHue, Shader.TileMode.CLAMP);
        Shader valueShader = new LinearGradient(0f, square.top, 0f, square.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        squarePaint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(square, squarePaint);
        // Maps the stored colour back to a point. Saturation 0.5 and value 0.25 on a 200 px square
        // starting at 22 px put the marker at x 122 and y 22 + 0.75 * 200 = 172.
        float x = square.left + saturation * square.width();
        float y = square.top + (1f - value) * square.height();
        canvas.drawCircle(x, y, markerRadius(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Stops a scrolling parent from taking over the drag once it starts on the picker.
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (square.width() > 0f && square.height() > 0f) {
                // Touches outside the square are clamped to its edges, so dragging past them keeps
                // the colour at the limit. Value is inverted because y grows downward.
                saturation = clamp((event.getX() - square.left) / square.width());
                value = 1f - clamp((event.getY() - square.top) / square.height());
                invalidate();
            }
            // Consumes every down, move and up event, even while the square is empty, so the whole
            // gesture stays with this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float markerRadius() {
        return 8f * getResources().getDisplayMetrics().density;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
