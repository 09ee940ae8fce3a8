/*
 * Full-screen pager with one inflated page per ColorPagerEnum constant. The adapter creates and
 * removes page views as the pager asks for them. Only the final page carries a click listener,
 * which opens the main tab screen and finishes the guide. The toolbar is hidden, and the base
 * class's back button is turned off.
 */
package com.galbetia.app.view.activites.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.entry.MainTabActivity;

/**
 * 首次启动的引导页：按 ColorPagerEnum 的顺序翻页，点击最后一页进入首页
 */
public class GuideActivity extends BaseActivityWithTitleWrapper {
    /**
     * Set in bindView and given its adapter in initOnCreate, so bindView must run first.
     */
    private ViewPager viewPager;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
        toolbar.hide();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count equals the number of enum constants, so adding a constant adds a
                // page with no other change.
                return ColorPagerEnum.values().length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand below. Passing true
                // would attach the page during inflation and make inflate return the container
                // instead of the page.
                View page = LayoutInflater.from(GuideActivity.this)
                        .inflate(ColorPagerEnum.values()[position].getLayoutResId(), container, false);
                // Only the last page leads on to the main screen.
                if (position == getCount() - 1) {
                    // With four constants, getCount() is 4, so only position 3 gets this listener.
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainTabActivity.getCallingIntent(GuideActivity.this));
                            // Finishing takes the guide off the back stack, so pressing back on
                            // the main screen does not reopen it.
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Mirrors the addView in instantiateItem; without it, pages the pager discards
                // would stay in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void bindView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public boolean needBackButton() {
        return false;
    }
}
