/*
 * Hosts the vehicle fence editor as two tabbed pages, radius mode first and
 * administrative-district mode second, in a view pager whose tab strip sits inside the toolbar. A
 * fence passed through start(Activity, bean) is kept and handed out through getGeofence, while the
 * plain start leaves it null. setToolbarVisible lets callers hide or show the toolbar.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.fragment.CarFenceDistrictFragment;
import com.fendatix.tspmobile.ui.mine.fragment.CarFenceRadiusFragment;
import com.fendatix.tspmobile.view.CNToolbar;
import com.fendatix.tspmobile.view.NoScrollViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CarFenceActivity extends DABaseActivity {
    @Bind(R.id.toolbar)
    CNToolbar mToolbar;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewpager;
    private SmartTabLayout tabLayout;

    private CarFenceListItemBean.GeofencesBean geofence;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fence;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this).e(true)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));

        // The tab layout is inflated with no parent and then added to the toolbar's container, so
        // the tabs appear inside the toolbar.
        View customTabLayout = getLayoutInflater().inflate(R.layout.custom_title_tab, null);
        tabLayout = (SmartTabLayout) customTabLayout.findViewById(R.id.viewpagertab);
        mToolbar.getContainer().addView(customTabLayout);

        // The order of the add calls sets the tab order: the radius page is index 0 and the
        // district page is index 1.
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems
                        .with(this)
                        .add("半径模式", CarFenceRadiusFragment.class)
                        .add("行政区模式", CarFenceDistrictFragment.class)
                        .create());
        mToolbar.setOnLeftButtonClickListener(new CNToolbar.LeftButtonClickListener() {
            @Override
            public void onClick() {
                onBackClick();
            }
        });
        mViewpager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setViewPager(mViewpager);

        // Read after the pages are set up, and null when the plain start overload was used.
        geofence = getIntent().getParcelableExtra("geofencesBean");


    }


    /**
     * Closes the screen when the toolbar's left button is tapped.
     */
    final void onBackClick() {
        finish();
    }

    /**
     * Returns the fence from the intent, or null when none was passed.
     */
    public CarFenceListItemBean.GeofencesBean getGeofence() {
        return geofence;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarFenceActivity.class));
    }

    public static void start(Activity activity, CarFenceListItemBean.GeofencesBean bean) {
        Intent intent = new Intent(activity, CarFenceActivity.class);
        intent.putExtra("geofencesBean", bean);
        activity.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("test", "carFenceactivity destory");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * GONE also gives up the toolbar's layout space, which INVISIBLE would keep.
     */
    public void setToolbarVisible(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
