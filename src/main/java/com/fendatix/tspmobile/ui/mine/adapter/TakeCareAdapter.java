/*
 * Turns a flat list of maintenance orders into a sectioned list for a pinned-section ListView.
 * Orders are grouped by the key a subclass returns from getSectionKey, and each group is preceded
 * by a title row. setOrders, appendOrders and removeItem all end in the overridden
 * notifyDataSetChanged, which rebuilds the wrapped rows with buildItems before the ListView reads
 * them again. getView draws each wrapped row by its type and reuses row views through their tags.
 * A tap on an order row passes a fast-click check and then reaches OnOrderActionListener with the
 * row's wrapped-list position.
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
import com.fendatix.tspmobile.bean.TakeCareListBean;
import com.fendatix.tspmobile.bean.WrapTakeCareOrderBean;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 保养订单公用适配器
 */

public abstract class TakeCareAdapter extends BaseAdapter implements PinnedSectionListView.PinnedItemChecker {
    /**
     * getItemViewType returns this value or TYPE_TITLE. Both must stay below getViewTypeCount's 2,
     * or the ListView's view recycling fails.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_TITLE = 1;
    //订单状态
    public static final String STATE_DONE = "orderDone";
    public static final String STATE_UNDONE = "orderUndone";
    /**
     * The source orders. wrapItems is always rebuilt from this list, never edited on its own for
     * long.
     */
    private List<TakeCareListBean.ResultDataBean> orders = new ArrayList<>();
    /**
     * Flattened rows: a title item followed by that section's orders. Adapter positions index this
     * list.
     */
    private ArrayList<WrapTakeCareOrderBean> wrapItems;
    /**
     * Groups orders by section key. TreeMap keeps the keys in String order, which buildItems walks
     * in reverse.
     */
    private TreeMap<String, ArrayList<TakeCareListBean.ResultDataBean>> sectionMap;
    private int currentSection = 0;
    private PageBean pageBean = new PageBean();
    private OnOrderActionListener listener;

    public TakeCareAdapter(Context context) {
        wrapItems = new ArrayList<>();
        sectionMap = new TreeMap<>();
    }

    public TakeCareAdapter(List<TakeCareListBean.ResultDataBean> orders, Context context) {
        this.orders = orders;
        wrapItems = new ArrayList<>();
        sectionMap = new TreeMap<>();
    }

    @Override
    public int getCount() {
        return wrapItems.size();
    }

