/*
 * Searches places by keyword with AMap PoiSearch within one fixed city, ten results per page, and
 * keeps a Realm-backed history of chosen addresses. Each text change or Enter key resets to page
 * one and starts an asynchronous search. onPoiSearched replaces or appends results and advances
 * pageNum, and the list's load-more callback requests the next page. Choosing a result or a
 * history entry ends the screen. It either returns the PoiItem as the activity result after saving
 * it to history, or, when saveHistory is false, posts it as an "updateCenterPoints" event. Realm
 * is opened in initView and closed in onDestroy.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.AddressHistoryBean;
import com.fendatix.tspmobile.database.database.AddressHistoryDao;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.adapter.AddressHistoryAdapter;
import com.fendatix.tspmobile.ui.mine.adapter.PoiSearchAdapter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.CNToolbar;
import com.fendatix.tspmobile.view.ScrolllayoutListview;
import com.gyf.barlibrary.ImmersionBar;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDestinationActivity extends DABaseActivity implements TextWatcher,PoiSearch.OnPoiSearchListener,ScrolllayoutListview.LoadMoreListener {
	private String keyword = "" ;
	private String searchType = "";
	/**
	 * Fixed search city, passed as the area argument of every Query.
	 */
	private String city = "杭州" ;
	/**
	 * Page to request next; it is reset to 1 for a new keyword and increased after each accepted
	 * reply.
	 */
	private int pageNum = 1 ;
	/**
	 * Chooses between replacing the result list (new keyword) and appending to it (load more).
	 */
	private boolean isFirstPage = true ;
	private List<PoiItem> poiItems = new ArrayList<>() ;
	Realm realm;
	private PoiResult searchResult;
	/**
	 * The most recent query; replies for any other query are ignored in onPoiSearched.
	 */
	private PoiSearch.Query query;
	private PoiSearch poiSearch;
	@Bind(R.id.toolbar) CNToolbar mToolbar;
	@Bind(R.id.search_result_list_view) ScrolllayoutListview mSearchResultListView;
	@Bind(R.id.history_result_list_view) ScrolllayoutListview mHistoryResultListView;
	private AMapLocationClient locationClient;
	private EditText searchEditText;
	private ImageView deleteAllButton;
	private ProgressBar progressBar;
	//历史记录头
	private View headerView;
	private AddressHistoryAdapter historyAdapter;
	private PoiSearchAdapter searchAdapter;
	/**
	 * When false, choosing a search result posts an event instead of saving history and returning
	 * a result, and no history adapter is set.
	 */
	private boolean saveHistory;

	@Override public int getLayoutId() {
		return R.layout.activity_search_destination;
	}

	@Override public void initView() {
		ImmersionBar.a(this).p(R.id.toolbar).f();
		mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
		//自定义容器
		View view = getLayoutInflater().inflate(R.layout.custom_search_box,null);
		searchEditText = (EditText) view.findViewById(R.id.edit_query);
		deleteAllButton = (ImageView) view.findViewById(R.id.deleteAll);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		// The custom search box is inflated by hand and placed in the toolbar container, so its
		// edit text, clear button and progress bar are found here rather than bound.
		mToolbar.getContainer().addView(view);
		mToolbar.setOnLeftButtonClickListener(this::hideKeyboardAndFinish);

		// Defaults to true when the starting intent carries no flag.
		saveHistory = getIntent().getBooleanExtra("saveHistory",true);
		// Realm must be open before initListeners, because initHistoryHeader queries it.
		realm = Realm.getDefaultInstance() ;
		initListeners();
	}

	void hideKeyboardAndFinish() {
		SystemKeyBordUtil.hideSoftKeyboard(searchEditText);
		finish();
	}

	/**
	 * 初始化事件
	 */
	private void initListeners() {
		searchEditText.addTextChangedListener(this);
		searchEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				// Reacts only to the key-down of Enter, and returning false lets the edit text
				// handle the key too.
				if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					// Treats Enter as a new search starting from page one.
					isFirstPage = true;
					pageNum=1;
					searchPoi();
				}
				return false;
			}
		});
		//点击清除按钮
		deleteAllButton.setOnClickListener(this::onClearClick);

		mSearchResultListView.setOnLoadMoreListener(this);
		mSearchResultListView.setOnItemClickListener(this::onSearchItemClick);
		searchAdapter = new PoiSearchAdapter(this);
		mSearchResultListView.setAdapter(searchAdapter);
		initHistoryHeader();
	}

	/**
	 * 点击清空按钮
	 */
	void onClearClick(View view) {
		// Ignores repeated fast taps; clearing the text also triggers onTextChanged, which shows
		// the history list again.
		if (!ClickUtils.isFastClick(view)) {
			searchEditText.setText("");
			//显示历史搜索框
			mHistoryResultListView.setVisibility(View.VISIBLE);
			//隐藏搜索结果框
			mSearchResultListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 选择关键词搜索
	 */
	final void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.logd("click");
		if (!ClickUtils.isFastClick(view)) {
			// The adapter item is the PoiItem shown at that row.
			PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
			if (saveHistory) {
				Intent intent = new Intent();
				AddressHistoryBean addressHistoryBean = new AddressHistoryBean();
				addressHistoryBean.setCity(item.getCityName());
				addressHistoryBean.setAddress(item.getTitle());
				addressHistoryBean.setAddtime(new Date().getTime());
				addressHistoryBean.setDescription(item.getSnippet());
				// Coordinates are stored as decimal strings and parsed back with Double.valueOf in
				// onHistoryItemClick.
				addressHistoryBean.setLat("" + item.getLatLonPoint().getLatitude());
				addressHistoryBean.setLon("" + item.getLatLonPoint().getLongitude());
				addressHistoryBean.setModtime(new Date().getTime());
				addressHistoryBean.setStatus(1);
				AddressHistoryDao.save(addressHistoryBean);

				intent.putExtra("PoiItem", item);
				setResult(Activity.RESULT_OK, intent);
				SystemKeyBordUtil.hideSoftKeyboard(searchEditText);
			} else {
				// Without history saving, the chosen item goes out as an RxManager event and no
				// result intent is set; the screen still finishes below.
				mRxManager.post("updateCenterPoints",item);
			}
			finish();
		}
	}

	/**
	 * 初始化搜索头
	 */
	private void initHistoryHeader() {
		// Inflated with the application context; its delete icon clears all history.
		headerView = LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.listview_history_result_header, null);
		ImageView clearImageView = (ImageView) headerView.findViewById(R.id.iv_delete);
		//获取历史记录数据并显示
		RealmResults<AddressHistoryBean> addressHistoryBeansResult = realm.where(AddressHistoryBean.class).a("status", Integer.valueOf(1)).g().a("addtime", Sort.DESCENDING);
		// The header and its clear action are added only when at least one history record exists
		// at startup.
		if (addressHistoryBeansResult.size() > 0) {
			mHistoryResultListView.addHeaderView(headerView);
			clearImageView.setOnClickListener(this::onHeaderClearClick);
		}
		//初始化历史实体
		if (saveHistory) {
			// Without history saving, the history list gets no adapter and no item click handler.
			historyAdapter = new AddressHistoryAdapter(this, realm.c(addressHistoryBeansResult));
			mHistoryResultListView.setAdapter(historyAdapter);
			mHistoryResultListView.setOnItemClickListener(this::onHistoryItemClick);
		}
	}

	/**
	 * 点击清空按钮
	 */
	void onHeaderClearClick(View view) {
		confirmClearHistory();
	}

	final void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!ClickUtils.isFastClick(view)) {
			// With the header attached, the list's adapter counts it as a row whose item is null,
			// so the null check skips taps on the header.
			AddressHistoryBean addressHistoryBean = (AddressHistoryBean) parent.getAdapter().getItem(position);
			if (addressHistoryBean != null) {
				Intent intent = new Intent();
				LatLonPoint latLng = new LatLonPoint(Double.valueOf(addressHistoryBean.getLat()),Double.valueOf(addressHistoryBean.getLon()));
				//poi点不为空时，拼装要传递给下一页面的数据
				PoiItem poiItem = new PoiItem("1",new LatLonPoint(Double.valueOf(addressHistoryBean.getLat()),Double.valueOf(addressHistoryBean.getLon())),addressHistoryBean.getAddress(),addressHistoryBean.getDescription());
				poiItem.setCityName(addressHistoryBean.getCity());
				intent.putExtra("PoiItem", poiItem);
				setResult(RESULT_OK,intent);
				finish();
			}
		}
	}

	public void confirmClearHistory() {

		// Only a positive listener is given: confirming deletes every stored record, empties the
		// adapter and removes the header; the other button just closes the dialog.
		DialogHelper.showDialog(this,"","确认删除所有目的地记录？","","确定","取消",false,false, 16,0,"","#9094A2",false, true,new CommonDialog.OnPositiveClickListener() {
			@Override
			public void onPositiveClick() {
				AddressHistoryDao.deleteAll();
				historyAdapter.clearAll();
				mHistoryResultListView.removeHeaderView(headerView);
			}
		},null);
	}
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, SearchDestinationActivity.class));
	}

	/**
	 * Uses the application context, so callers need not pass an activity.
	 */
	public static Intent newIntent() {
		return new Intent(AppApplication.getInstance(),SearchDestinationActivity.class);
	}

	/**
	 * The flag sets the saveHistory value read in initView.
	 */
	public static Intent newIntentWithSaveFlag(boolean saveHistory) {
		Intent intent = newIntent();
		intent.putExtra("saveHistory",saveHistory);
		return intent;
	}

	//设置搜索状态
	private void setSearchingState(boolean isSearching) {
		// false shows the progress bar and hides the clear button while a search runs; true does
		// the reverse once a reply arrives.
		deleteAllButton.setVisibility(isSearching ? View.VISIBLE : View.GONE);
		progressBar.setVisibility(isSearching ? View.GONE : View.VISIBLE);
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Every keystroke starts a fresh page-one search; replies to earlier keystrokes are dropped
	 * because their query no longer matches.
	 */
	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		isFirstPage = true;
		pageNum = 1;
		searchPoi();
		// With an empty box, neither the clear button nor the progress bar is shown.
		if (searchEditText.getText().length() == 0) {
			hideSearchButtons();
		}
	}

	private void hideSearchButtons() {
		deleteAllButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	@Override public void afterTextChanged(Editable s) {

	}

	protected void searchPoi() {
		// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		String key = searchEditText.getText().toString().trim();
		// An empty or blank keyword shows the history list and sends no search.
		if(TextUtils.isEmpty(key)){
			mHistoryResultListView.setVisibility(View.VISIBLE);
			mSearchResultListView.setVisibility(View.GONE);

		}else{
			mHistoryResultListView.setVisibility(View.GONE);
			setSearchingState(false);
			// An empty type string leaves the category open; results are limited to the city
			// field.
			query = new PoiSearch.Query(key, "",city);
			// 设置每页最多返回多少条poiitem
			query.setPageSize(10);
			// 设置查询页码
			query.setPageNum(pageNum);

			// A new PoiSearch is created per request, bound to the query just stored.
			poiSearch = new PoiSearch(this, query);
			poiSearch.setOnPoiSearchListener(this);
			poiSearch.searchPOIAsyn();
		}

	}

	@Override public void onPoiSearched(PoiResult result, int rCode) {
		// Runs for every reply, including stale ones, so the progress bar is always swapped back
		// to the clear button.
		setSearchingState(true);
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if(result != null&&result.getQuery() != null){
				// Results whose query does not equal the latest one are ignored, so a slow reply
				// for an older keyword cannot overwrite newer results.
				if (result.getQuery().equals(query)) {// 是否是同一条

					searchResult = result;
					// Example: a new keyword requests page 1 and the reply moves pageNum to 2;
					// load more then requests page 2 and its reply moves it to 3.
					pageNum ++;
					mSearchResultListView.setVisibility(View.VISIBLE);
					if(isFirstPage){
						searchAdapter.replaceAll(searchResult.getPois());
					}else{
						// An empty extra page leaves the list as it is and shows a no-more-results
						// toast; pageNum has already been increased.
						if(searchResult.getPois().size() > 0){
							searchAdapter.addAll(searchResult.getPois());
						}else{
							ToastUitl.showShort(R.string.no_more_result);
						}

					}
				}
				// Ends the list's loading state even when the reply was ignored as stale.
				mSearchResultListView.finishLoading();
			}else{
				// A successful code with no result or query is reported as no more results.
				ToastUitl.showShort(R.string.no_more_result);
			}
		}else{
			showSearchError(rCode);
		}
	}

	private void showSearchError(int rCode) {
		// Only this error code gives a message; every other failure code is silent.
		switch (rCode) {
			case 1804:  //网络错误
				ToastUitl.showShort(getString(R.string.no_net));
				break ;
		}
	}

	@Override public void onPoiItemSearched(PoiItem poiItem, int i) {

	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Closes the Realm opened in initView; the null check covers an activity destroyed before
		// initView ran.
		if (realm != null) {
			realm.close();
		}
	}

	@Override public void onLoadMore() {
		// Keeps pageNum as onPoiSearched left it and marks the reply for appending instead of
		// replacing.
		isFirstPage = false;
		searchPoi();
	}
}
