/*
 * Screen where the user chooses which of their vehicles a car-fence strategy applies to, returning
 * the choice as JSON. initPresenter connects the presenter to this view and its model. initView
 * sets up an empty toggle list and asks the presenter for the vehicle list. The result arrives in
 * showViolationList, which passes the vehicles to fillCars to build rows, mark those named in the
 * "selectedCars" extra and add them to the adapter. Toolbar back and system back both serialize
 * the chosen rows under "cars" with RESULT_OK, and showErrorTip uses the loading tip only while
 * the list is empty.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarFenceCarBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.c.ViolationListContract;
import com.fendatix.tspmobile.ui.service.d.ViolationListRemote;
import com.fendatix.tspmobile.ui.service.presenter.ViolationListPresenter;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择策略执行对象
 */
public class CarFenceTargetActivity extends DABaseActivity<ViolationListPresenter, ViolationListRemote> implements ViolationListContract.ViolationListView {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;


    /**
     * Rows built by fillCars; the adapter receives them through addAll rather than at
     * construction.
     */
    private List<CarFenceCarBean> carItems = new ArrayList<>();

    private static final int PAGE_SIZE = 10;
    private BaseRecyclerAdapter<CarFenceCarBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fence_common;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        ImmersionBar.a(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_fence_number);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        // The adapter is created without data because vehicle rows only appear later, through
        // fillCars.
        adapter = new BaseRecyclerAdapter<CarFenceCarBean>(this, R.layout.recycler_item_car_fence_common) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CarFenceCarBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(final SmartViewHolder holder, final CarFenceCarBean bean, int position) {

                // First row gets a 3 dp top margin; the divider has no inset under the last row
                // and an inset of 15 under the others.
                holder.setLayoutMargin(R.id.rl_car_fence_period, 0, holder.getCurrentPosition() == 0 ? ScreenUtils.dpToPx(CarFenceTargetActivity.this, 3.0F) : 0, 0, 0);
                holder.setText(R.id.tv_name, bean.platenumber);
                holder.setViewMargin(R.id.tv_devider_herizontal, holder.getCurrentPosition() == getItemCount() - 1 ? 0 : 15, 0, 0, 0);
                holder.getView(R.id.iv_chosen_icon).setVisibility(bean.isChose ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast double taps are ignored so one gesture toggles the selection only
                        // once; notifyDataSetChanged then redraws the check icons.
                        if (ClickUtils.isFastDoubleClick(view)) return;
                        bean.isChose = !bean.isChose;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        // The load starts only after the adapter is attached, so fillCars always has an adapter to
        // add rows to.
        mPresenter.loadViolationList(buildParams(AppConstants.currentValueAlt, -1));
    }


    /**
     * Only the left back button is handled; true is returned for every item, consuming the click.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                Intent mIntent = new Intent();
                mIntent.putExtra("cars", buildSelectedCars());
                setResult(RESULT_OK, mIntent);
                this.finish();
                break;
        }
        return true;
    }


    /**
     * Each call appends to both carItems and the adapter. Preselection compares plate numbers
     * only. A saved entry with an empty or null plate matches nothing, and every row whose plate
     * equals a saved plate is marked chosen: saved [{platenumber:"A1"}] against rows A1 and B2
     * marks only A1.
     */
    private void fillCars(List<ViolationListBean.VehiclesBean> vehicles) {
        for (int i = 0; i < vehicles.size(); i++) {
            CarFenceCarBean itemBean = new CarFenceCarBean(vehicles.get(i).plate_number, vehicles.get(i).model_code, vehicles.get(i).VIN_code, false);
            carItems.add(itemBean);
        }
        String selectedCars = getIntent().getStringExtra("selectedCars");
        // The extra is parsed as a JSON list of CarFenceCarBean. A null or empty result skips
        // preselection, leaving all rows unchosen.
        List<CarFenceCarBean> selectedCarsBeans = (List<CarFenceCarBean>) JsonUtils.fromJson(selectedCars, new TypeToken<List<CarFenceCarBean>>() {
        }.getType());
        LogUtils.logd(selectedCars + ":" + selectedCarsBeans);
        if (selectedCarsBeans != null && selectedCarsBeans.size() > 0)
            for (int i = 0; i < selectedCarsBeans.size(); i++) {
                for (int j = 0; j < carItems.size(); j++) {
                    if (!TextUtils.isEmpty(selectedCarsBeans.get(i).platenumber)
                            && selectedCarsBeans.get(i).platenumber.equals(carItems.get(j).platenumber))
                        carItems.get(j).isChose = true;
                }
            }
        adapter.addAll(carItems);
    }

    public static Map<String, Object> buildParams(String userCode, int pageNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("pageNumber", pageNumber);

        return params;
    }

    public static void start(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, CarFenceTargetActivity.class));
    }

    public static Intent newIntent(Activity fromActivity, String selectedCars) {
        Intent mIntent = new Intent(fromActivity, CarFenceTargetActivity.class);
        mIntent.putExtra("selectedCars", selectedCars);
        return mIntent;
    }

    /**
     * System back returns the same "cars" result as the toolbar back button before finishing.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("cars", buildSelectedCars());
        setResult(RESULT_OK, mIntent);
        super.onBackPressed();
    }

    /**
     * Produces one map per chosen row holding only vincode and platenumber, so the model code is
     * not returned. With nothing chosen, an empty list is serialized.
     */
    private String buildSelectedCars() {
        List<Map<String, Object>> selectedCars = new ArrayList<>();
        Map<String, Object> tempCars;
        for (CarFenceCarBean bean : adapter.getAll()) {
            if (bean.isChose) {
                tempCars = new HashMap<>();
                tempCars.put("vincode", bean.vincode);
                tempCars.put("platenumber", bean.platenumber);
                selectedCars.add(tempCars);
            }
        }
        String selectedCarsJson = JsonUtils.toJson(selectedCars);
        return selectedCarsJson;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The tip is used only when no vehicles are shown. With a network connection it shows the
        // finish state, without one the error state, and in both cases it displays the message.
        if (adapter.getAll().size() <= 0) {
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        }
    }

    /**
     * 车辆列表数据反馈
     */
    @Override
    public void showViolationList(ViolationListBean violationListBean) {
        // A null result or a null vehicle list leaves the screen unchanged.
        if (violationListBean != null && violationListBean.vehicles != null) {
            fillCars(violationListBean.vehicles);
        }
    }
}
