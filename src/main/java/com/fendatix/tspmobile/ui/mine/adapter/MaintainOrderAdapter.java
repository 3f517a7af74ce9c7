/*
 * Turns a flat list of maintenance orders into a sectioned list for a PinnedSectionListView: one
 * title row per section key, followed by that section's orders. Title rows are pinned. Subclasses
 * decide the section of each order through getSectionKey. Every notifyDataSetChanged rebuilds the
 * flattened rows from the orders list, so all mutators go through it. A row click goes through
 * OrderRowClickListener to handleItemClick, and then to the OnOrderActionListener set by the
 * caller.
 */
package com.fendatix.tspmobile.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.commons.baseadapter.PageBean;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.bean.WrapMaintainOrderBean;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class MaintainOrderAdapter extends BaseAdapter implements PinnedSectionListView.PinnedItemChecker {
    /**
     * These double as the list view types, so they must stay 0 and 1 to fit getViewTypeCount of 2
     * and the pinned check for type 1.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_TITLE = 1;
    /**
     * Section keys that getSectionTitle maps to a heading; any other key gets an empty heading.
     */
    public static final String ORDER_UNDONE = "orderUndone";
    public static final String ORDER_DONE = "orderDone";

    private List<MaintainOrderBean.ResultDataBean> orders = new ArrayList<>();
    private List<CarTraceListBean2.DriveTraceMileBean> durations = new ArrayList<>();
    /**
     * Flattened rows built by rebuildSections; positions passed to getView, removeItem and the
     * click listener index into this list, not into orders.
     */
    private ArrayList<WrapMaintainOrderBean> items;

    private int selectedIndex = 0;

    /**
     * Sorted ascending by key, then walked in descending order, so the highest key comes first on
     * screen.
     */
    private TreeMap<String, ArrayList<MaintainOrderBean.ResultDataBean>> sections;

    private Map<String, String> extras = new HashMap<>();


    private PageBean page = new PageBean();

    private OnOrderActionListener listener;


    public MaintainOrderAdapter(Context context) {
        items = new ArrayList<>();
        sections = new TreeMap<>();
    }

    /**
     * The given list is kept by reference, so setOrders, appendOrders, clearOrders and removeItem
     * change the caller's list too.
     */
    public MaintainOrderAdapter(List<MaintainOrderBean.ResultDataBean> orders, Context context) {
        this.orders = orders;
        items = new ArrayList<>();
        sections = new TreeMap<>();

    }

    /**
     * Orders that return equal keys are grouped under one title row. The key is passed to that
     * title row's constructor.
     */
    public abstract String getSectionKey(MaintainOrderBean.ResultDataBean carTraceListBean);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each section adds one title row and then its orders, and every row records the index of its
     * section's title. Example: two orders keyed orderUndone and one keyed orderDone. Descending
     * order puts orderUndone first, giving rows title(0), order(1), order(2), title(3), order(4).
     * Rows 0–2 get sectionPosition 0 and rows 3–4 get 3. Title row 0 gets nextSectionPosition 3.
     */
    public void rebuildSections() {
        Runtime.getRuntime();
        items.clear();
        sections.clear();

        //Group
        for (MaintainOrderBean.ResultDataBean resultDataBean : orders) {
            String key = getSectionKey(resultDataBean);
            if (sections.containsKey(key)) {
                sections.get(key).add(resultDataBean);
            } else {
                ArrayList<MaintainOrderBean.ResultDataBean> so = new ArrayList<>();
                so.add(resultDataBean);
                sections.put(key, so);
            }
        }

        // A reversed view of the TreeMap; no entries are copied.
        Map<String, ArrayList<MaintainOrderBean.ResultDataBean>> resSections = sections.descendingMap();
        List<WrapMaintainOrderBean> tempWraps = new ArrayList<>();

        int currentSectionPosition = 0;
        int currentSectionLastPosition = -1;
        int currentListItemPosition = 0;
        for (Map.Entry<String, ArrayList<MaintainOrderBean.ResultDataBean>> entry : resSections.entrySet()) {
            // Reused for each section; the order rows are collected here and added after their
            // title so list indexes match listPosition.
            tempWraps.clear();
            WrapMaintainOrderBean wrapTitle = new WrapMaintainOrderBean(entry.getKey(), TYPE_TITLE);
            wrapTitle.sectionPosition = currentSectionPosition;
            wrapTitle.listPosition = currentListItemPosition;
            currentListItemPosition++;

            // Links the previous section's title to this one. The last title is never linked,
            // because no later section exists.
            if (currentSectionLastPosition > -1) {
                items.get(currentSectionLastPosition).nextSectionPosition = currentSectionPosition;
            }

            //具体item
            for (MaintainOrderBean.ResultDataBean resultDataBean : entry.getValue()) {
                WrapMaintainOrderBean item = new WrapMaintainOrderBean(TYPE_ORDER, resultDataBean);
                item.sectionPosition = currentSectionPosition;
                item.listPosition = currentListItemPosition;
                currentListItemPosition++;
                tempWraps.add(item);
            }
            items.add(wrapTitle);
            items.addAll(tempWraps);
            currentSectionLastPosition = currentSectionPosition;
            currentSectionPosition = currentListItemPosition;
        }
    }

    /**
     * Maps the two known keys to Chinese headings (unfinished orders, finished orders); any other
     * key gives an empty heading.
     */
    private String getSectionTitle(String state) {
        String title = "";
        switch (state) {
            case ORDER_UNDONE:
                title = "未完成订单";
                break;
            case ORDER_DONE:
                title = "已完成订单";
                break;
        }
        return title;
    }

    /**
     * The holder cached in the tag matches the row type only because getItemViewType makes
     * ListView recycle views within a single type. A cast would fail if the two types mixed.
     */
    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {

        final WrapMaintainOrderBean item = (WrapMaintainOrderBean) getItem(position);
        TitleViewHolder titleViewHolder = null;
        OrderViewHolder orderViewHolder = null;

        if (null == reusableView) {
            switch (item.type) {
                case TYPE_TITLE:
                    reusableView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycleview_item_order_title, null);
                    titleViewHolder = new TitleViewHolder();
                    titleViewHolder.titleView = (TextView) reusableView.findViewById(R.id.tv_order_title);
                    reusableView.setTag(titleViewHolder);
                    break;
                case TYPE_ORDER:
                    reusableView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycler_item_my_order, null);
                    orderViewHolder = new OrderViewHolder();
                    orderViewHolder.orderCodeView = (TextView) reusableView.findViewById(R.id.tv_order_code);
                    orderViewHolder.storeNameView = (TextView) reusableView.findViewById(R.id.tv_store_name);
                    orderViewHolder.bookedTimeView = (TextView) reusableView.findViewById(R.id.tv_store_time_booked);
                    orderViewHolder.carView = (TextView) reusableView.findViewById(R.id.tv_car_to_maintained);
                    orderViewHolder.storeAddressView = (TextView) reusableView.findViewById(R.id.tv_store_address);
                    orderViewHolder.statusView = (TextView) reusableView.findViewById(R.id.tv_order_status);
                    orderViewHolder.rootLayout = (RelativeLayout) reusableView.findViewById(R.id.rl_order_root);
                    reusableView.setTag(orderViewHolder);
                    break;
                default:
                    break;
            }

        } else {

            switch (item.type) {
                case TYPE_TITLE:
                    titleViewHolder = (TitleViewHolder) reusableView.getTag();
                    break;
                case TYPE_ORDER:
                    orderViewHolder = (OrderViewHolder) reusableView.getTag();
                    break;
                default:
                    break;
            }
        }

        final OrderViewHolder finalViewHolder = orderViewHolder;
        switch (item.type) {
            case TYPE_ORDER:
                reusableView.setBackgroundColor(AppApplication.getAppContext().getResources().getColor(R.color.systemColor));

                finalViewHolder.storeNameView.setText(item.mResultDataBean.SevstoreName);
                finalViewHolder.orderCodeView.setText("订单号: " + item.mResultDataBean.DmsRepAppointmentCode);
                finalViewHolder.bookedTimeView.setText(item.mResultDataBean.ReserveTime);
                finalViewHolder.carView.setText(item.mResultDataBean.ModelCode + " " + item.mResultDataBean.PlateNumber);
                finalViewHolder.storeAddressView.setText(item.mResultDataBean.AddressDetail);
                finalViewHolder.statusView.setText(getStatusText(item.mResultDataBean.BillStatus));
                // Active orders get white status text over the pic_state_on drawable; the rest get
                // gray text and no background.
                finalViewHolder.statusView.setTextColor(ContextCompat.getColor(AppApplication.getAppContext(), isActive(item.mResultDataBean.BillStatus) ? R.color.white : R.color.text_gray));
                finalViewHolder.statusView.setBackground(isActive(item.mResultDataBean.BillStatus) ? ContextCompat.getDrawable(AppApplication.getAppContext(), R.mipmap.pic_state_on) : null);

                // A new listener is made on each bind so it carries the position this row is
                // showing now.
                finalViewHolder.rootLayout.setOnClickListener(OrderRowClickListener.create(this, position));

                break;
            case TYPE_TITLE:
                titleViewHolder.titleView.setText(getSectionTitle(item.billState));
                reusableView.setBackgroundColor(AppApplication.getAppContext().getResources().getColor(R.color.systemColor));
                break;
            default:
                break;
        }

        return reusableView;
    }

    /**
     * Called from OrderRowClickListener. Fast repeated clicks on the same view are dropped.
     * setListener must have been called before any row is clicked.
     */
    void handleItemClick(int position, View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        listener.onItemAction(position);
    }

    /**
     * Statuses 1, 3 and 8 count as active; billStatus must not be null.
     */
    private boolean isActive(String billStatus) {
        return billStatus.equals("1") || billStatus.equals("3") || billStatus.equals("8");
    }

    /**
     * Maps status codes 1 to 8 to Chinese labels; any other code gives an empty label. Switching
     * on a null string throws, so billStatus must be set.
     */
    private String getStatusText(String billStatus) {
        String statusText = "";
        switch (billStatus) {
            case "1":
                statusText = "已预约";
                break;
            case "2":
                statusText = "已取消";
                break;
            case "3":
                statusText = "维修中";
                break;
            case "4":
                statusText = "待评价";
                break;
            case "5":
                statusText = "已评价";
                break;
            case "6":
                statusText = "已超时";
                break;
            case "7":
                statusText = "超时已重约";
                break;
            case "8":
                statusText = "救援中";
                break;
        }
        return statusText;
    }

    @Override
    public int getItemViewType(int position) {
        WrapMaintainOrderBean item = items.get(position);
        return item.type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 1 is TYPE_TITLE, so section headers stay pinned at the top while their orders scroll.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<WrapMaintainOrderBean> getItems() {
        return items;
    }

    public List<MaintainOrderBean.ResultDataBean> getOrders() {
        return orders;
    }

    /**
     * Rebinds one row in place without a full refresh. The child index is the list position minus
     * the first visible position. For an off-screen row getChildAt gives null, so getView inflates
     * a new view that is never attached.
     */
    public void refreshChild(ListView listView, int selectedPosition) {
        if (listView != null) {
            View cview = listView.getChildAt(selectedPosition - listView.getFirstVisiblePosition());
            listView.getAdapter().getView(selectedPosition, cview, listView);
        }
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Replaces the contents of the existing list instead of swapping the reference, then rebuilds
     * sections.
     */
    public void setOrders(List<MaintainOrderBean.ResultDataBean> arrays) {
        if (orders.size() > 0) orders.clear();
        orders.addAll(arrays);
        notifyDataSetChanged();
    }

    /**
     * Does not rebuild items; the old rows stay on screen until notifyDataSetChanged runs.
     */
    public void clearOrders() {
        this.orders.clear();
    }

    public void appendOrders(List<MaintainOrderBean.ResultDataBean> currentOrders) {
        orders.addAll(currentOrders);
        notifyDataSetChanged();
    }

    /**
     * The position indexes the flattened rows. The rebuild that follows regroups the remaining
     * orders, so a section left with no orders loses its title row.
     */
    public void removeItem(int position) {
        orders.remove(items.remove(position).mResultDataBean);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        rebuildSections();
        super.notifyDataSetChanged();
    }

    public interface OnOrderActionListener {
        void onItemAction(int position);
    }

    public class TitleViewHolder {
        TextView titleView;

    }

    public class OrderViewHolder {
        TextView orderCodeView;
        TextView storeNameView;
        TextView bookedTimeView;
        TextView carView;
        TextView storeAddressView;
        TextView statusView;
        RelativeLayout rootLayout;
    }
}
