/*
 * A bottom-anchored dialog lets the user pick a province, then a city, then a district from three
 * lists. Loading runs in both directions: setupListeners ends by calling
 * selectListener.onInitDistricts, and row clicks call onProvinceChosen or onCityChosen. Results
 * come back through the DistrictSearchListener methods this class implements; each one marks the
 * selected row and then requests the next level. City and district positions are offset by one
 * against the cities and districts lists: position 0 means no choice and position n maps to item
 * n-1. selectListener must be set before the first show, because onCreate dereferences it.
 */
package com.fendatix.tspmobile.view.district;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.district.DistrictItem;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.ui.mine.adapter.DistrictListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DistrictPickerDialog extends Dialog implements DistrictSearchListener{

	/**
	 * Must be an Activity, because setWindowLayout casts it to read the display width.
	 */
	private Context context;
	private ListView provinceList;
	private ListView cityList;
	private ListView districtList;
	private TextView cancelView;
	private TextView confirmView;
	private TextView titleView;
	private LinearLayout selectedLayout;
	/**
	 * Receives the confirm and cancel clicks; when it is null, both buttons do nothing.
	 */
	public OnConfirmListener listener;
	/**
	 * Must be set before onCreate runs, since setupListeners and the row click handlers call it
	 * without a null check.
	 */
	public DistrictSelectListener selectListener = null;
	private DistrictListAdapter provinceAdapter;
	private DistrictListAdapter cityAdapter;
	private DistrictListAdapter districtAdapter;
	/**
	 * Shows or hides the row of selected names; refreshViews applies it.
	 */
	private boolean showSelected = true;

	private String titleText;
	private String pendingText;
	private String confirmText;
	private String cancelText;

	/**
	 * A size of 0 keeps the layout's own text size; any other value goes to setTextSize, which
	 * reads it as sp.
	 */
	private int titleSize = 0;
	private int cancelSize = 0;
	private int confirmSize = 0;

	/**
	 * Colour strings go to Color.parseColor, which throws IllegalArgumentException for a format it
	 * cannot parse; a null or empty string keeps the layout colour.
	 */
	private String titleColor;
	private String cancelColor;
	private String confirmColor;

	/**
	 * Only the confirm handler fills these; the city and district parts carry a leading space so
	 * the three can be concatenated directly.
	 */
	String provinceName = "";
	String cityName = "";
	String districtName = "";
	String provinceCode = "";
	String cityCode = "";
	String districtCode = "";

	/**
	 * The item lists that adapter positions index into; the search callbacks replace them
	 * wholesale.
	 */
	private List<DistrictItem> provinces = new ArrayList<>();
	private List<DistrictItem> cities = new ArrayList<>();
	private List<DistrictItem> districts = new ArrayList<>();




	public DistrictPickerDialog(@NonNull Context context) {
		super(context, R.style.DialogStyleBottom);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_muti_address);
		bindViews();
		refreshViews();
		setupListeners();
	}


	/**
	 * Pins the window to the bottom of the screen at full display width; show calls it after
	 * super.show.
	 */
	private void setWindowLayout() {
		Window dialogWindow = getWindow();
		Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.gravity = Gravity.BOTTOM;
		lp.width = d.getWidth();
		dialogWindow.setAttributes(lp);
	}

	private void bindViews() {
		provinceList = (ListView) findViewById(R.id.listview_province);
		cityList = (ListView) findViewById(R.id.listview_city);
		districtList = (ListView) findViewById(R.id.listview_district);
		cancelView = (TextView) findViewById(R.id.tv_cancle);
		confirmView = (TextView) findViewById(R.id.tv_comfirm);
		titleView = (TextView) findViewById(R.id.tv_title);
		selectedLayout = (LinearLayout) findViewById(R.id.ll_district_selected);
	}

	/**
	 * Dialog.show runs onCreate on first use, so the views exist before refreshViews; calling
	 * refreshViews again here applies setter changes made since the last show.
	 */
	@Override
	public void show() {
		super.show();
		setWindowLayout();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		refreshViews();
	}

	/**
	 * An empty confirm or cancel text falls back to the built-in label; an empty title hides the
	 * title view.
	 */
	private void refreshViews() {
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(confirmText)) {
			confirmView.setText(confirmText);
		} else {
			confirmView.setText("确定");
		}

		if (!TextUtils.isEmpty(cancelText)) {
			cancelView.setText(cancelText);
		} else {
			cancelView.setText("取消");
		}

		if (showSelected) selectedLayout.setVisibility(View.VISIBLE);
		else
			selectedLayout.setVisibility(View.GONE);

		if (titleSize != 0) {
			titleView.setTextSize(titleSize);
		}
		if (cancelSize != 0) {
			cancelView.setTextSize(cancelSize);
		}
		if (confirmSize != 0) {
			confirmView.setTextSize(confirmSize);
		}
		if (!TextUtils.isEmpty(titleColor)) {
			titleView.setTextColor(Color.parseColor(titleColor));
		}
		if (!TextUtils.isEmpty(cancelColor)) {
			cancelView.setTextColor(Color.parseColor(cancelColor));
		}
		if (!TextUtils.isEmpty(confirmColor)) {
			confirmView.setTextColor(Color.parseColor(confirmColor));
		}


	}


	public DistrictPickerDialog setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
		return this;
	}

	public DistrictPickerDialog setSelectListener(DistrictSelectListener listener) {
		this.selectListener = listener;
		return this;
	}

	@Override
	public void onInitSearched(List<DistrictItem> districts, int defaultPosition) {
		Log.e("test", "onInitSearched");
		provinces = districts;
		provinceAdapter.selectItem(defaultPosition);
		provinceAdapter.notifyDataSetChanged();
		selectListener.onProvinceChosen(districts.get(defaultPosition));
	}

	@Override
	public void onProvinceSearched(List<DistrictItem> districts, int selectPosition) {
		Log.e("test", "onProvinceSearched " + selectPosition + " " + cityAdapter.getData().get(selectPosition));
		this.cities = districts;
		cityAdapter.selectItem(selectPosition);
		cityAdapter.notifyDataSetChanged();
		selectListener.onCityChosen(selectPosition == 0 ? null : districts.get(selectPosition - 1));
	}

	@Override
	public void onCitySearched(List<DistrictItem> districts, int selectPosition) {
		Log.e("test", "onCitySearched" + selectPosition + " " + districtAdapter.getData().get(selectPosition));
		this.districts = districts;
		districtAdapter.selectItem(selectPosition);
		districtAdapter.notifyDataSetChanged();
		selectListener.onDistrictChosen(selectPosition == 0 ? null : districts.get(selectPosition-1));
	}

	@Override
	public void onDistrictsLoaded(List<DistrictItem> districtItems) {

	}

	private void setupListeners() {
		//确认
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					if (provinceAdapter.getSelectedPosition() != -1) {
						provinceName = provinces.get(provinceAdapter.getSelectedPosition()).getName();
						provinceCode = provinces.get(provinceAdapter.getSelectedPosition()).getAdcode();
					} else {
						provinceName = "";
						provinceCode = "";
					}
					if (cityAdapter.getSelectedPosition() != -1) {
						cityName = cityAdapter.getSelectedPosition() == 0 ? "" : " " + cities.get(cityAdapter.getSelectedPosition() - 1).getName();
						cityCode = cityAdapter.getSelectedPosition() == 0 ? "" : " " + cities.get(cityAdapter.getSelectedPosition() - 1).getAdcode();
					} else {
						cityName = "";
						cityCode = "";
					}
					if (districtAdapter.getSelectedPosition() != -1) {
						districtName = cityAdapter.getSelectedPosition() == 0 ? "" : (districtAdapter.getSelectedPosition() == 0 ? "" : " " + districts.get(districtAdapter.getSelectedPosition() - 1).getName());
						districtCode = cityAdapter.getSelectedPosition() == 0 ? "" : (districtAdapter.getSelectedPosition() == 0 ? "" : " " + districts.get(districtAdapter.getSelectedPosition() - 1).getAdcode());
					} else {
						districtName = "";
						districtCode = "";
					}
					listener.onConfirm(provinceName + cityName + districtName, provinceCode + cityCode + districtCode);
				}
			}
		});

		//取消
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither button handler dismisses the dialog itself.
				if (listener != null) {
					listener.onCancel();
				}
			}
		});

		//省份列表
		provinceAdapter = new DistrictListAdapter(context, R.drawable.choose_eara_item_selector);
		provinceAdapter.setGravity(Gravity.CENTER);
		provinceAdapter.setTextColor(Color.parseColor("#0090FF"));
		provinceList.setAdapter(provinceAdapter);
		provinceAdapter.setItemClickListener(new DistrictListAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Clearing the districts first keeps the previous province's district rows from
				// staying listed.
				districtAdapter.clearAll();
				selectListener.onProvinceChosen(provinces.get(position));
			}
		});

		//城市列表
		cityAdapter = new DistrictListAdapter(context);
		cityAdapter.setTextColor(Color.parseColor("#0090FF"));
		cityList.setAdapter(cityAdapter);
		cityAdapter.setItemClickListener(new DistrictListAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Row 0 clears the district list instead of requesting one, matching the offset
				// used in onProvinceSearched.
				if (position == 0) {
					districtAdapter.clearAll();
				} else {
					selectListener.onCityChosen(cities.get(position - 1));
				}
			}
		});

		//区域列表
		districtAdapter = new DistrictListAdapter(context);
		districtAdapter.setTextColor(Color.parseColor("#0090FF"));
		districtAdapter.setIconRes(R.mipmap.icon_district_chose);
		districtList.setAdapter(districtAdapter);
		// Starts loading; the adapters above must already exist, because onInitSearched and the
		// later callbacks write into them.
		selectListener.onInitDistricts();
	}

	/**
	 * These getters return null until onCreate has run.
	 */
	public DistrictListAdapter getProvinceAdapter() {
		return provinceAdapter;
	}

	public DistrictListAdapter getCityAdapter() {
		return cityAdapter;
	}

	public DistrictListAdapter getDistrictAdapter() {
		return districtAdapter;
	}

	public ListView getProvinceList() {
		return provinceList;
	}

	public ListView getCityList() {
		return cityList;
	}

	public ListView getDistrictList() {
		return districtList;
	}

	/**
	 * The fluent setters below only store values; refreshViews applies them on the next show.
	 */
	public DistrictPickerDialog setShowSelected(boolean show) {
		showSelected = show;
		return this;
	}

	public String getTitleText() {
		return titleText;
	}

	public DistrictPickerDialog setTitleText(String titleText) {
		this.titleText = titleText;
		return this;
	}

	public String getConfirmText() {
		return confirmText;
	}

	public DistrictPickerDialog setConfirmText(String confirmText) {
		this.confirmText = confirmText;
		return this;
	}

	public String getCancelText() {
		return cancelText;
	}

	public DistrictPickerDialog setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public DistrictPickerDialog setTitleSize(int titleSize) {
		this.titleSize = titleSize;
		return this;
	}

	public DistrictPickerDialog setCancelSize(int cancelSize) {
		this.cancelSize = cancelSize;
		return this;
	}

	public DistrictPickerDialog setConfirmSize(int confirmSize) {
		this.confirmSize = confirmSize;
		return this;
	}

	public DistrictPickerDialog setTitleColor(String titleColor) {
		this.titleColor = titleColor;
		return this;
	}

	public DistrictPickerDialog setCancelColor(String cancelColor) {
		this.cancelColor = cancelColor;
		return this;
	}

	public DistrictPickerDialog setConfirmColor(String confirmColor) {
		this.confirmColor = confirmColor;
		return this;
	}

	public interface OnConfirmListener {
		/**
		 * 选定地址后点击确定按钮的回调
		 *
		 * @param address 省、市、区名称，以空格分隔
		 * @param code    省、市、区编码，以空格分隔
		 */
		void onConfirm(String address, String code);

		/**
		 * Called from the cancel button when a listener is set.
		 */
		void onCancel();

	}


}
