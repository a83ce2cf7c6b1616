/*
 * Draws a left-aligned bar whose width is progress percent of the view's width. setProgress stores
 * the value and requests a redraw, onSizeChanged caches the size, and onDraw fills the rectangle.
 */
package yue.jian.tianxia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private int viewWidth;
    private int viewHeight;


    private int progress;
    private Paint paint;


    public ProgressView(Context context) {
        this(context, null);

    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // The default fill style paints the rectangle's interior, so the stroke width does not
        // change the bar.
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps precision; with width 400 and progress 25 the bar ends
        // at 100px. Progress is not clamped, so values above 100 extend past the view.
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for onDraw; both are 0 before the first layout, so no bar is visible until then.
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置进度条的颜色
     */
    public void setColor(int colorId) {
        // The value goes straight to Paint.setColor, so it must be an ARGB color, not a resource
        // id.
        paint.setColor(colorId);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new width appears.
        invalidate();
    }


}
