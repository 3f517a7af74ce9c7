/*
 * Lets the user pick a city and returns it to the caller. initView reads the city list from the
 * cities.json asset and shows it in an IndexableLayout, with an extra entry built from the
 * "currentCity" extra. It hands the same list to a SearchFragment that starts hidden. Typing in
 * the toolbar search box shows and filters that fragment, and clearing the text or pressing back
 * hides it again. Tapping a list entry or picking one in the fragment finishes with RESULT_OK and
 * the name under "selectCity".
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CityBean;
import com.fendatix.tspmobile.bean.CityEntity;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.adapter.CityIndexAdapter;
import com.fendatix.tspmobile.ui.service.fragment.SearchFragment;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.CNToolbar;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class Search4SStoreCityActivity extends DABaseActivity implements TextWatcher, SearchFragment.CitySelectListener {

    SearchFragment searchFragment;

    private EditText queryEditText;
    private ImageView clearButton;

    @Bind(R.id.toolbar)
    CNToolbar mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;

    /**
     * Full city list, built once in initView and shared by the index adapter and the search
     * fragment.
     */
    private List<CityEntity> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_4sscity_search;
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // The search box is inflated apart from the activity layout and placed in the toolbar
        // container, so its views are found on searchActionView rather than through the activity's
        // findViewById.
        View searchActionView = getLayoutInflater().inflate(R.layout.custom_search_box, null);
        queryEditText = (EditText) searchActionView.findViewById(R.id.edit_query);
        queryEditText.setHint(R.string.city_select);
        clearButton = (ImageView) searchActionView.findViewById(R.id.deleteAll);
        mToolbar.getContainer().addView(searchActionView);
        mToolbar.setOnLeftButtonClickListener(Search4SStoreCityToolbarListener.create(this));
        // If the layout holds no fragment with this id, the result is null and the next line
        // throws.
        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        searchFragment.setCitySelectListener(this);
        final IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // 初始化第三方库配置
        com.d.a.a.c.a(com.d.a.a.c.a()
                .a(com.d.a.b.b.a.a.b.a(this))
        );
        indexableLayout.setCompareMode(0);
        final CityIndexAdapter indexAdapter = new CityIndexAdapter(this);
        indexableLayout.setAdapter(indexAdapter);
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        // Reads and parses the whole asset before the adapter receives any data.
        cityList = toCityEntities();
        indexAdapter.a(cityList, new me.yokeyword.indexablerv.d.a<CityEntity>() {
            @Override
            public void a(List<me.yokeyword.indexablerv.b<CityEntity>> indexEntities) {
                // Passes the full cityList rather than the indexed entries this callback receives,
                // so the fragment works over the same plain city entities.
                searchFragment.setCities(cityList);
            }
        });
        indexableLayout.a();
        indexAdapter.a(new me.yokeyword.indexablerv.d.b<CityEntity>() {
            @Override
            public void a(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // A tap in the list returns the same "selectCity" key as onCitySelected, so
                // callers read one key for both paths.
                Intent intent = new Intent();
                intent.putExtra("selectCity", entity.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // May be null when the activity is launched without the extra; the value is still wrapped
        // into a one-item list below.
        String curentCity = getIntent().getStringExtra("currentCity");
        List<CityEntity> currentEntityList = buildCurrentCityList(curentCity);
        me.yokeyword.indexablerv.m currentCityDecoration =
                new me.yokeyword.indexablerv.m(indexAdapter, "定", "当前城市", currentEntityList);
        indexableLayout.a(currentCityDecoration);
        // Hidden until the user types, so the indexed list is what shows first.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

        // Listeners go on last, after searchFragment is assigned, because onTextChanged and
        // onBackPressed both dereference it.
        initSearchListeners();
    }

    final void hideKeyboardAndFinish() {
        SystemKeyBordUtil.hideSoftKeyboard(queryEditText);
        finish();
    }

    private void initSearchListeners() {

        queryEditText.addTextChangedListener(this);

        queryEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the ENTER key-down, so one press does not run the handler twice
                // for down and up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onSearchSubmitted();

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default ENTER handling.
                return false;
            }
        });

        clearButton.setOnClickListener(Search4SStoreCityClickListener.create(this));
    }


    /**
     * Ignores a tap that ClickUtils treats as a fast repeat; otherwise it empties the query, which
     * fires onTextChanged and so hides the search fragment.
     */
    void onClearClicked(View v) {
        if (ClickUtils.isFastDoubleClick(v))
            return;
        queryEditText.setText("");
    }

    /**
     * Callback registered on searchFragment in initView. It hides the keyboard first, since the
     * search box may still hold focus, then returns the same "selectCity" result as a tap in the
     * list.
     */
    @Override
    public void onCitySelected(String cityInfo) {
        SystemKeyBordUtil.hideSoftKeyboard(queryEditText);
        Intent intent = new Intent();
        intent.putExtra("selectCity", cityInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSearchSubmitted() {
    }

    /**
     * Wraps the single current city in a list because the constructor it is passed to in initView
     * takes a list of entities.
     */
    private List<CityEntity> buildCurrentCityList(String currentCity) {
        List<CityEntity> currentEntityList = new ArrayList<>();
        currentEntityList.add(new CityEntity(currentCity));
        return currentEntityList;
    }

    /**
     * TypeToken keeps the full List<CityBean> type at runtime, and JsonUtils.fromJson is given
     * that type to build the list.
     */
    private List<CityBean> loadCityBeans() {
        List<CityBean> realList;
        Type type = new TypeToken<List<CityBean>>() {
        }.getType();
        realList = (List<CityBean>) JsonUtils.fromJson(readCitiesJson(), type);
        return realList;
    }

    private List<CityEntity> toCityEntities() {
        List<CityEntity> cityEntities = new ArrayList<>();
        for (CityBean city : loadCityBeans()) {
            cityEntities.add(new CityEntity(city.name));
        }
        return cityEntities;
    }


    /**
     * 到assets下面读取城市列表文件
     */
    private String readCitiesJson() {
        // Lines are appended without separators, so the result is the file's text with its line
        // breaks removed, which JSON parsing does not need.
        BufferedReader br = null;
        InputStreamReader isr = null;
        StringBuilder builder = null;
        try {
            // 从assets目录下读取cities.json文件
            isr = new InputStreamReader(getAssets().open("cities.json"), "UTF-8");
            br = new BufferedReader(isr);
            builder = new StringBuilder();
            String temp = null;

            while ((temp = br.readLine()) != null) {
                builder.append(temp);
            }
            Log.i("TAG", builder.toString());
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            // Closing sits in the finally block so the asset stream is released whether or not
            // reading failed.
            try {
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Launches with startActivity, so the "selectCity" result set when this screen finishes is not
     * delivered back to this caller.
     */
    public static void start(Activity activity, String curentCity) {
        Intent intent = new Intent(activity, Search4SStoreCityActivity.class);
        intent.putExtra("currentCity", curentCity);
        activity.startActivity(intent);
    }

    /**
     * Builds the intent on the application context, so a caller without an Activity can use it,
     * for example with startActivityForResult to receive "selectCity".
     */
    public static Intent createIntent(String currentCity) {
        Intent intent = new Intent(AppApplication.getInstance(), Search4SStoreCityActivity.class);
        intent.putExtra("currentCity", currentCity);
        return intent;
    }


    private void hideClearButton() {
        clearButton.setVisibility(View.GONE);
    }

    private void setClearButtonVisible(boolean visible) {
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the EditText rather than s. Non-empty text shows the fragment and empty text hides it,
     * and the isHidden checks keep redundant transactions from being committed. filterCities then
     * runs on every change, including the empty string after a clear.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (queryEditText.getText().length() > 0) {
            if (searchFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
            }
        } else {
            if (!searchFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
            }
        }

        searchFragment.filterCities(queryEditText.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * A back press first closes a visible search fragment and keeps the typed text; only a press
     * while the fragment is hidden leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (!searchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }
}
