/*
 * Offers a list of Sector entries as a bottom-anchored, full-width dialog of check boxes, one row
 * per entry, each labelled with its date and day count. setItems stores the list and starting
 * index, and rebuilds rows immediately only while showing; show rebuilds them from the stored list
 * and reports the current index. Checking a row records its index, reports it through
 * TimeBoxSelectListener and closes the dialog; the cancel button just closes it.
 */
package com.velrodor.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.model.Sector;

import java.util.ArrayList;
import java.util.List;

public class MarketTimeBoxDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    protected LinearLayout container;
    private List<Sector> timeBoxItems;
    private TimeBoxSelectListener listener;
    private int selectedIndex = 0;
    /**
     * Holds the rows in list order, so a row's tag, its position here and its Sector index are the
     * same.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    public MarketTimeBoxDialog(@NonNull Context context) {
        super(context, R.style.UPCommonDialogStyle);
    }

    public void setItems(int index, List<Sector> timeBoxItems) {
        this.timeBoxItems = timeBoxItems;
        this.selectedIndex = index;
        // While hidden, only the fields change; show builds the rows later. This path does not
        // call selectIndex, so the listener is not notified.
        if (isShowing()) {
            container.removeAllViews();
            checkBoxes.clear();

            int itemCount = timeBoxItems.size();
            for (int i = 0; i < itemCount; i++) {
                Sector item = timeBoxItems.get(i);
                container.addView(createItemView(i, String.valueOf(item.date), String.valueOf(item.days)));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any change of checked state closes the dialog, but only a newly checked row is reported.
        if (isChecked) {
            selectIndex((Integer) buttonView.getTag());
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.up_market_options_timebox_dialog);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        findViewById(R.id.up_market_options_time_box_cancle_bt).setOnClickListener(this);
        container = (LinearLayout) findViewById(R.id.up_market_options_time_box_root);
    }

    @Override
    public void show() {
        super.show();

        // With no items, no rows are built and selectIndex is skipped, because it would read an
        // empty checkBoxes list.
        if (timeBoxItems == null || timeBoxItems.isEmpty()) {
            return;
        }
        container.removeAllViews();
        checkBoxes.clear();
        int itemCount = timeBoxItems.size();
        for (int i = 0; i < itemCount; i++) {
            Sector item = timeBoxItems.get(i);
            container.addView(createItemView(i, String.valueOf(item.date), String.valueOf(item.days)));
        }

        // The index is unchanged here, so this re-checks the current row and reports it to the
        // listener on every show that has items.
        selectIndex(selectedIndex);
    }

    private View createItemView(int index, String date, String diffDay) {
        View view = getLayoutInflater().inflate(R.layout.up_market_options_timebox_item, container, false);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.up_market_options_time_bt);
        // The checked state is set before the listener is attached, so building rows fires no
        // onCheckedChanged and does not dismiss.
        checkBox.setChecked(index == selectedIndex);
        checkBox.setTag(index);
        checkBox.setOnCheckedChangeListener(this);
        // Inserting at 6 before 4 keeps position 4 valid, because the first insert shifts only
        // later characters. Example: "ABCDEFGH" becomes "ABCDEFGH日", then "ABCDEF月GH日", then
        // "ABCD年EF月GH日". A date shorter than six characters makes insert throw.
        StringBuffer buffer = new StringBuffer(date + "日");
        buffer.insert(6, "月");
        buffer.insert(4, "年");
        checkBox.setText(String.format("%s%s", buffer, String.format("(%s)天", diffDay)));
        checkBoxes.add(checkBox);
        return view;
    }

    public void setOnSelectedListener(TimeBoxSelectListener listener) {
        this.listener = listener;
    }

    private void selectIndex(int index) {
        // Reads selectedIndex before it is replaced, so the row checked is the one at the previous
        // index. This needs a row at that index, otherwise get throws.
        checkBoxes.get(selectedIndex).setChecked(true);
        selectedIndex = index;
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    public interface TimeBoxSelectListener {
        void onSelected(int index);
    }
}
