/* Picks the damaged exterior parts for a repair booking. The car's Unity scene (the maintenance
   model) shows at the top; the parts are listed below it to be checked, with one damage degree
   for all of them. "确定" returns the checked parts as "selectAppearanceList"
   (ArrayList<AppearancePartsListBean>); back returns nothing. */
package com.fendatix.tspmobile;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendatix.tspmobile.bean.AppearancePartsListBean;
import com.fendatix.tspmobile.ui.main.activity.UnityPlayerActivity;
import com.fendatix.tspmobile.util.CarModelHelper;

import java.util.ArrayList;
import java.util.List;

public class MaintainUnityBaseActivity extends UnityPlayerActivity {

    private static final String EXTRA_MODEL_CODE = "modelCode";

    /** Exterior parts: code, name. */
    private static final String[][] PARTS = {
            {"P01", "前保险杠"}, {"P02", "后保险杠"}, {"P03", "发动机盖"}, {"P04", "后备厢盖"},
            {"P05", "左前翼子板"}, {"P06", "右前翼子板"}, {"P07", "左前门"}, {"P08", "右前门"},
            {"P09", "左后门"}, {"P10", "右后门"}, {"P11", "左后翼子板"}, {"P12", "右后翼子板"},
            {"P13", "车顶"}};
    /** Damage degrees: code, name. */
    private static final String[][] DAMAGES = {{"D01", "划痕"}, {"D02", "凹陷"}, {"D03", "破损"}};

    private ListView partsList;
    private RadioGroup damageGroup;

    public static Intent createIntent(Activity activity, String modelCode) {
        return new Intent(activity, MaintainUnityBaseActivity.class).putExtra(EXTRA_MODEL_CODE, modelCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_unity;
    }

    @Override
    public void initView() {
        super.initView();
        ((FrameLayout) findViewById(R.id.fl_unity)).addView(unityPlayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CarModelHelper.loadModel(CarModelHelper.MAITAIN_MODEL_NAME, CarModelHelper.MAITAIN_MODEL_URL);
        CarModelHelper.setCarTypeName(CarModelHelper.getObjectName(getIntent().getStringExtra(EXTRA_MODEL_CODE)));

        damageGroup = (RadioGroup) findViewById(R.id.rg_damage);
        for (int i = 0; i < DAMAGES.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(DAMAGES[i][1]);
            damageGroup.addView(button);
        }
        damageGroup.check(1);

        List<String> names = new ArrayList<>();
        for (String[] part : PARTS) {
            names.add(part[1]);
        }
        partsList = (ListView) findViewById(R.id.lv_parts);
        partsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        partsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> returnCheckedParts());
    }

    private void returnCheckedParts() {
        String[] damage = DAMAGES[damageGroup.getCheckedRadioButtonId() - 1];
        ArrayList<AppearancePartsListBean> checked = new ArrayList<>();
        for (int i = 0; i < PARTS.length; i++) {
            if (partsList.isItemChecked(i)) {
                List<AppearancePartsListBean.AppearancePartsDamageListBean> damages = new ArrayList<>();
                damages.add(new AppearancePartsListBean.AppearancePartsDamageListBean(damage[0], damage[1]));
                checked.add(new AppearancePartsListBean(PARTS[i][0], PARTS[i][1], null, null, damages, true));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("selectAppearanceList", checked));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Unity base hands every key to the player, so back is handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
