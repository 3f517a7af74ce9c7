/*
 * Shows one maintenance order. On creation it reads the order id and a caller tag from the
 * launching Intent and asks the presenter to load the detail; results come back through
 * showMaintainDetail, showErrorTip and showMaintainSubmitResult. A loaded detail is kept in
 * maintainDetail, which the click handlers read. Its status code picks a layout method that only
 * switches the visibility of the sections it names, and then bindDetail fills in the texts. Cancel
 * and change both go through confirmation dialogs; a completed cancel updates the screen in place
 * and, when the caller tag is "maintainlist", posts an event that refreshes the order list.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.model.LatLng;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.MaintainDetailContract;
import com.fendatix.tspmobile.ui.mine.model.MaintainModel;
import com.fendatix.tspmobile.ui.mine.presenter.MaintainPresenter;
import com.fendatix.tspmobile.ui.service.activity.BookMaintainActivity;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.flowLayout.FlowParent;
import com.fendatix.tspmobile.view.flowLayout.TagAdapter;
import com.fendatix.tspmobile.view.flowLayout.TagFlowLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Map;

/**
 * 维修订单详情界面
 */
public class MaintainOrderDetailActivity extends DABaseActivity<MaintainPresenter, MaintainModel> implements MaintainDetailContract.MaintainDetailView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_order_paytime)
    TextView mTvOrderPaytime;
    @Bind(R.id.tv_orderId)
    TextView mTvOrderId;
    @Bind(R.id.tv_status_value)
    TextView mTvStatusValue;
    @Bind(R.id.tv_oilbonus_value)
    TextView mTvOilbonusValue;
    @Bind(R.id.ll_oil_bonus)
    LinearLayout mLlOilBonus;
    @Bind(R.id.tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.tv_booktime_value)
    TextView mTvBooktimeValue;
    @Bind(R.id.tv_start_time_value)
    TextView mTvStartTimeValue;
    @Bind(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @Bind(R.id.tv_end_time_value)
    TextView mTvEndTimeValue;
    @Bind(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @Bind(R.id.tv_expected_endtime_value)
    TextView mTvExpectedEndtimeValue;
    @Bind(R.id.ll_expected_end_time)
    LinearLayout mLlExpectedEndTime;
    @Bind(R.id.tv_evaluate_value)
    TextView mTvEvaluateValue;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.tv_address_value)
    TextView mTvAddressValue;
    @Bind(R.id.tv_call_value)
    TextView mTvCallValue;
    @Bind(R.id.tv_runningtime_value)
    TextView mTvRunningtimeValue;
    @Bind(R.id.tv_pay_result)
    TextView mTvPayResult;
    @Bind(R.id.ll_total_pay_result)
    LinearLayout mLlTotalPayResult;
    @Bind(R.id.tv_pay_expected)
    TextView mTvPayExpected;
    @Bind(R.id.ll_total_pay_expected)
    LinearLayout mLlTotalPayExpected;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.tv_integrate)
    TextView mTvIntegrate;
    @Bind(R.id.ll_evaluate_expected)
    LinearLayout mLlEvaluateExpected;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.ll_evaluated)
    LinearLayout mLlEvaluated;
    @Bind(R.id.tv_book_again)
    TextView mTvBookAgain;
    @Bind(R.id.tv_change_order)
    TextView mTvChangeOrder;
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @Bind(R.id.tv_consultant_name)
    TextView mTvConsultantName;
    @Bind(R.id.ll_consultant)
    LinearLayout mLlConsultant;
    // 将要显示的维修详情对象
    private MaintainDetailBean maintainDetail;
    //填充评价标签view的填充器
    private LayoutInflater inflater;
    //请求维修详情的来源,用于决定是否更新维修订单列表
    private String fromSource;

    /**
     * The layout must contain every id bound above, or the required lookups fail when views are
     * bound.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so load and cancel results arrive
        // through this class's contract callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.order_detail);
        // The back menu is inflated into the ActionMenuView's own menu rather than the toolbar,
        // and its clicks are routed to handleMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        inflater = LayoutInflater.from(this);
        //请求维修详情数据
        String repairId = getIntent().getStringExtra("repairId");
        fromSource = getIntent().getStringExtra("from");
        // The listeners are bound after the load is requested. maintainDetail stays null until
        // showMaintainDetail receives a detail, so taps that arrive before then find no detail.
        mPresenter.loadMaintainDetail(buildRepairParams(repairId));
        //绑定点击事件
        bindClickListeners();
    }

    /**
     * 菜单项点击监听
     */
    boolean handleMenuItem(MenuItem item) {
        // Only the back item finishes the screen. Every item, handled or not, returns true, so no
        // menu click is passed on to other handlers.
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
     * 构造获取维修详情请求的参数
     */
    private Map<String, Object> buildRepairParams(String repairId) {
        // Starts from the shared user parameters and adds the order id. onNewIntent builds its
        // request with this same method.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("repairId", repairId);
        return params;
    }

    /**
     * Entry point for other screens. The from tag is later compared with "maintainlist" to decide
     * whether a completed cancel also refreshes the order list.
     */
    public static void launch(Activity activity, String from, String repairId) {
        Intent intent = new Intent(activity, MaintainOrderDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("repairId", repairId);
        activity.startActivity(intent);
    }

    /**
     * 绑定各个点击事件
     */
    private void bindClickListeners() {
        //查看预估支付详情
        mTvPayExpected.setOnClickListener(this::onPayExpectedClick);
        //查看实付款详情
        mTvPayResult.setOnClickListener(this::onPayResultClick);
        //评价
        mTvSubmit.setOnClickListener(this::onEvaluateClick);
        //跳转地图导航
        mTvAddressValue.setOnClickListener(this::onNavigateClick);
        //联系顾问
        mTvConsultantName.setOnClickListener(this::onCallAdviserClick);
    }

    /**
     * 查看预估费用点击监听
     */
    final void onPayExpectedClick(View view) {
        // Every click handler in this class first returns early when ClickUtils reports a fast
        // double click on the same view.
        if (ClickUtils.isFastDoubleClick(view)) return;
        // Both cost views open the same screen for the same record; the third argument is false
        // here and true in onPayResultClick.
        if (maintainDetail != null) OrderMaintainpayDetailActivity.start(this, maintainDetail.RepairRecordID,
                false);
    }

    /**
     * 查看结算费用点击监听
     */
    void onPayResultClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        if (maintainDetail != null) OrderMaintainpayDetailActivity.start(this, maintainDetail.RepairRecordID,
                true);
    }

    /**
     * 评价
     */
    void onEvaluateClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        // The record id and the "repair" tag are passed to the evaluation screen; nothing is
        // checked for null before the call.
        EvaluateActivity.start(this, maintainDetail.RepairRecordID, "repair");
    }

    /**
     * 跳转地图应用进行导航
     */
    void onNavigateClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        // Without a map app the user only gets an informational dialog; with one, the strings are
        // parsed into two points, the car's coordinates first and the store's second.
        if (MapNavigator.hasMapApp()) {
            try {
                // If any coordinate string is not a number, for example "" or "abc", parsing
                // throws, and the catch below closes the path without opening any dialog.
                MapNavigator.showNavigationDialog(MaintainOrderDetailActivity.this, new LatLng(Double.parseDouble
                        (maintainDetail.CarLatitude), Double.parseDouble(maintainDetail.CarLongitude)), new LatLng
                        (Double.parseDouble(maintainDetail.storelatitude), Double.parseDouble(maintainDetail
                                .storelongitude)), "2");
            } catch (NumberFormatException e) {
                // 坐标无效时不打开导航
            }
        } else DialogHelper.showDialog(this, "", "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航",
                "", "重试", "取消", false, false, 13, 0, "",
                "#9094A2", true, true, null, null);
    }

    /**
     * 联系顾问
     */
    void onCallAdviserClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        // An empty adviser phone makes the tap do nothing.
        if (StringUtil.isEmpty(maintainDetail.AdviserTel)) return;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + maintainDetail.AdviserTel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 有新的意图执行该方法
     *
     * @param intent 意图对象
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only repairId is read from the new Intent. getIntent and fromSource keep the values from
        // the first launch, so the refresh decision after a cancel still follows the original
        // caller.
        String repairId = intent.getStringExtra("repairId");
        mPresenter.loadMaintainDetail(buildRepairParams(repairId));
    }

    /**
     * 根据状态更新页面按钮
     *
     * @param status 维修单状态
     */
    private void updateButtonsByStatus(String status) {
        // Each code from 1 to 7 picks one layout method. Code "8" and any unknown code change no
        // visibility. Each method only touches the views it names, so the others keep the
        // visibility from the layout file or from an earlier load, for example after onNewIntent.
        // For example, "6" runs showBookAgainLayout, which shows the book-again button and
        // attaches its click listener.
        switch (status) {
            case "1": //已预约
                showCancelableLayout();
                break;
            case "2": //已取消
                showPaidLayout();
                break;
            case "3": //维修中
                showCompletedLayout();
                break;
            case "4": // 待评价
                showExpectedEvaluateLayout();
                break;
            case "5": // 已评价
                showEvaluatedLayout();
                break;
            case "6": // 已超时
                showBookAgainLayout();
                break;
            case "7": // 超时已重约
                showRebookLayout();
                break;
            case "8": // 救援中
            default:
        }
    }

    /**
     * 构建超时已重约布局
     */
    private void showRebookLayout() {
        // Used for status 7: shows the expected cost, consultant and oil bonus, and hides the
        // actual cost and the book-again button.
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);
    }

    /**
     * 构建已超时布局
     */
    private void showBookAgainLayout() {
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mTvBookAgain.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        // This is the only place the book-again listener is attached, so the button responds only
        // after status 6 has been shown.
        mTvBookAgain.setOnClickListener(this::onBookAgainClick);
    }

    /**
     * 重新预约
     */
    void onBookAgainClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        // Reopens the booking screen with the current detail in "bookOrderAgain" mode.
        BookMaintainActivity.launchWithDetail(this, maintainDetail, "bookOrderAgain");
    }

    /**
     * 构建已评价布局
     */
    private void showEvaluatedLayout() {
        // Used for status 5: shows start and end times, oil bonus, the evaluation result and the
        // consultant, and hides the evaluate button and the pending-evaluation section.
        mLlStartTime.setVisibility(View.VISIBLE);
        mLlEndTime.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mLlEvaluated.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.GONE);
        mLlEvaluateExpected.setVisibility(View.GONE);
    }

    /**
     * 构建待评价布局
     */
    private void showExpectedEvaluateLayout() {
        // Used for status 4: shows the pending-evaluation section with its submit button and the
        // notice text, along with the times, consultant and oil bonus.
        mLlStartTime.setVisibility(View.VISIBLE);
        mLlEndTime.setVisibility(View.VISIBLE);
        mLlEvaluateExpected.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mTvIntegrate.setVisibility(View.VISIBLE);
    }

    /**
     * 构建(维修中)较完善的界面
     */
    private void showCompletedLayout() {
        // Used for status 3: shows the start time and the expected end time, with the expected
        // cost in place of the actual one.
        mLlTotalPayResult.setVisibility(View.GONE);
        mLlStartTime.setVisibility(View.VISIBLE);
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mLlExpectedEndTime.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);
    }

    /**
     * 构建已取消的界面
     */
    private void showPaidLayout() {
        // Used for status 2; it only switches the cost, consultant and oil bonus sections.
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
    }

    /**
     * 构建可取消的界面
     */
    private void showCancelableLayout() {
        // Used for status 1: the toolbar's right text becomes the cancel action and the change
        // button appears. Their listeners are attached only here.
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(R.string.order_cancle);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlOilBonus.setVisibility(View.VISIBLE);
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mTvChangeOrder.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);
        mToolbarRightText.setOnClickListener(this::onCancelClick);
        mTvChangeOrder.setOnClickListener(this::onChangeClick);
    }

    /**
     * 取消订单
     */
    void onCancelClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        showCancelConfirm();
    }

    /**
     * 变更订单
     */
    void onChangeClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        showChangeConfirm();
    }

    /**
     * 构造取消请求的参数
     */
    private Map<String, Object> buildCancelParams() {
        Map<String, Object> params = ApiUrls.createUserParams();
        // The appointment code and the record id go in as two separate fields, and busiFlag is
        // always "0". This reads maintainDetail, so it is only reachable once a detail has loaded
        // and shown the cancel action.
        params.put("outRepBillCode", maintainDetail.DmsRepAppointmentCode);
        params.put("takeRepBillCode", maintainDetail.RepairRecordID);
        params.put("busiFlag", "0");
        return params;
    }

    /**
     * 显示预约取消确认对话框
     */
    public void showCancelConfirm() {
        // Only the message and button texts are readable here; the other positional arguments are
        // passed straight to DialogHelper.
        DialogHelper.showDialog(this, "", "确认取消该订单？", "", "确定", "取消", false,
                false, 16, 0, "", "#9094A2", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Only the positive button has a listener, and dismissing the dialog sends
                        // nothing. The result comes back through showMaintainSubmitResult.
                        mPresenter.submitMaintainOrder(buildCancelParams());
                    }
                }, null);
    }

    /**
     * 显示变更确认对话框
     */
    private void showChangeConfirm() {
        DialogHelper.showDialog(this, "", "确认变更该订单？", "", "确定", "取消", false,
                false, 16, 0, "", "#9094A2", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Confirming opens the booking screen in "changeOrder" mode with the
                        // current detail; this screen is not finished.
                        BookMaintainActivity.launchWithDetail(MaintainOrderDetailActivity.this, maintainDetail, "changeOrder");
                    }
                }, null);
    }

    /**
     * 将得到的维修记录详情显示
     */
    private void bindDetail(MaintainDetailBean bean) {
        // Concatenating with "" turns any value into its string form before it is set on the view.
        mTvOrderId.setText(bean.DmsRepAppointmentCode);
        mTvOrderPaytime.setText(bean.CreatedDate + "");
        mTvStatusValue.setText(getStatusText(bean.BillStatus));
        // Falls back to "0.0" when repairDetail is null or the field is empty, so an order without
        // repair data shows "0.0" followed by the unit suffix. The two cost texts below use the
        // same fallback.
        mTvOilbonusValue.setText(((bean.repairDetail != null && !StringUtil.isEmpty(bean.repairDetail.gasSubsityCosts)) ?
                bean.repairDetail.gasSubsityCosts : "0.0") + "云途币");
        mTvCarNo.setText(bean.modelcode + " " + bean.PlateNumber);
        mTvBooktimeValue.setText(bean.ReserveTime);
        mTvStartTimeValue.setText(bean.BillStartTime);
        mTvEndTimeValue.setText(bean.BillEndTime);
        mTvStoreName.setText(bean.SevstoreName);
        mTvAddressValue.setText(bean.AddressDetail);
        // The address view is hidden when the address is empty, so there is nothing to tap for
        // navigation.
        mTvAddressValue.setVisibility(StringUtil.isEmpty(bean.AddressDetail) ? View.GONE : View.VISIBLE);
        mTvCallValue.setText(bean.Hotline);
        mTvIntegrate.setText(bean.bootoomNotice);
        mTvRunningtimeValue.setText(bean.businessHours);
        mTvPayExpected.setText(((bean.repairDetail != null && !StringUtil.isEmpty(bean.repairDetail.expdPay)) ?
                bean.repairDetail.expdPay : "0.0") + "元");
        // Tags are bound before the rating. An empty tag string leaves any earlier adapter in
        // place.
        bindEvaluateTags(bean.AppraiseCont);
        mTvEvaluateValue.setText(StringUtil.isEmpty(bean.AppraiseDegree) ? "" : getEvaluateText(bean.AppraiseDegree));
        // An empty rating clears both the text and the icon; passing 0 as a drawable id sets no
        // drawable.
        mTvEvaluateValue.setCompoundDrawablesWithIntrinsicBounds(StringUtil.isEmpty(bean.AppraiseDegree) ? 0 :
                getEvaluateIcon(bean.AppraiseDegree), 0, 0, 0);
        // Builds two colored spans, the name followed by two non-breaking spaces and then the
        // phone. An empty name or phone becomes "", so a missing phone leaves only the grey name.
        mTvConsultantName.setText(Html.fromHtml("<font color='#9094A2'>" + (StringUtil.isEmpty(bean.AdviserName) ? "" :
                bean.AdviserName) + "&nbsp;&nbsp;</font>" + "" + "<font color='#0090FF'>" + (StringUtil.isEmpty(bean
                .AdviserTel) ?
                "" : bean.AdviserTel) + "</font>"));
        mTvPayResult.setText(((bean.repairDetail != null && !StringUtil.isEmpty(bean.repairDetail.ActuallyAmount)) ?
                bean.repairDetail.ActuallyAmount : "0.0") + "元");
        mTvExpectedEndtimeValue.setText(StringUtil.isEmpty(bean.expectedEndTime) ? ""
                : bean.expectedEndTime);
    }

    /**
     * 获取评价等级对应图标
     */
    private int getEvaluateIcon(String cont) {
        // Only "0" maps to the satisfied icon; any other non-empty value gets the unsatisfied one.
        // getEvaluateText below splits values the same way.
        return "0".equals(cont) ? R.mipmap.icon_satisfy_small : R.mipmap.icon_unsatisfy_small;
    }

    /**
     * 获取评价等级对应文字
     */
    private String getEvaluateText(String appraiseDegree) {
        return "0".equals(appraiseDegree) ? "满意" : "不满意";
    }

    /**
     * 绑定评价标签
     */
    private void bindEvaluateTags(String appraiseCont) {
        if (StringUtil.isEmpty(appraiseCont)) return;
        // String.split drops trailing empty parts, so "a,b," gives two tags; "a,,b" keeps a middle
        // empty string, which shows as an empty tag.
        final String[] tags = appraiseCont.split(",");
        mIdFlowlayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowParent parent, int position, String s) {
                // The tag is inflated with attachToRoot false because the flow layout adds the
                // returned view itself.
                TextView tv = (TextView) inflater.inflate(R.layout.layout_evaluate_tag, mIdFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * 根据状态号获得对应的状态名称
     *
     * @param status 状态号
     * @return 状态文字
     */
    private String getStatusText(String status) {
        // Unknown codes return "". "8" has a label here even though updateButtonsByStatus shows no
        // layout for it.
        String text = "";
        switch (status) {
            case "1": // 已预约
                text = "已预约";
                break;
            case "2": // 已取消
                text = "已取消";
                break;
            case "3": // 维修中
                text = "维修中";
                break;
            case "4": // 待评价
                text = "待评价";
                break;
            case "5": // 已评价
                text = "已评价";
                break;
            case "6": // 已超时
                text = "已超时";
                break;
            case "7":// 超时已重约
                text = "超时已重约";
                break;
            case "8": // 救援中
                text = "救援中";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * No loading indicator is shown, so both loading callbacks do nothing.
     */
    @Override
    public void stopLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showErrorTip(String msg) {
        // Any load error hides the whole detail container; the message is not shown.
        mLlRootView.setVisibility(View.GONE);
    }

    @Override
    public void showMaintainDetail(MaintainDetailBean detail) {
        // A null detail is ignored and the screen is left as it was. The status layout runs before
        // bindDetail, and both read the stored detail.
        if (detail != null) {
            maintainDetail = detail;
            mLlRootView.setVisibility(View.VISIBLE);
            updateButtonsByStatus(detail.BillStatus);
            bindDetail(detail);
        }
    }

    /**
     * The message is ignored. Instead of reloading, the screen changes itself locally to the
     * cancelled state.
     */
    @Override
    public void showMaintainSubmitResult(String msg) {
        // 取消状态码为2
        mTvStatusValue.setText(getStatusText("2"));
        // INVISIBLE keeps the toolbar text's space so the title does not shift, while the change
        // button is removed entirely with GONE.
        mTvChangeOrder.setVisibility(View.GONE);
        mToolbarRightText.setVisibility(View.INVISIBLE);
        if ("maintainlist".equals(fromSource))
            // 更新维修页面维修订单列表
            mRxManager.post("update maintain order list", buildPageParams(0));
    }

    /**
     * 构造参数对象
     *
     * @param page 刷新请求的页码
     * @return Map
     */
    public Map<String, Object> buildPageParams(int page) {
        // Shared user parameters plus the given page number. Only showMaintainSubmitResult calls
        // it in this class, with page 0.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", page);
        return params;
    }
}
