/*
 * Shows a vehicle's maintenance status: current mileage, remaining distance and days, and a
 * timeline of care items. initView builds the toolbar, list and click handlers, then asks the
 * presenter for data, which answers through showLoading, showTakeCareClock or showErrorTip. A
 * one-time layout listener measures the status block to get mScrollThreshold, and only then
 * registers for scroll callbacks. onScrolled then fades the title background in and the mileage
 * block out as the page moves.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareClockBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.ui.home.contract.TakeCareClockContract;
import com.fendatix.tspmobile.ui.home.model.TakeCareClockRemote;
import com.fendatix.tspmobile.ui.home.presenter.TakeCareClockPresenter;
import com.fendatix.tspmobile.ui.home.trace.TakeCareTimelineAdapter;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.activity.BookTakeCareDetailActivity;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.StatusBarHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ObservableScrollView;

import java.util.Map;

public class HomeTakeCareClockActivity extends DABaseActivity<TakeCareClockPresenter,TakeCareClockRemote> implements TakeCareClockContract.TakeCareClockView,ObservableScrollView.ScrollListener
{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tv_to4sstore)
    TextView mTvTo4sstore;
    @Bind(R.id.titleBg)
    View mTitleBg;
    @Bind(R.id.fl_to_takecare)
    FrameLayout mFlToTakecare;
    @Bind(R.id.scrollview)
    ObservableScrollView mScrollView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_miles)
    RelativeLayout mLlMiles;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.rl_takecare_status)
    RelativeLayout mRlTakecareStatus;
    @Bind(R.id.tv_current_miles_values)
    TextView mTvCurrentMilesValues;
    @Bind(R.id.tv_remain_miles)
    TextView mTvRemainMiles;
    @Bind(R.id.tv_remain_day)
    TextView mTvRemainDay;

    /**
     * showErrorTip reads this adapter's item count to decide whether an error may replace the
     * page.
     */
    private TakeCareTimelineAdapter mTakeCareAdapter;
    private LinearLayoutManager mLayoutManager;
    //以下为控件滑动变化值域
    private int mScrollThreshold;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_home_takecare_clock;
    }

    @Override
    public void initView()
    {
        //设置状态栏，透明状态栏模式
        StatusBarHelper.setTransparent(this);
        // Padding the toolbar and title background by the status bar height keeps them below the
        // bar once it is transparent.
        StatusBarHelper.addStatusBarPadding(this, mToolbar);
        StatusBarHelper.addStatusBarPadding(this, findViewById(R.id.titleBg));

        mToolbarTitle.setText(R.string.take_care_clock);

        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemClick);

        //设置标题栏背景，滑动时动态变换透明
        mTitleBg.setBackgroundResource(R.mipmap.pic_bar_navi);
        //设置标题栏右侧，保养记录入口
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.takecare_record));
        mToolbarRightText.setOnClickListener(this::onRecordClick);

        initScrollListener();
        mScrollView.smoothScrollTo(0, 0);

        mLayoutManager = new LinearLayoutManager(this);
        mTakeCareAdapter = new TakeCareTimelineAdapter();

        //设置Recyclerview
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setAdapter(mTakeCareAdapter);

        //点击事件订阅
        mTvTo4sstore.setOnClickListener(this::onDetailClick);
        // The request is sent last, after the adapter is attached, so a result delivered to
        // showTakeCareClock has a list to fill; AppConstants.cachedString is passed as the vincode
        // value.
        mPresenter.fetchTakeCareClock(buildVinCodeParams(AppConstants.cachedString));

    }


    /**
     * Only the back item finishes the activity, but true is returned for any item, so every menu
     * click counts as handled.
     */
    boolean onMenuItemClick(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onRecordClick(View v)
    {
        // The screen opens only when the click guard does not report a fast repeat on this view,
        // so a double tap starts it once.
        if (!ClickUtils.isFastDoubleClick(v))
        {
            TakeCareRecordListActivity.start(this);
        }
    }

    void onDetailClick(View v)
    {
        if (!ClickUtils.isFastDoubleClick(v))
        {
            BookTakeCareDetailActivity.start(this);
        }
    }

    /**
     * 布局完成后计算标题栏渐变的滑动范围，并开始监听滑动
     */

    private void initScrollListener()
    {
        // Heights are zero before the first layout pass, so the threshold is computed inside a
        // global layout callback.
        mRlTakecareStatus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first, so later layout passes neither recompute the
                // threshold nor register the scroll listener again.
                mRlTakecareStatus.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With a 600px block, a 150px title and dip2px(40) giving 120px, the threshold is
                // 330px. If the result is zero or less, onScrolled never takes its middle branch.
                mScrollThreshold = mRlTakecareStatus.getHeight() - mTitleBg.getHeight() - DisplayUtil.dip2px(40);
                // Registering only after the threshold is set keeps onScrolled from dividing by
                // the initial zero.
                mScrollView.setOnObservableScrollViewListener(HomeTakeCareClockActivity.this);
            }
        });

    }

    private void bindMileageViews(TakeCareClockBean item)
    {
        mTvCurrentMilesValues.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Medium.otf"));
        mTvCurrentMilesValues.setText(item.curTotalMileage + "");

        mTvRemainMiles.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Medium.otf"));
        mTvRemainMiles.setText(item.remainingMilleage + "km");

        mTvRemainDay.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Medium.otf"));
        mTvRemainDay.setText(item.remainingDays + "天");
    }

    /**
     * Starts from the shared user parameters and adds the given value under the key vincode; this
     * is the map that fetchTakeCareClock receives.
     */
    public static Map<String, Object> buildVinCodeParams(String model)
    {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", model);
        return params;
    }

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, HomeTakeCareClockActivity.class));

    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    public void showTakeCareClock(TakeCareClockBean item) {
        // A null result is treated as no data: the empty tip is shown, and the opaque title stands
        // in for the hidden header.
        if (item != null)
        {

            // Alpha 0 matches the top-of-page state in onScrolled, so the title fades in from the
            // first scroll.
            mTitleBg.setAlpha(0);
            mScrollView.setVisibility(View.VISIBLE);
            mFlToTakecare.setVisibility(View.VISIBLE);
            //显示里程信息
            bindMileageViews(item);
            //显示保养项目
            mTakeCareAdapter.setItems(item.takeCareItems);
        }
        else
        {
            mTitleBg.setAlpha(1);
            mFlToTakecare.setVisibility(View.GONE);
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        }
    }

    @Override
    public void showLoading(String info) {
        // INVISIBLE rather than GONE keeps the scroll view laid out, so the status block still has
        // a height when the layout listener measures it.
        mScrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String info) {
        // Only an empty list is replaced by the error state; if items are already shown, the
        // failure leaves them on screen.
        if(mTakeCareAdapter.getItems().size()<=0) {
            // With a network connection the tip shows the finish status and the message; without
            // one it shows the error status.
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext())?LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(info);
            mTitleBg.setAlpha(1);
            mFlToTakecare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrolled(int x, int y, int oldx, int oldy)
    {
        if (y <= 0)
        {
            mTitleBg.setAlpha(0);
            mLlMiles.setAlpha(1.0f);
        } else if (y > 0 && y < mScrollThreshold)
        {
            // With a threshold of 330 and y of 165, the title background gets alpha 0.5 and the
            // mileage block 0.5.
            float alpha = 1.0f * y / mScrollThreshold;
            mTitleBg.setAlpha(alpha);
            mLlMiles.setAlpha(1.f - alpha);
        } else
        {
            mTitleBg.setAlpha(1.0f);
            // The toolbar title's alpha is set only in this branch; the other branches leave it
            // unchanged.
            mToolbarTitle.setAlpha(1.0f);
            mLlMiles.setAlpha(0f);
        }
    }
}
