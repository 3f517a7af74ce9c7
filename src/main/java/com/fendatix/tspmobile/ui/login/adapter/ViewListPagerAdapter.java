/*
 * Serves a fixed list of prebuilt views as pages, holding the caller's list rather than a copy.
 * Each page's key object is the view itself: instantiateItem adds it to the container and returns
 * it, destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.fendatix.tspmobile.ui.login.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    private ArrayList<View> views; //对应的引导图片集合

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();    //页卡数
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position)); //移去一个图片引导页
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position)); //添加一个图片引导页
        return views.get(position);
    }

}
