/*
 * Screen for booking a car maintenance appointment, changing an existing booking or booking one
 * again. initView picks one of three modes from the launch extras, then asks the presenter for a
 * station store list. The presenter replies through the TakeCareView callbacks: showStationStore
 * either loads the existing bill or loads today's cost and time slots, and showCost,
 * showChangeDetail and showVipInfo turn the replies into cost rows, prices, time cards and a
 * position grid. Picking a date, time card, store or car updates the shared fields storeCode,
 * vinCode, plateNumber and timeSegmentShort, and the book button sends them to one of three
 * presenter calls chosen by mode. Each of the three order callbacks opens the order detail screen
 * and closes this one.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.b_2;
import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarFenceCarBean;
import com.fendatix.tspmobile.bean.PositionListBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.bean.TakeCaraeInfoBean;
import com.fendatix.tspmobile.bean.TakeCareAvailabeBean;
import com.fendatix.tspmobile.bean.TakeCareChangeDetail;
import com.fendatix.tspmobile.bean.TakeCareCostBean;
import com.fendatix.tspmobile.bean.TakeCareItemsBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.bean.TakeCareTimeCardBean;
import com.fendatix.tspmobile.bean.TakeCareVipBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyOrderActivity;
import com.fendatix.tspmobile.ui.mine.activity.TakeCareOrderDetailActivity;
import com.fendatix.tspmobile.ui.service.adapter.DateChooseAdapter;
import com.fendatix.tspmobile.ui.service.adapter.TimePositionAdapter;
import com.fendatix.tspmobile.ui.service.c.TakeCareContract;
import com.fendatix.tspmobile.ui.service.d.TakeCareRemote;
import com.fendatix.tspmobile.ui.service.presenter.TakeCarePresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.TimePickerHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.util.listener.OnTimeCardSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnTimeCardSelectListener so the options picker opened from the time text can hand the
 * chosen card back through onTimeCardSelected.
 */
