// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the picker's texts, colours and options.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int subCalSize = 17, titleSize = 18, contentTextSize = 18;
    public int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
    public String[] labels = {"", "", ""};
    public boolean[] cyclic = {false, false, false};
    public int[] selectOptions = {0, 0, 0};
    public boolean outSideCancelable = true, isDialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }

    public OptionsPickerBuilder setSubCalSize(int sp) { subCalSize = sp; return this; }

    public OptionsPickerBuilder setTitleSize(int sp) { titleSize = sp; return this; }

    /** Row spacing of the wheels; the platform wheel used here has a fixed spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public OptionsPickerBuilder setTitleColor(int color) { titleColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int sp) { contentTextSize = sp; return this; }

    public OptionsPickerBuilder setLabels(String l1, String l2, String l3) { labels = new String[]{l1, l2, l3}; return this; }

    /** Labels are appended to every item (centre-only labels are not drawn). */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { return this; }

    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { cyclic = new boolean[]{c1, c2, c3}; return this; }

    public OptionsPickerBuilder setSelectOptions(int o1, int o2, int o3) { selectOptions = new int[]{o1, o2, o3}; return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    public OptionsPickerBuilder isDialog(boolean dialog) { isDialog = dialog; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
