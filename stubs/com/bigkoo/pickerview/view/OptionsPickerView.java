// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels (platform NumberPickers) in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder o;
    private final LinearLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        o = builder;
        root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setBackgroundColor(o.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(o.cancelText, o.cancelColor, o.subCalSize);
        TextView title = text(o.titleText, o.titleColor, o.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(o.submitText, o.submitColor, o.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(o.context);
        row.setBackgroundColor(o.bgColor);
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(o.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29, so on older devices
            // contentTextSize has no effect in this stub, whereas the library's own wheel draws
            // its items at that size on every version.
            if (Build.VERSION.SDK_INT >= 29) p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    o.contentTextSize, o.context.getResources().getDisplayMetrics()));
            p.setVisibility(View.GONE);
            wheels[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // changing a wheel resets the wheels below it
        wheels[0].setOnValueChangedListener((p, old, v) -> update(v, 0, 0));
        wheels[1].setOnValueChangedListener((p, old, v) -> update(wheels[0].getValue(), v, 0));
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            o.listener.onOptionsSelect(value(0), value(1), value(2), v);
            dismiss();
        });
    }

    private TextView text(String s, int color, int sp) {
        TextView tv = new TextView(o.context);
        int pad = (int) (12 * o.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        return tv;
    }

    private int value(int i) {
        return wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        update(o.selectOptions[0], o.selectOptions[1], o.selectOptions[2]);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        o.selectOptions = new int[]{option1, option2, option3};
        update(option1, option2, option3);
    }

    private static <E> List<E> at(List<List<E>> list, int i) {
        return list == null ? null : i < list.size() ? list.get(i) : Collections.<E>emptyList();
    }

    private void update(int s1, int s2, int s3) {
        fill(0, items1, s1);
        List<T> level2 = at(items2, wheels[0].getValue());
        fill(1, level2, s2);
        List<List<T>> area = items3 == null ? null : at(items3, wheels[0].getValue());
        fill(2, area == null ? null : at(area, wheels[1].getValue()), s3);
    }

    private void fill(int level, List<?> items, int selected) {
        NumberPicker p = wheels[level];
        if (items == null) {
            p.setVisibility(View.GONE);
            return;
        }
        p.setVisibility(View.VISIBLE);
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        String label = o.labels[level] == null ? "" : o.labels[level];
        for (int i = 0; i < items.size(); i++) {
            Object it = items.get(i);
            names[i] = (it instanceof IPickerViewData ? ((IPickerViewData) it).getPickerViewText() : String.valueOf(it)) + label;
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        p.setWrapSelectorWheel(o.cyclic[level]);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(o.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(o.outSideCancelable);
            Window w = dialog.getWindow();
            int width = o.context.getResources().getDisplayMetrics().widthPixels;
            // isDialog: a centred dialog; otherwise a full-width sheet at the bottom
            w.setLayout(o.isDialog ? width * 9 / 10 : width, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(o.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
