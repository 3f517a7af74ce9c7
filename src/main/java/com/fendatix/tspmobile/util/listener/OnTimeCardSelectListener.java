/* Told which take-care time card the user picked in TimePickerHelper's options picker. */
package com.fendatix.tspmobile.util.listener;

import com.fendatix.tspmobile.bean.TakeCareTimeCardBean;

public interface OnTimeCardSelectListener {
    void onTimeCardSelected(TakeCareTimeCardBean card);
}
