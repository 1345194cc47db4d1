/*
 * ImageView drawn as a circle. The normal ImageView drawing, with its scaleType, goes into an
 * offscreen bitmap. That bitmap is then painted through a shader as the largest circle centred in
 * the view.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @desc : 圆形图片(头像、他人在买商品图)
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap buffer;
    private Canvas bufferCanvas;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no drawable there is nothing to draw, and Bitmap.createBitmap rejects a zero width
        // or height.
        if (getDrawable() == null || w == 0 || h == 0) {
            return;
        }
        // The buffer, its canvas and the shader are rebuilt only when the view size changes and
        // are otherwise reused on every frame. That reuse is why the buffer is cleared before each
        // draw; otherwise transparent areas would show the previous image.
        if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            paint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // 先按scaleType画到缓存上，再裁成圆形
        buffer.eraseColor(Color.TRANSPARENT);
        super.onDraw(bufferCanvas);
        // For a 100 x 80 view the circle is centred at (50, 40) with radius 40, so the wider sides
        // are cut off.
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
    }
}
