/*
 * Glide request listener that calls AvatarView.setLoadingState with true once an image is ready.
 * Both callbacks return false, so Glide still delivers the image to the target or applies its own
 * failure handling.
 */
package app.ui.avatar;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.amisasset.customview.image.AvatarView;

/**
 * Listener for avatar image loading in AvatarView.
 */
public final class AvatarImageListener implements RequestListener {

    public final AvatarView avatarView;

    public AvatarImageListener(AvatarView avatarView) {
        this.avatarView = avatarView;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a Drawable, or this cast throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        AvatarView.setLoadingState(avatarView, true);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
