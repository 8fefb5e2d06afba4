/*
 * Drives a personal-details form inside a given root view. create stores the activity and view,
 * then bindViews wires each field and button to a small listener class that calls back into this
 * helper. Those listeners read and write the fields birthday, province, campus, campuses and
 * gender. submitProvince requests campus areas for the chosen province, and showCampusPicker shows
 * whatever list is in campuses. Both pickers share the single picker field, so only the latest one
 * stays referenced.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrimex.teacher.ApiService;
import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AreaLoader;
import com.melrimex.en.model.ProvinceModel;
import com.app.core.ActivityUtils;
import com.app.core.model.CampusModel;
import com.app.core.optionspicker.builder.OptionsPickerBuilder;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.prompt.DialogManager;

import org.torbevo.core.CoreUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 处理 填写个人信息的表单
 */
public class AccountFormHelper {

    View rootView;

    Date birthday = null;
    ProvinceModel province = null;
    CampusModel campus = null;
    /**
     * List shown by showCampusPicker and indexed by SchoolPickerListener with the first wheel
     * position; null until assigned, and passed to the picker unchanged.
     */
    List<CampusModel> campuses = null;


    /**
     * Starts at 0 and becomes 1 once bindViews pre-checks the male button.
     */
    int gender = 0;

    Activity activity;

    public static AccountFormHelper create(Activity activity, View v) {
        AccountFormHelper form = new AccountFormHelper();
        form.activity = activity;
        form.rootView = v;
        form.bindViews();
        return form;
    }

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe; output
     * is zero-padded year-month-day in the default time zone.
     */
    String formatDate(Date date) {
        //日期格式为yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void bindViews() {
        EditText et_city = rootView.findViewById(R.id.et_city);
        EditText et_school = rootView.findViewById(R.id.et_school);
        EditText et_name_parent = rootView.findViewById(R.id.et_name_parent);
        EditText et_name_child = rootView.findViewById(R.id.et_name_child);
        rootView.findViewById(R.id.item_birthday);
        EditText et_birthday = rootView.findViewById(R.id.et_birthday);
        View btn_login = rootView.findViewById(R.id.btn_login);
        View btn_skip = rootView.findViewById(R.id.btn_skip);

        ActivityUtils.setOnClick(et_birthday, new BirthdayClickListener(this));

        ActivityUtils.setOnClick(et_city, new LocationPermissionClickListener(this));

        ActivityUtils.setOnClick(et_school, new CampusPickClickListener(this));

        ((RadioGroup) rootView.findViewById(R.id.rg_gender)).setOnCheckedChangeListener(new GenderCheckedListener(this));
        ((RadioButton) rootView.findViewById(R.id.rb_male)).setChecked(true);
        // Set directly so gender matches the pre-checked male button, whatever
        // GenderCheckedListener does with that check event.
        gender = 1;

        ActivityUtils.setOnClick(btn_skip, new SkipToStuMainClickListener(this));


        // The name fields are handed to the submit listener here, since bindViews keeps no
        // reference to them.
        ActivityUtils.setOnClick(btn_login, new SubmitClickListener(this, et_name_parent, et_name_child));
    }

    private OptionsPickerView picker;

    void showCampusPicker(Activity activity) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new SchoolPickerListener(this));

        builder.setTitleText("校区选择");
        builder.setContentTextSize(20);
        builder.setDividerColor(Color.LTGRAY);
        builder.setSelectOptions(0, 1);

        builder.setBgColor(Color.BLACK);
        builder.setTitleBgColor(Color.DKGRAY);
        builder.setTitleColor(Color.LTGRAY);
        builder.setCancelColor(Color.YELLOW);
        builder.setSubmitColor(Color.YELLOW);
        builder.setTextColorCenter(Color.LTGRAY);
        builder.isRestoreItem(true);
        builder.isCenterLabel(false);
        builder.setBackgroundId(0);

        picker = builder.build();
        // Single-level picker: only the first wheel is filled, so SchoolPickerListener only uses
        // options1.
        picker.setPicker(campuses);
        picker.show();
    }


    /**
     * Does nothing until a province has been chosen; otherwise shows a progress dialog and
     * requests campus areas by the province's parent code and its own code, with
     * CampusListCallback receiving the result.
     */
    final void submitProvince() {
        if (this.province == null) {
            return;
        }
        //已选择具体省份，在这里发起获取校区的网络请求吧
        DialogManager.showProgressDialog(activity);

        ApiService.getCampusAreas(province.getParentCode(), province.getCode(), new CampusListCallback(this));
    }

    final void showRegionPicker(Activity activity) {
        //选项1
        List<ProvinceModel> opts1 = AreaLoader.loadProvinces();
        //选项2
        List<List<ProvinceModel>> opts2 = new ArrayList<>();
        // Builds opts2 parallel to opts1: opts2.get(i) holds the sub-areas loaded with the code of
        // opts1.get(i), so province 0 maps to list 0, province 1 to list 1, and so on.
        for (int ix = 0; ix < CoreUtils.collectionSize(opts1); ix++) {
            String areaCode = opts1.get(ix).getCode();
            List<ProvinceModel> areas = AreaLoader.loadProvincesByRegion(areaCode);
            opts2.add(areas);
        }

        // CityPickCallback gets both lists so it can turn the selected wheel indexes back into
        // area models.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new CityPickCallback(this, opts1, opts2));

        builder.setTitleText("城市选择");
        builder.setContentTextSize(20);
        builder.setDividerColor(Color.LTGRAY);
        builder.setSelectOptions(0, 1);

        builder.setBgColor(Color.BLACK);
        builder.setTitleBgColor(Color.DKGRAY);
        builder.setTitleColor(Color.LTGRAY);
        builder.setCancelColor(Color.YELLOW);
        builder.setSubmitColor(Color.YELLOW);
        builder.setTextColorCenter(Color.LTGRAY);
        builder.isRestoreItem(true);
        builder.isCenterLabel(false);
        builder.setLabels("省", "市", "区");
        builder.setBackgroundId(0);

        picker = builder.build();
        picker.setPicker(opts1, opts2);

        picker.show();
    }
}
