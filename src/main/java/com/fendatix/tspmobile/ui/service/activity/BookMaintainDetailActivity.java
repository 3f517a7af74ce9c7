/*
 * Runs a maintenance booking screen: the user picks a service station, a day and a time slot, sees
 * a cost breakdown, and then submits either a new order or a change to an existing one. initView
 * decodes the chosen items, appearance parts and vehicle code from the launching intent and asks
 * the presenter for a station. showStationStore takes the first station and triggers
 * loadBookTimeCost, and the reply in showBookTimeCost fills the time grid and the cost list.
 * Picking a date calls loadBookCostDetail, which showBookCostDetail answers, and picking a station
 * in onActivityResult repeats the cost request. storeCode, detailBean and selectedPosition carry
 * state between these callbacks.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.AppearancePartsListBean;
import com.fendatix.tspmobile.bean.BookCostItemBean;
import com.fendatix.tspmobile.bean.BookMaintainItemBean;
import com.fendatix.tspmobile.bean.BookTimeAndCostDetailBean;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.activity.MaintainOrderDetailActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyOrderActivity;
import com.fendatix.tspmobile.ui.service.adapter.BookTimeAdapter;
import com.fendatix.tspmobile.ui.service.adapter.DateChooseAdapter;
import com.fendatix.tspmobile.ui.service.c.BookDetailContract;
import com.fendatix.tspmobile.ui.service.d.BookDetailRemote;
import com.fendatix.tspmobile.ui.service.presenter.BookTimePresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约保养单项详情
 */
public class BookMaintainDetailActivity extends DABaseActivity<BookTimePresenter, BookDetailRemote> implements BookDetailContract.BookDetailView {

