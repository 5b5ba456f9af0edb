/*
 * A FrameLayout that clips its own drawing and its children to a rounded rectangle, optionally
 * filling that shape with a solid colour first. The radius is read in dp from the layout
 * attributes, or set later through setCornerRadius, and stored in pixels. dispatchDraw applies the
 * clip on every draw.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class RoundedCornerLayout extends FrameLayout {

    private static final float CORNER_RADIUS = 8.0f;

    private float cornerRadius;
    /**
     * -1 means no fill; since -1 is the int for opaque white (0xFFFFFFFF), white itself cannot be
     * used as the fill.
     */
    private int color = -1;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        this.color = color;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout);

        // Reads the first styleable attribute as a float, defaulting to 8 dp when it is not set or
        // attrs is null.
        float roundedCornerRadius = a.getFloat(0, CORNER_RADIUS);
        setCornerRadius(roundedCornerRadius);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        a.recycle();
    }

    /**
     * Takes dp and stores pixels: 8 dp on a screen with density 2.0 becomes 16 px.
     */
    public void setCornerRadius(float cornerRadius) {

        // convert cornerRadius to pixel
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                cornerRadius, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The canvas state is saved before clipping and restored after the children draw, so the
        // rounded clip does not stay on the canvas for later drawing.
        int saveCount = canvas.save();

        // create a round rect, otherwise clipping will be rectangular
        Path clippingPath = new Path();
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        clippingPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clippingPath);

        if (color != -1){
            canvas.drawColor(color);
        }

        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
