// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (not served by any registry): a row whose top child slides left to reveal the child behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Moves only the last child by translationX and sets opened at once; the library drags with a
 * ViewDragHelper and also offers a choice of drag edge and setLockDrag.
 */
public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;
    private float downX;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void open(boolean animation) {
        slide(-revealWidth(), animation);
        opened = true;
    }

    public void close(boolean animation) {
        slide(0, animation);
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    private void slide(float x, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(x).setDuration(200).start();
        } else {
            main.setTranslationX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getX() - downX) > 24;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (event.getX() - downX < 0) {
                open(true);
            } else {
                close(true);
            }
        }
        return true;
    }
}
