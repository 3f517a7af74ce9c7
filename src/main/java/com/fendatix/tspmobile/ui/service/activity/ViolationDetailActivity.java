/*
 * Shows one vehicle's traffic violations in two tabs. initView sets up the toolbar with a back
 * menu and an info icon, then reads the vehicle that start passes under "violation_detail_bean".
 * When a vehicle is present, it titles the screen with the plate number and fills the pager with
 * two ViolationDetailPageFragment pages that differ only in their "dealStatus" argument. Without a
 * vehicle, the pager stays empty and the title keeps the default string.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.fragment.ViolationDetailPageFragment;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ViolationDetailActivity extends DABaseActivity {


    /**
     * Vehicle taken from the launch intent; it is null when the extra is absent, and in that case
     * no pages are created.
     */
    private ViolationListBean.VehiclesBean vehicle;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.iv_detail)
    ImageView mIvDetail;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_detail;
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // Default title, replaced by the plate number below when a vehicle arrives.
        mToolbarTitle.setText(R.string.car_trace);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(ViolationDetailMenuClickListener.create(this));
        mIvDetail.setImageResource(R.mipmap.icon_explain);
        mIvDetail.setVisibility(View.VISIBLE);
        mIvDetail.setOnClickListener(ViolationDetailClickListener.create(this));
        vehicle = getIntent().getParcelableExtra("violation_detail_bean");
        if (vehicle != null) {
            mToolbarTitle.setText(vehicle.plate_number);
            // The first tab gets status "0" and the second gets "1"; both carry the same vehicle
            // id and VIN, so the two pages differ only by status.
            com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("未处理", ViolationDetailPageFragment.class, buildPageArgs("0", vehicle.vehicle_id, vehicle.VIN_code))
                    .add("已处理", ViolationDetailPageFragment.class, buildPageArgs("1", vehicle.vehicle_id, vehicle.VIN_code))
                    .create());
            mViewpager.setAdapter(adapter);
            mViewpagertab.setViewPager(mViewpager);
        }
    }

    /**
     * Only the back item finishes the screen; every item is reported as handled by returning true.
     */
    boolean onMenuItemClicked(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }


    /**
     * Skips taps that ClickUtils treats as fast repeats, so the note dialog is not opened twice.
     */
    void onDetailClicked(View v) {
        if (ClickUtils.isFastDoubleClick(v))
            return;
        showQueryNoteDialog();
    }

    private void showQueryNoteDialog() {
        DialogHelper.showDialog(this, "违章查询说明", "违章数据由第三方接口提供。\n违章数据可能有滞后，查询结果仅供参考", "#9094A2", "", "知道了", false, true, 13, 0, "", "", true, true, null, null);
    }

    /**
     * Passes the vehicle as a Parcelable extra under the key that initView reads.
     */
    public static void start(Activity activity, ViolationListBean.VehiclesBean vehicle) {
        Intent intent = new Intent(activity, ViolationDetailActivity.class);
        intent.putExtra("violation_detail_bean", vehicle);
        activity.startActivity(intent);
    }

    /**
     * Packs the status and vehicle identifiers into the Bundle that each page fragment receives as
     * its arguments.
     */
    private Bundle buildPageArgs(String dealStatus, String vehicleID, String vinCode) {
        Bundle bundle = new Bundle();
        bundle.putString("dealStatus", dealStatus);
        bundle.putString("vehicleID", vehicleID);
        bundle.putString("VINCode", vinCode);
        return bundle;
    }
}
