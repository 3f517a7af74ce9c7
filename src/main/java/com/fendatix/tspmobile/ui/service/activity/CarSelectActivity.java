/*
 * Shows the user's vehicles in a list and returns the one tapped to the caller as the "car" extra
 * with RESULT_OK. initView sets up the toolbar and adapter and asks the presenter to load the
 * vehicles. The presenter replies through showViolationList, and addCars turns each vehicle into a
 * CarFenceCarBean. It flags the one whose plate matches the "selectedCar" extra, then fills the
 * adapter. Selection lives only in each bean's isChose flag, and selectCar keeps at most one
 * flagged before the result is built.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSelectActivity extends DABaseActivity<ViolationListPresenter, ViolationListRemote>
        implements ViolationListContract.ViolationListView {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;

    /**
     * Source of the rows and of their isChose flags, which drive the check icon and the JSON built
     * by getSelectedCarsJson.
     */
    private BaseRecyclerAdapter<CarFenceCarBean> carAdapter;

    /**
     * Every converted vehicle is appended here, and the whole list is then passed to the adapter
     * in one addAll.
     */
    private List<CarFenceCarBean> cars = new ArrayList<>();
    private static final int PAGE_SIZE = 10;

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
        ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_maintain);

        // The back menu is inflated into the toolbar's ActionMenuView, and its clicks are routed
        // to onMenuItemSelected.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        /*初始化条目适配器*/
        carAdapter = new BaseRecyclerAdapter<CarFenceCarBean>(this, R.layout.recycler_item_car_fence_common) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CarFenceCarBean model, int position) {
                bindItem(holder, model, position);
            }

            /*绑定条目数据*/
            protected void bindItem(final SmartViewHolder holder, final CarFenceCarBean model, final int position) {
                // Only the first row gets a 3 dp top margin, which ScreenUtils converts to pixels;
                // every other row gets 0.
                holder.setLayoutMargin(R.id.rl_car_fence_period, 0, holder.getCurrentPosition() == 0 ? ScreenUtils.dpToPx(CarSelectActivity.this, 3.0F) : 0, 0, 0);
                holder.setText(R.id.tv_name, getCarLabel(model));
                // The divider's left margin is 0 on the last row and 15 on all others.
                holder.setViewMargin(R.id.tv_devider_herizontal, holder.getCurrentPosition() == getItemCount() - 1 ? 0 : 15, 0, 0, 0);
                holder.getView(R.id.iv_chosen_icon).setVisibility(model.isChose ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps on the same view are ignored, so the result is set
                        // and finish is called only once.
                        if (!ClickUtils.isFastDoubleClick(v)) {
                            // This row becomes the only chosen one before the model, now with
                            // isChose true, is put in the result intent.
                            selectCar(position);
                            notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("car", model);
                            Log.e(TAG_LOG, model.toString());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(carAdapter);
        // The second argument, 0, goes into the request as "pageNumber". The answer arrives later
        // in showViolationList, or in showErrorTip if the load fails.
        mPresenter.loadViolationList(buildParams(AppConstants.currentValueAlt, 0, "B11G"));
    }

    /*设置菜单按钮点击事件*/
    boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets isChose for each item by comparing its index. For example, position 2 among 4 items
     * gives false, false, true, false.
     */
    private void selectCar(int position) {
        for (int i = 0; i < carAdapter.getAll().size(); i++) {
            carAdapter.get(i).isChose = position == i;
        }
    }

    /**
     * Shows the model code, a space, then the plate. If the model code is empty, the label is
     * empty even when a plate exists.
     */
    private String getCarLabel(CarFenceCarBean model) {
        return !StringUtil.isEmpty(model.veh_mode_code) ? model.veh_mode_code + " " + model.platenumber : "";
    }

    /**
     * Each vehicle's plate, model code and VIN are copied into a bean that starts unchosen. Then
     * every bean whose plate equals the "selectedCar" extra is flagged. When the extra is missing
     * or empty, none is flagged, and if two vehicles share that plate, both are flagged.
     */
    private void addCars(List<ViolationListBean.VehiclesBean> vehiclesBeanList) {
        for (int i = 0; i < vehiclesBeanList.size(); i++) {
            CarFenceCarBean mCar= new CarFenceCarBean(vehiclesBeanList.get(i).plate_number,vehiclesBeanList.get(i).model_code, vehiclesBeanList.get(i).VIN_code,false);
            cars.add(mCar);
        }
        String selectCarNumber = getIntent().getStringExtra("selectedCar");
        for (int i = 0; i < cars.size(); i++) {
            if (!StringUtil.isEmpty(selectCarNumber) && selectCarNumber.equals(cars.get(i).platenumber)) {
                cars.get(i).isChose = true;
            }
        }
        carAdapter.addAll(cars);
    }

    /**
     * The pageSize argument is stored under the key "pageNumber", not under a size key.
     */
    public static Map<String, Object> buildParams(String userCode, int pageSize, String accessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("pageNumber", pageSize);
        params.put("innerModelCode", accessKey);
        return params;
    }

    /**
     * Launched this way, there is no "selectedCar" extra, so no row starts with the check icon.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarSelectActivity.class));
    }

    /**
     * selectedCar is a plate number; addCars compares it with each vehicle's plate to pre-check
     * that row.
     */
    public static Intent createIntent(Activity activity, String selectedCar) {
        Intent intent = new Intent(activity, CarSelectActivity.class);
        intent.putExtra("selectedCar", selectedCar);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only chosen beans are included, each as a map with "vincode" and "platenumber", and the list
     * is serialized by JsonUtils. With nothing chosen, this is an empty JSON list.
     */
    private String getSelectedCarsJson() {
        List<Map<String, String>> result = new ArrayList<>();
        for (CarFenceCarBean carFenceCarBean : carAdapter.getAll()) {
            if (carFenceCarBean.isChose) {
                Map<String, String> model = new HashMap<>();
                model.put("vincode", carFenceCarBean.vincode);
                model.put("platenumber", carFenceCarBean.platenumber);
                result.add(model);
            }
        }
        return JsonUtils.toJson(result);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Once any car is listed, the error is not shown, and the existing rows stay visible.
        if (carAdapter.getAll().size() > 0) {
            return;
        }

        // If the network is connected, the tip shows the finish state with the message; otherwise
        // it shows the error state.
        mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext())
                ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
        mLoadedTip.setTips(msg);
    }

    @Override
    public void showViolationList(ViolationListBean bean) {
        // A null response or a null vehicle list adds nothing and leaves the screen as it was.
        if(null!=bean&&null!=bean.vehicles){
            addCars(bean.vehicles);
        }
    }
}
