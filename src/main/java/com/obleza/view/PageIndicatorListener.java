/*
 * Keeps one indicator view per page in step with a ViewPager. The constructor asks the subclass
 * for one view per page the adapter reports, marks the first one selected and adds them all to the
 * group. onPageSelected then marks only the current page's indicator selected. The number of
 * indicators is fixed when the listener is built.
 */
package com.obleza.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    private final ViewGroup group;
    private final List<View> indicators;

    public PageIndicatorListener(PagerAdapter pagerAdapter, ViewGroup group) {
        this.group = group;
        this.indicators = new ArrayList<>();
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = createIndicator();
            view.setSelected(i == 0);
            indicators.add(view);
            this.group.addView(view);
        }
    }

    /**
     * Called once per page from this class's constructor, which runs before any field initializers
     * of the subclass.
     */
    protected abstract View createIndicator();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setSelected(position == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
