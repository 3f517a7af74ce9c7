/*
 * Shows the user's orders as three swipeable tabs, one fragment per order kind. initView sets up
 * the toolbar and back button and builds a pager adapter whose tabs each receive a dealStatus
 * argument. It then attaches the adapter to the ViewPager and links the tab strip to that pager.
 * launch passes the tab to open as the page extra, which initView reads to pick the starting tab.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.fragment.OrderMaintainFragment;
import com.fendatix.tspmobile.ui.mine.fragment.OrderRescueFragment;
import com.fendatix.tspmobile.ui.mine.fragment.OrderTakeCareFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 我的订单
 *
 */

public class MyOrderActivity extends DABaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {

        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.my_order);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));

        // Defaults to the first tab when the intent carries no page extra.
        int page = getIntent().getIntExtra("page", 0);
        //init adapter
        com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter pagerAdapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add("维修订单", OrderMaintainFragment.class, buildTabArgs("0"))
                        .add("保养订单", OrderTakeCareFragment.class, buildTabArgs("1"))
                        .add("救援单", OrderRescueFragment.class, buildTabArgs("2")).create());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(page);
        mViewpagertab.setViewPager(mViewpager);

    }

    /**
     * Only the back button acts, by closing the screen; every item is reported as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private Bundle buildTabArgs(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("dealStatus", type);
        return bundle;
    }

    /**
     * page is the index of the tab to open, from 0 to 2 in the order the tabs are added.
     */
    public static void launch(Activity ctx,int page) {
        Intent intent = new Intent(ctx, MyOrderActivity.class);
        intent.putExtra("page",page);
        ctx.startActivity(intent);

    }
}