    /**
     * These fields are filled by the matching ViewBinder, so they stay package-visible and each id
     * must exist in activity_book_maintain_detail.
     */
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclervew) //dateRV
    RecyclerView mRecyclervew;
    @Bind(R.id.tv_month_value)
    AppCompatTextView mTvMonthValue;
    @Bind(R.id.recyclerview_cost)
    RecyclerView mRecyclerviewCost;
    @Bind(R.id.tv_book_now)
    AppCompatTextView mTvBookNow;
    @Bind(R.id.recyclerview_timeselect)
    RecyclerView mRecyclerviewTimeselect;  //timeRV
    @Bind(R.id.id_right_value)
    AppCompatTextView mTvRightValue; //选择的车牌号
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_deduct_price)
    TextView mTvDeductPrice;
    @Bind(R.id.tv_total_expect_value)
    TextView mTvTotalExpectValue;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.tv_nearest)
    TextView mTvNearest;
    @Bind(R.id.tv_runing_time_value)
    TextView mTvRuningTimeValue;
    @Bind(R.id.tv_runing_oil_bonus)
    TextView mTvRuningOilBonus;
    @Bind(R.id.tv_call)
    TextView mTvCall;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Overlay that is shown when the chosen day has no bookable slots and hidden when it has some.
     */
    @Bind(R.id.fl_no_time_select)
    FrameLayout mFlNoTimeSelect;
    //当前选择的日期位置
    private int selectedPosition;

    /**
     * Date strip adapter; its selected date text is a precondition for submitting in onBookClick.
     */
    private DateChooseAdapter dateAdapter;
    private BaseRecyclerAdapter<BookCostItemBean> costAdapter;
    private BookTimeAdapter timeAdapter;
    //用户选择的 保养大项
    private List<BookMaintainItemBean> repairItems;
    //用于显示总价
    private BookTimeAndCostDetailBean detailBean;
    //  用户选择的其它增项
    private List<BookMaintainItemBean> otherItems;
    //所有的外观项
    private List<AppearancePartsListBean> appearanceParts;
    //vin的code
    private String vinCode;
    //  记录用户选择的服务站code
    private String storeCode;
    //业务类型
    private String busiFlag;
    /**
     * Stays 0 and is only passed as the page in the new-order station query of initView.
     */
    private int pageNumber = 0;

    //启动 service station
    private final int stationRequestCode = 105;
    //新建预约
    private final int newOrderMode = 1;
    /**
     * 1 means a new order and 0 means a change order; initView sets it to 0 in change mode, and
     * onBookClick picks which request to send by this value.
     */
    private int orderMode = newOrderMode;
    private final int defaultTimeMode = 0;
    //  改单时传入的工单
    private MaintainDetailBean repairDetail;
    /**
     * Value of the isFrom extra: "changeOrder" turns on change mode, and "bookOrderAgain" only
     * changes busiFlag for a new order.
     */
    private String fromType;

    /**
     * The layout returned here must contain every id bound in the ViewBinder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_book_maintain_detail;
    }

    /**
     * Hands this view and the model to the presenter so that its replies arrive in the show
     * methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The order of steps matters: the adapters must exist before they are attached to the lists
     * and before the month label reads getFirstMonth, and the intent data must be decoded before
     * the station query, whose reply builds requests from those lists.
     */
    @Override
    public void initView() {
        //Toolbar
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.subscriptionDetail);
        // Puts the back-button menu into the toolbar's ActionMenuView; handleMenuItem reacts to
        // its clicks.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));


        bindClickListeners();
        // Removes all compound drawables so the plate number text shows without icons.
        mTvRightValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mTvRightValue.setText(getIntent().getStringExtra("selectCar"));
        mTvRuningOilBonus.setVisibility(View.VISIBLE);
        //init adapter
        initAdapters();
        //费用明细
        mRecyclerviewCost.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewCost.setNestedScrollingEnabled(false);
        costAdapter.setOpenAnimationEnable(false);
        mRecyclerviewCost.setAdapter(costAdapter);
        //头部的日历显示
        mRecyclervew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclervew.setAdapter(dateAdapter);
        //根据第一个选择的月份动态显示
        mTvMonthValue.setText(dateAdapter.getFirstMonth().startsWith("0") ? dateAdapter.getFirstMonth().substring(1) + "月" : dateAdapter.getFirstMonth() + "月");
        // Time slots are laid out three per row.
        mRecyclerviewTimeselect.setLayoutManager(new GridLayoutManager(this, 3));
        //  不要滑动
        mRecyclerviewTimeselect.setNestedScrollingEnabled(false);
        timeAdapter.setOpenAnimationEnable(false);
        mRecyclerviewTimeselect.setAdapter(timeAdapter);
        // The three extras arrive as JSON strings and are decoded into lists of items, appearance
        // parts and extra items; the request builders use these lists later.
        String repair = getIntent().getStringExtra("repairList");
        String panorama = getIntent().getStringExtra("panoramaData");
        String otherAdvise = getIntent().getStringExtra("otherAdviseItem");
        repairItems = JsonUtils.fromJson(repair, new TypeToken<List<BookMaintainItemBean>>() {
        }.getType());
        //  外观
        appearanceParts = JsonUtils.fromJson(panorama, new TypeToken<List<AppearancePartsListBean>>() {
        }.getType());
        //  记录人工增加的条目
        otherItems = JsonUtils.fromJson(otherAdvise, new TypeToken<List<BookMaintainItemBean>>() {
        }.getType());
        //  vin的code
        vinCode = getIntent().getStringExtra("selectVinCode");
        // Existing work order passed by the caller; it is used for change mode and, if present,
        // for the source record id of a new order.
        repairDetail = (MaintainDetailBean) getIntent().getSerializableExtra("repairItem");
        fromType = getIntent().getStringExtra("isFrom");
        // Change mode needs both a work order and fromType "changeOrder"; a work order without
        // that flag is booked as a new order.
        if (repairDetail != null && "changeOrder".equals(fromType)) {
            //  改单
            orderMode = 0;
            mToolbarTitle.setText(R.string.change_order);
            mTvBookNow.setText(R.string.confirm);
            // In change mode the fuel subsidy text comes from the existing order, and
            // showBookTimeCost leaves it alone; an empty amount shows "0".
            mTvRuningOilBonus.setText("燃油补贴：" + (StringUtil.isEmpty(repairDetail.repairDetail.gasSubsityCosts) ? "0" : repairDetail.repairDetail.gasSubsityCosts) + "众泰币");
            // Asks for the order's own station by its StoreCode, page 0, nearest count 1, so the
            // first result is that station.
            mPresenter.loadStationStore(buildQueryParams(AppConstants.currentValueAlt, vinCode, 0, null, null, 1, repairDetail.StoreCode));

        } else {
            // busiFlag is "6" for a rebooking and "1" otherwise; change orders send their own "2"
            // in buildChangeOrderParams.
            busiFlag = "bookOrderAgain".equals(fromType) ? "6" : "1";
            //默认请求服务站列表，取第一个作为预约的服务站
            mPresenter.loadStationStore(buildQueryParams(AppConstants.currentValueAlt, vinCode, pageNumber, null, null, 1, ""));
        }
    }

    //    关闭界面
    boolean handleMenuItem(MenuItem item) {
        // Only the back button is handled, and true is always returned, so every menu click counts
        // as consumed.
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Sets the three click handlers; each one first passes through a fast-double-click guard.
     */
    private void bindClickListeners() {
        //启动进入 服务站选择页面
        mTvNearest.setOnClickListener(view -> onStationClick(view));
        mTvBookNow.setOnClickListener(view -> onBookClick(view));
        mTvRuningOilBonus.setOnClickListener(view -> onOilBonusClick(view));
    }

    //    最近
    private void onStationClick(View view) {
        // Ignores a second tap that comes too quickly, so the station list is not opened twice.
        if (ClickUtils.isFastDoubleClick(view)) return;
        // The reply comes back to onActivityResult under stationRequestCode.
        startActivityForResult(ServiceStationListActivity.createIntent(this, true), stationRequestCode);
    }

    //    预约保养
    private void onBookClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        // The plate number shown at the top right is sent as plateNo.
        String left = mTvRightValue.getText().toString();
        String selectedDateText = dateAdapter.getSelectedDateText();
        //  在改单状态下 ，可能服务站已经切换了，使用新的服务站
        if (StringUtil.isEmpty(selectedDateText)) return;
        if (detailBean != null && detailBean.serverexpaydetail != null && detailBean.serverexpaydetail.repairCostList != null) {
            List<BookMaintainItemBean> repairCostList = detailBean.serverexpaydetail.repairCostList;
            // Case 0 sends a change request through loadBookNotice, and case 1 sends a new order
            // through loadBookTip; both send the server-priced repair list with otherItems
            // appended.
            switch (orderMode) {
                case 0:  //对应于改单状态
                    if (repairDetail != null) {
                        // The reservation time is the selected date text and the selected slot
                        // joined by one space.
                        mPresenter.loadBookNotice(buildChangeOrderParams(selectedDateText + " " + timeAdapter.getSelectedTime(),
                                storeCode, left,
                                detailBean.serverexpaydetail.allCost,
                                detailBean.serverexpaydetail.deduction,
                                detailBean.serverexpaydetail.gasSubsityCosts,
                                mergeWithOtherItems(repairCostList),
                                detailBean.serverexpaydetail.appearancePartsList));
                    }
                    break;
                case 1:
                    // The source record id is sent only when a work order with a non-empty
                    // RepairRecordID was passed in, as for a rebooking.
                    mPresenter.loadBookTip(buildNewOrderParams(
                            storeCode,
                            left,
                            repairDetail == null
                                    || StringUtil.isEmpty(repairDetail.RepairRecordID)
                                    ? null : repairDetail.RepairRecordID,
                            selectedDateText + " " + timeAdapter.getSelectedTime(),
                            detailBean.serverexpaydetail.allCost,
                            detailBean.serverexpaydetail.deduction,
                            detailBean.serverexpaydetail.gasSubsityCosts,
                            mergeWithOtherItems(repairCostList),
                            detailBean.serverexpaydetail.appearancePartsList,
                            busiFlag
                    ));
                    break;
            }

        }
    }

    //    燃油补贴说明
    private void onOilBonusClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        showOilBonusDialog();
    }

    /**
     * Explains the fuel subsidy in a dialog with a single acknowledgement button and left-aligned
     * content.
     */
    private void showOilBonusDialog() {
        DialogHelper.showDialog(this,
                getString(R.string.oil_bonus_explain_title),
                getString(R.string.oil_bonus_explain_content),
                "#9094A2",
                "",
                "知道了",
                false, true, 13,
                0,
                "", "", true, true, null, null);
        DialogHelper.getDialog().setContentGravity(Gravity.LEFT).show();
    }


    /**
     * Only acts on RESULT_OK with data; other results leave the current station and costs
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    //服务站选择界面
                    case stationRequestCode:
                        // Picking a station updates its details and storeCode, refreshes the date
                        // strip, then repeats the time and cost request for the new station, whose
                        // reply goes to showBookTimeCost.
                        StationStoreInfoBean.FourservsBean store = data.getParcelableExtra("store");
                        showStoreInfo(store.store_name, store.start_time, store.end_time, store.hot_line, store.address_detail, store.distance);
                        storeCode = store.sev_store_code;
                        refreshDateAdapter();
                        mPresenter.loadBookTimeCost(buildBookParams(storeCode));
                        break;
                }

            }
        }
    }

    private void refreshDateAdapter() {
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the three adapters. A date click updates the month label, remembers the position for
     * showBookCostDetail to reselect, and requests that day's slots, with the date formed by
     * joining the year, month and day strings without separators.
     */
    private void initAdapters() {
        dateAdapter = new DateChooseAdapter(this, new DateChooseAdapter.OnDateClickListener() {
            //每次切换都会就去请求 接口
            @Override
            public void onClick(int adapterPosition, String year, String month, String day) {
                mTvMonthValue.setText(month.startsWith("0") ? month.substring(1) + "月" : month + "月");
                selectedPosition = adapterPosition;
                Log.e(TAG_LOG, "adapterPosition " + adapterPosition);
                mPresenter.loadBookCostDetail(buildDateParams(storeCode, year + month + day, vinCode));
            }
        });

        // Each cost row shows the item name and its total, material and labour amounts, each with
        // a "元" suffix.
        costAdapter = new BaseRecyclerAdapter<BookCostItemBean>(this, R.layout.recycler_item_cost_maintain) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BookCostItemBean model, int position) {
                bindCostItem(holder, model, position);
            }

            protected void bindCostItem(SmartViewHolder holder, BookCostItemBean model, int position) {
                holder.setText(R.id.tv_item_name, model.ItemName);
                holder.setText(R.id.tv_item_cost, model.allCost + "元");
                holder.setText(R.id.tv_material_cost, model.materialCost + "元");
                holder.setText(R.id.tv_time_cost, model.timeCost + "元");
            }


        };
        //  预约时间
        timeAdapter = new BookTimeAdapter(this, R.layout.recycler_label_booktime_item);
    }

    // 等待送修接口参数
    private Map<String, Object> buildTakeRepairParams(MaintainDetailBean bean) {
        // Builds the parameters for the waiting-for-repair request from the order's record id,
        // store code and VIN.
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("takeRepBillCode", bean.RepairRecordID);
        params.put("storeCode", bean.StoreCode);
        params.put("vinCode", bean.VINCode);
        return params;
    }

    /*
    座驾附近保养点    获取指定城市的服务站信息
     */
    public Map buildQueryParams(String userCode, String vinCode, int pageNumber, String cityName, String storeName, int nearestNumber, String sevStoreCode) {
        // The optional keys are added only when non-empty, and nearestNumber only when non-zero.
        // For example, the new-order query in initView sends VINCode, userCode, pageNumber 0 and
        // nearestNumber 1, with no sevStoreCode because it passes "".
        Map maps = new HashMap();
        maps.put("VINCode", vinCode);
        maps.put("userCode", userCode);
        maps.put("pageNumber", pageNumber);

        if (!StringUtil.isEmpty(sevStoreCode)) {
            maps.put("sevStoreCode", sevStoreCode);
        }
        if (!StringUtil.isEmpty(cityName)) {
            maps.put("cityName", cityName);
        }
        if (!StringUtil.isEmpty(storeName)) {
            maps.put("sevstorename", storeName);
        }

        if (nearestNumber != 0) {
            maps.put("nearestNumber", nearestNumber);
        }
        return maps;
    }

    //    选择的保养项  作为参数向接口传递
    private Map<String, Object> buildBookParams(String nearStoreCode) {
        // 保养预约接口，外观项和大项一起提交
        List<BookMaintainItemBean> mixedRepairArray = getMergedRepairItems();
        // Builds two nested maps: the reservation part uses repairItems merged with otherItems and
        // today's date, while the expense part uses repairItems alone. Both parts carry the
        // appearance parts.
        Map<String, Object> bookCar = ApiUrls.createUserParams();
        bookCar.put("vincode", vinCode);
        bookCar.put("storeCode", nearStoreCode);
        bookCar.put("targetDate", TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD));
        bookCar.put("repairList", mixedRepairArray);
