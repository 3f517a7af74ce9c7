/*
 * Lets the user pick maintenance items for one vehicle and continue to the booking detail screen.
 * initView takes the car either from a MaintainDetailBean passed by launchWithDetail or from the
 * application's member info, then asks the presenter for data. Answers come back through
 * showBookMaintain, showBookMaintainAgain and showBookAvailable. The choice lives in two lists
 * that each carry an isChecked flag: suggested items in suggestAdapter and appearance parts in
 * appearanceParts, which are merged in from the panorama screen. getCheckedCount sums both to
 * refresh the cart label. The bookable state enables or blocks the next step, and while a stored
 * flag is set a three-step guide walks over the panorama, the suggestions and the cart.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.MaintainUnityBaseActivity;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.AppearancePartsListBean;
import com.fendatix.tspmobile.bean.BookAvailableBean;
import com.fendatix.tspmobile.bean.BookMaintainAgainBean;
import com.fendatix.tspmobile.bean.BookMaintainBean;
import com.fendatix.tspmobile.bean.BookMaintainItemBean;
import com.fendatix.tspmobile.bean.BookableBean;
import com.fendatix.tspmobile.bean.CarFenceCarBean;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyOrderActivity;
import com.fendatix.tspmobile.ui.service.c.BookMaintainContract;
import com.fendatix.tspmobile.ui.service.d.BookMaintainRemote;
import com.fendatix.tspmobile.ui.service.presenter.BookMaintainPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.maintain.MaintainBookDialog;
import com.fendatix.tspmobile.view.flowLayout.FlowParent;
import com.fendatix.tspmobile.view.flowLayout.TagAdapter;
import com.fendatix.tspmobile.view.flowLayout.TagFlowLayout;
import com.fendatix.tspmobile.view.guideview.Guide;
import com.fendatix.tspmobile.view.guideview.GuideBuilder;
import com.fendatix.tspmobile.view.guideview.GuideLayerComponent;
import com.fendatix.tspmobile.view.guideview.GuideHighlightComponent;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This UI is for book the customer's own car's department's maintain.
 */

public class BookMaintainActivity extends DABaseActivity<BookMaintainPresenter, BookMaintainRemote> implements BookMaintainContract.BookMaintainView {

    // bind the action menu view
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;

    /**
     * Looked up by id in initView rather than bound, and used only as the target of the third
     * guide step.
     */
    ImageView cartIcon;

    /**
     * Set in initView before any data loads, because the suggest adapter's getView inflates every
     * tag with it.
     */
    LayoutInflater inflater;
    /**
     * Created by initSuggestAdapter inside bindListeners. getCheckedCount and the presenter
     * callbacks call getData on it, so they rely on initView having run first.
     */
    private TagAdapter<BookMaintainItemBean> suggestAdapter;
    /**
     * Null until a presenter answer arrives. onPartsClick does nothing while it is null, and its
     * isUseful flag gates both the next button and the dialog's confirm button.
     */
    private BookableBean bookable;
    /**
     * VIN sent with every presenter request; it is replaced when another car is chosen.
     */
    private String vinCode;
    /**
     * Only "changeOrder" and "bookOrderAgain" change behaviour. It stays null when the screen was
     * opened through start, because it is read only on the detail path.
     */
    private String fromType;
    private String plateNumber;
    private String modelCode;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    //suggest item list here.
    @Bind(R.id.flowlayout_suggestitem)
    TagFlowLayout mFlowlayoutSuggestitem;
    //car cart
    @Bind(R.id.tv_cart)
    TextView mTvCart;
    //next step
    @Bind(R.id.tv_next)
    TextView mTvNext;

    @Bind(R.id.tv_car_number)
    TextView mTvCarNumber;
    @Bind(R.id.rl_maintain_car)
    RelativeLayout mRlMaintainCar;
    @Bind(R.id.iv_image_panarama)
    ImageView mIvImagePanarama;

    @Bind(R.id.fl_no_suggest)
    FrameLayout mFlNoSuggest;
    @Bind(R.id.iv_electronic_layer)
    ImageView mIvElectronicLayer;
    @Bind(R.id.fl_panorama)
    FrameLayout mFlPanorama;

