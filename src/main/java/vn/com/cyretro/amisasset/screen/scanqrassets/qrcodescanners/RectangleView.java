/*
 * Draws the QR scanner overlay: a dim mask over the whole view with a clear window, and short bars
 * at the window's four corners. The window size is read once, at construction, from an inflated
 * child frame and kept in frameRect as a bare width and height. The first draw centers the window,
 * raises it by detectDistance where there is room, and later draws reuse that position.
 */
package vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import vn.com.cyretro.amisasset.R;

/**
 * Vẽ view quét mã QR
 */

public final class RectangleView
        extends RelativeLayout {
    public int maskColor;
    public int frameColor;
    public int cornerColor;
    public int strokeWidth;
    public int cornerLength;
    public int detectDistance;
    /**
     * Holds only the window size (right is the width, bottom the height, left and top 0) until the
     * first draw turns it into view coordinates; it stays null in edit mode.
     */
    public Rect frameRect;

    public Paint paint = new Paint();

    public RectangleView(Context context) {
        this(context, null);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVars(context);

    }

    private void initVars(Context context) {
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.qr_code_finder_mask);
        frameColor = resources.getColor(R.color.qr_code_finder_frame);
        cornerColor = resources.getColor(R.color.qr_code_finder_frame);
        int laserColor = resources.getColor(R.color.qr_code_white);
        strokeWidth = 2;
        cornerLength = 40;
        // Half of the dimension in pixels; the first draw moves the window up by this amount.
        detectDistance = context.getResources().getDimensionPixelSize(R.dimen.rect_detect_qr_code_distance) / 2;

        // In the layout editor nothing is inflated and frameRect stays null, so onDraw draws
        // nothing.
        if (isInEditMode()) {
            return;
        }
        setWillNotDraw(false);
        FrameLayout scannerFrame = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_qr_code_scanner, this).findViewById(R.id.qr_code_fl_scanner);

        frameRect = new Rect();
        // The frame's width and height must be pixel sizes here: MATCH_PARENT or WRAP_CONTENT
        // would be stored as -1 or -2.
        LayoutParams analLayoutParams = (LayoutParams) scannerFrame.getLayoutParams();
        frameRect.left = 0;
        frameRect.top = 0;
        frameRect.right = analLayoutParams.width;
        frameRect.bottom = analLayoutParams.height;

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        Rect frame = frameRect;
        if (frame == null) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // Frame not positioned yet: it still holds only its size
        if (frame.top == 0 && frame.top == frame.left) {
            // Example: a 1080 x 1920 view, a 600 x 600 frame and detectDistance 100 give top 660,
            // bottom 1260, left 240 and right 840, then top 560 and bottom 1160 after the shift.
            int frameHeight = frame.bottom;
            int frameWidth = frame.right;
            // Get Center
            frame.top = (height - frameHeight) / 2;
            frame.bottom = frameHeight + frame.top;
            frame.left = (width - frameWidth) / 2;
            frame.right = frameWidth + frame.left;

            //Set paddingTop
            if ((frame.top - detectDistance) >= 0) {
                // The shift keeps the height, and it is skipped when it would push the top above
                // 0.
                frame.top = frame.top - detectDistance;
                frame.bottom = frame.bottom - detectDistance;
            }
        }

        paint.setColor(maskColor);
        // Four mask bands lie above, left of, right of and below the window; the +1 starts the
        // right and bottom bands one pixel past the window edge.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(frameColor);

        paint.setColor(cornerColor);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        // Each corner is two filled bars, cornerLength long and strokeWidth thick, lying inside
        // the window along its two edges.
        int Left = frame.left;
        int Top = frame.top;
        int Right = frame.right;
        int Bottom = frame.bottom;

        // Top left
        canvas.drawRect(Left, Top, Left + cornerLength, Top + strokeWidth, paint);
        canvas.drawRect(Left, Top, Left + strokeWidth, Top + cornerLength, paint);

        // Top right
        canvas.drawRect(Right - cornerLength, Top, Right, Top + strokeWidth, paint);
        canvas.drawRect(Right - strokeWidth, Top, Right, Top + cornerLength, paint);

        // Bottom left
        canvas.drawRect(Left, Bottom - cornerLength, Left + strokeWidth, Bottom, paint);
        canvas.drawRect(Left, Bottom - strokeWidth, Left + cornerLength, Bottom, paint);

        // Bottom right
        canvas.drawRect(Right - cornerLength, Bottom - strokeWidth, Right, Bottom, paint);
        canvas.drawRect(Right - strokeWidth, Bottom - cornerLength, Right, Bottom, paint);

        // Schedules a redraw of the window area only, after 100 ms, so onDraw keeps running while
        // the view is shown.
        postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
    }


}
