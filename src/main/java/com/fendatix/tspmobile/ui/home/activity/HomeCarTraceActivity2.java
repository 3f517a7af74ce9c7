/*
 * Lists the car's drive traces in a pinned-section list with pull-to-refresh, load-more, per-month
 * filtering and deletion. initView wires the views and requests page 0 when the adapter is empty.
 * The presenter answers through showDriveTrace, showDeleteResult, showLoading, stopLoading and
 * showErrorTip. pageNumber, selectedMonth, lastDriveStartTime, firstDriveStartTime and
 * traceListBean are shared state: showDriveTrace advances the page and records start times, and
 * refresh, load-more and the month picker read them to build request parameters. A delete
 * remembers its record id until the presenter confirms it, then removes that trace locally.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.bean.WrapDriveTraceBean2;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.model.TraceListRemote;
import com.fendatix.tspmobile.ui.home.presenter.TraceListPresenter;
import com.fendatix.tspmobile.ui.home.trace.TraceListAdapter;
import com.fendatix.tspmobile.ui.home.contract.TraceContract;
import com.fendatix.tspmobile.util.TimePickerHelper;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This instance is the presenter's view, the adapter's item listener and the loading tip's reload
 * listener, so every callback lands here.
 */
public class HomeCarTraceActivity2 extends DABaseActivity<TraceListPresenter, TraceListRemote> implements LoadingTip.onReloadListener, TraceListAdapter.TraceItemListener, TraceContract.TraceView {

	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.list)
	PinnedSectionListView listView;
	@Bind(R.id.action_menu_view)
	ActionMenuView mActionMenuView;
	@Bind(R.id.toolbar_title)
	TextView mToolbarTitle;
	@Bind(R.id.loadedTip)
	LoadingTip mLoadedTip;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	private TraceListAdapter adapter;
	/**
	 * Held as a double but compared with int positions; because it starts at 0, a first scroll
	 * whose section position is 0 triggers no update.
	 */
	private double lastSectionPosition = 0;//记录前一次分区位置
	/**
	 * Set by onItemDelete and read when the result arrives; a second delete sent before the first
	 * answer overwrites it.
	 */
	private String deleteTraceRecordId;//删除所用的traceRecordId
	/**
	 * Sent as driveDate on load-more and month picks; while it is null, buildDriveTraceParams
	 * leaves driveDate out.
	 */
	private String selectedMonth;
	/**
	 * Next page to request: reset to 0 on refresh and month pick, and incremented by every
	 * non-null response.
	 */
	private int pageNumber = 0;
	private List<CarTraceListBean2.DriveTraceBean> driveTraces = new ArrayList<>();
	private CarTraceListBean2 traceListBean;
	/**
	 * Filled once, from the first non-empty refresh, and never reset; onGroupClick reads its year
	 * and month.
	 */
	private String firstDriveStartTime = "";
	/**
	 * Start time of the first trace in the latest non-empty refresh; requestFirstPage derives its
	 * driveDate from it.
	 */
	private String lastDriveStartTime;

	@Override
	public int getLayoutId() {
		return R.layout.activity_car_trace_list;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		ImmersionBar.a(this).p(R.id.toolbar).f();
		mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
		mToolbarTitle.setText(R.string.car_trace);
		getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
		// handleMenuItem returns true for every item, so each click counts as handled.
		mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
		adapter = new TraceListAdapter(driveTraces, this);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		initRefreshListeners();

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (adapter.getCount() == 0) {
					return;
				} else {
					updateSectionSelection(getSectionPosition(getSectionIndex(firstVisibleItem)));
				}
			}
		});
		// The initial load runs only while the adapter holds no items and sends page 0 without
		// driveDate.
		if (adapter.getWrapItems().size() <= 0) {
			mPresenter.fetchDriveTrace(buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, ""));
		}
	}

	boolean handleMenuItem(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.left_back_btn://返回
				finish();
				break;
		}
		return true;
	}

	private void initRefreshListeners() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				requestFirstPage();
			}
		});
		mLoadedTip.setOnReloadListener(this);
		mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
			@Override
			public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
				requestNextPage();
			}
		});
	}

	/**
	 * 第一次请求(刷新)
	 */
	private void requestFirstPage() {
		// Refresh mode tells showDriveTrace to replace the list instead of appending to it.
		adapter.getPageBean().setRefresh(true);
		pageNumber = 0;
		String month = "";
		String year = "";
		if (!StringUtil.isEmpty(lastDriveStartTime)) {
			Log.e(TAG_LOG, lastDriveStartTime);
			// Characters 0–3 are read as the year and 5–6 as the month, so the result must start
			// with a four-digit year, a separator and a two-digit month; driveDate is then sent as
			// year-month. When lastDriveStartTime is empty, driveDate is omitted.
			String dateByOffset = TimeUtil.getDateByOffset(TimeUtil.dateFormatYMDHMS, lastDriveStartTime, 2, 1);
			month = dateByOffset.substring(5, 7);
			year = dateByOffset.substring(0, 4);
		}
		mPresenter.fetchDriveTrace(buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber,
				StringUtil.isEmpty(year) ? "" : year + "-" + month));
	}

	/**
	 * 请求下一页数据
	 */
	private void requestNextPage() {
		// Load-more mode makes showDriveTrace append the new page.
		adapter.getPageBean().setRefresh(false);
		// Before any response has arrived, traceListBean is null and nothing is requested.
		if (traceListBean != null && traceListBean.page_info != null) {
			// is_more can be false from the server or because showDriveTrace cleared it after a
			// short page.
			if (!traceListBean.page_info.is_more) {
				ToastUitl.showShort("没有更多数据了哦");
				mRefreshLayout.o();
			} else {
				mPresenter.fetchDriveTrace(buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, selectedMonth));
			}
		}

	}

	@Override
	public void showDriveTrace(CarTraceListBean2 traceListBean) {
		Log.e("test", String.valueOf(traceListBean));
		// A null response during load-more keeps the items already shown; otherwise the list is
		// cleared and the empty tip shown. pageNumber is not advanced in either case.
		if (traceListBean == null || traceListBean.drive_traces == null) {
			if (!adapter.getPageBean().isRefresh() && adapter.getWrapItems().size() > 0) {
				mRefreshLayout.n();
				mRefreshLayout.a(false);
				return;
			}
			adapter.clearTraceBeans();
			mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
			mRefreshLayout.m();
			mRefreshLayout.a(false);
			return;
		}
		// Incremented before the contents are checked, so an empty page also advances the page
		// number.
		pageNumber++;
		this.traceListBean = traceListBean;
		mRefreshLayout.a(true);
		// Month mileage groups are added only when the adapter is still empty, that is, from the
		// first response that fills it.
		if (adapter.getWrapItems().size() == 0) {
			adapter.addMileBeans(traceListBean.group_month_drive_kilometer);
		}
		if (adapter.getPageBean().isRefresh()) {
			mRefreshLayout.m();
			// If a refresh returns nothing while items are shown, the old items stay and only a
			// toast appears.
			if (traceListBean.drive_traces.size() == 0) {
				if (adapter != null && adapter.getWrapItems().size() > 0) {
					ToastUitl.showShort(getString(R.string.no_result));
					return;
				}
				adapter.clearTraceBeans();
				mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
			} else {
				// The first trace's start time becomes the reference for later refreshes, and its
				// year-month becomes the month for load-more.
				lastDriveStartTime = traceListBean.drive_traces.get(0).drive_start_time;
				selectedMonth = TimeUtil.getStringByFormat(lastDriveStartTime, TimeUtil.dateFormatYM);
				if (StringUtil.isEmpty(firstDriveStartTime)) {
					firstDriveStartTime = lastDriveStartTime;
				}
				adapter.setTraceBeans(traceListBean.drive_traces);
			}
			// Compares the page length with the adapter's row count to choose between the two
			// layout calls; if getRows() returned 20, a page of 12 would take the first branch.
			if (traceListBean.drive_traces.size() < adapter.getPageBean().getRows()) {
				mRefreshLayout.a(false);
			} else {
				mRefreshLayout.p();
			}
		} else {
			// A full page is appended and more pages are still expected.
			if (traceListBean.drive_traces.size() >= adapter.getPageBean().getRows()) {
				adapter.appendTraceBeans(traceListBean.drive_traces);
				mRefreshLayout.n();
				mRefreshLayout.p();
			} else {
				// A short but non-empty page clears is_more, so the next load-more shows a toast
				// instead of fetching. An empty page also clears is_more and finishes the load-more.
				if (traceListBean.drive_traces.size() > 0) {
					adapter.appendTraceBeans(traceListBean.drive_traces);
					this.traceListBean.page_info.is_more = false;
					mRefreshLayout.n();
					mRefreshLayout.p();
				} else {
					this.traceListBean.page_info.is_more = false;
					mRefreshLayout.n();
				}
			}
		}
	}

	@Override
	public void showDeleteResult(String message) {
		LogUtils.logd("delete success");
		removeDeletedTrace();
	}

	/**
	 * Example: ("u", "v", 0, "") gives exactly pageNumber=0, userCode=u and VINCode=v, with no
	 * driveDate.
	 */
	public static Map<String, Object> buildDriveTraceParams(String currentValueAlt, String cachedString,
	                                                        int pageNumber, String driveDate) {
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(driveDate)) {
			map.put("driveDate", driveDate);
		}
		map.put("pageNumber", pageNumber);
		map.put("userCode", currentValueAlt);
		map.put("VINCode", cachedString);
		return map;
	}

	private void removeDeletedTrace() {
		// Edits the adapter's own list in place; notifyDataSetChanged then redraws it.
		List<CarTraceListBean2.DriveTraceBean> list = adapter.getDriveTraces();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).trace_record_id.equals(deleteTraceRecordId)) {
				list.remove(i);
				// Stops at the first match, so a duplicate id later in the list is kept.
				break;
			}
		}
		adapter.notifyDataSetChanged();
		//设置整个列表是否为空
		if (list.size() == 0) {
			mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
			mRefreshLayout.a(false);
		}
	}

	@Override
	public void onItemDelete(int position, String traceRecordId) {
		deleteTraceRecordId = traceRecordId;
		mPresenter.deleteDriveTrace(buildDeleteParams(AppConstants.currentValueAlt, AppConstants.cachedString, traceRecordId));
	}

	/**
	 * The record id goes under key traceRecordID, and only when it is non-empty; otherwise only
	 * the user and VIN keys are sent.
	 */
	public static Map<String, Object> buildDeleteParams(String currentValueAlt, String cachedString,
	                                                    String traceRecordId) {
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(traceRecordId)) {
			map.put("traceRecordID", traceRecordId);
		}
		map.put("userCode", currentValueAlt);
		map.put("VINCode", cachedString);
		return map;
	}

	@Override
	public void onGroupClick(String yearMonth, TextView view, final int position) {
		// Fixed positions are read from yearMonth, firstDriveStartTime and
		// traceListBean.earliest_date: year from characters 0–3, month from 5–6. A month of "07"
		// is parsed from its second digit, giving 7. This needs a non-empty refresh and a stored
		// response to have arrived first.
		int startYear = Integer.parseInt(yearMonth.substring(0, 4));
		int startMonth = Integer.parseInt(yearMonth.substring(5, 7).startsWith("0")
				? yearMonth.substring(6, 7) : yearMonth.substring(5, 7));
		int endMonth = Integer.parseInt(firstDriveStartTime.substring(5, 7).startsWith("0")
				? firstDriveStartTime.substring(6, 7) : firstDriveStartTime.substring(5, 7));
		int endYear = Integer.parseInt(firstDriveStartTime.substring(0, 4));
		int startDateYear = Integer.parseInt(traceListBean.earliest_date.substring(0, 4));
		int startDateMonth = Integer.parseInt(traceListBean.earliest_date.substring(5, 7).startsWith("0")
				? traceListBean.earliest_date.substring(6, 7) : traceListBean.earliest_date.substring(5, 7));
		TimePickerHelper.createDatePicker(this, startYear, startMonth, endYear, endMonth, startDateYear, startDateMonth, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Picking a month restarts at page 0 in refresh mode with that month as driveDate;
				// stopLoading or showErrorTip closes the progress dialog.
				adapter.getPageBean().setRefresh(true);
				startProgressDialog();
				pageNumber = 0;
				selectedMonth = TimeUtil.formatDateWithYM(date);

				mPresenter.fetchDriveTrace(buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, selectedMonth));

			}
		}).show(view);
	}

	@Override
	public void onItemClick(int position) {
		// position indexes getWrapItems(), and the cast requires the item there to be a
		// WrapDriveTraceBean2.
		HomeCarTraceDetailActivity2.launch(this, (WrapDriveTraceBean2) adapter.getWrapItems().get(position));
	}

	/**
	 * 更新当前显示的分区
	 */
	private void updateSectionSelection(int position) {
		if (lastSectionPosition != position) {
			lastSectionPosition = position;
			// Only items whose type is not 0 are touched: the one at position gets isShow true and
			// all others false. With position 3, item 3 is shown and every other such item is
			// hidden.
			for (int i = 0; i < adapter.getWrapItems().size(); i++) {
				if (adapter.getWrapItems().get(i).type != 0) {
					if (i == position) {
						adapter.getWrapItems().get(i).isShow = true;
					} else {
						adapter.getWrapItems().get(i).isShow = false;
					}
				}
			}
			adapter.setCurrentPosition(position);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 容错处理
	 */
	private int getSectionIndex(int position) {
		// Example: first visible row 5 gives 4, and both 1 and 0 give 0.
		int index = position - 1;
		return index == -1 ? 0 : index;
	}

	private int getSectionPosition(int sectionIndex) {
		// Reads the sectionPosition stored on the wrap item at that index.
		return adapter.getWrapItems() == null ? 0 : adapter.getWrapItems().get(sectionIndex).sectionPosition;
	}

	@Override
	public void showLoading(String message) {
		// The loading tip is shown only over an empty list, so a refresh never covers existing
		// items.
		if (adapter.getWrapItems().size() <= 0) {
			mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
		}
	}

	@Override
	public void stopLoading() {
		mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
		stopProgressDialog();
	}

	@Override
	public void showErrorTip(String message) {
		stopProgressDialog();
		if (adapter.getWrapItems().size() <= 0) {
			mRefreshLayout.m();
			mRefreshLayout.a(false);
			// With an empty list, the tip shows the finish state when the network is connected and
			// the error state when it is not; in both cases the message text is set.
			mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext())
					? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
			mLoadedTip.setTips(message);
		} else {
			mRefreshLayout.m();
			mRefreshLayout.n();
		}
	}

	@Override
	public void reload() {
		// Reuses pageNumber as it stands; after a failed first load it is still 0, because only
		// responses increment it.
		if (adapter.getWrapItems().size() <= 0) {
			mPresenter.fetchDriveTrace(buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, ""));
		}
	}

	public static void start(Activity activity) {
		// Launches with a plain intent that carries no extras.
		activity.startActivity(new Intent(activity, HomeCarTraceActivity2.class));
	}
}
