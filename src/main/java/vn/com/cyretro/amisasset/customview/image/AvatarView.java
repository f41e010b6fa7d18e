/*
 * Shows an avatar either as an image loaded over HTTP with Glide or as a text label on a drawable
 * background. initView inflates the layout and applies four styled attributes to the label: size,
 * text, background and text colour. setupView switches between the image and the label by
 * visibility. loadAvatar, setImageResourceId and setNameText choose which one is showing. The
 * remaining setters restyle either child without changing visibility. Several methods return the
 * view so calls can be chained.
 */
package vn.com.cyretro.amisasset.customview.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.ResourceIds;
import app.ui.ids.StyleableIds;
import app.api.ApiClient;
import app.net.type.AppPreferences;
import app.ui.avatar.AvatarImageListener;
import app.util.AppUtils;

import java.util.HashMap;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom View dùng hiển thị thông tin avatar
 */

public final class AvatarView extends ConstraintLayout {

    /**
     * Fills the map on first use and then returns the stored view. A null lookup result is stored
     * but is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

    public AvatarView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context, null);
    }

    public AvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context, attributeSet);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initView(context, attrs);
    }


    /**
     * Khởi tạo hiển thị cho view
     */
    public final void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.AvatarView);
        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.obtainStyledAttr…, R.styleable.AvatarView)");
        AppCompatTextView avatarText = (AppCompatTextView)this.findCachedView(ResourceIds.tvAvatarViewText);
        Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
        // Attribute indices are 0 for text size, 1 for text, 2 for background and 3 for text
        // colour resource.
        avatarText.setText((CharSequence)typedArray.getString(1));
        Drawable drawable = typedArray.getDrawable(2);
        // If no background attribute is set, bg_circle_avatar_default is used, the same fallback
        // that setBackgroundText uses for null.
        Drawable background = drawable == null ? ContextCompat.getDrawable(context, R.drawable.bg_circle_avatar_default) : drawable;
        avatarText.setBackground(background);

        // -1 marks an unset size, and only a larger value is applied. Unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that getDimension returns.
        float textSize = typedArray.getDimension(0, -1.0F);
        if (textSize > -1.0F) {
            avatarText.setTextSize(0, textSize);
        }

        // A resource id of 0 means unset, so only a positive id is resolved to a colour.
        int textColorId = typedArray.getResourceId(3, 0);
        if (textColorId > 0) {
            avatarText.setTextColor(ContextCompat.getColor(context, textColorId));
        }

        typedArray.recycle();
    }


    /**
     * Chuyển đổi hiển thị giữa ảnh và chữ của avatar
     */
    public static final void setLoadingState(AvatarView avatarView, boolean loading) {
        // Passing true shows the image and false shows the text. It delegates to setupView.
        avatarView.setupView(loading);
    }


    /**
     * Chuyển đổi hiển thị giữa ảnh và chữ của avatar
     */
    private final void setupView(boolean loading) {
        AppCompatImageView avatarImage;
        AppCompatTextView avatarText;
        if (loading) {
            avatarImage = (AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarImage, "ivAvatarViewImage");
            // INVISIBLE rather than GONE keeps each child's space in the layout, so switching
            // modes does not shift the layout.
            avatarImage.setVisibility(View.VISIBLE);
            avatarText = (AppCompatTextView)this.findCachedView(ResourceIds.tvAvatarViewText);
            Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
            avatarText.setVisibility(View.INVISIBLE);
        } else {
            avatarImage = (AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage);
            // Cancelling any Glide request for the image first stops an in-flight load from
            // filling the hidden image later.
            Glide.with(this.getContext()).clear(avatarImage);
            avatarImage = (AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarImage, "ivAvatarViewImage");
            avatarImage.setVisibility(View.INVISIBLE);
            avatarText = (AppCompatTextView)this.findCachedView(ResourceIds.tvAvatarViewText);
            Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
            avatarText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load ảnh avatar
     *
     * @param imageId: id ảnh muốn lấy
     */
    public final AvatarView loadAvatar(String imageId) {
        // A null id falls back to text mode and skips the network.
        if (imageId == null) {
            setupView(false);
            return this;
        }

        // The size is fixed at 64x64, and imageId is appended without encoding.
        String avatarUrl = ApiClient.baseUrl + "/APIS/PlatformAPI/api/Avatar?avatarID=" + imageId + "&width=64&height=64";
        if (avatarUrl != null) {
            // Các thông tin header cần truyền khi gọi api lấy avatar
            LazyHeaders headers = new LazyHeaders.Builder().addHeader("x-sessionid", AppPreferences.INSTANCE.getString("COOKIE")).build();
            GlideUrl glideUrl = new GlideUrl(avatarUrl, headers);
            try {
                // Clear ảnh
                AppCompatImageView imageView = (AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage);
                // The earlier request is cleared before a new one starts. A failure here is
                // printed and ignored, so loading still goes ahead.
                Glide.with(this.getContext()).clear(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Load ảnh
            AppCompatImageView imageView = (AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage);
            // This method does not make the image visible itself. The circle-cropped result and
            // this view are handed to AvatarImageListener.
            Glide.with(this.getContext()).load(glideUrl).transform(new CircleCrop()).listener(new AvatarImageListener(this)).into(imageView);
        } else {
            setupView(false);
        }
        return this;
    }

    /**
     * Đặt hình ảnh thu được từ bitmap
     */
    public final void setImageBitmap(Bitmap bitmap) {
        // A null bitmap throws before the try block, so only errors from setting the image are
        // caught. Visibility is left unchanged.
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        try {
            ((AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage)).setImageBitmap(bitmap);
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                // The message falls back to "" because Log.e rejects a null message. If logging
                // itself fails, the inner catch logs that failure under a second tag.
                Log.e("Error", message);
            } catch (Exception exception) {
                String message = exception.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error Exception", message);
            }
        }
    }

    /**
     * Hiển thị hình anh với id chỉ định
     */
    public final AvatarView setImageResourceId(int resourceId) {
        // Image mode is set before the resource is applied, and the view is returned for chaining.
        this.setupView(true);
        ((AppCompatImageView)this.findCachedView(ResourceIds.ivAvatarViewImage)).setImageResource(resourceId);
        return this;
    }

    /**
     * Thiết lập hiển thị theo tên được chỉ định
     *
     * @param isUppercase = true nếu viết in hoa
     * @param mask: bit 2 bật thì isUppercase nhận giá trị mặc định true
     * @return View: avatar
     */
    public static AvatarView setNameText(AvatarView avatarView, String textName, boolean isUppercase, int mask) {
        // Any mask with the bit of value 2 forces isUppercase to true. For example, mask 2 with
        // false gives true, while mask 1 leaves the argument as it is.
        if ((mask & 2) != 0) {
            isUppercase = true;
        }

        try {
            // The view always ends in text mode, whatever the input.
            avatarView.setupView(false);
            TextView avatarText;
            if (textName != null) {
                if (textName.length() != 0) {
                    avatarText = (AppCompatTextView)avatarView.findCachedView(ResourceIds.tvAvatarViewText);
                    Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
                    if (isUppercase) {
                        // The text is passed through AppUtils.toTitleCase before display.
                        textName = AppUtils.INSTANCE.toTitleCase(textName);
                    }
                    avatarText.setText((CharSequence)textName);
                    return avatarView;
                }
            }

            // A null or empty name clears the label instead of keeping old text.
            avatarText = (AppCompatTextView)avatarView.findCachedView(ResourceIds.tvAvatarViewText);
            Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
            avatarText.setText((CharSequence)"");
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");

            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                Log.e("Error", message);
            } catch (Exception exception) {
                String message = exception.getMessage();
                if (message == null) {
                    message = "";
                }

                Log.e("Error Exception", message);
            }
        }

        // The same view is returned even when an exception was logged.
        return avatarView;
    }

    /**
     * Thiết lập màu chữ cho avatar
     */
    public final void setTextColor(Integer colorId) {
        // colorId is a colour resource id resolved via ContextCompat.getColor, and null leaves the
        // current colour unchanged.
        if (colorId != null) {
            ((AppCompatTextView)this.findCachedView(ResourceIds.tvAvatarViewText)).setTextColor(ContextCompat.getColor(this.getContext(), colorId));
        }
    }

    /**
     * Thiết lập trường văn bản nền
     *
     * @param textBackgroundId: Id của nền
     */
    public final void setBackgroundText(Integer textBackgroundId) {
        try {
            // A null id restores the default circle background. An unknown id makes
            // ContextCompat.getDrawable throw, which is caught and logged below.
            Drawable avatarBackgroundDrawable = textBackgroundId == null ? ContextCompat.getDrawable(this.getContext(), R.drawable.bg_circle_avatar_default) : ContextCompat.getDrawable(this.getContext(), textBackgroundId);
            AppCompatTextView avatarText = (AppCompatTextView)this.findCachedView(ResourceIds.tvAvatarViewText);
            Intrinsics.checkExpressionValueIsNotNull(avatarText, "tvAvatarViewText");
            avatarText.setBackground(avatarBackgroundDrawable);
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception exception) {
                String message = exception.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error Exception", message);
            }
        }
    }
}
