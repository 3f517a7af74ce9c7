/*
 * Shows a bottom sheet with two checkable lists, appearance parts and maintenance items, plus a
 * select-all box. setData keeps only the checked beans. Each show loads them into PartsAdapter and
 * ItemsAdapter, sizes the window from the row counts and recounts the summary. The adapters and
 * this dialog work on the same bean objects, so row taps, select-all and updateSummary all read
 * and write each bean's isChecked flag. Confirm dismisses the dialog and hands back every bean in
 * both adapters, checked or not.
 */
package com.fendatix.tspmobile.view.maintain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.AppearancePartsListBean;
import com.fendatix.tspmobile.bean.BookMaintainItemBean;
import com.fendatix.tspmobile.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaintainBookDialog extends Dialog {
   private Context context;
    private RecyclerView panoramaRecycler;
    private RecyclerView suggestRecycler;
    private TextView cancelView;
    private TextView confirmView;
    private TextView panoramaDesView;
    private TextView suggestDesView;
    private LinearLayout selectAllLayout;
    private CheckBox selectAllBox;
    private BaseRecyclerAdapter<AppearancePartsListBean> partsAdapter;
    private BaseRecyclerAdapter<BookMaintainItemBean> itemsAdapter;
    /**
     * Receives both adapter lists on confirm; it may be null.
     */
    public MaintainConfirmListener confirmListener;

    /**
     * Hold the checked beans kept by setData; refreshViews loads them into the adapters on each
     * show.
     */
    private List<AppearancePartsListBean> parts = new ArrayList<>();
    private List<BookMaintainItemBean> items = new ArrayList<>();
    /**
     * refreshViews reads this, so a change takes effect on the next show and sets both the enabled
     * state and the button colour.
     */
    private boolean confirmEnabled = true;
    /**
     * Package-private so that PartsAdapter and ItemsAdapter can fire it after a row toggles.
     */
    OnItemCheckedListener changeListener;



    public MaintainBookDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maintain_book);
        bindViews();
        setupListeners();
    }


    /**
     * Pins the window to the bottom at full display width, with the height from computeHeight and
     * never above 430dp; context must be an Activity for the cast.
     */
    private void setWindowLayout() {
        Window dialogWindow = getWindow();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth();
        lp.height = computeHeight();
        lp.height = lp.height > ScreenUtils.dpToPx(context,430) ? ScreenUtils.dpToPx(context,430) : lp.height;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Starts from 110dp, adds a 35dp header plus 45dp per row for each non-empty list, and caps
     * the result at 430dp. Example: 2 parts and 3 items give 110 + (35 + 90) + (35 + 135) = 405dp;
     * a fourth item would reach 450 and be cut to 430.
     */
    private int computeHeight() {
        //每组非空列表：标题高度 + 每项高度 × 项数
        int headerHeight = ScreenUtils.dpToPx(context, 35);
        int itemHeight = ScreenUtils.dpToPx(context, 45);

        int totalHeight = ScreenUtils.dpToPx(context,110);

        if (parts.size() > 0) {
            totalHeight += headerHeight + itemHeight * parts.size();
        }

        if (items.size() > 0) {
            totalHeight += headerHeight + itemHeight * items.size();
        }

        // The total still equals the base only when both lists are empty; that case gets 180dp
        // instead.
        if(totalHeight == ScreenUtils.dpToPx(context,110)) totalHeight = ScreenUtils.dpToPx(context,180);
        totalHeight = totalHeight > ScreenUtils.dpToPx(context,430) ? ScreenUtils.dpToPx(context,430) : totalHeight;
        return totalHeight;
    }

    private void bindViews() {
        panoramaRecycler = (RecyclerView) findViewById(R.id.recycerview_panoram);
        suggestRecycler = (RecyclerView) findViewById(R.id.recyclerview_suggest);
        selectAllLayout = (LinearLayout) findViewById(R.id.ll_select_all);
        panoramaDesView = (TextView) findViewById(R.id.tv_panorama_des);
        suggestDesView = (TextView) findViewById(R.id.tv_suggest_item_des);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_comfirm);
        selectAllBox = (CheckBox) findViewById(R.id.checkbox);
    }

    /**
     * On first use super.show runs onCreate, so the views and adapters exist before
     * setWindowLayout and refreshViews.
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
     * Runs on every show: it reattaches the layout managers and adapters and replaces the adapter
     * contents with the current parts and items.
     */
    private void refreshViews() {
        panoramaRecycler.setLayoutManager(new LinearLayoutManager(context));
        panoramaRecycler.setNestedScrollingEnabled(false);
        partsAdapter.setOpenAnimationEnable(false);
        panoramaRecycler.setAdapter(partsAdapter);
        partsAdapter.replaceAll(parts);

        suggestRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemsAdapter.setOpenAnimationEnable(false);
        suggestRecycler.setNestedScrollingEnabled(false);
        suggestRecycler.setAdapter(itemsAdapter);
        itemsAdapter.replaceAll(items);

        //设置两个标题view的展示
        panoramaDesView.setVisibility(partsAdapter.getAll().size() == 0 ? View.GONE : View.VISIBLE);
        suggestDesView.setVisibility(itemsAdapter.getAll().size() == 0 ? View.GONE : View.VISIBLE);

        confirmView.setEnabled(confirmEnabled);
        confirmView.setBackgroundColor(ContextCompat.getColor(context,confirmEnabled ? R.color.dark_green : R.color.layout_gray));

        updateSummary();

        // With both lists empty, this overrides the updateSummary result just above and leaves the
        // box unchecked; otherwise the computed state stands.
        if (partsAdapter.getAll().size() == 0 && itemsAdapter.getAll().size() == 0) selectAllBox.setChecked(false);
    }


    public MaintainBookDialog setConfirmListener(MaintainConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public MaintainBookDialog setChangeListener(OnItemCheckedListener listener) {
        this.changeListener = listener;
        return this;
    }


    private void setupListeners() {
        // Both adapters must exist before refreshViews or updateSummary run; creating them here,
        // inside onCreate, ensures that.
        partsAdapter = new PartsAdapter(this,context, R.layout.recycler_item_book_maintain_cart);
        itemsAdapter = new ItemsAdapter(this,context,R.layout.recycler_item_book_maintain_cart);


        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the full adapter lists, so the listener also
                // receives unchecked beans.
                dismiss();
                if(confirmListener != null ) confirmListener.onConfirm((List<AppearancePartsListBean>) partsAdapter.getAll(),(List<BookMaintainItemBean>) itemsAdapter.getAll());
            }
        });


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A row click flips the box in code. A click on the box itself arrives after the CheckBox
        // has already toggled, so syncAllChecked just applies its current state.
        selectAllLayout.setOnClickListener(view -> onSelectAllClick(view));
        selectAllBox.setOnClickListener(view -> syncAllChecked(view));
    }

    /**
     * With both lists empty the box is forced off and a tip is shown, so select-all never appears
     * checked over nothing.
     */
    private void onSelectAllClick(View view) {
        if (partsAdapter.getAll().size() == 0 && itemsAdapter.getAll().size() == 0) {
            selectAllBox.setChecked(false);
            ToastUitl.showShort(R.string.no_maintain_item_tip);
            return;
        }

        selectAllBox.setChecked(!selectAllBox.isChecked() ? true : false);

        setPartsChecked(partsAdapter, selectAllBox.isChecked());
        setItemsChecked(itemsAdapter, selectAllBox.isChecked());
        // After every flag is set to the same value, updateSummary computes the same box state
        // that was just applied.
        updateSummary();
        if (changeListener != null) changeListener.onChanged();
    }

    private void syncAllChecked(View view) {
        // With nothing listed it only shows the tip.
        if (partsAdapter.getAll().size() == 0 && itemsAdapter.getAll().size() == 0) {
            ToastUitl.showShort(R.string.no_maintain_item_tip);
            return;
        }
        setPartsChecked(partsAdapter, selectAllBox.isChecked());
        setItemsChecked(itemsAdapter, selectAllBox.isChecked());
        updateSummary();
        if (changeListener != null) changeListener.onChanged();
    }

    /**
     * Names are joined with "/", e.g. [a, b] gives "a/b"; an empty list gives an empty string. A
     * null list throws.
     */
    String joinDamageNames(List<AppearancePartsListBean.AppearancePartsDamageListBean> damageList) {
        String damageNames = "";
        for (AppearancePartsListBean.AppearancePartsDamageListBean bean :
                damageList) {
            damageNames += bean.damageName + "/";
        }
        // Cutting at the last '/' removes the separator appended after the final name.
        return damageNames.isEmpty() ? damageNames : damageNames.substring(0,damageNames.lastIndexOf("/"));
    }

    /**
     * Counts checked beans in both adapters and writes the count into the cancel label; the
     * select-all box is checked only when every bean is. Example: 3 of 4 checked leaves the box
     * off and shows 3. With both lists empty, 0 equals 0 and the box turns on.
     */
    final void updateSummary() {
        int selecedtNum = 0;
        for (AppearancePartsListBean part :
                partsAdapter.getAll()) {
            if (part.isChecked) selecedtNum++;
        }
        for (BookMaintainItemBean item :
                itemsAdapter.getAll()) {
            if (item.isChecked) selecedtNum++;
        }
        int totalNum = partsAdapter.getAll().size() + itemsAdapter.getAll().size();
        selectAllBox.setChecked(totalNum == selecedtNum ? true : false);
        cancelView.setText(selecedtNum + "项项目");
    }

    /**
     * Sets every bean's flag, then calls notifyDataSetChanged so bound rows redraw their
     * checkboxes; a null or empty list returns without a refresh.
     */
    private void setItemsChecked(BaseRecyclerAdapter<BookMaintainItemBean> adapter, boolean isChecked) {
        List<BookMaintainItemBean> items = (List<BookMaintainItemBean>) adapter.getAll();
        if(items == null || items.size() == 0) return;

        for(BookMaintainItemBean item : items){
            item.isChecked = isChecked;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Parts counterpart of setItemsChecked.
     */
    private void setPartsChecked(BaseRecyclerAdapter<AppearancePartsListBean> adapter, boolean isChecked) {
        List<AppearancePartsListBean> parts = (List<AppearancePartsListBean>) adapter.getAll();
        if(parts == null || parts.size() == 0) return;

        for(AppearancePartsListBean part : parts){
            part.isChecked = isChecked;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置需要展示的数据，只保留已勾选的项
     */
    public MaintainBookDialog setData(Collection<AppearancePartsListBean> parts,Collection<BookMaintainItemBean> items) {
        // A null argument leaves that list as it was; otherwise its contents are replaced, and the
        // change shows on the next show.
        if (this.parts != null && parts != null) {
            this.parts.clear();
            this.parts.addAll(filterCheckedParts(parts));
        }

        if (this.items != null && items != null) {
            this.items.clear();
            this.items.addAll(filterCheckedItems(items));
        }
        return this;
    }

    public MaintainBookDialog setConfirmEnabled(boolean enabled) {
        this.confirmEnabled = enabled;
        return this;
    }


    /**
     * Fired after every change to a checked state, whether from a row or from select-all.
     */
    public interface OnItemCheckedListener {
        void onChanged();
    }


    public interface MaintainConfirmListener {
        void onConfirm(List<AppearancePartsListBean> cartParts, List<BookMaintainItemBean> cartItems);
    }

    /**
     * Builds a new list that holds the same bean objects in iteration order, so later toggles also
     * change the caller's beans; a null collection throws.
     */
    private Collection<BookMaintainItemBean> filterCheckedItems(Collection<BookMaintainItemBean> items) {
        Collection<BookMaintainItemBean> checkedItems = new ArrayList<>();
        for (BookMaintainItemBean item :
                items) {
            if (item.isChecked) checkedItems.add(item);
        }

        return checkedItems;
    }

    /**
     * Parts counterpart of filterCheckedItems.
     */
    private Collection<AppearancePartsListBean> filterCheckedParts(Collection<AppearancePartsListBean> parts) {
        Collection<AppearancePartsListBean> checkedParts = new ArrayList<>();
        for (AppearancePartsListBean part :
                parts) {
            if (part.isChecked) checkedParts.add(part);
        }

        return checkedParts;
    }

}