public class BookTakeCareDetailActivity extends DABaseActivity<TakeCarePresenter, TakeCareRemote> implements TakeCareContract.TakeCareView, OnTimeCardSelectListener {




    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclervew)
    RecyclerView mRecyclervew;
    @Bind(R.id.tv_month_value)
    AppCompatTextView mTvMonthValue;
    @Bind(R.id.recyclerview_take_care)
    RecyclerView mRecyclerviewTakeCare;
    @Bind(R.id.tv_book_now)
    AppCompatTextView mTvBookNow;
    @Bind(R.id.recyclerview_vip)
    RecyclerView mRecyclerviewVip;
    @Bind(R.id.tv_time_selected)
    TextView mTvTimeSelected;
    @Bind(R.id.ll_vip_and_time)
    LinearLayout mLlVipAndTime;
    @Bind(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @Bind(R.id.id_right_value)
    AppCompatTextView mIdRightValue;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.tv_nearest)
    TextView mTvNearest;
    @Bind(R.id.tv_runing_time_value)
    TextView mTvRuningTimeValue;
    @Bind(R.id.tv_call)
    TextView mTvCall;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_deduct_price)
    TextView mTvDeductPrice;
    @Bind(R.id.tv_total_expect_value)
    TextView mTvTotalExpectValue;
    @Bind(R.id.id_car_info)
    CardView mIdCarInfo;
    @Bind(R.id.id_takecare_num_value)
    AppCompatTextView mIdTakecareNumValue;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;
    @Bind(R.id.tv_free_des)
    TextView mTvFreeDes;

    /**
     * Holds the selectable dates. Its selected date text is sent as the target date by every
     * booking request, and its click listener reloads the slots for a tapped date.
     */
    private DateChooseAdapter monthAdapter;
    private BaseRecyclerAdapter<TakeCareItemsBean> takeCareAdapter;
    private TimePositionAdapter vipAdapter;

    /**
     * Rebuilt by buildTimeCards whenever a slot list arrives and null until then.
     * onTimeSelectClick opens the picker only when this list is non-null and non-empty.
     */
    private ArrayList<TakeCareTimeCardBean> timeCards;
    /**
     * The card last chosen in the picker. Its id becomes the picker's initial selection, or 0 when
     * nothing has been picked, and it is not reset when timeCards is rebuilt.
     */
    private b_2 selectedOption;
    private String plateNumber;
    private String vinCode;
    /**
     * Set from the first store in showStationStore, from a picked store in onActivityResult, or
     * from the bill in showChangeDetail, whichever runs last.
     */
    private String storeCode;
    /**
     * Short form of the current time segment, sent as targetTime. It is taken from the first slot
     * of each loaded list and replaced when a card is picked.
     */
    private String timeSegmentShort;
    private TakeCareChangeDetail changeDetail;
    /**
     * One of MODE_NEW, MODE_CHANGE or MODE_REBOOK. initView assigns it on every path, and only
     * onBookClick reads it.
     */
    private int mode;
    private String billId;
    private String fromSource;
    /**
     * Starts false and is set once a car is picked; nothing here clears it.
     */
    private boolean carSelected;
    private String[] timeSlots = {"08:00-09:00", "09:00-10:00", "10:00-11:00 ", "13:00-14:00", "15:00-16:00"};

    /**
     * Request codes 105 and 106 tell the car picker and store picker results apart in
     * onActivityResult.
     */
    private final int REQUEST_SELECT_CAR = 105;

    /**
     * Never changed here, so every store query asks for page 0.
     */
    private int pageNumber = 0;
    /**
     * Position of the date last tapped. showVipInfo and the empty branch of showChangeDetail
     * reselect it, while showCost and the non-empty branch of showChangeDetail reset the selection
     * to 0.
     */
    private int selectedMonthIndex = 0;

    private final int MODE_NEW = 1;
    private final int MODE_CHANGE = 0;
    private final int MODE_REBOOK = 2;
    private final int REQUEST_SELECT_STORE = 106;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_takecare_detail;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so its results come back through the
        // TakeCareView callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.subscriptionDetail);
        // Inflates the back menu into the toolbar's ActionMenuView, and handleMenuItem reacts to
        // its items.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        // initCarInfo fills plateNumber from the member info first, so onCarClick has a plate to
        // pass even before any load completes.
        initCarInfo();
        initAdapters();

        // The position grid shows three items per row.
        mRecyclerviewVip.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerviewVip.setNestedScrollingEnabled(false);
        vipAdapter.setOpenAnimationEnable(false);
        mRecyclerviewVip.setAdapter(vipAdapter);

        // The line order matters here: initAdapters creates monthAdapter,
        // takeCareAdapter and vipAdapter, and the setAdapter calls below read those fields. If you
        // move it below them, they dereference null.
        mRecyclerviewTakeCare.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewTakeCare.setNestedScrollingEnabled(false);
        takeCareAdapter.setOpenAnimationEnable(false);
        mRecyclerviewTakeCare.setAdapter(takeCareAdapter);

        mRecyclervew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclervew.setAdapter(monthAdapter);
        // The month label drops one leading zero and appends 月, so 03 becomes 3月 while 11 stays
        // 11月.
        mTvMonthValue.setText(new StringBuilder()
                .append(monthAdapter.getFirstMonth().startsWith("0") ? monthAdapter.getFirstMonth().substring(1) : monthAdapter.getFirstMonth())
                .append("月").toString());

        bindClickListeners();

        //根据来源进行判断
        billId = getIntent().getStringExtra("tackcarebillid");
        fromSource = getIntent().getStringExtra("isFrom");
        // With a bill id the screen works on an existing order: source changeOrder selects
        // MODE_CHANGE and any other source selects MODE_REBOOK. Without a bill id it is a new
        // booking for the cached VIN.
        if (!StringUtil.isEmpty(billId)) {
            if ("changeOrder".equals(fromSource)) {
                mToolbarTitle.setText(R.string.change_order);
                mode = MODE_CHANGE;
                // In change mode the store and the car cannot be changed: their click targets are
                // disabled, their indicator drawables are removed, and the button reads confirm.
                mTvNearest.setEnabled(false);
                mTvNearest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                mIdRightValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mIdCarInfo.setEnabled(false);
                mTvBookNow.setText(R.string.confirm);

            } else {

                mode = MODE_REBOOK;

            }

            vinCode = getIntent().getStringExtra("vinCode");
            String extraStoreCode = getIntent().getStringExtra("storeCode");
            // The store code from the launch extras narrows the store query. nearest is 1, so
            // nearestNumber is sent as well.
            mPresenter.loadStationStore(buildCarQueryParams(AppConstants.currentValueAlt, vinCode, pageNumber, null,
                    null, 1, extraStoreCode));

        } else {

            mode = MODE_NEW;
            vinCode = AppConstants.cachedString;
            // The empty store code is left out of the query by buildCarQueryParams.
            mPresenter.loadStationStore(buildCarQueryParams(AppConstants.currentValueAlt, vinCode, pageNumber,
                    null, null, 1, ""));

        }


    }

    /**
     * Finishes on the back item. Every click is reported as handled, because true is returned for
     * all items.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
            default:
                break;
        }
        return true;
    }

    /**
     * Keys the request by bill id and service date; the first parameter is the bill id.
     */
    private Map<String, Object> buildBillParams(String buildBillParams, String timeYmd) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("tackcarebillid", buildBillParams);
        params.put("serviceDate", timeYmd);
        return params;
    }

    /**
     * 构建最近网点查询参数
     *
     * @param userCode   用户编码
     * @param vinCode    车辆VIN码
     * @param pageNumber 表示页数
     * @param cityName   城市名称
     * @param storeName  门店名称
     * @param nearest    页面上“最近”
     * @param storeCode  门店编码
     */
    public Map buildCarQueryParams(String userCode, String vinCode, int pageNumber,
                                   String cityName, String storeName, int nearest, String storeCode) {
        // Always sends VINCode, userCode and pageNumber. storeCode, cityName and storeName are
        // added only when non-empty, and nearestNumber only when nearest is non-zero, so callers
        // pass null, empty or 0 to leave a filter out. Example: (u, v, 0, null, null, 1, "")
        // yields the user params plus VINCode=v, userCode=u, pageNumber=0 and nearestNumber=1.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("VINCode", vinCode);
        params.put("userCode", userCode);
        params.put("pageNumber", pageNumber);
        if (!StringUtil.isEmpty(storeCode)) params.put("sevStoreCode", storeCode);
        if (!StringUtil.isEmpty(cityName)) params.put("cityName", cityName);
        if (!StringUtil.isEmpty(storeName)) params.put("sevstorename", storeName);
        if (nearest != 0) params.put("nearestNumber", nearest);

        return params;
    }


    public Map buildStoreDateParams(String vinCode, String storeCode, String startServiceDate) {

        // Used with today's date to request a store's cost and slots. The key here is lowercase
        // vincode, not the VINCode used by the store query.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", vinCode);
        params.put("storeCode", storeCode);
        params.put("serviceDate", startServiceDate);
        return params;
    }

    public Map buildVinParams(String vinCode) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", vinCode);
        return params;
    }

    public Map buildStoreSlotParams(String vinCode, String storeCode, String timeYmd) {

        // Same keys as buildStoreDateParams. Tapping a date uses it to fetch that day's slots.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", vinCode);
        params.put("storeCode", storeCode);
        params.put("serviceDate", timeYmd);
        return params;
    }

    public Map buildSlotParams(String vinCode, String storeCode, String timeYmd,
                               String timeHms, String plateNumber, String vipCardName) {

        // New booking request: date and time go out as targetDate and targetTime, and the chosen
        // position name goes out as position.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", vinCode);
        params.put("storeCode", storeCode);
        params.put("targetDate", timeYmd);
        params.put("targetTime", timeHms);
        params.put("plateNo", plateNumber);
        params.put("position", vipCardName);
        return params;
    }


    public Map buildSubmitParams(String vinCode, String storeCode, String timeYmd,
                                 String timeHms, String plateNo, String vipCardName,
                                 String buildBillParams) {

        // Same keys as buildSlotParams plus tackcarebillid, so a rebooking names the bill it
        // belongs to.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vincode", vinCode);
        params.put("storeCode", storeCode);
        params.put("targetDate", timeYmd);
        params.put("targetTime", timeHms);
        params.put("plateNo", plateNo);
        params.put("position", vipCardName);
        params.put("tackcarebillid", buildBillParams);
        return params;
    }

    private void initAdapters() {
        // A tapped date updates the month label, remembers its position and asks for that day's
        // slots; showVipInfo handles the reply.
        monthAdapter = new DateChooseAdapter(this, new DateChooseAdapter.OnDateClickListener() {
            @Override
            public void onClick(int position, String year, String month, String day) {
                mTvMonthValue.setText(new StringBuilder()
                        .append(month.startsWith("0") ? month.substring(1) : month).append("月").toString());
                selectedMonthIndex = position;
                // The date is joined as year-month-day. storeCode is read at tap time, so it is
                // still null if no store has loaded yet.
                mPresenter.loadVipInfo(buildStoreSlotParams(vinCode, storeCode, year + "-" + month + '-' + day));

            }
        });
        // Each cost row shows an item name and its total followed by 元; buildItemList adds the
        // labour fee row at the end.
        takeCareAdapter = new BaseRecyclerAdapter<TakeCareItemsBean>(this,
                R.layout.recycler_item_cost_takecare) {


            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TakeCareItemsBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(SmartViewHolder holder, TakeCareItemsBean model, int position) {
                holder.setText(R.id.tv_item_name, model.itemNameShow);
                holder.setText(R.id.tv_item_cost, model.ItemPreCostAll + "元");

            }


        };
        vipAdapter = new TimePositionAdapter(this, R.layout.recycler_label_vip_item);
    }

    private void initCarInfo() {
        mTvTitle.setText(R.string.car_takecare);
        plateNumber = AppApplication.getInstance().getMemberInfo().plate_number;
        mIdRightValue.setText(AppApplication.getInstance().getMemberInfo().plate_number);
    }

    final void onTimeSelectClick(View v) {
        // Ignores quick repeated taps, and does nothing until a slot list has produced time cards.
        // The picker reports the choice back through onTimeCardSelected.
        if (!ClickUtils.isFastDoubleClick(v) && timeCards != null && timeCards.size() != 0) {
            new TimePickerHelper().createOptionsPicker(this,
                    timeCards,
                    BookTakeCareDetailActivity.this, selectedOption == null ? 0 : selectedOption.getId()).e();
        }
    }

    private void bindClickListeners() {
        mTvTimeSelected.setOnClickListener(this::onTimeSelectClick);
        mTvNearest.setOnClickListener(this::onStoreClick);
        mIdCarInfo.setOnClickListener(this::onCarClick);
        mTvBookNow.setOnClickListener(this::onBookClick);
    }

    void onStoreClick(View v) {
        if (!ClickUtils.isFastDoubleClick(v)) {
            // Opens the station list with the flag true and waits for its result under
            // REQUEST_SELECT_STORE.
            startActivityForResult(ServiceStationListActivity.createIntent(this, true), REQUEST_SELECT_STORE);
        }
    }

    void onCarClick(View v) {
        if (!ClickUtils.isFastDoubleClick(v)) {
            // Passes the current plate to the car picker; the result comes back under
            // REQUEST_SELECT_CAR.
            startActivityForResult(CarSelectActivity.createIntent(this, plateNumber), REQUEST_SELECT_CAR);
        }
    }

    /**
     * Each mode sends its request only when its inputs are present. If a value is missing the tap
     * does nothing and shows no message.
     */
    void onBookClick(View v) {
        if (!ClickUtils.isFastDoubleClick(v)) {
            switch (mode) {
                case MODE_CHANGE:
                    if (changeDetail != null) {
                        // Change mode needs only a loaded change detail. The date comes from the
                        // month adapter's selection and the time from timeSegmentShort, so both
                        // reflect the latest load or pick.
                        mPresenter.confirmOrder(buildChangeParams(billId, monthAdapter.getSelectedDateText(), timeSegmentShort));
                    }
                    break;
                case MODE_NEW:
                    // New mode needs store, selected date, time segment and position name, all
                    // non-empty.
                    if (!StringUtil.isEmpty(storeCode) && !StringUtil.isEmpty(monthAdapter.getSelectedDateText()) &&
                            !StringUtil.isEmpty(timeSegmentShort) && !StringUtil.isEmpty(vipAdapter.getSelectedPositionName())) {
                        mPresenter.submitOrder(buildSlotParams(vinCode, storeCode, monthAdapter.getSelectedDateText(),
                                timeSegmentShort, plateNumber, vipAdapter.getSelectedPositionName()));
                    }
                    break;
                case MODE_REBOOK:
                    // Rebooking has the same checks as a new booking and also needs the bill id.
                    // It reschedules the order through payOrder instead of submitOrder.
                    if (!StringUtil.isEmpty(storeCode) && !StringUtil.isEmpty(monthAdapter.getSelectedDateText()) &&
                            !StringUtil.isEmpty(timeSegmentShort) && !StringUtil.isEmpty(vipAdapter.getSelectedPositionName()) &&
                            !StringUtil.isEmpty(billId)) {
                        mPresenter.payOrder(buildSubmitParams(vinCode, storeCode, monthAdapter.getSelectedDateText(),
                                timeSegmentShort, plateNumber, vipAdapter.getSelectedPositionName(), billId));
                    }
                default:
                    break;
            }


        }

    }

    /**
     * A change request carries only the bill id and the new date and time; store, car and position
     * are not sent.
     */
    private Map<String, Object> buildChangeParams(String billId, String selectedDateText, String timeSegmentShort) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("tackcarebillid", billId);
        params.put("targetDate", selectedDateText);
        params.put("targetTime", timeSegmentShort);
        return params;
    }


    private String getPlateText(CarFenceCarBean carFenceCarBean) {
        // Falls back to the plate already shown when no car came back or the car's veh_mode_code
        // is empty. Otherwise it uses the car's platenumber.
        if (carFenceCarBean == null || StringUtil.isEmpty(carFenceCarBean.veh_mode_code)) {
            return mIdRightValue.getText().toString().trim();
        } else {
            return carFenceCarBean.platenumber;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, or results without data, are ignored, and the current car
        // and store stay as they are.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_CAR:
                    handleCarResult(data);
                    break;
                case REQUEST_SELECT_STORE:
                    // A picked store replaces the store panel and storeCode, redraws the dates,
                    // and then reloads today's cost and slots for that store.
                    StationStoreInfoBean.FourservsBean storeBean = data.getParcelableExtra("store");
                    showStoreInfo(storeBean.store_name, storeBean.start_time, storeBean.end_time, storeBean.hot_line,
                            storeBean.address_detail, storeBean.distance);
                    storeCode = storeBean.sev_store_code;

                    refreshMonthAdapter();
                    mPresenter.submitTakeCareOrder(buildStoreDateParams(vinCode, storeCode, TimeUtil.getCurrentDate(TimeUtil.dateFormatY_M_D)),
                            buildVinParams(vinCode));

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only redraws the date list; the dates themselves and the selected index stay as they were.
     */
    private void refreshMonthAdapter() {
        monthAdapter.notifyDataSetChanged();

    }

    private void handleCarResult(Intent data) {
        // carSelected makes later showStationStore calls take the submitTakeCareOrder path instead
        // of loading the original bill.
        CarFenceCarBean carFenceCarBean = (CarFenceCarBean) data.getSerializableExtra("car");
        // plateNumber is taken straight from the returned car, while the label text goes through
        // getPlateText.
        plateNumber = carFenceCarBean.platenumber;
        carSelected = true;
        Log.e(TAG_LOG, carFenceCarBean.toString());
        mIdRightValue.setText(getPlateText(carFenceCarBean));
        // The VIN falls back to the cached value when no car object came back.
        vinCode = (carFenceCarBean == null) ? AppConstants.cachedString : carFenceCarBean.vincode;
        // Old cost rows are cleared before the store list for the new VIN is requested, and its
        // reply then reloads cost and slots.
        takeCareAdapter.clearAll();
        mPresenter.loadStationStore(buildCarQueryParams(AppConstants.currentValueAlt, vinCode, pageNumber, null, null,
                1, ""));

    }


    /**
     * Launches with no extras, which initView treats as a new booking.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BookTakeCareDetailActivity.class));
    }

    /**
     * Puts the extras under tackcarebillid, isFrom, vinCode and storeCode for initView. A bill id
     * with isFrom changeOrder selects change mode, and any other isFrom value selects rebook.
     */
    public static void startWithParams(Activity activity, String vinServiceBdId,
                                       String fromSource, String vincode, String storeCode) {
        Intent intent = new Intent(activity, BookTakeCareDetailActivity.class);
        intent.putExtra("tackcarebillid", vinServiceBdId);
        intent.putExtra("isFrom", fromSource);
        intent.putExtra("vinCode", vincode);
        intent.putExtra("storeCode", storeCode);
        activity.startActivity(intent);

    }

    @Override
    public void onTimeCardSelected(TakeCareTimeCardBean bean) {
        // A picked card replaces the time segment, its label and the position grid, and the grid
        // selects its default position again.
        mLlVipAndTime.setVisibility(View.VISIBLE);
        selectedOption = bean;
        timeSegmentShort = bean.getCardNoShort();
        mTvTimeSelected.setText(bean.getPickerViewText());
        vipAdapter.replaceAll(bean.positionStatusList);
        LogUtils.logd(bean.positionStatusList);
        vipAdapter.selectDefault();
    }

    private void showStoreInfo(String storeName, String startTime, String endTime, String hotLine,
                               String address, String distance) {
        mTvStoreName.setText(storeName);
        mTvRuningTimeValue.setText(startTime + "-" + endTime);
        mTvCall.setText(hotLine);
        mTvAddress.setText(!StringUtil.isEmpty(distance) ? (distance + "km " + address) : address);
    }

    @Override
    public void showCost(TakeCareCostBean takeCareCostBean) {
        // Does nothing unless the bean, its takeCareTimeAndCost and that object's positionList are
        // all present. showAvailability runs last, so it can disable a button that an earlier
        // branch enabled.
        if (takeCareCostBean == null || takeCareCostBean.takeCareTimeAndCost == null || takeCareCostBean.takeCareTimeAndCost.positionList == null)  return;
        // Resets the date selection to the first entry, because this reply answers a request made
        // with today's date.
        monthAdapter.setSelectedIndex(0);
        // An empty slot list disables booking and shows the no-time text. Otherwise the first slot
        // becomes current and its positions fill the grid.
        if (takeCareCostBean.takeCareTimeAndCost.positionList.size() == 0)  {
            //没有相应的时间档位
            mLlVipAndTime.setVisibility(View.VISIBLE);
            mTvTimeSelected.setText(R.string.no_available_time);
            mTvTimeSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
            mTvBookNow.setEnabled(false);
        }else {
            //有数据
            mLlVipAndTime.setVisibility(View.VISIBLE);
            buildTimeCards(takeCareCostBean.takeCareTimeAndCost.positionList);
            mTvTimeSelected.setText(takeCareCostBean.takeCareTimeAndCost.positionList.get(0).itemSegment);
            timeSegmentShort = takeCareCostBean.takeCareTimeAndCost.positionList.get(0).itemSegmentShort;
            vipAdapter.replaceAll(takeCareCostBean.takeCareTimeAndCost.positionList.get(0).positionStatusList);
            vipAdapter.selectDefault();
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
            mTvBookNow.setEnabled(true);
        }
        // Without care info the method stops here, leaving the cost rows, prices and availability
        // unchanged.
        if (takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo == null || takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo.takeCareItems == null) return;
        takeCareAdapter.replaceAll(buildItemList(takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo));
        // A count of 1 uses the first maintenance string; any other n shows as 第n次保养.
        mIdTakecareNumValue.setText(takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo.takeCareNum == 1 ?
                getString(R.string.first_takecare) : "第" + takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo.takeCareNum + "次保养");
        mTvExplain.setText(StringUtil.isEmpty(takeCareCostBean.takeCareTimeAndCost.copywriting) ? "" : takeCareCostBean.takeCareTimeAndCost.copywriting);

        // The numbers become strings by concatenation. takeCareNum 1 is passed as the flag that
        // hides the total and deduction and shows the free note.
        showPriceInfo("" + takeCareCostBean.takeCareTimeAndCost.allCost, "" + takeCareCostBean.takeCareTimeAndCost.deAmount, "" + takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo.preCost,
                takeCareCostBean.takeCareTimeAndCost.takeCaraeInfo.takeCareNum == 1);
        showAvailability(takeCareCostBean.takeCareAvailabeBean);
    }

    /**
     * Copies the care items and appends one row labelled 工时费, priced at repairAllCost, so the list
     * always has one more row than takeCareItems.
     */
    private List<TakeCareItemsBean> buildItemList( TakeCaraeInfoBean takeCareCostBean) {
        List<TakeCareItemsBean> list=new ArrayList<>();
        list.addAll(takeCareCostBean.takeCareItems);

        TakeCareItemsBean itemsBean=new TakeCareItemsBean();
        itemsBean.itemNameShow="工时费";
        itemsBean.ItemPreCostAll=takeCareCostBean.repairAllCost;

        list.add(itemsBean);
        return list;
    }

    @Override
    public void showStationStore(StationStoreInfoBean defaultStore) {
        // Uses only the first store in the list. A null bean or an empty list leaves the screen
        // untouched, and nothing further is loaded.
        if (defaultStore == null || defaultStore.fourservs.isEmpty())  return;
        showStoreInfo(defaultStore.fourservs.get(0).store_name, defaultStore.fourservs.get(0).start_time,
                defaultStore.fourservs.get(0).end_time,
                defaultStore.fourservs.get(0).hot_line, defaultStore.fourservs.get(0).address_detail,
                defaultStore.fourservs.get(0).distance);

        storeCode = defaultStore.fourservs.get(0).sev_store_code;


        // An existing order (a bill id), with no car picked since, has its details loaded for
        // today by bill id. Otherwise today's slots and cost are loaded for the current store.
        if (!StringUtil.isEmpty(billId) && carSelected == false) {
            mPresenter.loadChangeDetail(buildBillParams(billId, TimeUtil.getCurrentDate(TimeUtil.dateFormatY_M_D)));
        } else {
            mPresenter.submitTakeCareOrder(buildStoreDateParams(vinCode, storeCode, TimeUtil.getCurrentDate(TimeUtil.dateFormatY_M_D)),
                    buildVinParams(vinCode));
        }


    }

    private void showAvailability(TakeCareAvailabeBean takeCareAvailabeBean) {
        // A missing bean counts as unavailable: the button is greyed out and disabled, and the
        // repeated-order dialog is shown.
        if (takeCareAvailabeBean == null || !takeCareAvailabeBean.ifVailable) {
            //不可用
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
            mTvBookNow.setEnabled(false);
            showOrderRepeatedDialog();
        } else {
            //可用
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
            mTvBookNow.setEnabled(true);
        }
    }

    private void showOrderRepeatedDialog() {

        // The positive choice opens the order list at 1 and closes this screen; the negative
        // choice has no listener.
        DialogHelper.showDialog(this, "提示", getString(R.string.order_repeated_tip), "", "去查看订单",
                "取消", false, true, 13, 17, "", "", false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        MyOrderActivity.launch(BookTakeCareDetailActivity.this, 1);
                        finish();
                    }
                }, null);
    }

    /**
     * Empty strings show as 0.0. Example: all 500, de 100 and pre 400 give 总价： 500元, 预计抵扣100元 and
     * 400元. When isSixMonth is true the total and deduction are hidden and the free note is shown;
     * the expected price is always shown.
     */
    private void showPriceInfo(String all, String de, String pre, boolean isSixMonth) {
        mTvTotalPrice.setText(new StringBuilder().append("总价： ").append(StringUtil.isEmpty(all) ? "0.0" : all).append("元").toString());
        mTvTotalPrice.setVisibility(isSixMonth ? View.GONE : View.VISIBLE);

        mTvDeductPrice.setText(new StringBuilder().append("预计抵扣").append(StringUtil.isEmpty(de) ? "0.0" : de).append("元").toString());
        mTvDeductPrice.setVisibility(isSixMonth ? View.GONE : View.VISIBLE);


        mTvTotalExpectValue.setText(new StringBuilder().append(StringUtil.isEmpty(pre) ? "0.0" : pre).append("元").toString());
        mTvFreeDes.setVisibility(isSixMonth ? View.VISIBLE : View.GONE);
    }

    private void buildTimeCards(List<PositionListBean> beanList) {
        // Each card's id is its index in the list, which is how selectedOption's id maps back to a
        // picker position. A null list leaves the previous cards in place.
        if (beanList != null) {

            timeCards = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                timeCards.add(new TakeCareTimeCardBean(i, beanList.get(i).itemSegment, beanList.get(i).itemSegmentShort, beanList.get(i).positionStatusList));
            }

        }
    }

    @Override
    public void showVipInfo(TakeCareVipBean takeCareVipBean) {
        // Reply to a tapped date. An empty result keeps the tapped date selected, disables
        // booking, clears the positions and drops the arrow drawable.
        if (takeCareVipBean == null || takeCareVipBean.positionList == null || takeCareVipBean.positionList.size() == 0) {

            monthAdapter.setSelectedIndex(selectedMonthIndex);
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
            mTvBookNow.setEnabled(false);
            vipAdapter.clearAll();
            mLlVipAndTime.setVisibility(View.VISIBLE);
            mTvTimeSelected.setText(R.string.no_available_time);
            mTvTimeSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            // Otherwise the arrow is restored and the first slot becomes current, the same way as
            // in showCost.
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
            mTvBookNow.setEnabled(true);
            monthAdapter.setSelectedIndex(selectedMonthIndex);

            buildTimeCards(takeCareVipBean.positionList);
            mLlVipAndTime.setVisibility(View.VISIBLE);
            mTvTimeSelected.setText(takeCareVipBean.positionList.get(0).itemSegment);
            mTvTimeSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_wheelpath_right_grey, 0);
            timeSegmentShort = takeCareVipBean.positionList.get(0).itemSegmentShort;
            vipAdapter.replaceAll(takeCareVipBean.positionList.get(0).positionStatusList);
            vipAdapter.selectDefault();
        }
    }

    /**
     * Asks the order list to reload from page 0.
     */
    public Map<String, Object> buildPageParams(int pageNumber) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", pageNumber);
        return params;
    }

    @Override
    public void showOrderSubmit(TakeCareOrderSubmit takeCareOrderSubmit) {
        if (takeCareOrderSubmit == null) return;
        // The refresh event is posted only while an order list activity is open. The new order's
        // detail then opens by its returned bill id, and this screen finishes.
        if (AppManager.getAppManager().getActivity(MyOrderActivity.class) != null) {
            mRxManager.post("update takeCare order list", buildPageParams(0));
        }
        TakeCareOrderDetailActivity.start(this, "bookTakecareDetail", takeCareOrderSubmit.tackcarebillid);
        finish();
    }

    /**
     * Same follow-up as showOrderSubmit, for a confirmed change.
     */
    @Override
    public void showOrderConfirm(TakeCareOrderSubmit takeCareOrderSubmit) {
        if (takeCareOrderSubmit == null) return;
        if (AppManager.getAppManager().getActivity(MyOrderActivity.class) != null) {
            mRxManager.post("update takeCare order list", buildPageParams(0));
        }
        TakeCareOrderDetailActivity.start(this, "bookTakecareDetail", takeCareOrderSubmit.tackcarebillid);
        finish();
    }

    @Override
    public void showChangeDetail(TakeCareChangeDetail bean) {

        if (bean == null) return;
        // Loads an existing bill. The store, VIN and plate switch to the bill's values, which
        // overrides the store set by showStationStore.
        changeDetail = bean;
        storeCode = bean.sevstoreCode;
        // The prices treat takeCareNum 1 as the free flag only when care info is present; without
        // it the expected price shows as 0.0.
        showPriceInfo("" + bean.allCost, "" + bean.deAmount, bean.takeCaraeInfo == null ? "" : "" + bean.takeCaraeInfo.preCost,
                bean.takeCaraeInfo != null && bean.takeCaraeInfo.takeCareNum == 1);
        vinCode = bean.vinCode;
        plateNumber = bean.plateNo;
        mIdRightValue.setText(bean.plateNo);
        if (bean.takeCaraeInfo != null) {
            mIdTakecareNumValue.setText(bean.takeCaraeInfo.takeCareNum == 1 ?
                    getString(R.string.first_takecare) : "第" + bean.takeCaraeInfo.takeCareNum + "次保养");
        }
        mTvExplain.setText(StringUtil.isEmpty(bean.copywriting) ? "" : bean.copywriting);

        //如果时间档位为空
        if (bean.positionList == null || bean.positionList.size() == 0) {

            monthAdapter.setSelectedIndex(selectedMonthIndex);
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
            mTvBookNow.setEnabled(false);
            vipAdapter.clearAll();
            mLlVipAndTime.setVisibility(View.VISIBLE);
            mTvTimeSelected.setText(R.string.no_available_time);
            mTvTimeSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


        }else {
            //时间档位有就显示出来
            mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
            mTvBookNow.setEnabled(true);
            monthAdapter.setSelectedIndex(0);
            mLlVipAndTime.setVisibility(View.VISIBLE);
            buildTimeCards(bean.positionList);
            mTvTimeSelected.setText(bean.positionList.get(0).itemSegment);
            mTvTimeSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_wheelpath_right_grey, 0);
            timeSegmentShort = bean.positionList.get(0).itemSegmentShort;
            vipAdapter.replaceAll(bean.positionList.get(0).positionStatusList);
            vipAdapter.selectDefault();


        }

        // 遍历item，生成list数据
        if (bean.takeCaraeInfo != null) {
            takeCareAdapter.replaceAll(buildItemList(bean.takeCaraeInfo));
        }



        // Only the "bookAgain" source follows up with an availability check keyed by the order's
        // VIN.
        if ("bookAgain".equals(fromSource)) {
            mPresenter.loadAvailable(buildVinParams(bean.vinCode));
        }
    }

    @Override
    public void showAvailable(TakeCareAvailabeBean takeCareAvailabeBean) {

        // A null reply is ignored here, whereas showAvailability treats null as unavailable.
        if (takeCareAvailabeBean != null) {
            showAvailability(takeCareAvailabeBean);
        }
    }

    @Override
    public void showOrderPay(TakeCareOrderSubmit takeCareOrderSubmit) {
        if (takeCareOrderSubmit == null) return;
        if (AppManager.getAppManager().getActivity(MyOrderActivity.class) != null) {
            mRxManager.post("update takeCare order list", buildPageParams(0));
        }
        TakeCareOrderDetailActivity.start(this, "bookTakecareDetail", takeCareOrderSubmit.tackcarebillid);
        finish();

    }

    /**
     * The three status callbacks have empty bodies, so loading and error reports produce no
     * visible change on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
