/*
 * Pager adapter over the guide's prebuilt pages list. Each page view is also its own page key:
 * instantiateItem adds the view at that position and returns it, destroyItem removes it, and
 * isViewFromObject compares identity. The count follows the list size, and getItemPosition keeps
 * the default POSITION_UNCHANGED.
 */
package com.cynofen.wetogether.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.activity.pages.get(position));
        return this.activity.pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.activity.pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
