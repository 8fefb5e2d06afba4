/*
 * Fluent builder: each setter writes one field of a single PickerOptions owned by the builder and
 * returns the builder for chaining, and build() wraps that very object in a new OptionsPickerView.
 * The view reads most settings once in its constructor, but reads option1 and option2 each time
 * setPicker runs, so setSelectOptions still takes effect after build() as long as it comes before
 * setPicker. Calling build() twice gives two views that share one options object.
 */
package com.app.core.picker.builder;

import android.content.Context;

import com.app.core.picker.listener.OnOptionsSelectListener;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.picker.view.PickerOptions;

/**
 * Collects the settings of an options picker; build() makes it, setPicker() fills it, show()
 * shows it.
 */
public class OptionsPickerBuilder {
    /**
     * Filled by the setters; any field never set keeps the default from PickerOptions.
     */
    private final PickerOptions mPickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return this;
    }

    /** sp */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /** 默认选中项 */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        return this;
    }

    /** background of the wheels */
    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /** 切换时是否还原，设置默认选中第一项 */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    /** 是否只显示中间选中项的label文字，false则每项item全部都带有label */
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    /** 外部遮罩颜色 */
    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /** the outside colour under its older name */
    public OptionsPickerBuilder setBackgroundId(int backgroundId) {
        return setOutSideColor(backgroundId);
    }

    /**
     * The type parameter only types the items later given to setPicker; the view gets this
     * builder's options object itself, not a copy.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
