/*
 * Screen where the user picks the weekdays on which a car-fence strategy runs, and sends the
 * choice back to the caller as a comma-joined string. initView builds the seven weekday rows,
 * preselects them from the "selectedPeriod" extra and shows them in a list where each tap flips a
 * row's isChose flag. The toolbar back button and the system back key both call
 * buildSelectedPeriod and return its result under "period" with RESULT_OK, so leaving by either
 * route reports the current selection. newIntent passes an earlier choice in; start passes none,
 * so no day begins selected.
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
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarFenceSelectCommonBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择策略执行周期
 */
public class CarFencePeriodActivity extends DABaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Seven weekday rows in Monday-to-Sunday order, filled by initPeriodItems before the adapter
     * is built around this list.
     */
    private List<CarFenceSelectCommonBean> periodItems = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * These names are shown in the rows and also written to and matched against the period string,
     * so they must equal the tokens in an incoming selectedPeriod extra.
     */
    private String[] weekDayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static final int PAGE_SIZE = 10;
    private BaseRecyclerAdapter<CarFenceSelectCommonBean> adapter;
    private ViolationListBean violationBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fence_common;
    }

    @Override
    public void initView() {
        ImmersionBar.a(this)
                .p(R.id.toolbar)
                .f();

        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_fence_period);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        // Rows must exist and be preselected before the adapter is created around periodItems.
        initPeriodItems();
        adapter = new BaseRecyclerAdapter<CarFenceSelectCommonBean>(periodItems, R.layout.recycler_item_car_fence_common, this) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CarFenceSelectCommonBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(final SmartViewHolder holder, final CarFenceSelectCommonBean bean, int position) {

                // Only the first row gets a 3 dp top margin.
                holder.setLayoutMargin(R.id.rl_car_fence_period, 0, holder.getCurrentPosition() == 0 ? ScreenUtils.dpToPx(CarFencePeriodActivity.this, 3.0F) : 0, 0, 0);
                holder.setText(R.id.tv_name, bean.name);
                // The divider runs with no left inset under the last row and is inset by 15 under
                // every other row.
                holder.setViewMargin(R.id.tv_devider_herizontal, holder.getCurrentPosition() == getItemCount() - 1 ? 0 : 15, 0, 0, 0);
                holder.getView(R.id.iv_chosen_icon).setVisibility(bean.isChose ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps that the click guard treats as a fast double click are dropped, so
                        // a quick double tap does not toggle the row twice.
                        if (ClickUtils.isFastDoubleClick(view)) return;
                        bean.isChose = !bean.isChose;
                        // Redraws every row so the check icon follows the flipped flag.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Only the left back button is handled, but the method returns true for any item, so every
     * click counts as consumed.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                Intent mIntent = new Intent();
                mIntent.putExtra("period", buildSelectedPeriod());
                setResult(RESULT_OK, mIntent);
                this.finish();
                break;
        }
        return true;
    }


    private void initPeriodItems() {
        CarFenceSelectCommonBean bean;
        for (int i = 0; i < 7; i++) {
            bean = new CarFenceSelectCommonBean(weekDayNames[i], false);
            periodItems.add(bean);
        }
        // 每天 selects all seven days. Any other non-null value is split on commas, and each token
        // equal to a weekday name selects that day: "周一,周三" selects Monday and Wednesday, and
        // unknown tokens are ignored. A null extra leaves every day unselected.
        String selectedPeriod = getIntent().getStringExtra("selectedPeriod");
        if ("每天".equals(selectedPeriod)) {
            if (TextUtils.isEmpty(selectedPeriod))
                for (CarFenceSelectCommonBean periodBean : periodItems) {
                    periodBean.isChose = false;
                }
            else
                for (CarFenceSelectCommonBean periodBean : periodItems) {
                    periodBean.isChose = true;
                }
        } else if (selectedPeriod != null) {
            String[] pers = selectedPeriod.split(",");
            for (int i = 0; i < pers.length; i++) {
                for (int j = 0; j < periodItems.size(); j++) {
                    if (pers[i].equals(periodItems.get(j).name))
                        periodItems.get(j).isChose = true;
                }
            }
        }
    }

    public static Map<String, Object> buildParams(String userCode, int pageNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("pageNumber", pageNumber);

        return params;
    }

    public static void start(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, CarFencePeriodActivity.class));
    }

    public static Intent newIntent(Activity fromActivity, String selectedPeriod) {
        Intent mIntent = new Intent(fromActivity, CarFencePeriodActivity.class);
        mIntent.putExtra("selectedPeriod", selectedPeriod);
        return mIntent;
    }

    /**
     * System back returns the same result as the toolbar back button before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("period", buildSelectedPeriod());
        setResult(RESULT_OK, mIntent);
        super.onBackPressed();
    }

    private String buildSelectedPeriod() {
        StringBuilder builder = new StringBuilder();
        for (CarFenceSelectCommonBean bean : adapter.getAll()) {
            if (bean.isChose) {
                builder.append(bean.name);
                builder.append(",");
            }
        }
        // Chosen names are joined with a trailing comma, which is then trimmed: Monday and Friday
        // give "周一,周五," (6 chars) and return "周一,周五". Each name is two characters plus a comma, so
        // only all seven chosen (21 chars) exceeds 20 and returns 每天, while six give 18. Nothing
        // chosen returns an empty string.
        return builder.length() > 20 ? "每天" : (builder.length() == 0 ? "" : builder.toString().substring(0, builder.length() - 1));
    }

}
