package app.ui.base;

import android.view.animation.Animation;

/**
 * Hiệu ứng hoạt hoẫn với thời lượng 0
 */
public final class ZeroDurationAnimation extends Animation
{
    //no-op
}
