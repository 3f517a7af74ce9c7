/*
 * Shows a first-run guide in a ViewPager: two full-screen images and a third page with an enter
 * button, with a row of dots marking the current page. initView builds the pages, then the dots
 * from the page count, then attaches the adapter and listens for page changes. The enter button
 * stores firstInstall as false and opens WelcomeActivity.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.ui.login.adapter.ViewListPagerAdapter;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

import java.util.ArrayList;

public class GuidingActivity extends DABaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.guide_ViewPager)
    ViewPager vPager;
    @Bind(R.id.dot_Layout)
    LinearLayout mLayout;
    private ViewListPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews; //对应的引导图片集合
    /**
     * One dot per page, indexed by page position.
     */
    private ImageView[] dotImages;
    /**
     * Image pages only; the third page is added separately in initPages, so the page count is this
     * length plus one.
     */
    private static int[] guideImages = {R.mipmap.pic_guiding_1, R.mipmap.pic_guiding_2};

    public static void start(Context context) {
        Intent starter = new Intent(context, GuidingActivity.class);
        context.startActivity(starter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // initPages must run before initDots, which loops over pageViews.
        initPages();
        initDots();
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        vPager.setAdapter(pagerAdapter);
        vPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Marks the dot at the selected position and resets the others. Position 2, the third page
     * with the enter button, hides the dot row.
     */
    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < dotImages.length; j++) {
            if (i == j) {
                dotImages[j].setImageResource(R.mipmap.icon_dot_pre);
            } else {
                dotImages[j].setImageResource(R.mipmap.icon_dot);
            }
        }
        mLayout.setVisibility(i == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void initPages() {
        // One LayoutParams instance is shared by both image views.
        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        pageViews = new ArrayList<View>();
        ImageView iv;
        for (int i = 0; i < guideImages.length; i++) {
            iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(guideImages[i]);
            // FIT_XY stretches each image to fill the page.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(iv);
        }
        // Inflated without a parent; the adapter adds it to the pager when the page is shown.
        View page_3 = LayoutInflater.from(this).inflate(R.layout.page_guiding_3, null);
        ImageButton iv_enter = (ImageButton) page_3.findViewById(R.id.iv_enter);
        iv_enter.setOnClickListener(this::onEnterClick);
        pageViews.add(page_3);
    }

    void onEnterClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        // Stores firstInstall as false through SPUtils before opening WelcomeActivity.
        SPUtils.setSharedBooleanData(AppApplication.getInstance(), "firstInstall", false);
        WelcomeActivity.start(this);
    }


    /**
     * Dots are 15 dp squares with 10 dp side margins. The array holds guideImages.length + 1 = 3
     * entries, matching the three pages. Dot 0 starts selected because the pager opens on page 0.
     */
    private void initDots() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils
                .dpToPx(AppApplication
                        .getInstance(), 15), ScreenUtils
                .dpToPx(AppApplication
                        .getInstance(), 15));
        params.setMargins(ScreenUtils.dpToPx(AppApplication.getInstance(), 10), 0, ScreenUtils
                .dpToPx(AppApplication.getInstance(), 10), 0);
        dotImages = new ImageView[guideImages.length + 1];
        for (int j = 0; j < pageViews.size(); j++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            if (j == 0) {
                imageView.setImageResource(R.mipmap.icon_dot_pre);
            } else {
                imageView.setImageResource(R.mipmap.icon_dot);
            }
            dotImages[j] = imageView;
            mLayout.addView(imageView);
        }
    }
}
