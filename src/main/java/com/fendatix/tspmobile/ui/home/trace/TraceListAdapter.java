/*
 * Feeds a pinned-section ListView with drive-trace records grouped by month, newest month first.
 * Each group is led by a header row that shows the month and its total kilometres. Every change to
 * the trace list goes through notifyDataSetChanged, which is overridden to run regroup before the
 * ListView redraws, so the flattened wrapItems rows follow driveTraces. Month totals come from
 * mile records added through addMileBeans and are looked up by month key during regroup. getView
 * binds either a trace row or a header, and taps, deletions and header picks are forwarded to a
 * TraceItemListener.
 */
package com.fendatix.tspmobile.ui.home.trace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.commons.baseadapter.PageBean;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.bean.WrapDriveTraceBean2;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.fendatix.tspmobile.view.SwipeMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TraceListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedItemChecker {

    /**
     * The two row types also serve as view-type ids, which ListView requires to lie from 0 to
     * getViewTypeCount() - 1.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Source records. Every mutator below changes this list in place rather than replacing it.
     */
    private List<CarTraceListBean2.DriveTraceBean> driveTraces = new ArrayList<>();
    private List<CarTraceListBean2.DriveTraceMileBean> mileBeans = new ArrayList<>();
    private TraceItemListener listener;
    /**
     * Flattened rows rebuilt by regroup: for each month, one header followed by that month's trace
     * rows.
     */
    private ArrayList<WrapDriveTraceBean2> wrapItems;
    /**
     * Flattened index whose row gets isShow set during binding; for a header row, that flag shows
     * the picker container.
     */
    private int currentPosition = 0;
    /**
     * Maps a month key to its traces. TreeMap keeps the yyyy-MM keys in string order, which is
     * also chronological order.
     */
    private TreeMap<String, ArrayList<CarTraceListBean2.DriveTraceBean>> groupedTraces;
    /**
     * Maps a month key to its total-kilometre text, filled by rebuildMileMap.
     */
    private Map<String, String> groupMiles = new HashMap<>();

    //分页基类
    private PageBean pageBean = new PageBean();

    public TraceListAdapter(Context context) {
        wrapItems = new ArrayList<>();
        groupedTraces = new TreeMap<>();
    }

    public TraceListAdapter(List<CarTraceListBean2.DriveTraceBean> driveTraces, Context context) {
        // Adopts the caller's list, so setTraceBeans and clearTraceBeans later empty that same
        // object.
        this.driveTraces = driveTraces;
        wrapItems = new ArrayList<>();
        groupedTraces = new TreeMap<>();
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
        // Ids are just flattened positions, so they change whenever regroup shifts rows.
        return position;
    }

    /**
     * 按月份分组
     */
    public void regroup() {
        Runtime.getRuntime();

        //重置list
        wrapItems.clear();
        groupedTraces.clear();

        //按月份分组
        for (CarTraceListBean2.DriveTraceBean traceBean : driveTraces) {
            // The first seven characters of a yyyy-MM-dd HH:mm:ss start time, the yyyy-MM part,
            // form the month key. A shorter string throws here.
            String month = traceBean.drive_start_time.substring(0, 7);
            if (groupedTraces.containsKey(month)) {
                groupedTraces.get(month).add(traceBean);
            } else {
                ArrayList<CarTraceListBean2.DriveTraceBean> value = new ArrayList<>();
                value.add(traceBean);
                groupedTraces.put(month, value);
            }
        }

        //降序分组
        Iterator<Map.Entry<String, ArrayList<CarTraceListBean2.DriveTraceBean>>> iterator = groupedTraces.descendingMap().entrySet().iterator();
        // Stages one month's trace rows, which are appended right after that month's header.
        List<WrapDriveTraceBean2> temp = new ArrayList<>();
        // position counts flattened rows; currentSection is the index of the header being built,
        // and previousSection is the index of the one before it, or -1 for none. With two months
        // holding two traces and one trace, the headers land at 0 and 3 and the items at 1, 2 and
        // 4.
        int previousSection = -1, position = 0, currentSection = 0;

        //填充分组和项
        while (iterator.hasNext()) {
            //清空过滤容器
            temp.clear();

            Map.Entry<String, ArrayList<CarTraceListBean2.DriveTraceBean>> entry = iterator.next();
            // The header text starts as the month plus 0 and is replaced below with the month plus
            // its total from groupMiles.
            WrapDriveTraceBean2 group = new WrapDriveTraceBean2(entry.getKey() + " " + "0", TYPE_HEADER);
            group.sectionPosition = currentSection;
            group.listPosition = position++;

            //前一个分组的下一个分组位置指向当前分组
            if (previousSection > -1) {
                // Links the previous header to this one, so in the example the first header gets
                // nextSectionPosition 3. The last header's link is never set here.
                wrapItems.get(previousSection).nextSectionPosition = currentSection;
            }

            //加入分组项--item
            for (CarTraceListBean2.DriveTraceBean item : entry.getValue()) {
                WrapDriveTraceBean2 bean = new WrapDriveTraceBean2(TYPE_ITEM, item);
                bean.sectionPosition = currentSection;
                bean.listPosition = position++;
                temp.add(bean);
            }
            //更新group内容
            group.groupNameAndMiles = entry.getKey() + " " + groupMiles.get(entry.getKey());

            //加入分组--group
            wrapItems.add(group);

            //加入分组项--item
            wrapItems.addAll(temp);

            previousSection = currentSection;
            // After this month's items, position is the index the next header will occupy.
            currentSection = position;
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        GroupViewHolder groupViewHolder = null;

        //转换类型
        WrapDriveTraceBean2 item = (WrapDriveTraceBean2) getItem(position);
        //show type not hide
        if (position == currentPosition) {
            // The flag lives on the row object, so it stays true until regroup replaces the rows.
            wrapItems.get(position).isShow = true;
        }

        // New views are inflated per row type, with their holders stored as tags. A recycled view
        // always matches the row's type, because getItemViewType and getViewTypeCount let ListView
        // pool the two types separately.
        if (convertView == null) {
            switch (item.type) {
                case TYPE_ITEM:
                    convertView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycleview_item_home_traceinfo_detail2, null);
                    itemViewHolder = new ItemViewHolder();
                    itemViewHolder.monthView = (TextView) convertView.findViewById(R.id.tv_cartrace_Month);
                    itemViewHolder.mileView = (TextView) convertView.findViewById(R.id.tv_car_mile);
                    itemViewHolder.startView = (TextView) convertView.findViewById(R.id.tv_car_start);
                    itemViewHolder.endView = (TextView) convertView.findViewById(R.id.tv_car_end);
                    itemViewHolder.runTimeView = (TextView) convertView.findViewById(R.id.tv_car_runtime);
                    itemViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_car_trace);
                    itemViewHolder.deleteButton = (Button) convertView.findViewById(R.id.bt_carTrace_Delete);
                    itemViewHolder.swipeMenu = (SwipeMenuView) convertView.findViewById(R.id.swipe_layout);
                    convertView.setTag(itemViewHolder);
                    break;
                case TYPE_HEADER:
                    convertView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.recycleview_item_home_cartrace_des2, null);
                    groupViewHolder = new GroupViewHolder();
                    groupViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_cartrace_Month);
                    groupViewHolder.pickerContainer = (FrameLayout) convertView.findViewById(R.id.fl_timepicker);
                    groupViewHolder.totalMilesView = (TextView) convertView.findViewById(R.id.tv_car_totalmiles);
                    convertView.setTag(groupViewHolder);
                    break;
            }
        } else {
            switch (item.type) {
                case TYPE_ITEM:
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                    break;
                case TYPE_HEADER:
                    groupViewHolder = (GroupViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (item.type) {
            case TYPE_ITEM:
                itemViewHolder.monthView.setText(TimeUtil.formatDateWithMDHm(item.mDriveTraceBean.drive_start_time));
                itemViewHolder.startView.setText(item.mDriveTraceBean.start_position_name);
                itemViewHolder.endView.setText(item.mDriveTraceBean.end_position_name);
                // Run time is shown only when an end time exists. Otherwise the text is cleared so
                // that a recycled row does not keep an old value.
                if (!StringUtil.isEmpty(item.mDriveTraceBean.drive_end_time)) {
                    itemViewHolder.runTimeView.setText(TimeUtil.getOffectHourAndMinutes(item.mDriveTraceBean.drive_end_time, item.mDriveTraceBean.drive_start_time, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    itemViewHolder.runTimeView.setText("");
                }
                //仅在值不为空且range不为0时展示
                if (!StringUtil.isEmpty(item.mDriveTraceBean.drive_kilometer)) {
                    // The kilometre text is truncated, not rounded: 12.7 shows as 12km, while 0
                    // hides the view.
                    float range = Float.parseFloat(item.mDriveTraceBean.drive_kilometer);
                    itemViewHolder.mileView.setText((int) (range) + "km");
                    itemViewHolder.mileView.setVisibility(range != 0 ? View.VISIBLE : View.GONE);
                } else {
                    itemViewHolder.mileView.setVisibility(View.GONE);
                }

                //delete drive trace record
                final ItemViewHolder finalItemViewHolder = itemViewHolder;
                itemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClick(finalItemViewHolder, position, item, v);
                    }
                });

                itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPositionClick(position, v);
                    }
                });
                break;
            case TYPE_HEADER:
                final GroupViewHolder finalGroupViewHolder = groupViewHolder;
                // Shows the month from the first seven characters. The total after index 8 is
                // truncated to whole kilometres, or left blank when empty.
                groupViewHolder.titleView.setText(item.groupNameAndMiles.substring(0, 7));
                groupViewHolder.totalMilesView.setText(StringUtil.isEmpty(item.groupNameAndMiles.substring(8))
                        ? "" : (((int) Float.parseFloat(item.groupNameAndMiles.substring(8))) + "km"));
                // Reads the flag from wrapItems, which the block at the top set when this position
                // equals currentPosition.
                groupViewHolder.pickerContainer.setVisibility(wrapItems.get(position).isShow ? View.VISIBLE : View.GONE);
                convertView.setBackgroundColor(AppApplication.getAppContext().getResources().getColor(R.color.systemColor));

                //点击分组时
                groupViewHolder.pickerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupClick(item, finalGroupViewHolder, position, v);
                    }
                });
                break;
        }
        return convertView;
    }


    private void onGroupClick(final WrapDriveTraceBean2 item, final GroupViewHolder finalGroupViewHolder, final int position, View v) {
        if (!ClickUtils.isFastClick(v)) {
            // Passes the yyyy-MM month, the header's title view and the flattened position. Fast
            // repeat taps are dropped.
            listener.onGroupClick(item.groupNameAndMiles.substring(0, 7), finalGroupViewHolder.titleView, position);
        }
    }

    private void onDeleteClick(ItemViewHolder finalItemViewHolder, int position, WrapDriveTraceBean2 item, View v) {
        if (listener != null) {
            // Closes the swipe menu before reporting so the row is not left open. position is the
            // flattened index that removeItem expects.
            finalItemViewHolder.swipeMenu.closeMenu();
            listener.onItemDelete(position, item.mDriveTraceBean.trace_record_id);
        }
    }

    private void onPositionClick(final int position, View v) {
        if (!ClickUtils.isFastClick(v)) {
            // position is a flattened index into wrapItems and counts header rows.
            listener.onItemClick(position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return wrapItems.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two row types, TYPE_ITEM 0 and TYPE_HEADER 1.
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stay pinned at the top while their month scrolls.
        return viewType == TYPE_HEADER;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<WrapDriveTraceBean2> getWrapItems() {
        return wrapItems;
    }

    public List<CarTraceListBean2.DriveTraceBean> getDriveTraces() {
        return driveTraces;
    }

    public List<CarTraceListBean2.DriveTraceBean> getDriveTraceBeans() {
        return driveTraces;
    }

    public void addMileBeans(List<CarTraceListBean2.DriveTraceMileBean> mileBeans) {
        this.mileBeans.addAll(mileBeans);
        // Rebuilds the whole map from every mile record received so far, and later records for the
        // same date replace earlier ones. Headers show the new totals only after the next
        // notifyDataSetChanged.
        rebuildMileMap();
    }

    private void rebuildMileMap() {
        if (groupMiles.size() > 0) {
            groupMiles.clear();
        }
        for (CarTraceListBean2.DriveTraceMileBean bean : mileBeans) {
            groupMiles.put(bean.date, bean.drive_kilometers);
        }
    }

    public void refreshItemView(ListView listView, int position) {
        if (null != listView) {
            // getChildAt indexes the currently visible children. The rebind uses adapter position
            // position + 1, with that child as convertView.
            View view = listView.getChildAt(position);
            listView.getAdapter().getView(position + 1, view, listView);
        }
    }

    public void setListener(TraceItemListener listener) {
        this.listener = listener;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setTraceBeans(List<CarTraceListBean2.DriveTraceBean> content) {
        // Clears and refills in place, so a list adopted in the constructor stays the one
        // referenced.
        if (driveTraces.size() > 0) {
            driveTraces.clear();
        }
        driveTraces.addAll(content);
        this.notifyDataSetChanged();
    }

    public void appendTraceBeans(List<CarTraceListBean2.DriveTraceBean> content) {
        // Appended records are regrouped with the rest, so a page that holds an already-shown
        // month merges into that month's group.
        driveTraces.addAll(content);
        this.notifyDataSetChanged();
    }

    public void clearTraceBeans() {
        driveTraces.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes the flattened row at position and the trace record it wraps, then regroup
        // rebuilds every row.
        driveTraces.remove(wrapItems.remove(position).mDriveTraceBean);
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // regroup must come first so that getCount and getView see the rebuilt rows when the
        // ListView redraws.
        regroup();
        super.notifyDataSetChanged();
    }

    //每行内容类
    public class ItemViewHolder {
        TextView monthView;
        TextView startView;
        TextView endView;
        TextView mileView;
        TextView runTimeView;
        Button deleteButton;
        SwipeMenuView swipeMenu;
        RelativeLayout itemLayout;
    }

    //每组内容类
    public class GroupViewHolder {
        FrameLayout pickerContainer;
        TextView totalMilesView;
        TextView titleView;
    }


    /**
     * ListItem Listener
     */
    public interface TraceItemListener {
        void onItemClick(int position);

        void onItemDelete(int position, String traceRecordId);

        void onGroupClick(String date, TextView titleView, int position);
    }

}
