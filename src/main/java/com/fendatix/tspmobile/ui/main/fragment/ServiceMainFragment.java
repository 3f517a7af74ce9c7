/*
 * Shows the service tab, which has a two-column grid of service cards, a banner image and a
 * refresh layout. onVisible runs initView on the first visible pass, which builds the card
 * adapter, fills it from ServiceTableManager for the member's model code and asks the presenter
 * for advertisements. Later visits reload advertisements and rebuild the cards when their count
 * does not fit the model. Presenter results come back through showAdvertisements and
 * showCallCenter, which keep the banner list and the call-center number in fields. The call card
 * fetches the number, confirms it in a dialog, then checks phone permissions before dialing.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.AdvertisementBean;
import com.fendatix.tspmobile.bean.CallCenterBean;
import com.fendatix.tspmobile.bean.ServiceCardTable;
import com.fendatix.tspmobile.card.ServiceTableManager;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.main.contract.CallCenterContract;
import com.fendatix.tspmobile.ui.main.model.CallCenterModelImpl;
import com.fendatix.tspmobile.ui.main.presenter.CallCenterPresenterImpl;
import com.fendatix.tspmobile.ui.mine.activity.UserAuthenticationActivity;
import com.fendatix.tspmobile.ui.service.activity.BookMaintainActivity;
import com.fendatix.tspmobile.ui.service.activity.BookTakeCareDetailActivity;
import com.fendatix.tspmobile.ui.service.activity.RefuelActivity;
import com.fendatix.tspmobile.ui.service.activity.ServiceStationListActivity;
import com.fendatix.tspmobile.ui.service.activity.ViolationListActivity;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.util.CallUtils;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main fragment of Service.
 */
public class ServiceMainFragment extends RxBaseFragment<CallCenterPresenterImpl, CallCenterModelImpl> implements PermissionUtils.PermissionResultListener, CallCenterContract.CallCenterView {

    private static final String FRAGMENT_TAG = "ServiceMainFragment";

