/*
 * Supplies the intro ViewPager pages. Each position inflates one slide whose Lottie animation and
 * caption come from the same index in two parallel lists. The page object handed to the pager is
 * the inflated view itself, which is what isViewFromObject and destroyItem rely on.
 */
package app.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.ids.ResourceIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

public final class IntroSliderAdapter
extends PagerAdapter {
    public Context context;
    public ArrayList<String> contentList;
    public ArrayList<String> imageResources;

    @Override
    public int getCount() {
        // The page count comes from imageResources alone, so contentList needs at least as many
        // entries, or get(n) throws IndexOutOfBoundsException.
        return this.imageResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull((Object)object, "object");
        // instantiateItem returns the page view as its key, so this identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int n) {
        Intrinsics.checkParameterIsNotNull((Object)viewGroup, "container");
        // The slide is inflated with a null root, so its root layout params are dropped and the
        // ViewPager applies its own when the view is added below.
        View view = LayoutInflater.from((Context)this.context).inflate(R.layout.item_slider, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.item_slider, null)");
        ((LottieAnimationView)view.findViewById(ResourceIds.lavLottieAnimationViewOne)).setAnimation((String)this.imageResources.get(n));
        // Each imageResources entry is passed to setAnimation as the name of a Lottie animation
        // asset, and the caption comes from the same index in contentList.
        TextView textView = (TextView)view.findViewById(ResourceIds.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvContent");
        textView.setText((CharSequence)this.contentList.get(n));
        ((ViewPager)viewGroup).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int n, Object object) {
        // Removes exactly the view that instantiateItem returned for this position.
        Intrinsics.checkParameterIsNotNull((Object)viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        ((ViewPager)viewGroup).removeView((View)object);
    }

    /**
     * context is not checked for null, but instantiateItem needs it to build a LayoutInflater.
     */
    public IntroSliderAdapter(Context context, ArrayList<String> imageResource, ArrayList<String> contentList) {
        Intrinsics.checkParameterIsNotNull(imageResource, "imageResource");
        Intrinsics.checkParameterIsNotNull(contentList, "contentList");
        this.context = context;
        this.imageResources = imageResource;
        this.contentList = contentList;
    }
}
