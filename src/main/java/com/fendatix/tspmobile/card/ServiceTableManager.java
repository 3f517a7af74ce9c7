/*
 * Static helpers build ServiceCardTable and HomeCardTable lists from string-array resources and
 * local icon ids. They also test vehicle model codes, falling back to the logged-in member's
 * inner_modelcode when no code is passed.
 */
package com.fendatix.tspmobile.card;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCardTable;
import com.fendatix.tspmobile.bean.ServiceCardTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表格内容管理器
 */

public class ServiceTableManager {
    private static final String TAG = "ServiceTableManager";


    /**
     * Pairs name i with icon i and index i for the first size entries. size must not exceed six
     * (the icon count) or the name array length, or the lookup throws. For size 4 the icons are
     * refuel, violation, service_maintain and rescue; positions 2 and 5 share the same icon.
     */
    public static List<ServiceCardTable> getServiceCards(int size) {
        List<String> serviceNames = Arrays.asList(AppApplication.getAppContext().getResources().getStringArray(R.array.service_content_names));
        int[] serviceIcons = {R.mipmap.pic_refuel, R.mipmap.pic_violation, R.mipmap.pic_service_maintain, R.mipmap.pic_rescue, R.mipmap.pic_service_takecare, R.mipmap.pic_service_maintain};
        List<ServiceCardTable> serviceCards = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LogUtils.logd("service name " + serviceNames.get(i) + " serviceIcons " + serviceIcons[i]);
            serviceCards.add(new ServiceCardTable(serviceNames.get(i), serviceIcons[i], i));
        }
        LogUtils.logd("serviceCards.size " + serviceCards.size());
        return serviceCards;
    }

    /**
     * Cards are added in resource order 0, 1, 3, 2, so the array needs at least four names. The
     * last card, index 2, gets an empty string where the others get "0".
     */
    public static List<HomeCardTable> getHomeCards() {
        List<String> homeNames = Arrays.asList(AppApplication.getAppContext().getResources().getStringArray(R.array.home_cards));
        List<HomeCardTable> homeCardTables = new ArrayList<>();
        homeCardTables.add(new HomeCardTable(homeNames.get(0), 0, "0"));
        homeCardTables.add(new HomeCardTable(homeNames.get(1), 1, "0"));
        homeCardTables.add(new HomeCardTable(homeNames.get(3), 3, "0"));
        homeCardTables.add(new HomeCardTable(homeNames.get(2), 2, ""));
        LogUtils.logd("homeCardTables.size " + homeCardTables.size());
        return homeCardTables;
    }

    /**
     * Same as getHomeCards without the index-2 card, giving three cards.
     */
    public static List<HomeCardTable> getHomeCardsCompact() {
        List<String> homeNames = Arrays.asList(AppApplication.getAppContext().getResources().getStringArray(R.array.home_cards));
        List<HomeCardTable> homeCardTables = new ArrayList<>();
        homeCardTables.add(new HomeCardTable(homeNames.get(0), 0, "0"));
        homeCardTables.add(new HomeCardTable(homeNames.get(1), 1, "0"));
        homeCardTables.add(new HomeCardTable(homeNames.get(3), 3, "0"));
        LogUtils.logd("homeCardTables.size " + homeCardTables.size());
        return homeCardTables;
    }


    /**
     * Returns 4 whatever modelCode is passed.
     */
    public static int getServiceSpanCount(String modelCode) {
        return 4;
    }

    /**
     * A null or empty argument falls back to the member's inner_modelcode, which requires
     * getMemberInfo to be non-null. Only an exact "A12" matches.
     */
    public static boolean isA12Model(String modelCode) {
        if (StringUtil.isEmpty(modelCode)) {
            modelCode = AppApplication.getAppInstance().getMemberInfo().inner_modelcode;
        }
        return !StringUtil.isEmpty(modelCode) && modelCode.equals("A12");
    }

    /**
     * Matches any code containing B11G, such as "B11G" or "XB11G2", unlike the exact match in
     * isA12Model.
     */
    public static boolean isB11GModel(String modelCode) {
        if (StringUtil.isEmpty(modelCode)) {
            modelCode = AppApplication.getAppInstance().getMemberInfo().inner_modelcode;
        }
        return !StringUtil.isEmpty(modelCode) && modelCode.contains("B11G");
    }
}