    /**
     * These fields are filled by ServiceMainFragment$$ViewBinder and cleared by its unbind, so
     * they are null outside that window.
     */
    @Bind(R.id.recyclerview)
    RecyclerView mIrc;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.iv_banner)
    ImageView mBanner;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView. refreshServiceCards and the later-visit branch of onVisible use it, and
     * both rely on initView having run first.
     */
    private BaseRecyclerAdapter<ServiceCardTable> serviceCardAdapter;

    /**
     * The request in callServiceCenter and the switch in onRequestPermissionsResult both use this
     * value. As a final int with a literal, it is a constant that a case label may use.
     */
    private final int permissionRequestCode = 105;

    /**
     * Set only by showCallCenter when the response has a non-empty number. It is null before that,
     * and later empty responses keep the last stored value.
     */
    private String callCenterNumber;

    /**
     * Holds the latest non-empty list from showAdvertisements, and only its first entry drives the
     * banner. A null or empty response keeps the previous list.
     */
    private List<AdvertisementBean> advertisements;

    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void immersionInit() {
        ImmersionBar.with(this).d(mToolbar).f();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        Log.e(TAG_LOG, "initView");
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.service_mine);
        // bindCard lays out each card, and a click passes the card's type to onServiceItemClick.
        // ClickUtils.isFastClick drops rapid repeat taps on the same view.
        serviceCardAdapter = new BaseRecyclerAdapter<ServiceCardTable>(getContext(), R.layout.recycler_item_servicecard) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ServiceCardTable model, int position) {
                bindCard(holder, model, position);
            }

            protected void bindCard(SmartViewHolder holder, final ServiceCardTable card, int position) {
                // Margins follow the two-column grid. Even positions are the left column (13 left,
                // 4 right) and odd positions are the right column (4 left, 13 right). Only
                // positions 0 and 1, the first row, get a top margin of 10. For example, position
                // 3 gets margins 4, 0, 13, 0.
                int margin_left = holder.getCurrentPosition() % 2 == 0 ? 13 : 4;
                int margin_top = holder.getCurrentPosition() == 0 || holder.getCurrentPosition() == 1 ? 10 : 0;
                int margin_right = holder.getCurrentPosition() % 2 == 0 ? 4 : 13;
                int margin_bottom = holder.getCurrentPosition() == 0 || holder.getCurrentPosition() == 1 ? 1 : 0;
                holder.setLayoutMargin(R.id.rl_item_root, margin_left, margin_top, margin_right, 0);
                holder.setText(R.id.tv_service_name, card.getServiceCardName());
                holder.setImageResource(R.id.iv_service_icon, card.getServiceCardIcon());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickUtils.isFastClick(view)) {
                            onServiceItemClick(card.getType());
                        }
                    }
                });
            }
        };

        mBanner.setOnClickListener(this::onBannerClick);

        // Two spans match bindCard's margin rule, which treats even positions as the left column.
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        mIrc.setLayoutManager(manager);
        mIrc.setAdapter(serviceCardAdapter);
        mIrc.hasFixedSize();

        // getServiceSpanCount turns the member's inner_modelcode into the value that
        // getServiceCards uses to choose the card list.
        refreshServiceCards(ServiceTableManager.getServiceSpanCount(AppApplication.getInstance().getMemberInfo().inner_modelcode));

        setupRefresh();

        // Starts the advertisement request, whose result arrives in showAdvertisements.
        requestCallCenterNumber();
    }

    private void onBannerClick(View view) {
        // The tap opens the first advertisement's url only once a list exists and its first entry
        // has a banner image. Before the first response, a tap does nothing.
        if (advertisements != null && advertisements.get(0)!= null && advertisements.get(0).banner_img != null) {
            BaseWebActivity.start(getActivity(), "活动", advertisements.get(0).advertisement_url, "");
        }
    }
    private void setupRefresh() {

        // reload data on refresh
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                requestCallCenterNumber();
            }
        });

        mRefreshLayout.a(false);
        mRefreshLayout.m(false);
    }

    private void requestCallCenterNumber() {
        // AppConstants.currentValueAlt is sent as the userCode parameter.
        mPresenter.loadAdvertisements(buildUserParams(AppConstants.currentValueAlt));
    }

    private Map<String, Object> buildUserParams(String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        return params;
    }

    private void refreshServiceCards(int spanCount) {
        // The result must be an ArrayList for this cast to succeed. A null result leaves the cards
        // already shown.
        ArrayList<ServiceCardTable> serviceCardTables = (ArrayList<ServiceCardTable>) ServiceTableManager.getServiceCards(spanCount);
        if (serviceCardTables != null) {
            serviceCardAdapter.replaceAll(serviceCardTables);
        }
    }

    private void callServiceCenter() {

        Log.d("test", "requestPermission");
        // Both CALL_PHONE and READ_PHONE_STATE must be held. If either is missing, the rationale
        // is shown and the answer returns through onRequestPermissionsResult with
        // permissionRequestCode.
        if (!PermissionUtils.hasPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE})) {
            Log.d("test", "not has Permission");
            PermissionUtils.showRationaleAndRequest(this, getString(R.string.permission_phone_tips), R.string.ok,
                    R.string.no, permissionRequestCode, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});
        } else {
            //执行拨打电话
            Log.d("test", "has Permission");
            // An empty number shows a toast instead of dialing. onAllPermissionsGranted repeats
            // this check for the path where permissions were only just granted.
            if (TextUtils.isEmpty(callCenterNumber)) {
                ToastUitl.showShort(R.string.sim_empty);
            } else {
                CallUtils.callPhone(getActivity(), callCenterNumber);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Only results carrying permissionRequestCode are handled. PermissionUtils gets this
        // fragment as the listener, whose methods below receive the outcome.
        switch (requestCode) {
            case permissionRequestCode:
                PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限赋予
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial, a dialog points to the settings screen and is passed the denied
        // permissions.
        PermissionUtils.showRationaleDialogWithListener(this, getString(R.string.permission_phone_guiding), R.string.goToSetting,
                R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, perms);
    }

    @Override
    public void onAllPermissionsGranted() {
        Log.d("test", "onPermissionsAllGranted");
        //执行拨打电话
        if (TextUtils.isEmpty(callCenterNumber)) {
            ToastUitl.showShort(R.string.sim_empty);
        } else {
            CallUtils.callPhone(getActivity(), callCenterNumber);
        }
    }


    private void onServiceItemClick(int type) {
        // Card types lead to screens as follows: 0 refuel, 1 violation list (only with a bound
        // car), 2 service stations, 4 care detail and 5 maintenance booking. Type 3 fetches the
        // call-center number, and any other type does nothing.
        switch (type) {
            case 4:
                BookTakeCareDetailActivity.start(getActivity());
                break;
            case 1:
                // Without a bound car, a dialog offering to open user authentication replaces the
                // violation list.
                if (!AppApplication.getInstance().getMemberInfo().isBinded) {
                    showUnboundCarDialog();
                } else {
                    ViolationListActivity.start(getActivity());
                }
                break;
            case 0:
                RefuelActivity.start(getActivity());
                break;
            case 5:
                BookMaintainActivity.start(getActivity());
                break;
            case 2:
                ServiceStationListActivity.start(getActivity());
                break;
            case 3:
                // Starts the call flow, which runs loadCallCenter, then showCallCenter, the
                // confirmation dialog, callServiceCenter, the permission check and finally the
                // dial.
                mPresenter.loadCallCenter(buildUserParamsForCall(AppConstants.currentValueAlt));
                break;

        }
    }

    private void showUnboundCarDialog() {
        // The positive button opens UserAuthenticationActivity, and the negative button has no
        // listener.
        DialogHelper.showDialog(getActivity(), "", "您暂未绑定车辆,无法进行相关操作", "", "去绑车", "取消", false, false, 16, 0, "#9094A2", "", false, true, new CommonDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                UserAuthenticationActivity.start(getActivity());
            }
        }, null);
    }

    private Map<String, Object> buildUserParamsForCall(String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        return params;
    }

    @Override
    public void showAdvertisements(List<AdvertisementBean> dtos) {
        mRefreshLayout.m();
        // For a non-empty list, it stores the list and loads the first entry's banner_img into
        // mBanner.
        if (dtos != null && !dtos.isEmpty()) {
            advertisements = dtos;
            ImageLoaderUtils.display(getActivity(), mBanner, dtos.get(0).banner_img);
        }
    }

    @Override
    public void showCallCenter(CallCenterBean bean) {
        // An empty number shows a toast and keeps any number stored before.
        if (StringUtil.isEmpty(bean.call_center_number)) {
            ToastUitl.showShort("暂无云帆客服信息");
        } else {
            callCenterNumber = bean.call_center_number;
            // The number is stored before this check. The confirmation dialog opens only when
            // DialogHelper has no dialog showing, so repeated taps do not stack dialogs.
            if (DialogHelper.getDialog() == null || !DialogHelper.getDialog().isShowing()) {
                DialogHelper.showDialog(getActivity(), "", "确认呼叫云帆客服", "", "确认", "取消", false, false, 16, 0, "#9094A2", "", false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        callServiceCenter();
                    }
                }, null);
            }
        }
    }

    @Override
    protected void onVisible() {
        // Acts only when the view is prepared and visible. The first pass clears isFirstLoad and
        // builds everything in initView, and later passes take the else branch.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                this.initView();
            } else {
                requestCallCenterNumber();
                // The cards are rebuilt when their count does not match the model: 4 for A12, 6
                // for B11G and 4 for any other model. For example, a B11G member with 4 cards gets
                // the list rebuilt, while one with 6 keeps it.
                if ((ServiceTableManager.isA12Model(null) && serviceCardAdapter.getAll().size() != 4) ||
                        (ServiceTableManager.isB11GModel(null) && serviceCardAdapter.getAll().size() != 6) ||
                        (!ServiceTableManager.isA12Model(null) && !ServiceTableManager.isB11GModel(null) && serviceCardAdapter.getAll().size() != 4)) {
                    refreshServiceCards(ServiceTableManager.getServiceSpanCount(AppApplication.getInstance().getMemberInfo().inner_modelcode));
                }
            }
        }
    }
}