//        外观项数据
        bookCar.put("appearancePartsList", appearanceParts);

//        费用明细参数
        Map<String, Object> expPay = ApiUrls.createUserParams();
        expPay.put("vincode", vinCode);
        expPay.put("nearStoreCode", nearStoreCode);
        // The expense part sends only the main items; the extra items are left out of the price
        // request.
        List<BookMaintainItemBean> repairArray = getRepairItems();
        expPay.put("repairList", repairArray);
        expPay.put("appearancePartsList", appearanceParts);
//        总接口
        Map<String, Object> entity = ApiUrls.createUserParams();
        entity.put("serverreservationstatebydate", bookCar);
        entity.put("serverexpaydetail", expPay);

        return entity;
    }


    /**
     * 用户选择的保养大项
     */
    private List<BookMaintainItemBean> getRepairItems() {
        // Returns the decoded list itself, not a copy.
        return repairItems;
    }

    private List<BookMaintainItemBean> getMergedRepairItems() {
        // A new list is built so repairItems is not changed; main items come first, followed by
        // the extra items.
        List<BookMaintainItemBean> mixedRepairArray = new ArrayList<>();
        mixedRepairArray.addAll(repairItems);  //维修 和 保养
        mixedRepairArray.addAll(otherItems);
        return mixedRepairArray;
    }

    /**
     * Appends the user's extra items after the server-priced list for the order requests; the
     * input list is not changed.
     */
    private List<BookMaintainItemBean> mergeWithOtherItems(List<BookMaintainItemBean> repairCostList) {
        List<BookMaintainItemBean> mixedRepairArray = new ArrayList<>();
        mixedRepairArray.addAll(repairCostList);
        mixedRepairArray.addAll(otherItems);
        return mixedRepairArray;
    }

    // 获取指定日期内保养费用、可预约时间接口
    private Map<String, Object> buildDateParams(String storeCode, String targetDate, String vinCode) {
        // Wraps only the reservation part for one target date, with no expense part; the reply is
        // handled by showBookCostDetail.
        List<BookMaintainItemBean> mixedRepairArray = getMergedRepairItems();
        Map<String, Object> bookCar = ApiUrls.createUserParams();
        bookCar.put("vincode", vinCode);
        bookCar.put("storeCode", storeCode);
        bookCar.put("targetDate", targetDate);
        bookCar.put("repairList", mixedRepairArray);
//        外观项数据
        bookCar.put("appearancePartsList", appearanceParts);

        Map<String, Object> bookCarAll = ApiUrls.createUserParams();
        bookCarAll.put("serverreservationstatebydate", bookCar);
        return bookCarAll;
    }

    //  新建工单接口
    private Map<String, Object> buildNewOrderParams(
            String nearStoreCode,
            String plateNo,
            String sourceRepairRecordId, //上次维修工单Id
            String reserveTime,
            String expectedAmount,  //总价
            String deductionAmount,
            String gasSubsityAmount,  //  燃油补贴
            List<BookMaintainItemBean> repairList,
            List<AppearancePartsListBean> appearance, String busiFlag) {
        // sourceRepairRecordID is left out when empty; all the other keys are always sent, even
        // when their values are null.
        Map<String, Object> dataEntity = ApiUrls.createUserParams();
        dataEntity.put("vincode", vinCode);
        dataEntity.put("nearStoreCode", nearStoreCode);
        dataEntity.put("plateNo", plateNo);
        if (!StringUtil.isEmpty(sourceRepairRecordId)) {
            dataEntity.put("sourceRepairRecordID", sourceRepairRecordId);
        }
        dataEntity.put("busiFlag", busiFlag);
        dataEntity.put("ReserveTime", reserveTime);
        dataEntity.put("ExpectedAmount", expectedAmount);
        dataEntity.put("DeductionAmount", deductionAmount);
        dataEntity.put("GasSubsityAmount", gasSubsityAmount);
        dataEntity.put("repairList", repairList);
        dataEntity.put("appearancePartsList", appearance);
        return dataEntity;
    }

    //  改单接口
    private Map<String, Object> buildChangeOrderParams(String reserveTime, String nearStoreCode, String plateNo, String expectedAmount, String deductionAmount,
                                                       String gasSubsityAmount,
                                                       List<BookMaintainItemBean> repairList,
                                                       List<AppearancePartsListBean> appearance) {
        // Reads its codes from repairDetail, so it is only called after onBookClick has checked
        // that repairDetail is not null; busiFlag is fixed to "2" for a change.
        Map<String, Object> dataEntity = ApiUrls.createUserParams();
        dataEntity.put("outRepBillCode", repairDetail.DmsRepAppointmentCode);
        dataEntity.put("repairrecordid", repairDetail.RepairRecordID);
        dataEntity.put("vincode", vinCode);
        dataEntity.put("plateNo", plateNo);
        dataEntity.put("nearStoreCode", nearStoreCode);
        dataEntity.put("ReserveTime", reserveTime);
        dataEntity.put("ExpectedAmount", expectedAmount);
        dataEntity.put("DeductionAmount", deductionAmount);
        dataEntity.put("GasSubsityAmount", gasSubsityAmount);
        dataEntity.put("repairList", repairList);
        dataEntity.put("appearancePartsList", appearance);
        dataEntity.put("busiFlag", "2");
        return dataEntity;
    }


    /**
     * The extra keys must match the ones read in initView; the work order travels as a
     * Serializable extra and may be null for a new booking.
     */
    public static void start(Activity activity, String repair, String otherItem, String panorama, String selectCar, String vinCode,
                             MaintainDetailBean item, String fromType) {
        Intent intent = new Intent(activity, BookMaintainDetailActivity.class);
        intent.putExtra("repairList", repair);
        intent.putExtra("selectCar", selectCar);
        intent.putExtra("otherAdviseItem", otherItem);
        intent.putExtra("panoramaData", panorama);
        intent.putExtra("selectVinCode", vinCode);
        intent.putExtra("repairItem", item);
        intent.putExtra("isFrom", fromType);
        activity.startActivity(intent);
    }

    //  默认显示最近的一个服务站
    @Override
    public void showStationStore(StationStoreInfoBean infoBean) {
        // Only the first station is used. An empty or missing list leaves the screen as it is and
        // sends no cost request, so storeCode stays unset.
        if (infoBean != null && infoBean.fourservs != null) {
            if (infoBean.fourservs.size() == 0) return;
            showStoreInfo(infoBean.fourservs.get(0).store_name, infoBean.fourservs.get(0).start_time,
                    infoBean.fourservs.get(0).end_time, infoBean.fourservs.get(0).hot_line, infoBean.fourservs.get(0).address_detail, infoBean.fourservs.get(0).distance);
            storeCode = infoBean.fourservs.get(0).sev_store_code;
            mPresenter.loadBookTimeCost(buildBookParams(storeCode));
        }
    }

    /**
     * Hours are shown as start and end joined by "-", and a non-empty distance is put before the
     * address, so "3.2" and "Main St" show as "3.2km Main St".
     */
    private void showStoreInfo(String storeName, String startTime, String endTime, String hotLine, String address, String distance) {
        mTvStoreName.setText(storeName);
        mTvRuningTimeValue.setText(startTime + "-" + endTime);
        mTvCall.setText(hotLine);
        mTvAddress.setText(!StringUtil.isEmpty(distance) ? distance + "km " + address : address);
    }

    //    最上面的 日历表，和下面的费用明细  默认显示第一条
    @Override
    public void showBookTimeCost(BookTimeAndCostDetailBean bookTimeAndCostDetailBean) {
        // Keeps the whole reply in detailBean, which onBookClick later uses for the totals and the
        // repair cost list.
        LogUtils.logd(TAG_LOG, String.valueOf(bookTimeAndCostDetailBean));
        if (bookTimeAndCostDetailBean != null) {
            detailBean = bookTimeAndCostDetailBean;
//        显示费信息
            if (bookTimeAndCostDetailBean.serverreservationstatebydate != null && bookTimeAndCostDetailBean.serverreservationstatebydate.dateList != null) {
//            默认选择第一天
                if (bookTimeAndCostDetailBean.serverreservationstatebydate.dateList.size() != 0) {
                    // When slots exist, the first date is selected, the book button is enabled,
                    // and the first free slot is chosen.
                    dateAdapter.setSelectedIndex(0);
                    mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
                    mTvBookNow.setEnabled(true);
                    mFlNoTimeSelect.setVisibility(View.GONE);
                    timeAdapter.replaceAll(bookTimeAndCostDetailBean.serverreservationstatebydate.dateList);
                    timeAdapter.selectFirstAvailable();
                } else {
//                依照 返回的预约时间 作为参数获取数据
                    if (!StringUtil.isEmpty(bookTimeAndCostDetailBean.serverreservationstatebydate.appointmentDate)) {
                    // With no slots, the appointmentDate in the reply is read as a numeric
                    // timestamp: selectedPosition becomes its day offset from now, and a second
                    // request for that day goes to showBookCostDetail, which then selects that
                    // position.
                    selectedPosition = TimeUtil.getOffectDay(Long.parseLong(bookTimeAndCostDetailBean.serverreservationstatebydate.appointmentDate),
                            System.currentTimeMillis());
//                    再发一次请求
                    mPresenter.loadBookCostDetail(buildDateParams(storeCode, TimeUtil.getStringByFormat(Long.parseLong(bookTimeAndCostDetailBean.serverreservationstatebydate.appointmentDate),
                            TimeUtil.dateFormatYMD), vinCode));
                    }

                }
            }
//       费用信息
            if (bookTimeAndCostDetailBean.serverexpaydetail != null && bookTimeAndCostDetailBean.serverexpaydetail.repairCostList != null && bookTimeAndCostDetailBean.serverexpaydetail.appearancePartsList != null) {
                // The cost list is rebuilt only when both the repair list and the appearance list
                // are present; otherwise the old rows and totals stay.
                List<BookCostItemBean> costItemBeans = buildCostItems(bookTimeAndCostDetailBean.serverexpaydetail.repairCostList, bookTimeAndCostDetailBean.serverexpaydetail.appearancePartsList);
                costAdapter.replaceAll(costItemBeans);
                showTotals(bookTimeAndCostDetailBean.serverexpaydetail.allCost, bookTimeAndCostDetailBean.serverexpaydetail.deduction, bookTimeAndCostDetailBean.serverexpaydetail.expdPay);
                // Outside change mode the subsidy comes from this reply, and an empty amount shows
                // "0.0".
                if (!"changeOrder".equals(fromType)) {
                    mTvRuningOilBonus.setText("燃油补贴：" + (StringUtil.isEmpty(bookTimeAndCostDetailBean.serverexpaydetail.gasSubsityCosts) ? "0.0" : bookTimeAndCostDetailBean.serverexpaydetail.gasSubsityCosts) + "众泰币");
                }
            }
        }
    }

    /**
     * Each empty amount is shown as "0.0" so the labels never print null or an empty value.
     */
    private void showTotals(String allCost, String deduction, String expdPay) {
        mTvTotalPrice.setText("总价： " + (StringUtil.isEmpty(allCost) ? "0.0" : allCost) + "元");
        mTvDeductPrice.setText("预计抵扣" + (StringUtil.isEmpty(deduction) ? "0.0" : deduction) + "元");
        mTvTotalExpectValue.setText((StringUtil.isEmpty(expdPay) ? "0.0" : expdPay) + "元");
    }

    /***
     * 将保养大项和外观项组装成费用明细
     */
    private List<BookCostItemBean> buildCostItems(List<BookMaintainItemBean> data, List<AppearancePartsListBean> appearancePartsListBeans) {
        // Main items come first, then appearance items. Labour and material costs for a main item
        // come only from the first entry of its carpartsList, while the total uses the item's own
        // itemCost.
        List<BookCostItemBean> items = new ArrayList<>();
//        用户大项数据
        for (int i = 0; i < data.size(); i++) {
            BookCostItemBean costItemBean = new BookCostItemBean();
            costItemBean.ItemName = data.get(i).diagTroubName;
            costItemBean.timeCost = data.get(i).carpartsList.get(0).repairhoursDtlCosts;
            costItemBean.materialCost = data.get(i).carpartsList.get(0).carpartsDtlCosts;
            costItemBean.allCost = data.get(i).itemCost;
            items.add(costItemBean);
        }
        //  外观项数据
        for (int i = 0; i < appearancePartsListBeans.size(); i++) {
            BookCostItemBean costItemBean = new BookCostItemBean();
            costItemBean.ItemName = appearancePartsListBeans.get(i).appearancePartsNameShow;
            costItemBean.timeCost = appearancePartsListBeans.get(i).repairCost;
            costItemBean.materialCost = appearancePartsListBeans.get(i).carpartsCosts;
            costItemBean.allCost = appearancePartsListBeans.get(i).itemCost;
            items.add(costItemBean);
        }
        return items;
    }

    //   得到预约日期 接口数据
    @Override
    public void showBookCostDetail(BookTimeAndCostDetailBean bookTimeAndCostDetailBean) {
        // If the day has slots, the button turns green and enabled, the overlay is hidden and the
        // first free slot is chosen. If it has none, the button turns gray and disabled, the slots
        // are cleared and the overlay is shown. In both cases the user's date stays selected.
        if (bookTimeAndCostDetailBean != null) {
            if (bookTimeAndCostDetailBean.serverreservationstatebydate != null && bookTimeAndCostDetailBean.serverreservationstatebydate.dateList != null) {
                if (bookTimeAndCostDetailBean.serverreservationstatebydate.dateList.size() != 0) {
                    mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green));
                    mTvBookNow.setEnabled(true);
                    //在这里隐藏无可预约布局
                    mFlNoTimeSelect.setVisibility(View.GONE);
                    //  固定住用户选的日期
                    dateAdapter.setSelectedIndex(selectedPosition);
                    Log.e(TAG_LOG, "mAdapterPosition " + selectedPosition);
                    timeAdapter.replaceAll(bookTimeAndCostDetailBean.serverreservationstatebydate.dateList);
                    timeAdapter.selectFirstAvailable();
                } else {
                    // 先固定用户选择的日期
                    dateAdapter.setSelectedIndex(selectedPosition);
                    mTvBookNow.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_gray));
                    mTvBookNow.setEnabled(false);
                    timeAdapter.clearAll();
                    mFlNoTimeSelect.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 新单提交成功
     *
     * @param repairRecordId
     */
    @Override
    public void showBookTip(String repairRecordId) {
        // The list-refresh event is posted only while the order list screen is open, asking it to
        // reload from page 0. The previous booking screen is closed, the new order's detail is
        // opened with the returned id, and this screen finishes.
        if (AppManager.getAppManager().getActivity(MyOrderActivity.class) != null) {
            //    发送一个通知，改变列表 显示
            mRxManager.post("update maintain order list", buildPageParams(0));
        }
        if (AppManager.getAppManager().getActivity(BookMaintainActivity.class) != null) {
            AppManager.getAppManager().finishActivity(BookMaintainActivity.class);
        }
        //进入工单详情
        MaintainOrderDetailActivity.launch(this, "BookMaintainDetail", repairRecordId);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    //    改单成功
    @Override
    public void showBookNotice(String repairRecordId) {
        // Handles a successful change the same way as a new order, except that
        // BookMaintainActivity is left open.
        LogUtils.logd("returnChangeMaintainOrderResult" + repairRecordId);
        if (AppManager.getAppManager().getActivity(MyOrderActivity.class) != null) {
            //    发送一个通知，改变列表 显示
            mRxManager.post("update maintain order list", buildPageParams(0));
        }
        MaintainOrderDetailActivity.launch(this, "BookMaintainDetail", repairRecordId);
        finish();
    }

    /**
     * Page 0 makes the receiving order list reload from its first page.
     */
    public Map<String, Object> buildPageParams(int pageNumber) {
        // 维修保养预约单列表参数
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", pageNumber);
        return params;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }
}
