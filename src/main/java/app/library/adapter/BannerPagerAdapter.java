/*
 * Pager adapter for an endlessly looping banner of image views. It reports Integer.MAX_VALUE pages
 * and maps each position onto the list by modulo, so every page reuses one of the same ImageView
 * objects. destroyItem leaves views attached, so instantiateItem detaches a view from any old
 * parent before adding it again. The list must hold at least one view, or the modulo divides by
 * zero.
 */
package app.library.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    public ArrayList<ImageView> imageViews;

    public BannerPagerAdapter(ArrayList<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // An effectively unbounded count lets the pager keep scrolling forward without reaching an
        // end page.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 假如一共有10张图片，那么
        // position  0  1  2  3  4  5  6  7  8  9 10 11
        // 实际取的 0  1  2  3  4  5  6  7  8  9  0  1
        // ArrayList不支持负数，将负数转为非负数
        int realPosition = position % imageViews.size();
        // Trace with 10 images: position -3 gives -3 % 10 = -3, and adding 10 gives 7. A
        // non-negative position such as 12 gives 2 unchanged.
        if (realPosition < 0) realPosition += imageViews.size();
        ImageView imageView = imageViews.get(realPosition);

        // 一个控件不能同时拥有两个父控件，如果拥有了，手动脱离
        ViewParent parent = imageView.getParent();
        // With few images the pager can ask for a view that is still attached, for example page 0
        // and page 2 of a 2-image list. ViewGroup.addView throws if the child already has a
        // parent, so the view is detached first.
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不移除视图，由instantiateItem复用
    }
}