    /**
     * Null when opened through start. Otherwise it holds the earlier order, which is forwarded
     * unchanged to the detail screen.
     */
    private MaintainDetailBean maintainDetail;
    /**
     * Grows across panorama visits. This class only appends new part codes or sets isChecked and
     * never removes entries.
     */
    private List<AppearancePartsListBean> appearanceParts = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to route each result to its handler.
     */
    private final int REQUEST_CAR_SELECT = 104;
    private final int REQUEST_APPEARANCE = 105;

    /**
     * Sends no extras, so initView takes the member-info path and calls loadBookMaintain.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BookMaintainActivity.class));
    }

    /**
     * The extra keys here must match the ones initView reads, or the screen falls back to the
     * member's own car.
     */
    public static void launchWithDetail(Activity activity, MaintainDetailBean maintain, String isFromType) {
        Intent intent = new Intent(activity, BookMaintainActivity.class);

        intent.putExtra("maintainDetailBean", maintain);

        intent.putExtra("isFrom", isFromType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_maintain;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so its answers come back through the show
        // methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.maintain_book);
        inflater = LayoutInflater.from(this);
        cartIcon = (ImageView) findViewById(R.id.iv_cart_icon);

        // add the back menu
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        // handleMenuItem handles only the back item and still reports every click as consumed.
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);

        // Must run before the loads below, because it creates suggestAdapter, which the presenter
        // callbacks fill.
        bindListeners();

        maintainDetail = (MaintainDetailBean) getIntent().getSerializableExtra("maintainDetailBean");
        // With a detail bean, plate, VIN and model come from the earlier order and the rebooking
        // data is fetched. Otherwise they come from the cached VIN and the member info.
        if (maintainDetail != null) {
            vinCode = maintainDetail.VINCode;
            plateNumber = maintainDetail.PlateNumber;
            modelCode = maintainDetail.modelcode;
            mTvCarNumber.setText(maintainDetail.PlateNumber);

            fromType = getIntent().getStringExtra("isFrom");
            mPresenter.loadBookMaintainAgain(buildDetailParams(maintainDetail));
        } else {
            vinCode = AppConstants.cachedString;
            plateNumber = AppApplication.getInstance().getMemberInfo().plate_number;
            modelCode = AppApplication.getInstance().getMemberInfo().veh_model_code;
            // getPlateNumber reads the same member field that was just stored in plateNumber.
            mTvCarNumber.setText(getPlateNumber());
            mPresenter.loadBookMaintain(buildBookMaintainParams(vinCode));
        }
    }

    /**
     * Returns true for any id, including unknown ones, so the menu never passes a click on.
     */
    boolean handleMenuItem(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private String getPlateNumber() {
        return AppApplication.getInstance().getMemberInfo().plate_number;
    }

    /**
     * Adds the earlier record id, its store and its VIN to the shared user params to fetch a
     * previous booking.
     */
    private Map<String, Object> buildDetailParams(MaintainDetailBean detailBean) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("takeRepBillCode", detailBean.RepairRecordID);
        params.put("storeCode", detailBean.StoreCode);
        params.put("vinCode", detailBean.VINCode);
        return params;
    }

    /**
     * Nests two sub-requests so one call fetches both advice and reservability. The keys mirror
     * the serverrepairitemadvise and serverisreservable fields read from BookMaintainBean. For
     * vinCode "X" the result is {user params, serverrepairitemadvise:{user params, vincode:"X"},
     * serverisreservable:{user params, vincode:"X"}}.
     */
    private Map<String, Object> buildBookMaintainParams(String vinCode) {
        Map<String, Object> repairParams = ApiUrls.createUserParams();
        repairParams.put("vincode", vinCode);
        Map<String, Object> maintainParams = ApiUrls.createUserParams();
        maintainParams.put("vincode", vinCode);
        Map<String, Object> dialogAllParams = ApiUrls.createUserParams();
        dialogAllParams.put("serverrepairitemadvise", repairParams);
        dialogAllParams.put("serverisreservable", maintainParams);
        return dialogAllParams;
    }

    /**
     * Same nesting as buildBookMaintainParams but with only the reservability part, used to
     * recheck a rebooked order.
     */
    private Map<String, Object> buildReservableParams(String vinCode) {
        Map<String, Object> disposableParams = ApiUrls.createUserParams();
        Map<String, Object> allParams = ApiUrls.createUserParams();
        disposableParams.put("vincode", vinCode);
        allParams.put("serverisreservable", disposableParams);
        return allParams;
    }

