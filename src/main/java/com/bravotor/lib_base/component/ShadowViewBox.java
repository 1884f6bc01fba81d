/*
 * Draws a rounded rectangle with a shadow behind the children of a frame layout, using padding to
 * leave room for the shadow. Every constructor calls loadAttributes and then setupShadow, in that
 * order, because the paint and padding are built from the loaded fields. Changing those public
 * fields later has no effect until setupShadow runs again. onDraw fills the area inside the
 * padding with the prepared paint.
 */
package com.bravotor.lib_base.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotor.lib_base.R;

public class ShadowViewBox extends FrameLayout {

    /**
     * 内容背景颜色
     */
    public int backgroundColor = Color.WHITE;
    /**
     * 阴影颜色
     */
    public int shadowColor = Color.TRANSPARENT;
    /**
     * 阴影半径
     */
    public float shadowRadius = 0;
    /**
     * 阴影X平移位置
     */
    public float shadowDx = 0;
    /**
     * 阴影Y平移位置
     */
    public float shadowDy = 0;
    /**
     * 阴影展示大小
     */
    public int shadowPadding = 0;
    /**
     * 背景+阴影的画笔
     */
    public Paint shadowPaint;

    public ShadowViewBox(@NonNull Context context) {
        super(context);
        loadAttributes(context, null);
        setupShadow();
    }

    public ShadowViewBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        setupShadow();
    }

    public ShadowViewBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        setupShadow();
    }

    /**
     * 加载参数
     *
     * @param context 上下文
     * @param attrs   参数
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Without an AttributeSet the values match the defaults the XML path uses for missing
        // attributes, giving no shadow and no padding.
        if (attrs == null) {
            this.backgroundColor = Color.parseColor("#01FFFFFF");
            this.shadowColor = Color.TRANSPARENT;
            this.shadowRadius = 0;
            this.shadowDx = 0;
            this.shadowDy = 0;
            this.shadowPadding = 0;
        } else {
            // 从 XML 中获取自定义属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewBox);
            this.backgroundColor = typedArray.getColor(R.styleable.ShadowViewBox_bg_color, Color.parseColor("#01FFFFFF"));
            this.shadowColor = typedArray.getColor(R.styleable.ShadowViewBox_shadow_color, 0);
            this.shadowRadius = typedArray.getDimension(R.styleable.ShadowViewBox_shadow_radius, 0);
            this.shadowDx = typedArray.getDimension(R.styleable.ShadowViewBox_shadow_dx, 0);
            this.shadowDy = typedArray.getDimension(R.styleable.ShadowViewBox_shadow_dy, 0);
            // Example: a shadow radius of 8 px gives a padding of 12 px; the cast drops any
            // fraction.
            this.shadowPadding = (int) (shadowRadius * 1.5f);
            typedArray.recycle();
        }
    }

    /**
     * 配置阴影
     */
    public final void setupShadow() {
        // 确保ViewGroup会进行绘制
        setWillNotDraw(false);

        shadowPaint = new Paint();
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // 设置阴影
        shadowPaint.setShadowLayer(
                shadowRadius, shadowDx, shadowDy, shadowColor
        );

        // The shadow offset shifts the padding: with padding 12, dx 2 and dy 4 the padding becomes
        // left 10, top 8, right 14, bottom 16. An offset larger than the padding gives a negative
        // value.
        setPadding(
                (int) (shadowPadding - shadowDx), (int) (shadowPadding - shadowDy),
                (int) (shadowPadding + shadowDx), (int) (shadowPadding + shadowDy));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // The rectangle is drawn here, before the children are dispatched, so it lies underneath
        // them; its corner radius reuses the shadow radius.
        super.onDraw(canvas);
        // 绘制内边距以内的背景区域
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = canvas.getWidth() - getPaddingRight();
        float bottom = canvas.getHeight() - getPaddingBottom();
        // 绘制圆角矩形，圆角半径与阴影半径相同
        canvas.drawRoundRect(left, top, right, bottom, shadowRadius, shadowRadius, shadowPaint);
    }
}
