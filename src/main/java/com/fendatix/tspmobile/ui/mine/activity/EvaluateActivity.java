/*
 * Lets the user rate an order as satisfied or unsatisfied, pick complaint tags and submit the
 * rating. initView reads the order id and type that start() placed in the Intent, defaults the
 * degree to satisfied and asks the presenter for tag options. showEvaluateOptions fills the tag
 * layout and records taps in appraiseContent as a comma-terminated list. onSubmitClick trims the
 * last comma and submits through the presenter. showEvaluateResult toasts the returned remark and
 * points, posts refresh events for the matching order screens and closes.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.EvaluateBean;
import com.fendatix.tspmobile.bean.EvaluateOptionBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.EvaluateContract;
import com.fendatix.tspmobile.ui.mine.model.EvaluateModel;
import com.fendatix.tspmobile.ui.mine.presenter.EvaluatePresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.flowLayout.FlowParent;
import com.fendatix.tspmobile.view.flowLayout.TagAdapter;
import com.fendatix.tspmobile.view.flowLayout.TagFlowLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Map;

public class EvaluateActivity extends DABaseActivity<EvaluatePresenter, EvaluateModel> implements EvaluateContract.EvaluateView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.tv_submit)
    TextView mTvsubmit;
    @Bind(R.id.iv_satisfy)
    ImageView mIvSatisfy;
    @Bind(R.id.iv_unsatisfy)
    ImageView mIvUnsatisfy;
    // "0" = satisfied, "1" = unsatisfied
    private String appraiseDegree;
    /**
     * Holds each picked tag followed by a comma, e.g. "A,B,". The empty start value keeps
     * lastIndexOf and contains working before any tag is tapped.
     */
    private String appraiseContent = "";
    private String orderId;
    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, whose results come back through
        // showEvaluateOptions and showEvaluateResult.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.evaluate);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemClick);
        initClickListeners();
        // The default matches the satisfied choice, so a submit with no icon tapped sends degree
        // "0".
        appraiseDegree = "0";
        // These keys must match the ones start() writes; a missing extra gives null, and then
        // onSubmitClick sends nothing.
        orderId = getIntent().getStringExtra("OrderId");
        orderType = getIntent().getStringExtra("OrderType");
        mPresenter.loadEvaluateOptions();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Only the back item acts; true is returned for every item, so each click counts as handled.
     */
    boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private void initClickListeners() {
        mIvSatisfy.setOnClickListener(this::onSatisfyClick);
        mIvUnsatisfy.setOnClickListener(this::onUnsatisfyClick);
        mTvsubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Hiding the tags leaves appraiseContent untouched, so tags picked earlier are still sent with
     * a satisfied rating.
     */
    final void onSatisfyClick(View view) {
        mIvSatisfy.setImageResource(R.mipmap.icon_satisfy);
        mIvUnsatisfy.setImageResource(R.mipmap.icon_unsatisfy_gray);
        appraiseDegree = "0";
        mFlowlayout.setVisibility(View.GONE);
    }

    void onUnsatisfyClick(View view) {
        mIvSatisfy.setImageResource(R.mipmap.icon_satisfy_gray);
        mIvUnsatisfy.setImageResource(R.mipmap.icon_unsatisfy);
        appraiseDegree = "1";
        mFlowlayout.setVisibility(View.VISIBLE);
    }

    void onSubmitClick(View view) {
        // The quick-repeat guard runs first, and an empty orderId then makes the tap do nothing
        // without any message.
        if (!ClickUtils.isFastDoubleClick(view)) {
            if (!StringUtil.isEmpty(orderId)) {
                String additionalContent = "";
                // Drops the final comma: "A,B," becomes "A,B", while an empty string has no comma
                // and stays "".
                if (-1 != appraiseContent.lastIndexOf(",")) {
                    additionalContent = appraiseContent.substring(0, appraiseContent.lastIndexOf(","));
                }
                mPresenter.submitEvaluate(buildEvaluateParams(orderId, orderType, additionalContent, appraiseDegree));
            }
        }
    }

    /**
     * 评论参数请求
     */
    private Map<String, Object> buildEvaluateParams(String orderId, String orderType, String addiContent, String degree) {
        // Starts from the shared user parameters and adds the four evaluation keys.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        params.put("appraisecont", addiContent);
        params.put("appraisedegree", degree);
        return params;
    }

    public static void start(Activity activity, String orderId, String orderType) {
        final Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("OrderType", orderType);
        activity.startActivity(intent);
    }

    @Override
    public void showEvaluateOptions(final EvaluateOptionBean bean) {
        // A null bean leaves the tag layout without an adapter, so no tags are shown.
        if (bean != null) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            // Each option string becomes one TextView from layout_time_tag, inflated with
            // attachToRoot false so the flow layout can add it itself.
            mFlowlayout.setAdapter(new TagAdapter<String>(bean.evaluaOptions) {
                @Override
                public View getView(FlowParent parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_time_tag,
                            mFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowParent parent) {
                    // A tap adds the tag if it is not picked yet, and removes it if it is.
                    String tag = bean.evaluaOptions.get(position) + ",";
                    // The leading comma lets the first entry match too, and matching ",tag,"
                    // avoids hitting a tag that only ends with the same text. Example: content
                    // "A,B,", tap B: wrapped ",A,B," contains ",B,", and the replace gives ",A,",
                    // which becomes "A," after substring(1). A tap on C instead gives "A,B,C,".
                    String wrapped = "," + appraiseContent;
                    appraiseContent = wrapped.contains("," + tag)
                            ? wrapped.replace("," + tag, ",").substring(1)
                            : appraiseContent + tag;
                    // Returning true marks the tap as consumed.
                    return true;
                }
            });
        }
    }

    @Override
    public void showEvaluateResult(final EvaluateBean bean) {
        LogUtils.logd("evaluate success");
        // The remark becomes the toast title and the points its body.
        showEvaluateToast(bean.remark, bean.points);
        // Refresh events go out before finish so the order screens can reload.
        refreshOrderList();
        finish();
    }

    private void showEvaluateToast(final String title, final String content) {
        ToastUitl.showToastWithCustomLayout(R.layout.layout_custom_toast, new ToastUitl.onLayoutResInput() {
            @Override
            public void setContent(View view) {
                ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                ((TextView) view.findViewById(R.id.tv_content)).setText(content);
            }
        });
    }

    private void refreshOrderList() {
        // orderType must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (orderType) {
            case "repair":
                // Each known type posts a detail reload keyed by the order id, then a list reload
                // from page 0. Any other type posts nothing.
                mRxManager.post("getMaintainDetailRequest", buildRepairParams(orderId));
                mRxManager.post("update maintain order list", buildPageParams(0));
                break;
            case "takecare":
                mRxManager.post("getTakeCareDetailRequest", buildTakeCareParams(orderId));
                mRxManager.post("update takeCare order list", buildPageParams(0));
                break;
            default:
                break;
        }
    }

    public Map<String, Object> buildPageParams(int pageNumber) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", pageNumber);
        return params;
    }

    /**
     * The order id is sent under the key the repair detail request expects.
     */
    private Map<String, Object> buildRepairParams(String repairId) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("repairId", repairId);
        return params;
    }

    /**
     * For care orders the same order id is sent as takeRepBillCode.
     */
    private Map<String, Object> buildTakeCareParams(String takeRepBillCode) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("takeRepBillCode", takeRepBillCode);
        return params;
    }
}
