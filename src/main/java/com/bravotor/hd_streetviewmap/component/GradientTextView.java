/*
 * Text view that paints its text with a two-color linear gradient shader installed on its own
 * TextPaint. Colors come from the startColor and endColor attributes, which default to the current
 * text color, or from setGradientColors. The shader's end points depend on the measured size, so
 * updateGradient rebuilds it on every color or size change.
 */
package com.bravotor.hd_streetviewmap.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravotor.hd_streetviewmap.R;

public class GradientTextView extends AppCompatTextView {

    /**
     * Zero until the first onSizeChanged, so the gradient built in the constructor has zero
     * length; the rebuild after sizing gives it the real span.
     */
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public TextPaint paint;
    public LinearGradient gradient;
    public Matrix matrix;
    public final boolean matrixEnabled = true;

    public int startColor = 0;
    public int endColor = 0;
    /**
     * Only 0, 90, 180 and 270 pick a direction in updateGradient; any other value leaves gradient
     * as it was, which is null if it was never set.
     */
    public int angle = 0;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, this.getTextColors().getDefaultColor());
        endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, this.getTextColors().getDefaultColor());
        angle = typedArray.getColor(R.styleable.GradientTextView_angle, 0);
        typedArray.recycle();
        updateGradient();
    }

    /**
     * Example: angle 90 with a measured height of 120 runs from startColor at y=0 to endColor at
     * y=120, and CLAMP repeats the edge colors past those points. The matrix is replaced with a
     * new identity matrix on each call.
     */
    public void updateGradient() {
        paint = getPaint();
        if (angle == 0) {
            gradient = new LinearGradient(0, 0, measuredWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        } else if (angle == 90) {
            gradient = new LinearGradient(0, 0, 0, measuredHeight, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        } else if (angle == 180) {
            gradient = new LinearGradient(measuredWidth, 0, 0, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        } else if (angle == 270) {
            gradient = new LinearGradient(0, measuredHeight, 0, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        matrix = new Matrix();
    }

    /**
     * Both strings go through Color.parseColor, which throws IllegalArgumentException on input it
     * cannot parse. If only endColor fails, startColor has already changed but nothing is redrawn.
     */
    public void setGradientColors(String startColor, String endColor) {
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
        updateGradient();
        postInvalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (matrixEnabled && matrix != null && gradient != null) {
            gradient.setLocalMatrix(matrix);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int o_w, int o_h) {
        super.onSizeChanged(w, h, o_w, o_h);
        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
        updateGradient();
    }

}