    private void bindListeners() {
        mRlMaintainCar.setOnClickListener(this::onCarSelectClick);
        mTvCart.setOnClickListener(this::onPartsClick);
        mIvImagePanarama.setOnClickListener(this::onAppearanceClick);
        mTvNext.setOnClickListener(this::onNextClick);

        // A tag click reads the checkbox, stores the inverted state in the bean, then shows that
        // state, so bean and box stay in step. For example, an unchecked box becomes true in the
        // bean, the box gets checked, and the count rises by one.
        mFlowlayoutSuggestitem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowParent parent) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

                suggestAdapter.getItem(position).isChecked = !checkBox.isChecked();
                checkBox.setChecked(suggestAdapter.getItem(position).isChecked);

                mTvCart.setText(getCheckedCount() + "项项目");
                return true;
            }
        });

        // Runs after the tag listener is set; the listener reaches suggestAdapter only on a click,
        // which comes after this.
        initSuggestAdapter();
    }


    /**
     * The fast-click guard drops repeated taps; the chosen car comes back under
     * REQUEST_CAR_SELECT.
     */
    private void onCarSelectClick(final View view) {
        if (!ClickUtils.isFastClick(view)) {
            startActivityForResult(CarSelectActivity.createIntent(this, plateNumber), REQUEST_CAR_SELECT);
        }
    }

    /**
     * Opens the item dialog only once bookable is known. The dialog's change callback redraws the
     * tags and the label from the beans. Confirm stays disabled unless isUseful is set, and it
     * still refuses when nothing is checked.
     */
    private void onPartsClick(final View view) {
        if (!ClickUtils.isFastClick(view)){
            if (bookable != null) {
                new MaintainBookDialog(this).setConfirmListener(new MaintainBookDialog.MaintainConfirmListener() {
                    @Override
                    public void onConfirm(List<AppearancePartsListBean> listBeen, List<BookMaintainItemBean> suggestItems) {
                        if (getCheckedCount() == 0) {
                            ToastUitl.showShort(R.string.select_item_tips);
                        } else {
                            // Sends only checked suggestions, all of otherItems whether checked or
                            // not, and only checked appearance parts.
                            BookMaintainDetailActivity.start(BookMaintainActivity.this, getCheckedItemsJson(),
                                    JsonUtils.toJson(otherItems), JsonUtils.toJson(filterChecked(appearanceParts)),
                                    mTvCarNumber.getText().toString().trim(), vinCode, maintainDetail, fromType);
                        }
                    }
                }).setData(appearanceParts, suggestAdapter.getData())
                        .setChangeListener(new MaintainBookDialog.OnItemCheckedListener() {
                            @Override
                            public void onChanged() {
                                suggestAdapter.notifyDataChanged();
                                mTvCart.setText(getCheckedCount() + "项项目");
                            }
                        })
                        .setConfirmEnabled(bookable.isUseful)
                        .show();
            }
        }
    }

    /**
     * Type "1" suggestions whose degree is not "3". It is rebuilt by filterSuggestItems, never
     * shown as tags, and always forwarded in full.
     */
    private List<BookMaintainItemBean> otherItems = new ArrayList<>();

    private void onAppearanceClick(final View view) {
        if (!ClickUtils.isFastClick(view)){
            // modelCode selects the vehicle shown on the panorama screen; the picked parts return
            // under REQUEST_APPEARANCE.
            startActivityForResult(MaintainUnityBaseActivity.createIntent(this, modelCode), REQUEST_APPEARANCE);
        }
    }

    /**
     * Same hand-off as the dialog's confirm. When the car is not bookable this is unreachable,
     * because updateNextButton disables the button.
     */
    private void onNextClick(final View view) {
        if (!ClickUtils.isFastClick(view)) {
            if (getCheckedCount() == 0) {
                ToastUitl.showShort(R.string.select_item_tips);
            } else {
                BookMaintainDetailActivity.start(BookMaintainActivity.this, getCheckedItemsJson(),
                        JsonUtils.toJson(otherItems), JsonUtils.toJson(filterChecked(appearanceParts)),
                        mTvCarNumber.getText().toString().trim(), vinCode, maintainDetail, fromType);
            }
        }
    }

    /**
     * Keeps list order; an empty input gives an empty list.
     */
    private List<AppearancePartsListBean> filterChecked(List<AppearancePartsListBean> data) {
        List<AppearancePartsListBean> checked = new ArrayList<>();
        for (AppearancePartsListBean item : data) {
            if (item.isChecked) {
                checked.add(item);
            }
        }
        return checked;
    }

    /**
     * Filters a copy of the adapter's data and serializes the checked items in their display
     * order.
     */
    private String getCheckedItemsJson() {
        List<BookMaintainItemBean> checked = new ArrayList<>();
        List<BookMaintainItemBean> data = new ArrayList<>();
        data.addAll(suggestAdapter.getData());

        for (BookMaintainItemBean item : data) {
            if (item.isChecked) {
                checked.add(item);
            }
        }
        Log.d(TAG_LOG, JsonUtils.toJson(checked));
        return JsonUtils.toJson(checked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the current selection stays
        // as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CAR_SELECT:
                    handleCarResult(data);
                    break;
                case REQUEST_APPEARANCE:
                    // The extra key must match the one the panorama screen sets. The label is
                    // refreshed because parts may have been added or re-checked.
                    handleAppearanceResult((ArrayList) data.getSerializableExtra("selectAppearanceList"));
                    mTvCart.setText(getCheckedCount() + "项项目");
                    break;
            }
        }
    }

    /**
     * Each returned part has carriage returns stripped from its names and is marked checked. If a
     * part with the same code already exists, that entry is checked and the new one is dropped;
     * otherwise the new one is appended. For example, existing [A unchecked] plus result [A, B]
     * gives [A checked, B checked].
     */
    private void handleAppearanceResult(ArrayList<AppearancePartsListBean> result) {
        Log.d(TAG_LOG, "" + result);

        if (result == null) {
            return;
        }

        for (AppearancePartsListBean listBean : result) {
            listBean.appearancePartsName = listBean.appearancePartsName.replace("\r", "");
            listBean.isChecked = true;
            for (AppearancePartsListBean.AppearancePartsDamageListBean damageBean : listBean.appearancePartsDamageList) {
                damageBean.damageName = damageBean.damageName.replace("\r", "");
            }

            boolean isSameCode = false;
            for (AppearancePartsListBean dataBean : appearanceParts) {
                if (listBean.appearancePartsCode.equals(dataBean.appearancePartsCode)) {
                    dataBean.isChecked = true;
                    isSameCode = true;
                    break;
                }
            }
            Log.e(TAG_LOG, "isSame " + isSameCode +" "+ listBean.appearancePartsName);
            if (!isSameCode) {
                appearanceParts.add(listBean);
            }
        }
    }

    /**
     * Switches plate, model and VIN to the chosen car, then reloads advice and reservability for
     * it.
     */
    private void handleCarResult(Intent data) {
        CarFenceCarBean carBean = (CarFenceCarBean) data.getSerializableExtra("car");
        Log.e(TAG_LOG, carBean.toString());
        plateNumber = carBean.platenumber;
        modelCode = carBean.veh_mode_code;

        mTvCarNumber.setText(getCarPlate(carBean));

        // Uses the selected car's VIN, or the cached VIN when the bean is null.
        vinCode = carBean == null ? AppConstants.cachedString : carBean.vincode;
        mPresenter.loadBookMaintain(buildBookMaintainParams(vinCode));
    }

    private String getCarPlate(final CarFenceCarBean item) {
        // Leaves the label unchanged when the car has no model code; otherwise it shows the car's
        // plate.
        return item == null || StringUtil.isEmpty(item.veh_mode_code) ? mTvCarNumber.getText().toString().trim() : item.platenumber;
    }

    /**
     * 统计已经选择的项目数量
     *
     * @return int
     */
    final int getCheckedCount() {
        // Counts checked appearance parts plus checked suggestion tags; otherItems are not
        // counted. For example, 2 of 3 parts and 1 of 4 tags checked gives 3.
        int count = 0;
        for (AppearancePartsListBean item : appearanceParts) {
            count = item.isChecked ? count + 1 : count;
        }

        for (BookMaintainItemBean temp : suggestAdapter.getData()) {
            if (temp.isChecked) {
                count++;
            }
        }

        return count;
    }

    /**
     * The loading and error callbacks have empty bodies here.
     */
    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showBookMaintain(BookMaintainBean result) {
        if (result == null) {
            return;
        }

        // A changed order is always treated as bookable, and the server's reservability answer is
        // ignored.
        if ("changeOrder".equals(fromType)) {
            bookable = new BookableBean(true);
        } else {
            bookable = result.serverisreservable;
        }

        // Null advice shows the empty placeholder and clears the tags. Otherwise only type "1",
        // degree "3" items become tags, all pre-checked.
        if (result.serverrepairitemadvise != null) {
            mFlNoSuggest.setVisibility(View.GONE);
            //设置当前数据源
            suggestAdapter.setData(markSuggestChecked(filterSuggestItems(result.serverrepairitemadvise)));
        } else {
            mFlNoSuggest.setVisibility(View.VISIBLE);
            suggestAdapter.clear();
        }

        mTvCart.setText(getCheckedCount() + "项项目");
        // A non-bookable or missing answer also opens the repeated-order dialog from here.
        updateNextButton(bookable);

        if (SPUtils.getMySharedBooleanDataDefault(AppApplication.getAppContext(), "firstShowGuide")) {
            mIvElectronicLayer.setVisibility(suggestAdapter.getData().size() <= 0 ? View.VISIBLE : View.GONE);
            mIvImagePanarama.post(new Runnable() {
                @Override
                public void run() {
                    showPanoramaGuide();
                }
            });
        } else {
            mIvElectronicLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first guide step on the panorama view.
     */
    public void showPanoramaGuide() {
        // 创建GuideBuilder
        GuideBuilder builder = new GuideBuilder();

        // Outside touches and auto-dismiss are off, so only a click on the layer moves the guide
        // on.
        builder.setTargetView(mFlPanorama)
                .setRadius(150)
                .setOffsetX(0)
                .setOffsetY(0)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);

        // Dismissing this step starts the next one, so the steps run in the order panorama,
        // suggestions, cart.
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showSuggestGuide();
            }
        });

        GuideLayerComponent first = new GuideLayerComponent(R.layout.layout_layer_one);
        first.setGravity(Gravity.TOP)
                .setAnchor(4)
                .setOffsetX(15)
                .setOffsetY(-15);
        builder.addComponent(first);

        // 创建Guide对象
        final Guide guideFirst = builder.build();
        //关闭取消
        guideFirst.setCancelable(false);
        // 显示
        guideFirst.show(this);
        // The layer's click dismisses the guide, and the dismissal fires onDismiss, which chains
        // to showSuggestGuide.
        first.setOnClickListener(v -> guideFirst.dismiss());
    }

    public void showSuggestGuide() {
        // 创建GuideBuilder
        GuideBuilder builder = new GuideBuilder();

        // Targets the tags when there are any, otherwise the electronic layer made visible in
        // showBookMaintain.
        builder.setTargetView(suggestAdapter.getData().size() > 0 ? mFlowlayoutSuggestitem : mIvElectronicLayer)
                .setRadius(150)
                .setOffsetX(0)
                .setOffsetY(0)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);

        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showCartGuide();
            }
        });
        GuideLayerComponent second = new GuideLayerComponent(R.layout.layout_layer_two);
        second.setGravity(Gravity.TOP)
                .setAnchor(2)
                .setOffsetX(-15)
                .setOffsetY(-15);
        builder.addComponent(second);

        final Guide guideSecond = builder.build();
        guideSecond.setCancelable(false);
        guideSecond.show(this);
        second.setOnClickListener(v -> guideSecond.dismiss());
    }

    public void showCartGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(cartIcon)
                .setRadius(150)
                .setShape(1)
                .setOutsideTouchable(false)
                .setEnterAnimation(android.R.anim.fade_in)
                .setAutoDismiss(false);

        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {
                mIvElectronicLayer.setVisibility(View.GONE);
            }

            @Override
            public void onDismiss() {
                SPUtils.setSharedBooleanData(AppApplication.getAppContext(), "firstShowGuide", false);
            }
        });

        GuideHighlightComponent third = new GuideHighlightComponent();
        builder.addComponent(third);

        // 创建Guide对象
        final Guide guideThird = builder.build();
        //关闭取消
        guideThird.setCancelable(false);
        // 显示
        guideThird.show(this);
        // Skipping dismisses the guide, which also clears the flag through onDismiss.
        third.setOnSkipListener(v -> guideThird.dismiss());
    }

    private void initSuggestAdapter() {
        suggestAdapter = new TagAdapter<BookMaintainItemBean>() {
            @Override
            public View getView(FlowParent parent, final int position, final BookMaintainItemBean item) {
                // Each tag shows the bean's name and state. The checkbox click writes its new
                // state back into the bean and refreshes the label, so both the tag click and the
                // box click keep the beans current.
                final View view = inflater.inflate(R.layout.layout_item_book_maintain, mFlowlayoutSuggestitem, false);
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                final TextView textView = (TextView) view.findViewById(R.id.tv_item_name);

                textView.setText(item.diagTroubName);
                checkBox.setChecked(item.isChecked);

                checkBox.setOnClickListener(v -> updateItemChecked(item, checkBox, v));

                return view;
            }

            private void updateItemChecked(BookMaintainItemBean item, CheckBox checkBox, View view) {
                item.isChecked = checkBox.isChecked();
                mTvCart.setText(getCheckedCount() + "项项目");
            }
        };

        mFlowlayoutSuggestitem.setAdapter(suggestAdapter);
    }

    private void updateNextButton(final BookableBean item) {
        // A null bookable counts as not bookable.
        if (item != null && item.isUseful) {
            mTvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
            mTvNext.setEnabled(true);
        } else {
            mTvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
            mTvNext.setEnabled(false);
            // Every disabled case shows this dialog, including a missing reservability answer.
            showOrderRepeatedDialog();
        }
    }

    @Override
    public void showBookMaintainAgain(BookMaintainAgainBean result) {
        // A null result is ignored.
        if (result != null) {
            LogUtils.logd("returnBookMaintainOrderAgainResult");

            if (result.appearancePartsList != null) {
                // Parts from the earlier order are added pre-checked to whatever parts are already
                // held.
                appearanceParts.addAll(markPartsChecked(result.appearancePartsList));
            }

            if ("bookOrderAgain".equals(fromType)) {

                // "bookOrderAgain" reuses the earlier repair list and asks the server only for
                // reservability.
                mPresenter.loadBookAvailable(buildReservableParams(result.vinCode));

                if (result.repairList != null) {
                    // An empty earlier list shows the placeholder.
                    mFlNoSuggest.setVisibility(result.repairList.size() == 0 ? View.VISIBLE : View.GONE);
                    //设置当前数据源
                    suggestAdapter.setData(markSuggestChecked(filterSuggestItems(result.repairList)));
                    mTvCart.setText(getCheckedCount() + "项项目");
                }
            } else if ("changeOrder".equals(fromType)) {
                // "changeOrder" reloads advice for the order's VIN, and the answer arrives through
                // showBookMaintain.
                mPresenter.loadBookMaintain(buildBookMaintainParams(maintainDetail.VINCode));
            }
        }
    }

    @Override
    public void showBookAvailable(BookAvailableBean result) {
        // A null result leaves bookable and the button as they were.
        if (result != null) {
            bookable = result.serverisreservable;
            updateNextButton(bookable);
        }
    }

    private List<BookMaintainItemBean> filterSuggestItems(final List<BookMaintainItemBean> suggestItems) {
        //清空其它项目
        otherItems.clear();
        List<BookMaintainItemBean> tempItems = new ArrayList<>();
        // Type "1" items with degree "3" become tags, other type "1" items go to otherItems, and
        // other types are dropped. For example, items typed (1,3), (1,2) and (2,3) give tags
        // [(1,3)] and otherItems [(1,2)].
        for (BookMaintainItemBean bean : suggestItems) {
            if ("1".equals(bean.itemType)) {
                if ("3".equals(bean.diagTroubDegree)) {
                    tempItems.add(bean);
                } else {
                    otherItems.add(bean);
                }
            }
        }
        return tempItems;
    }

    /**
     * Marks every item checked in place and returns the same list; null passes straight through.
     */
    private List<BookMaintainItemBean> markSuggestChecked(List<BookMaintainItemBean> list) {
        if (list != null) {
            for (BookMaintainItemBean bean : list) {
                bean.isChecked = true;
            }
        }
        return list;
    }

    private List<AppearancePartsListBean> markPartsChecked(List<AppearancePartsListBean> list) {

        if (list != null) {
            for (AppearancePartsListBean temp : list) {
                temp.isChecked = true;
            }
        }
        return list;
    }

    /**
     * The positive button opens the order list and closes this screen; the negative button has no
     * handler.
     */
    private void showOrderRepeatedDialog() {
        DialogHelper.showDialog(this, "提示", getString(R.string.order_repeated_tip), "",
                "去查看订单", "取消", false, true, 13, 17, "", "", false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        //跳转到我的订单
                        MyOrderActivity.launch(BookMaintainActivity.this,0);
                        finish();
                    }
                }, null);
    }
}
