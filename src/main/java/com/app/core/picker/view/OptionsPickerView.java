/*
 * Options picker: the constructor builds the views from the PickerOptions and sets up a
 * WheelOptions on the options layout. setPicker fills the wheels and moves them to the builder's
 * default indexes. The submit button passes the three wheel indexes to the select listener. The
 * constructor sets no items, so call setPicker before show.
 */
package com.app.core.picker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;

import java.util.List;

/**
 * 条件选择器: one wheel per level; the submit button hands the chosen indexes to the builder's
 * OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";

    private final WheelOptions wheelOptions;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        // Assigned before initViews, which reads decorView and outSideColor from it.
        mPickerOptions = pickerOptions;
        initViews();
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);

        TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnSubmit.setTag(TAG_SUBMIT);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(new DismissOnClickListener(this));
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        tvTitle.setText(mPickerOptions.textContentTitle);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        findViewById(R.id.rv_topbar).setBackgroundColor(mPickerOptions.bgColorTitle);

        View optionsPicker = findViewById(R.id.optionspicker);
        optionsPicker.setBackgroundColor(mPickerOptions.bgColorWheel);
        wheelOptions = new WheelOptions(optionsPicker, mPickerOptions.isRestoreItem);
        // Given before setPicker, because setPicker attaches the third wheel's listener only when
        // this is non-null.
        wheelOptions.optionsSelectListener = mPickerOptions.optionsSelectChangeListener;
        wheelOptions.setLook(mPickerOptions.textSizeContent, mPickerOptions.textColorCenter, mPickerOptions.textColorOut, mPickerOptions.dividerColor);
        wheelOptions.setLabels(mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3, mPickerOptions.isCenterLabel);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * options2Items.get(i) is read for the first wheel's index i, so it needs one list per
     * first-level item. For example, after setSelectOptions(2, 1) the first wheel goes to 2 and
     * the second is filled from options2Items.get(2) at index 1. No third level is given, so that
     * wheel is hidden.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items, null);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    public void onClick(View v) {
        // Only the tagged submit button reports data; every click that reaches here then
        // dismisses.
        if (TAG_SUBMIT.equals(v.getTag())) {
            clickView = v;
            returnData();
        }
        dismiss();
    }

    private void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] picked = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], clickView);
        }
    }
}
