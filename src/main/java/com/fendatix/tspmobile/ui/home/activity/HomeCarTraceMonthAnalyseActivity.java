/*
 * Screen that inflates the month-analysis layout and does no view setup of its own.
 */
package com.fendatix.tspmobile.ui.home.activity;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.DABaseActivity;

public class HomeCarTraceMonthAnalyseActivity extends DABaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_month_analyse;
    }
    @Override
    public void initView() {

    }
}
