/*
 * Stacks a list of bitmaps in one view, top to bottom in portrait and left to right otherwise, and
 * can render the stack into a single bitmap. add appends bitmaps and sizes the view to fit them.
 * onMeasure clamps that size to the parent's limits and scales down, in place, any bitmap that
 * crosses the limit. onDraw then paints the bitmaps edge to edge.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Layout each bitmap one after the other.
 * If given portrait orientation, layout vertically.
 * Otherwise, layout horizontally.
 */
public class MergedBitmapsView extends View {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Measuring, drawing and recalculateDimensions all read this. Set it before add, because
     * changing it does not recompute width and height.
     */
    private boolean orientationPortrait = true;
    private int width = 0;
    private int height = 0;

    public MergedBitmapsView(Context context) {
        super(context);
    }

    public MergedBitmapsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MergedBitmapsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void add(Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            Timber.e("must provide some bitmaps");
            return;
        }
        this.bitmaps.addAll(Arrays.asList(bitmaps));
        recalculateDimensions();
        requestLayout();
    }

    public Bitmap getBitmap() {
        // With no bitmaps, width and height are 0, and Bitmap.createBitmap rejects a zero size
        // with IllegalArgumentException, so a successful add must come first.
        Bitmap viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        // The bounds are set to the full stack size so that draw paints every bitmap into the
        // canvas.
        layout(0, 0, width, height);
        draw(canvas);
        return viewBitmap;
    }

    public void setOrientationPortrait(boolean orientationPortrait) {
        this.orientationPortrait = orientationPortrait;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            // AT_MOST can only lower the size. UNSPECIFIED keeps the size computed from the
            // bitmaps.
            if (width > size) {
                width = size;
            }
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            if (height > size) {
                height = size;
            }
        }

        int bitmapCount = bitmaps.size();
        boolean resized = false;
        for (int i = 0; i < bitmapCount; ++i) {
            Bitmap bitmap = bitmaps.get(i);

            Boolean scaleHorizontally = null;
            if (orientationPortrait) {
                // Only the axis across the stack is checked. In portrait a bitmap wider than width
                // is scaled, and in landscape one taller than height.
                if (bitmap.getWidth() > width) {
                    scaleHorizontally = true;
                }
            } else {
                if (bitmap.getHeight() > height) {
                    scaleHorizontally = false;
                }
            }

            if (scaleHorizontally != null) {
                // We have an orientation to scale around
                Matrix matrix = new Matrix();
                RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (scaleHorizontally) {
                    // ScaleToFit.CENTER keeps the aspect ratio, so both axes scale by width
                    // divided by the bitmap width. With width 500, a 1000x800 bitmap becomes
                    // 500x400.
                    matrix.setRectToRect(src, new RectF(0, 0, width, bitmap.getHeight()),
                            Matrix.ScaleToFit.CENTER);
                } else {
                    matrix.setRectToRect(src, new RectF(0, 0, bitmap.getWidth(), height),
                            Matrix.ScaleToFit.CENTER);
                }
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                // The scaled copy replaces the original in the list, so later measures find it
                // already fitting and do not scale it again.
                bitmaps.set(i, resizedBitmap);
                resized = true;
            }
        }
        if (resized) {
            recalculateDimensions();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        int y = 0;
        // Each bitmap starts where the previous one ended on the stacking axis, which matches the
        // sum that recalculateDimensions puts in height or width.
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, x, y, null);
            if (orientationPortrait) {
                y += bitmap.getHeight();
            } else {
                x += bitmap.getWidth();
            }
        }
    }

    private void recalculateDimensions() {
        this.width = 0;
        this.height = 0;
        // In portrait, width is the widest bitmap and height the sum, so 300x200 and 400x100 give
        // 400x300. In landscape the same pair gives 700x200.
        for (Bitmap bitmap : bitmaps) {
            if (orientationPortrait) {
                if (bitmap.getWidth() > this.width) {
                    this.width = bitmap.getWidth();
                }
                this.height += bitmap.getHeight();
            } else {
                if (bitmap.getHeight() > this.height) {
                    this.height = bitmap.getHeight();
                }
                this.width += bitmap.getWidth();
            }
        }
        requestLayout();
    }
}
