/*
 * Shows onboarding pages in a ViewPager with a dot indicator. The Next button advances one page at
 * a time. On the last page it reads "GOT IT", the Skip button is hidden, and pressing it finishes
 * the screen. Both exits store a "has seen onboarding" flag in the "Norsarix" preferences before
 * finishing.
 */
package com.obleza.norsarix.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.onboarding.OnboardingPagerAdapter;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.view.PageIndicatorListener;

public class OnboardingActivity extends NorsarixActivity {
    public static final String HAS_SEEN_ONBOARDING = "hasSeenOnboarding";
    ViewPager pager;
    PagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_onboarding);
        pager = findViewById(R.id.onboard_pager);
        adapter = new OnboardingPagerAdapter(this);
        pager.setAdapter(adapter);
        // PageIndicatorListener keeps the dots in the indicator layout in step with the pager.
        // Each dot is inflated from the pager_dot layout.
        pager.addOnPageChangeListener(new PageIndicatorListener(adapter, (LinearLayout)findViewById(R.id.onboard_pager_indicator)) {
           @Override
            protected View createIndicator() {
            return getLayoutInflater().inflate(R.layout.pager_dot, null);
        }

        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last index is getCount() - 1. With 4 pages, position 3 shows "GOT IT" and
                // hides Skip, and positions 0 to 2 restore "Next" and Skip.
                if(position >= adapter.getCount() - 1) {
                    ((Button) findViewById(R.id.onboard_next_button)).setText("GOT IT");
                    ((Button) findViewById(R.id.onboard_skip_button)).setVisibility(View.GONE);
                } else {
                    ((Button) findViewById(R.id.onboard_next_button)).setText("Next");
                    ((Button) findViewById(R.id.onboard_skip_button)).setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    public void skipClicked(View view) {
        // commit() writes the flag synchronously, so it is stored before finish() runs.
        getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(OnboardingActivity.HAS_SEEN_ONBOARDING, true)
                .commit();
        finish();
    }
    public void nextClicked(View view) {
        // On the last page Next behaves exactly like Skip. On earlier pages it moves one page
        // forward with a smooth scroll.
        if(pager.getCurrentItem() >= adapter.getCount() - 1)
            skipClicked(view);
        else
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }
}
