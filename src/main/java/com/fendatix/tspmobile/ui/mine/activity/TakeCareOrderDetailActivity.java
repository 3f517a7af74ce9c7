/*
 * Shows the detail page of one maintenance appointment order and lets the user cancel, change,
 * rebook, evaluate, navigate to the store or dial the adviser. start puts the order code and a
 * source tag into the intent; initView reads them and asks the presenter to load. The presenter
 * answers through showDetail or showErrorTip. showDetail keeps the returned bean in
 * takeCareDetail, which several click handlers read, then sets row visibility by BillStatus before
 * filling the text. Cancelling goes through a confirm dialog to mPresenter.submit, whose reply in
 * showSubmitResult marks the order cancelled and may ask the order list to refresh.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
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
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareDetailContract;
import com.fendatix.tspmobile.ui.mine.model.TakeCareRemote;
import com.fendatix.tspmobile.ui.mine.presenter.TakeCareDetailPresenter;
import com.fendatix.tspmobile.ui.service.activity.BookTakeCareDetailActivity;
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
 * The presenter and model types parameterise the base activity, which supplies mPresenter, mModel
 * and mRxManager used below. View2 is the contract the presenter calls back through showDetail,
 * showErrorTip and showSubmitResult.
 */
public class TakeCareOrderDetailActivity extends DABaseActivity<TakeCareDetailPresenter, TakeCareRemote>
        implements TakeCareDetailContract.View2 {


    /**
     * Order code from the launching intent, or from the newest one after onNewIntent. It keys the
     * detail request and the cancel request, and it is passed to the booking screen for rebook or
     * change.
     */
    private String takeRepBillCode;
    /**
     * Source tag read once in initView; only the value "takecarelist" makes a successful cancel
     * post a list-refresh event.
     */
    private String sourcePage;
    /**
     * Created in initView before the first load is issued, so it is ready when showEvaluateTags
     * inflates tag views.
     */
    private LayoutInflater inflater;
    /**
     * Null until the first non-null showDetail, and replaced by each later load; the two
     * pay-detail handlers check it for null.
     */
    private TakeCareDetailBean takeCareDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();

        //设置标题栏的背景
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.order_detail);
        // Inflates the back menu into the ActionMenuView's own menu so its items appear in the
        // toolbar; taps on them go to handleToolbarMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleToolbarMenuItem);
        inflater = LayoutInflater.from(this);
        // These keys must match the ones written by start. A missing extra yields null, and that
        // null is then sent as the order code.
        takeRepBillCode = getIntent().getStringExtra("takeRepBillCode");
        sourcePage = getIntent().getStringExtra("from");
        // The load is issued only after inflater is set, because the reply fills the tag layout
        // through it.
        mPresenter.load(buildDetailParams(takeRepBillCode));
        bindClickListeners();
    }


    /**
     * Always returns true, so every menu item click counts as handled; only the back button id
     * acts, closing this screen.
     */
    boolean handleToolbarMenuItem(MenuItem item) {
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
     * Starts from the shared user parameters and adds the order code under the key
     * takeRepBillCode. The same builder serves both initView and onNewIntent.
     */
    private Map<String, Object> buildDetailParams(String code) {
        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("takeRepBillCode", code);
        return map;
    }

    /**
     * Static launcher. The extra keys here are the ones initView and onNewIntent read, so renaming
     * one side alone breaks loading.
     */
    public static void start(Activity ctx, String from, String takeRepBillCode) {
        Intent intent = new Intent(ctx, TakeCareOrderDetailActivity.class);
        intent.putExtra("takeRepBillCode", takeRepBillCode);
        intent.putExtra("from", from);
        ctx.startActivity(intent);
    }

    /**
     * Wires only the listeners used in every status. Buttons that appear only for certain statuses
     * (cancel, change, book again) get their listeners inside the matching state method.
     */
    private void bindClickListeners() {
        mTvPayExpected.setOnClickListener(this::onPayExpectedClick);
        mTvPayResult.setOnClickListener(this::onPayResultClick);
        mTvSubmit.setOnClickListener(this::onEvaluateClick);
        mTvAddressValue.setOnClickListener(this::onNavigateClick);
        mTvConsultantName.setOnClickListener(this::onDialAdviserClick);
    }

    /**
     * Each handler here proceeds only when ClickUtils.isFastClick returns false. The two pay
     * handlers differ only in the boolean passed to the pay-detail screen: false here, true in
     * onPayResultClick.
     */
    final void onPayExpectedClick(View v) {
        if (!ClickUtils.isFastClick(v
        ) && takeCareDetail != null) {
            //预计费用明细
            OrderTakeCarepayDetailActivity.start(this, takeCareDetail, false);
        }
    }

    final void onPayResultClick(View v) {
        if (!ClickUtils.isFastClick(v) && takeCareDetail != null) {
            //实际费用明细
            OrderTakeCarepayDetailActivity.start(this, takeCareDetail, true);
        }
    }


    /**
     * Opens the evaluation screen with the bill id and the fixed kind string "takecare".
     */
    void onEvaluateClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            EvaluateActivity.start(this, takeCareDetail.TackCareBillID, "takecare");
        }
    }

    /**
     * Coordinates arrive as strings and are parsed here. Non-numeric text opens no navigation;
     * Double.parseDouble throws on null. The first point is built from the car fields and the
     * second from the store fields.
     */
    void onNavigateClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            // Navigation is attempted only when MapNavigator reports an installed map app;
            // otherwise the notice dialog in the else branch is shown instead.
            if (MapNavigator.hasMapApp()) {
                try {
                    MapNavigator.showNavigationDialog(TakeCareOrderDetailActivity.this,
                            new LatLng(Double.parseDouble(takeCareDetail.CarLatitude),
                                    Double.parseDouble(takeCareDetail.CarLongitude)),
                            new LatLng(Double.parseDouble(takeCareDetail.storelatitude),
                                    Double.parseDouble(takeCareDetail.Storelongitude)),
                            "2");
                } catch (NumberFormatException e) {
                    // 坐标无效时不打开导航
                }
            } else {
                DialogHelper.showDialog(this, "", "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航", "",
                        "重试", "取消", false, false, 13,
                        0, "", "#9094A2",
                        true, true, null, null);
            }
        }
    }

    /*一键拨打顾问电话*/
    void onDialAdviserClick(View view) {
        // Dialing is skipped when no adviser number is known. ACTION_DIAL only opens the dialer
        // with the number filled in, so the user still confirms the call.
        if (!ClickUtils.isFastClick(view) && !StringUtil.isEmpty(takeCareDetail.AdviserTel)) {
            Intent i = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + takeCareDetail.AdviserTel));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads with the code from the new intent; sourcePage keeps its value from initView.
        takeRepBillCode = intent.getStringExtra("takeRepBillCode");
        // Reloads from scratch. showDetail then rebinds all the text, but rows a state method does
        // not touch keep the visibility left by the previous status.
        mPresenter.load(buildDetailParams(takeRepBillCode));
    }

    /**
     * Maps BillStatus codes "1" to "7" to a visibility layout; any other code, including the "8"
     * that getStatusText knows, leaves visibility unchanged. Each state method sets only the views
     * it names, so all other views keep their current visibility.
     */
    private void updateStatusView(String billStatus) {
        switch (billStatus) {
            case "1": // 已预约
                showBookedState();
                break;
            case "2": // 已取消
                showCancelledState();
                break;
            case "3": // 保养中
                showInServiceState();
                break;
            case "4": // 待评价
                showPendingEvaluateState();
                break;
            case "5": // 已评价
                showEvaluatedState();
                break;
            case "6": // 已超时
                showTimedOutState();
                break;
            case "7": // 超时已重约
                showRebookedTimeoutState();
                break;

            default:
                break;
        }
    }

    /**
     * 显示超时已重约状态
     * 超时已重约
     */
    private void showRebookedTimeoutState() {
        // Unlike showTimedOutState, this keeps the book-again button hidden.
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mLlConsultant.setVisibility(View.VISIBLE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);
    }

    /**
     * 显示超时状态
     * 不能取消预约和改签, 能再次预约
     */
    private void showTimedOutState() {
        // This is the only state that shows book-again and attaches its listener, so
        // onBookAgainClick can only be reached after a timed-out status has been shown.
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mTvBookAgain.setVisibility(View.VISIBLE);
        mTvBookAgain.setOnClickListener(this::onBookAgainClick);
        mLlConsultant.setVisibility(View.VISIBLE);
    }

    /**
     * Rebooking needs the car's VIN, so with an empty vinCode the tap does nothing. The call
     * differs from the change-order flow only in the mode string, "bookAgain" instead of
     * "changeOrder".
     */
    void onBookAgainClick(View view) {
        if (!ClickUtils.isFastClick(view
        ) && !StringUtil.isEmpty(takeCareDetail.vinCode)) {
            BookTakeCareDetailActivity.startWithParams(
                    TakeCareOrderDetailActivity.this,
                    takeRepBillCode,
                    "bookAgain",
                    takeCareDetail.vinCode,
                    takeCareDetail.StoreCode);
        }
    }

    /**
     * Shows the start, end, bonus and evaluated rows and hides the submit button and the
     * pending-evaluation block. The appraisal text and icon set by bindDetail then replace the
     * evaluation prompt.
     */
    private void showEvaluatedState() {
        //已经评价

        //保养开始时间
        mLlStartTime.setVisibility(View.VISIBLE);
        //保养结束时间
        mLlEndTime.setVisibility(View.VISIBLE);
        //参与的实惠活动
        mLlOilBonus.setVisibility(View.VISIBLE);
        //评价后的状态
        mLlEvaluated.setVisibility(View.VISIBLE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.GONE);

        mLlEvaluateExpected.setVisibility(View.GONE);
        mLlConsultant.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the submit button, whose listener bindClickListeners already attached, along with the
     * notice text that bindDetail writes into mTvIntegrate.
     */
    private void showPendingEvaluateState() {

        mLlStartTime.setVisibility(View.VISIBLE);
        mLlEndTime.setVisibility(View.VISIBLE);
        mLlEvaluateExpected.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.VISIBLE);
        mTvIntegrate.setVisibility(View.VISIBLE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
    }

    /**
     * This is the only state that shows the expected end-time row; the actual-payment row is
     * hidden.
     */
    private void showInServiceState() {

        mLlTotalPayResult.setVisibility(View.GONE);
        //开始时间
        mLlStartTime.setVisibility(View.VISIBLE);
        //总计费用
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        //预计完成时间
        mLlExpectedEndTime.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);
    }

    /**
     * Shows the expected cost, count and adviser rows; no action button is made visible here.
     */
    private void showCancelledState() {
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
    }

    /**
     * This is the only state that reveals the toolbar's right-side text as the cancel link and
     * shows the change-order button, and it attaches both listeners.
     */
    private void showBookedState() {

        //取消预约按钮
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(R.string.order_cancle);
        //次数
        mLlTakecareNum.setVisibility(View.VISIBLE);
        mLlConsultant.setVisibility(View.VISIBLE);
        //费用
        mLlTotalPayExpected.setVisibility(View.VISIBLE);
        mLlTotalPayResult.setVisibility(View.GONE);
        mTvChangeOrder.setVisibility(View.VISIBLE);
        mTvBookAgain.setVisibility(View.GONE);

        //取消预约
        mToolbarRightText.setOnClickListener(this::onCancelOrderClick);
        //改签
        mTvChangeOrder.setOnClickListener(this::onChangeOrderClick);
    }

    void onCancelOrderClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            showCancelOrderConfirmDialog();
        }
    }

    /**
     * Like cancel, changing opens a confirm dialog first; nothing happens until the user confirms.
     */
    void onChangeOrderClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            showChangeOrderConfirmDialog();
        }
    }

    /**
     * The cancel request adds the order code under tackcarebillid plus busiFlag "0". The key
     * spelling differs from the load request's takeRepBillCode.
     */
    private Map<String, Object> buildCancelParams() {

        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("tackcarebillid", takeRepBillCode);
        map.put("busiFlag", "0");
        return map;
    }

    /**
     * Confirming sends the cancel request, and the reply arrives later in showSubmitResult. The
     * second listener is null, so dismissing the dialog triggers nothing.
     */
    public void showCancelOrderConfirmDialog() {
        DialogHelper.showDialog(this, "", "确认取消该订单？", "", "确定", "取消",
                false, false, 16,
                0, "", "#9094A2",
                false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        mPresenter.submit(buildCancelParams());
                    }
                }, null);
    }

    private void showChangeOrderConfirmDialog() {
        DialogHelper.showDialog(this, "", "确认变更该订单？", "", "确定", "取消",
                false, false, 16,
                0, "", "#9094A2",
                false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {

                        // Same VIN guard as onBookAgainClick; the booking screen receives mode
                        // "changeOrder" with the current order code and store code.
                        if (!StringUtil.isEmpty(takeCareDetail.vinCode)) {
                            BookTakeCareDetailActivity.startWithParams(
                                    TakeCareOrderDetailActivity.this,
                                    takeRepBillCode,
                                    "changeOrder",
                                    takeCareDetail.vinCode,
                                    takeCareDetail.StoreCode);
                        }
                    }
                }, null);
    }

    /**
     * Runs after updateStatusView and writes every field whatever the status; row visibility
     * decides which values the user sees. Adviser name and number are HTML-escaped before going
     * into the font markup, so characters such as < display as text.
     */
    private void bindDetail(TakeCareDetailBean detail) {

        mTvOrderId.setText(detail.DMSCareAppointCode);
        // Concatenating with an empty string turns CreateDate into text; a null value would show
        // as the word null.
        mTvOrderPaytime.setText(detail.CreateDate + "");
        mTvStatusValue.setText(getStatusText(detail.BillStatus));
        mTvCarNo.setText(detail.ModelCode + " " + detail.PlateNumber);
        mTvBooktimeValue.setText(detail.AppointCareTime);
        mTvStartTimeValue.setText(detail.BillStartTime);
        mTvEndTimeValue.setText(detail.BillEndTime);
        mTvStoreName.setText(detail.SevstoreName);
        mTvAddressValue.setText(detail.AddressDetail);
        //咨询热线
        mTvCallValue.setText(detail.Hotline);
        mTvIntegrate.setText(detail.BootoomNotice);
        // An empty address hides its text view, which also removes the tap target for navigation.
        mTvAddressValue.setVisibility(StringUtil.isEmpty(detail.AddressDetail) ? View.GONE : View.VISIBLE);
        //营业时间
        mTvRunningtimeValue.setText(detail.BusinessHours);
        //预计
        mTvPayExpected.setText((StringUtil.isEmpty(detail.expdPay) ? "0.0" : detail.expdPay) + "元");
        //标签
        showEvaluateTags(detail.AppraiseCont);

        // An empty AppraiseDegree clears both the text and the icon, since resource id 0 means no
        // drawable. "0" shows the satisfied text and icon; any other value, for example "1", shows
        // the unsatisfied ones.
        mTvEvaluateValue.setText(StringUtil.isEmpty(detail.AppraiseDegree) ? "" : getSatisfyText(detail.AppraiseDegree));
        mTvEvaluateValue.setCompoundDrawablesWithIntrinsicBounds(StringUtil.isEmpty(detail.AppraiseDegree) ? 0 :
                getSatisfyIcon(detail.AppraiseDegree), 0, 0, 0);
        //顾问姓名和电话
        mTvConsultantName.setText(Html.fromHtml("<font color='#9094A2'>" +
                (StringUtil.isEmpty(detail.AdviserName) ? "" : TextUtils.htmlEncode(detail.AdviserName)) +
                "&nbsp;&nbsp;</font>" +
                "<font color='#0090FF'>" + (StringUtil.isEmpty(detail.AdviserTel) ? "" : TextUtils.htmlEncode(detail.AdviserTel)) + "</font>"));
        // A TakeCareNum of 1 uses the first-maintenance string resource; any other number is
        // inserted into the text, for example 3 gives "第3次保养".
        mTvTakecareNum.setText(detail.TakeCareNum == 1 ? getString(R.string.first_takecare) :
                "第" + detail.TakeCareNum + "次保养");
        // Empty amounts fall back to 0.0: an empty payment shows "0.0元", and "256.5" shows
        // "256.5元". expdPay above follows the same rule.
        mTvPayResult.setText((StringUtil.isEmpty(detail.payment) ? "0.0" : detail.payment) + "元");
        //预计完成时间
        mTvExpectedEndtimeValue.setText(StringUtil.isEmpty(detail.expectedEndTime) ? "" : detail.expectedEndTime);
    }

    /**
     * 获取满意度的图标
     */
    private int getSatisfyIcon(String num) {
        // Only the exact string "0" counts as satisfied; null or any other code picks the
        // unsatisfied icon.
        return "0".equals(num) ? R.mipmap.icon_satisfy_small : R.mipmap.icon_unsatisfy_small;
    }

    private String getSatisfyText(String num) {

        return "0".equals(num) ? "满意" : "不满意";
    }

    /**
     * Tags arrive as one comma-separated string, so "quick,clean" becomes two tag views. An empty
     * string sets no adapter and leaves any earlier tags in place.
     */
    private void showEvaluateTags(String tags) {

        if (!StringUtil.isEmpty(tags)) {
            mIdFlowlayout.setAdapter(new TagAdapter<String>(tags.split(",")) {
                @Override
                public View getView(FlowParent parent, int position, String s) {
                    // Inflating with the flow layout as parent but attachToRoot false gives the
                    // tag proper layout params, while TagFlowLayout does the actual adding of the
                    // view.
                    TextView text = (TextView) inflater.inflate(
                            R.layout.layout_evaluate_tag, mIdFlowlayout, false);
                    text.setText(s);
                    return text;
                }
            });
        }
    }

    /**
     * Unknown codes return an empty string. Code "8" gets a label here although updateStatusView
     * has no case for it.
     */
    private String getStatusText(String billStatus) {
        String text = "";
        switch (billStatus) {
            case "1": //已预约
                text = "已预约";
                break;
            case "2":  //已取消
                text = "已取消";
                break;
            case "3":  //保养中
                text = "保养中";
                break;
            case "4": //待评价
                text = "待评价";
                break;
            case "5": //已评价
                text = "已评价";
                break;
            case "6": //已超时
                text = "已超时";
                break;
            case "7": //超时已重约
                text = "超时已重约";
                break;

            case "8":   // 救援中
                text = "救援中";
                break;

            default:
                break;
        }
        return text;
    }

    /**
     * Builds list parameters with the given page number; showSubmitResult passes 0 and sends the
     * result as the payload of the refresh event.
     */
    public Map<String, Object> buildPageParams(int pageNum) {
        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("pageNumber", pageNum);
        return map;
    }

    /**
     * The contract's loading callbacks are left empty, so no progress indicator appears during a
     * load.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Any load error hides the entire detail content and ignores the message; a later successful
     * showDetail shows the content again.
     */
    @Override
    public void showErrorTip(String msgStr) {
        mLlRootView.setVisibility(View.GONE);
    }

    /**
     * A null bean is ignored. The bean is stored before the views change, so click handlers see
     * the same data as the screen, and visibility is set before text.
     */
    @Override
    public void showDetail(TakeCareDetailBean detail) {
        if (detail != null) {
            takeCareDetail = detail;
            mLlRootView.setVisibility(View.VISIBLE);
            updateStatusView(detail.BillStatus);
            bindDetail(detail);
        }
    }

    @Override
    public void showSubmitResult(TakeCareOrderSubmit submit) {
        // Success is judged only by a non-empty tackcarebillid in the reply. The page is updated
        // locally rather than reloaded, so rows keep their booked-state visibility.
        if (submit != null && !StringUtil.isEmpty(submit.tackcarebillid)) {

            mTvStatusValue.setText(getStatusText("2"));
            mTvChangeOrder.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the link's space in the toolbar, while an invisible
            // view no longer takes taps.
            mToolbarRightText.setVisibility(View.INVISIBLE);
            //取消成功后通知保养订单列表刷新
            if ("takecarelist".equals(sourcePage)) {
                // Only launches tagged "takecarelist" post this event, and the list side receives
                // it only if it subscribes under the same event name string.
                mRxManager.post("update takeCare order list", buildPageParams(0));
            }
        }
    }

    /**
     * Package-private so the binder class in this package can assign them. initView and everything
     * after it assume bind has already filled them.
     */
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_consultant_name)
    TextView mTvConsultantName;
    @Bind(R.id.ll_consultant)
    LinearLayout mLlConsultant;
    @Bind(R.id.tv_change_order)
    TextView mTvChangeOrder;
    @Bind(R.id.tv_book_again)
    TextView mTvBookAgain;
    @Bind(R.id.tv_orderId)
    TextView mTvOrderId;
    @Bind(R.id.tv_order_paytime)
    TextView mTvOrderPaytime;
    @Bind(R.id.tv_status_value)
    TextView mTvStatusValue;
    @Bind(R.id.tv_evaluate_value)
    TextView mTvEvaluateValue;
    @Bind(R.id.tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.tv_takecare_num)
    TextView mTvTakecareNum;
    @Bind(R.id.ll_takecare_num)
    LinearLayout mLlTakecareNum;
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
    @Bind(R.id.ll_expected_end_time)
    LinearLayout mLlExpectedEndTime;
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
    @Bind(R.id.tv_oilbonus_value)
    TextView mTvOilbonusValue;
    @Bind(R.id.ll_oil_bonus)
    LinearLayout mLlOilBonus;
    @Bind(R.id.tv_expected_endtime_value)
    TextView mTvExpectedEndtimeValue;
}
