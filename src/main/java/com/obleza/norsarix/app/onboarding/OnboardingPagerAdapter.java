/*
 * Feeds a ViewPager one onboarding image per page. getCount sizes the pager from the drawable
 * array, and instantiateItem inflates a page and shows the image for its position. The pager later
 * hands that same view back to isViewFromObject and destroyItem as the page's key.
 */
package com.obleza.norsarix.app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.obleza.norsarix.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    /**
     * Array order is page order: position 0 shows the first entry, and the array length sets the
     * page count.
     */
    int[] onboardingDrawables = {
            R.mipmap.onboarding_screen_1,
            R.mipmap.onboarding_screen_2,
            R.mipmap.onboarding_screen_3,
            R.mipmap.onboarding_screen_4
    };

    LayoutInflater layoutInflater;

    public OnboardingPagerAdapter(Context context) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return onboardingDrawables.length;
    }

    public boolean isViewFromObject(View view, Object object) {
        // Identity check, so a page matches only the view instantiateItem returned. The cast
        // requires the onboarding_item root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.onboarding_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.onboard_pager_image);
        imageView.setImageResource(onboardingDrawables[position]);
        // The view is inflated with attachToRoot false and added here by hand, so the pager owns
        // adding it and destroyItem owns removing it.
        container.addView(itemView);
        return itemView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
