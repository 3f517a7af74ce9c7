/*
 * Shows the outcome of a car check from the list of faulty items carried in the launching intent.
 * An empty list shows the OK panel. A non-empty list shows the error panel, with one row per item
 * giving the system name and fault message under an inflated header. The return button closes the
 * screen, and the service button opens the service station list.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.DetectionItemsWraperBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.activity.ServiceStationListActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class HomeCarCheckResultActivity extends DABaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rl_result_ok)
    RelativeLayout mRlResultOk;
    @Bind(R.id.tv_return)
    TextView mTvReturn;
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.tv_to_service_store)
    TextView mTvToServiceStore;
    @Bind(R.id.rl_car_error)
    LinearLayout mRlCarError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_check_result;
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_check);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemSelected);
        // Reads the list that launch stores under the same key. When the extra is absent, the
        // block below is skipped, so neither panel's visibility changes and the buttons get no
        // listeners.
        ArrayList<DetectionItemsWraperBean> lists =
                getIntent().getParcelableArrayListExtra("badConditionlist");
        if (null != lists) {
            initListeners();
            if (lists.size() > 0) {
                mRlResultOk.setVisibility(View.GONE);
                mRlCarError.setVisibility(View.VISIBLE);
                // ListView.setAdapter takes a ListAdapter, so this adapter type has to serve a
                // ListView as well as its recycler-style holder API.
                mListview.setAdapter(new BaseRecyclerAdapter<DetectionItemsWraperBean>
                        (lists, R.layout.recycler_item_car_condition, this) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder,
                                                    DetectionItemsWraperBean model, int position) {
                        bindConditionItem(holder, model, position);
                    }

                    protected void bindConditionItem(SmartViewHolder holder,
                                                     DetectionItemsWraperBean b, int position) {
                        holder.setText(R.id.tv_message_title, b.system);
                        holder.setText(R.id.tv_message_des, b.fault_msg);
                    }
                });
                // Inflated against the content view only for its layout params, and not attached
                // there. addHeaderView places it above the first fault row.
                View headView = LayoutInflater.from(this).inflate(R.layout.recycler_head_car_error
                        , (ViewGroup) findViewById(android.R.id.content), false);
                mListview.addHeaderView(headView);
            } else {
                mRlResultOk.setVisibility(View.VISIBLE);
                mRlCarError.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Like the check screen's menu handler: the back item finishes, and every item counts as
     * handled.
     */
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

    private void initListeners() {
        mTvReturn.setOnClickListener(this::onReturnClicked);
        mTvToServiceStore.setOnClickListener(this::onServiceStoreClicked);
    }

    final void onReturnClicked(View view) {
        finish();
    }

    /**
     * Drops rapid repeat taps so that one press opens only one station list.
     */
    void onServiceStoreClicked(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        ServiceStationListActivity.start(this);
    }

    /**
     * The list travels as a parcelable extra under the key initView reads. HomeCarCheckActivity
     * passes its faultItems here when a scan reaches 100 percent.
     */
    public static void launch(Activity activity, ArrayList<DetectionItemsWraperBean> badCondition) {
        Intent intent = new Intent(activity, HomeCarCheckResultActivity.class);
        intent.putParcelableArrayListExtra("badConditionlist", badCondition);
        activity.startActivity(intent);
    }
}
