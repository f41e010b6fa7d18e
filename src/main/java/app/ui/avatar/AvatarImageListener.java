package app.ui.avatar;

import android.graphics.drawable.Drawable;

import u0.e.a.n.m.r;
import u0.e.a.r.d;
import u0.e.a.r.h.h_2;

import vn.com.cyretro.amisasset.customview.image.AvatarView;

/**
 * Listener for avatar image loading in AvatarView.
 */
public final class AvatarImageListener implements d {

    public final AvatarView avatarView;

    public AvatarImageListener(AvatarView avatarView) {
        this.avatarView = avatarView;
    }

    /**
     * Casts the resource to Drawable, so any other resource type throws here. Flags the avatar
     * view as loaded and always returns false.
     */
    @Override
    public boolean a(Object resource, Object model, h_2 target, u0.e.a.n.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        AvatarView.setImageLoaded(avatarView, true);
        return false;
    }

    /**
     * A failed load leaves the loaded flag untouched and also returns false.
     */
    @Override
    public boolean a(r e, Object model, h_2 target, boolean isFirstResource) {
        return false;
    }
}
