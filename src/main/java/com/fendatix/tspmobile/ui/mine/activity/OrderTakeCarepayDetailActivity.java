/*
 * Shows a maintenance order's cost rows and price summary using only data passed in the Intent,
 * with no network request. start puts a TakeCareDetailBean and a paid flag into the Intent.
 * initView reads them, builds the adapter, fills it through buildCareItems when the bean has
 * repair items, and writes the totals through showPriceInfo. The bean must be present, because
 * initView reads its fields without a null check.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCarePayBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 订单支付详情_保养界面
 */
public class OrderTakeCarepayDetailActivity extends DABaseActivity {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerview_take_care)
    RecyclerView mRecyclerviewTakeCare;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_pay_result)
    TextView mTvPayResult;
    @Bind(R.id.tv_deduct_price)
    TextView mTvDeductPrice;
    @Bind(R.id.rl_pay_detail)
    RelativeLayout mRlPayDetail;
    @Bind(R.id.tv_pay_des)
    TextView mTvPayDes;
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    /**
     * Created in initView. Its rows are the bean's repair items plus one appended labor-fee row.
     */
    private BaseRecyclerAdapter<TakeCarePayBean> careAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_takecare_pay_detail;
    }

    /**
     * Steps run in a fixed order: toolbar and back menu, adapter creation, list setup, then data.
     * The adapter must exist before setAdapter and addAll are called.
     */
    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.pay_detail);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));

        //设置adapterr
        careAdapter = new BaseRecyclerAdapter<TakeCarePayBean>(this, R.layout.recycler_item_cost_takecare) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TakeCarePayBean model, int position) {
                bindCareItem(holder, model, position);
            }

            protected void bindCareItem(SmartViewHolder holder, TakeCarePayBean bean, int position) {
                holder.setText(R.id.tv_item_name, bean.itemNameShow);
                holder.setText(R.id.tv_item_cost, bean.itemCost + "元");
            }
        };
        // Read under the same key that start uses. A missing extra gives null here, and the field
        // reads below then fail.
        TakeCareDetailBean takeCareDetailBean = getIntent().getParcelableExtra("takeCareDetailBean");
        mRecyclerviewTakeCare.setLayoutManager(new LinearLayoutManager(this)); //设置管理器
        mRecyclerviewTakeCare.setNestedScrollingEnabled(false);
        careAdapter.setOpenAnimationEnable(false);
        mRecyclerviewTakeCare.setAdapter(careAdapter);
        // Rows and the content container are shown only when repairList is non-null and non-empty.
        // Otherwise the list stays empty and mLlRootView keeps the visibility set in the layout,
        // while the price lines are still filled.
        if (takeCareDetailBean.repairList != null && takeCareDetailBean.repairList.size() != 0) {
            careAdapter.addAll(buildCareItems(takeCareDetailBean));
            mLlRootView.setVisibility(View.VISIBLE);
        }
        showPriceInfo(takeCareDetailBean, getIntent().getBooleanExtra("isPay", false));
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
     * Copies repairList in order, then appends one labor-fee row (工时费) whose cost is
     * repairAllCost. For example, two repair items give three rows, with the labor fee last.
     */
    private ArrayList<TakeCarePayBean> buildCareItems(TakeCareDetailBean takeCareDetailBean) {
        ArrayList<TakeCarePayBean> costItemBeans = new ArrayList<>();
        costItemBeans.addAll(takeCareDetailBean.repairList);
        TakeCarePayBean takeCarePayBean = new TakeCarePayBean();
        takeCarePayBean.itemNameShow = "工时费";
        takeCarePayBean.itemCost = takeCareDetailBean.repairAllCost;
        costItemBeans.add(takeCarePayBean);
        return costItemBeans;
    }


    /**
     * Empty amounts are shown as "0.0". isPay picks actual or expected wording for the deduction
     * and payment labels.
     */
    private void showPriceInfo(TakeCareDetailBean takeCareDetailBean, boolean isPay) {
        mTvTotalPrice.setText("总价： " + (StringUtil.isEmpty(takeCareDetailBean.allCost) ? "0.0" : takeCareDetailBean.allCost) + "元");
        mTvDeductPrice.setText((isPay ? "实际抵扣" : "预计抵扣") + (StringUtil.isEmpty(takeCareDetailBean.deduction) ? "0.0" : takeCareDetailBean.deduction) + "元");
        // A nested choice: when isPay is true it shows payment, otherwise expdPay, and either one
        // becomes "0.0" when empty.
        mTvPayResult.setText((isPay ? StringUtil.isEmpty(takeCareDetailBean.payment) ? "0.0" : takeCareDetailBean.payment : StringUtil.isEmpty(takeCareDetailBean.expdPay) ? "0.0" : takeCareDetailBean.expdPay) + "元");
        mTvPayDes.setText(isPay ? "实际支付" : "预计支付");
    }

    /**
     * 启动保养费用明细界面
     *
     * @param activity
     * @param takeCareDetailBean 保养费用信息
     * @param isPay              是否已支付
     */
    public static void start(Activity activity, TakeCareDetailBean takeCareDetailBean, boolean isPay) {
        // The extra keys must match the ones initView reads. The bean is passed as a Parcelable
        // extra.
        Intent intent = new Intent(activity, OrderTakeCarepayDetailActivity.class);
        intent.putExtra("takeCareDetailBean", takeCareDetailBean);
        intent.putExtra("isPay", isPay);
        activity.startActivity(intent);
    }
}
