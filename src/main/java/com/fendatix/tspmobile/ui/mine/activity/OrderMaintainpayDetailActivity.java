/*
 * Shows the cost breakdown and price summary of one repair order. start puts a repair id and a
 * paid flag into the Intent. initView reads them, sets up the toolbar and an empty cost list, and
 * asks the presenter to load the items. The presenter answers through showMaintainItems, which
 * turns repair and appearance-part data into rows with buildCostItems and fills the price lines
 * with showPriceInfo. The adapter's row count decides whether showLoading and showErrorTip touch
 * the loading tip, and isPay decides whether paid or expected amounts are shown.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.AppearancePartsListBean;
import com.fendatix.tspmobile.bean.BookCostItemBean;
import com.fendatix.tspmobile.bean.BookMaintainItemBean;
import com.fendatix.tspmobile.bean.MaitainItemBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.c.MaintainItemContract;
import com.fendatix.tspmobile.ui.service.d.MaintainItemRemote;
import com.fendatix.tspmobile.ui.service.presenter.MaintainItemPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单支付详情_维修界面
 */
public class OrderMaintainpayDetailActivity extends DABaseActivity<MaintainItemPresenter, MaintainItemRemote> implements MaintainItemContract.MaintainItemView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.recyclerview_maintain)
    RecyclerView mRecyclerviewCost;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_pay_result)
    TextView mTvPayResult;
    @Bind(R.id.tv_deduct_price)
    TextView mTvDeductPrice;
    @Bind(R.id.rl_pay_detail)
    RelativeLayout mRlPayDetail;
    @Bind(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    @Bind(R.id.tv_pay_des)
    TextView mTvPayDes;
    /**
     * Holds the rows shown in the cost list. It is created in initView before the load request is
     * made. showLoading and showErrorTip read its size to tell whether data is already on screen.
     */
    private BaseRecyclerAdapter<BookCostItemBean> costAdapter;
    /**
     * Set from the Intent extra "isPay", which defaults to false. It picks the actual or expected
     * wording and the amount shown in showMaintainItems.
     */
    private boolean isPay;

    /**
     * Connects this view and mModel to mPresenter, so the presenter's results come back to
     * showMaintainItems and the loading callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_maintain_pay_detail;
    }

    /**
     * The order of steps matters: initCostAdapter builds the adapter before it is handed to the
     * RecyclerView, and the list is attached before the load request, so showMaintainItems finds
     * an adapter to fill.
     */
    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.pay_detail);

        // The back menu is inflated into the toolbar's ActionMenuView, and its clicks are routed
        // to handleMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        initCostAdapter();
        mRecyclerviewCost.setLayoutManager(new LinearLayoutManager(this)); //设置管理器
        mRecyclerviewCost.setNestedScrollingEnabled(false);
        costAdapter.setOpenAnimationEnable(false);
        mRecyclerviewCost.setAdapter(costAdapter);
        String repairId = getIntent().getStringExtra("repairId");
        // A missing extra gives false, so the screen then shows expected rather than actual
        // amounts.
        isPay = getIntent().getBooleanExtra("isPay", false);
        // Request parameters are the common user parameters plus repairId; results come back
        // through showMaintainItems.
        mPresenter.loadMaintainItems(buildRepairParams(repairId));
    }


    /**
     * Only left_back_btn has an effect, which is to close the screen. Every item returns true,
     * which marks the click as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Starts from the map returned by ApiUrls.createUserParams and adds repairId under the key
     * "repairId".
     */
    private Map<String, Object> buildRepairParams(String repairId) {
        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("repairId", repairId);
        return map;
    }

    /**
     * 启动维修支付详情界面
     *
     * @param activity
     * @param repairId 维修订单id
     * @param isPay    是否已支付
     */
    public static void start(Activity activity, String repairId, boolean isPay) {
        // These extra keys must match the ones initView reads.
        Intent intent = new Intent(activity, OrderMaintainpayDetailActivity.class);
        intent.putExtra("repairId", repairId);
        intent.putExtra("isPay", isPay);
        activity.startActivity(intent);
    }


    /**
     * Each row shows the item name and three amounts (total, material and labor time), each
     * followed by 元. The values are joined by string concatenation, so they appear exactly as
     * stored.
     */
    private void initCostAdapter() {
        //设置adapter
        costAdapter = new BaseRecyclerAdapter<BookCostItemBean>(this, R.layout.recycler_item_cost_maintain) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BookCostItemBean model, int position) {
                bindCostItem(holder, model, position);
            }

            protected void bindCostItem(SmartViewHolder holder, BookCostItemBean bean, int position) {
                holder.setText(R.id.tv_item_name, bean.ItemName);
                holder.setText(R.id.tv_item_cost, bean.allCost + "元");
                holder.setText(R.id.tv_material_cost, bean.materialCost + "元");
                holder.setText(R.id.tv_time_cost, bean.timeCost + "元");
            }
        };
    }

    /**
     * Joins damage names with "/", e.g. ["A","B"] gives "A/B". The trailing separator is cut at
     * lastIndexOf("/"); an empty list gives an empty string.
     */
    private String joinDamageNames(List<AppearancePartsListBean.AppearancePartsDamageListBean> damages) {
        String damageNames = "";
        for (AppearancePartsListBean.AppearancePartsDamageListBean damage : damages) {
            damageNames += damage.damageName + "/";
        }
        return damageNames.isEmpty() ? damageNames : damageNames.substring(0, damageNames.lastIndexOf("/"));
    }

    /**
     * Builds the rows in two passes, repair items first and then appearance parts, and skips
     * either source when it is null. Example: three repair items with degrees "3", "1", "3" and
     * two appearance parts give four rows. These are the two degree-"3" repairs in their original
     * order, then both parts.
     */
    private List<BookCostItemBean> buildCostItems(List<BookMaintainItemBean> repairList, List<AppearancePartsListBean> appearanceParts) {
        List<BookCostItemBean> costItemBeans = new ArrayList<>();
        if (repairList != null) {
            for (int i = 0; i < repairList.size(); i++) {
                // Only repair items whose diagTroubDegree is exactly the string "3" become rows.
                // Any other value, including null, is skipped.
                if ("3".equals(repairList.get(i).diagTroubDegree)) {
                    BookCostItemBean costItemBean = new BookCostItemBean();
                    costItemBean.ItemName = repairList.get(i).diagTroubName;
                    // Labor and material amounts come only from the first carpartsList entry, so
                    // each included item needs a non-empty carpartsList. The row total comes from
                    // itemCost, not from adding these two amounts.
                    costItemBean.timeCost = repairList.get(i).carpartsList.get(0).repairhoursDtlCosts;
                    costItemBean.materialCost = repairList.get(i).carpartsList.get(0).carpartsDtlCosts;
                    costItemBean.allCost = repairList.get(i).itemCost;
                    costItemBeans.add(costItemBean);
                }
            }
        }

        if (appearanceParts != null) {
            for (int i = 0; i < appearanceParts.size(); i++) {
                BookCostItemBean costItemBean = new BookCostItemBean();
                // The part name and its damage names are joined with no separator. For example,
                // name "P" with damages ["A","B"] gives "PA/B". appearancePartsDamageList must be
                // non-null, because joinDamageNames iterates it.
                costItemBean.ItemName = appearanceParts.get(i).appearancePartsName + joinDamageNames(appearanceParts.get(i).appearancePartsDamageList);
                // For parts, repairCost fills the labor column and carpartsCosts fills the
                // material column.
                costItemBean.timeCost = appearanceParts.get(i).repairCost;
                costItemBean.materialCost = appearanceParts.get(i).carpartsCosts;
                costItemBean.allCost = appearanceParts.get(i).itemCost;
                costItemBeans.add(costItemBean);
            }
        }
        return costItemBeans;
    }

    /**
     * A null result hides the whole content area. Otherwise replaceAll swaps in the new rows, so a
     * repeated load does not add duplicates.
     */
    @Override
    public void showMaintainItems(MaitainItemBean maitainItemBean) {
        if (maitainItemBean != null) {
            costAdapter.replaceAll(buildCostItems(maitainItemBean.repairList, maitainItemBean.appearancePartsList));
            Log.e(TAG_LOG,costAdapter.getAll().size()+" ");
            // The content area is hidden when neither source gave a row, for example when no
            // repair item has degree "3" and there are no appearance parts.
            mRlRootView.setVisibility(costAdapter.getAll().size() == 0 ? View.GONE : View.VISIBLE);
            // The amount shown as paid is payment when isPay is true, and expdPay otherwise. The
            // price lines are filled even when the list is empty and hidden.
            showPriceInfo(maitainItemBean.allCost, maitainItemBean.deduction, isPay ? maitainItemBean.payment : maitainItemBean.expdPay, isPay);
        }else {
            mRlRootView.setVisibility(View.GONE);
        }
    }


    /**
     * Any amount that StringUtil.isEmpty reports as empty is shown as "0.0". isPay switches the
     * deduction prefix and the payment label between actual and expected wording. Example:
     * totalPrice "120", deductPrice "" and isPay false give "总价： 120元" and "预计抵扣0.0元".
     */
    private void showPriceInfo(String totalPrice, String deductPrice, String payPrice, boolean isPay) {
        mTvTotalPrice.setText("总价： " + (StringUtil.isEmpty(totalPrice) ? "0.0" : totalPrice) + "元");
        mTvDeductPrice.setText((isPay ? "实际抵扣" : "预计抵扣") + (StringUtil.isEmpty(deductPrice) ? "0.0" : deductPrice) + "元");
        mTvPayResult.setText((StringUtil.isEmpty(payPrice) ? "0.0" : payPrice) + "元");
        mTvPayDes.setText(isPay ? "实际支付" : "预计支付");
    }


    @Override
    public void showLoading(String title) {
        // The loading tip appears only while the list has no rows, so a reload does not cover data
        // already shown.
        if (costAdapter.getAll().size() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        // Sets the tip to finish whatever showLoading did before.
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        if (costAdapter.getAll().size() <= 0) {
            // With no rows yet, the tip goes to error only when the device has no network; when it
            // is online the tip is set to finish. The message is set in both cases.
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        }
    }
}