    @Override
    public Object getItem(int position) {
        return wrapItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebuilds wrapItems from orders. Each row's listPosition equals its index in wrapItems, and
     * every row's sectionPosition is the index of its section's title. For example, with two
     * orders keyed STATE_UNDONE and one keyed STATE_DONE, descending order puts "orderUndone"
     * first because 'U' sorts after 'D'. That gives the title at 0, orders at 1 and 2, and the
     * second title at 3. The first title's nextSectionPosition becomes 3, and the last section's
     * is not set here.
     */
    public void buildItems() {
        Runtime.getRuntime();
        wrapItems.clear();
        sectionMap.clear();
        String mapKey;
        for (TakeCareListBean.ResultDataBean bean : orders) {
            mapKey = getSectionKey(bean);
            if (sectionMap.containsKey(mapKey)) {
                sectionMap.get(mapKey).add(bean);
            } else {
                // A fresh list per new key. This local shadows the orders field only inside this
                // block.
                ArrayList<TakeCareListBean.ResultDataBean> orders = new ArrayList<>();
                orders.add(bean);
                sectionMap.put(mapKey, orders);
            }
        }

        // descendingMap reverses the TreeMap's ascending key order, so the greatest key's section
        // comes first.
        Iterator<Map.Entry<String, ArrayList<TakeCareListBean.ResultDataBean>>> iterator = sectionMap.descendingMap().entrySet().iterator();
        ArrayList<WrapTakeCareOrderBean> tmpItems = new ArrayList<>();
        int totalPosition = 0;
        int sectionPos = 0;
        int lastSectionPos = -1;
        while (iterator.hasNext()) {
            tmpItems.clear();
            Map.Entry<String, ArrayList<TakeCareListBean.ResultDataBean>> entry = iterator.next();
            //先添加款头
            WrapTakeCareOrderBean sectionItem = new WrapTakeCareOrderBean(entry.getKey(), TYPE_TITLE);
            sectionItem.sectionPosition = sectionPos;
            sectionItem.listPosition = totalPosition++;
            //将上个sectionItem的下个sectionItem置为当前位置
            if (lastSectionPos > -1) {
                wrapItems.get(lastSectionPos).nextSectionPosition = sectionPos;
            }
            //再添加每个款头下的数据
            for (TakeCareListBean.ResultDataBean entity : entry.getValue()) {
                WrapTakeCareOrderBean bean = new WrapTakeCareOrderBean(TYPE_ORDER, entity);
                bean.sectionPosition = sectionPos;
                bean.listPosition = totalPosition++;
                tmpItems.add(bean);
            }
            // The title is added before its orders, so it sits at index sectionPos.
            wrapItems.add(sectionItem);
            wrapItems.addAll(tmpItems);
            lastSectionPos = sectionPos;
            // The next title will land at the current row count.
            sectionPos = totalPosition;
        }
    }

    public abstract String getSectionKey(TakeCareListBean.ResultDataBean order);

    private String getStateTitle(String state) {
        String des = "";
        switch (state) {
            case STATE_DONE:
                des = "已完成订单";
                break;
            case STATE_UNDONE:
                des = "未完成订单";
                break;
        }
        return des;
    }

    @Override
    public View getView(final int position, View fitView, ViewGroup parent) {
        OrderViewHolder holder = null;
        TitleViewHolder textHolder = null;
        final WrapTakeCareOrderBean item = (WrapTakeCareOrderBean) getItem(position);
        // With a null convertView the row's layout is inflated and its holder is kept in the tag.
        // Otherwise the holder is read back. The ListView hands back only views of the same view
        // type, so the cast matches item.type.
        if (fitView == null) {
            //先初始化对应的布局
            switch (item.type) {
                case TYPE_ORDER:
                    fitView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycler_item_my_order, null);
                    holder = new OrderViewHolder();
                    holder.orderCodeView = (TextView) fitView.findViewById(R.id.tv_order_code);
                    holder.storeNameView = (TextView) fitView.findViewById(R.id.tv_store_name);
                    holder.bookedTimeView = (TextView) fitView.findViewById(R.id.tv_store_time_booked);
                    holder.carModelView = (TextView) fitView.findViewById(R.id.tv_car_to_maintained);
                    holder.storeAddressView = (TextView) fitView.findViewById(R.id.tv_store_address);
                    holder.orderStatusView = (TextView) fitView.findViewById(R.id.tv_order_status);
                    holder.rootLayout = (RelativeLayout) fitView.findViewById(R.id.rl_order_root);
                    fitView.setTag(holder);
                    break;
                case TYPE_TITLE:
                    fitView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycleview_item_order_title, null);
                    textHolder = new TitleViewHolder();
                    textHolder.titleView = (TextView) fitView.findViewById(R.id.tv_order_title);
                    fitView.setTag(textHolder);
                    break;
            }
        } else {
            switch (item.type) {
                case TYPE_ORDER:
                    holder = (OrderViewHolder) fitView.getTag();
                    break;
                case TYPE_TITLE:
                    textHolder = (TitleViewHolder) fitView.getTag();
                    break;
            }
        }
        //开始填充数据
        switch (item.type) {
            case TYPE_ORDER:
                // The background is reset on every bind because recycled views can carry over
                // earlier state.
                fitView.setBackgroundColor(AppApplication.getAppContext().getResources().getColor(R.color.systemColor));
                holder.storeNameView.setText(item.mResultDataBean.SevstoreName);
                holder.orderCodeView.setText("订单号: " + item.mResultDataBean.DMSCareAppointCode);
                holder.bookedTimeView.setText(item.mResultDataBean.AppointCareTime);
                holder.carModelView.setText(item.mResultDataBean.ModelCode + " " + item.mResultDataBean.PlateNumber);
                holder.storeAddressView.setText(item.mResultDataBean.AddressDetail);
                holder.orderStatusView.setText(getBillStatusText(item.mResultDataBean.BillStatus));
                // In-progress orders get white text on the pic_state_on background. Others get
                // gray text, and the background is set to null so a recycled row drops the
                // previous badge.
                holder.orderStatusView.setTextColor(ContextCompat.getColor(AppApplication.getAppContext(), isInProgress(item.mResultDataBean.BillStatus) ? R.color.white : R.color.text_gray));
                holder.orderStatusView.setBackground(isInProgress(item.mResultDataBean.BillStatus) ? ContextCompat.getDrawable(AppApplication.getAppContext(), R.mipmap.pic_state_on) : null);
                // A new listener on each bind captures this row's position in wrapItems.
                holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(position, v);
                    }
                });
                break;
            case TYPE_TITLE:
                textHolder.titleView.setText(getStateTitle(item.billState));
                fitView.setBackgroundColor(AppApplication.getAppContext().getResources().getColor(R.color.systemColor));
                break;
        }
        return fitView;
    }

    private void handleItemClick(final int position, View v) {
        // setListener must have been called before any order row can be tapped, because the
        // listener is used here without a check.
        if (!ClickUtils.isFastClick(v)) {
            listener.onItemAction(position);
        }
    }

    /**
     * 判断订单是否处于进行中状态（已预约、保养中、救援中）
     */
    private boolean isInProgress(String state) {
        // Codes "1", "3" and "8" count as in progress. The state must not be null, because equals
        // is called on it.
        return state.equals("1") || state.equals("3") || state.equals("8");
    }

    /**
     * 获取订单状态文字
     */
    private String getBillStatusText(String state) {
        // Maps status codes "1" to "8" to labels, for example "3" gives 保养中. Unknown codes give an
        // empty string, and a null state throws in the switch.
        String des = "";
        switch (state) {
            case "1":
                des = "已预约";
                break;
            case "2":
                des = "已取消";
                break;
            case "3":
                des = "保养中";
                break;
            case "4":
                des = "待评价";
                break;
            case "5":
                des = "已评价";
                break;
            case "6":
                des = "已超时";
                break;
            case "7":
                des = "超时已重约";
                break;
            case "8":
                des = "救援中";
                break;
        }
        return des;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapItems.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == TYPE_TITLE;
    }

    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
    }

    public List<WrapTakeCareOrderBean> getWrapItems() {
        return wrapItems;
    }

    public List<TakeCareListBean.ResultDataBean> getOrders() {
        return orders;
    }

    public void refreshChild(ListView listView, int position) {
        if (listView != null) {
            // Child views are indexed from the first visible row, so position is turned into an
            // on-screen index before the row is rebound in place without rebuilding the whole
            // list.
            View partView = listView.getChildAt(position - listView.getFirstVisiblePosition());
            listView.getAdapter().getView(position, partView, listView);
        }
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    public PageBean getPageBean() {
        return this.pageBean;
    }

    /**
     * 重新设置orders
     */
    public void setOrders(List<TakeCareListBean.ResultDataBean> orders) {
        if (this.orders.size() > 0) {
            this.orders.clear();
        }
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * 清空orders
     */
    public void clearOrders() {
        // Clears the source list only. The wrapped rows stay until the next notifyDataSetChanged.
        this.orders.clear();
    }

    /**
     * 在orders后面拼接
     */
    public void appendOrders(List<TakeCareListBean.ResultDataBean> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * 删除某个子项，并刷新View
     */
    public void removeItem(int position) {
        // position indexes wrapItems, the list that includes title rows. The wrapped order is
        // removed and then its bean is removed from orders, and the rebuild that follows
        // recomputes every section from what is left.
        orders.remove(wrapItems.remove(position).mResultDataBean);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        buildItems();
        super.notifyDataSetChanged();
    }

    public interface OnOrderActionListener {
        public void onItemAction(int position);
    }

    public class TitleViewHolder {
        TextView titleView;
    }

    public class OrderViewHolder {
        TextView bookedTimeView;
        TextView carModelView;
        TextView orderStatusView;
        TextView storeAddressView;
        TextView storeNameView;
        TextView orderCodeView;
        RelativeLayout rootLayout;
    }

}
