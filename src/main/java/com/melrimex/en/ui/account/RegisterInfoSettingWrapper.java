/*
 * Drives a registration-details form already inflated in the given view, using the given activity
 * for pickers, dialogs and navigation. Picking a city from a two-level province/city picker clears
 * any chosen campus and requests that city's campus list; the campus picker then offers the loaded
 * list, a date picker fills the birthday, and a radio group sets the gender code. The choices live
 * in instance fields that every click handler reads and writes. Submit checks the fields in a
 * fixed order, sends them with a progress dialog, and on success posts a ParentInfoChangedEvent,
 * opens the student main screen and backs out of this one; Skip navigates the same way without
 * sending anything.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrimex.en.Httper;
import com.melrimex.en.R;
import com.melrimex.en.model.ProvinceModel;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.utils.AreaUtils;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.model.CampusModel;
import com.app.core.picker.builder.OptionsPickerBuilder;
import com.app.core.picker.listener.OnOptionsSelectListener;
import com.app.core.picker.listener.OnTimeSelectListener;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.picker.view.TimePickerView;
import com.app.core.prompt.Prompt;
import com.app.core.prompt.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.torbevo.AssocArray;
import org.torbevo.core.Lang;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;
import org.greenrobot.eventbus.EventBus;

public class RegisterInfoSettingWrapper {

    private Activity activity;
    private View view;

    /**
     * Sets activity and view before calling init, because init finds every widget through view and
     * the listeners it installs capture activity.
     */
    public static RegisterInfoSettingWrapper bind(Activity activity, View view){
        RegisterInfoSettingWrapper wrapper = new RegisterInfoSettingWrapper();
        wrapper.activity = activity;
        wrapper.view = view;
        wrapper.init();
        return wrapper;
    }

    private void init(){
        EditText etCity = (EditText) view.findViewById(R.id.et_city);
        EditText etSchool = (EditText) view.findViewById(R.id.et_school);
        EditText et_name_parent = (EditText) view.findViewById(R.id.et_name_parent);
        EditText et_name_child = (EditText) view.findViewById(R.id.et_name_child);
        View item_birthday = view.findViewById(R.id.item_birthday);
        EditText etBirthday = (EditText) view.findViewById(R.id.et_birthday);
        View btnLogin = view.findViewById(R.id.btn_login);
        View btnSkip = view.findViewById(R.id.btn_skip);

        UI.onclick(etBirthday, new UICallback() {
            @Override
            public void onClick(View view) {
                // Inside the callback, view is the clicked birthday field itself rather than the
                // form root; View.findViewById returns the view itself when its own id matches.
                AppUtils.showTimePicker(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((EditText) view.findViewById(R.id.et_birthday)).setText(getTime(date));
                        // selectDate is the value that submit checks and sends; the field text is
                        // only for display.
                        selectDate = date;
                    }
                });
            }
        });

        UI.onclick(etCity, new UICallback() {
            @Override
            public void onClick(View view) {
                showCityPicker(activity);
            }
        });

        UI.onclick(etSchool, new UICallback() {
            @Override
            public void onClick(View view) {
                // campusList stays null until a city is chosen and its campus request succeeds, so
                // this guard keeps the picker from opening with no data.
                if(Lang.isEmpty(campusList)){
                    Toaster.toastShort("请先选择城市");
                }else{
                    showCampusPicker(activity);
                }
            }
        });

        RadioGroup rg_gender = (RadioGroup) view.findViewById(R.id.rg_gender);
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Gender is coded 1 for the male button and 2 for any other checked id.
                if(i == R.id.rb_male){
                    gender = 1;
                }else{
                    gender = 2;
                }
            }
        });
        ((RadioButton)view.findViewById(R.id.rb_male)).setChecked(true);
        // Male is the default, so gender is assigned here directly and matches the checked button
        // without relying on the change listener.
        gender = 1;

        UI.onclick(btnSkip, new UICallback() {
            @Override
            public void onClick(View view) {
                activity.startActivity(StuMainActivity.getStartIntent(activity));
                // Starts the main screen first and then backs out, so this form is left behind
                // rather than staying under the new screen.
                activity.onBackPressed();
            }
        });

        UI.onclick(btnLogin, new UICallback() {
            @Override
            public void onClick(View view) {
                // Validation runs in this order: city, campus, parent name, child name, birthday.
                // The first missing value shows its own toast and returns, so at most one message
                // appears per tap. For example, with a city chosen but no campus, only the campus
                // prompt shows.
                if (selectCity == null) {
                    Toaster.toastShort("请选择城市");
                    return;
                }
                if (selectCampus == null) {
                    Toaster.toastShort("请选择校区");
                    return;
                }
                String name_parent = et_name_parent.getText().toString().trim();
                if (Lang.isEmpty(name_parent)) {
                    Toaster.toastShort("请输入家长姓名");
                    return;
                }
                String name_child = et_name_child.getText().toString().trim();
                if (Lang.isEmpty(name_child)) {
                    Toaster.toastShort("请输入孩子姓名");
                    return;
                }
                if (selectDate == null) {
                    Toaster.toastShort("请选择生日");
                    return;
                }

                // The province code is taken from the chosen city's parent code. The birthday is
                // added as the Date object, not the formatted text. Both names are read again and
                // trimmed, and nickName, headPic and weixinNumber are always sent as empty
                // strings.
                AssocArray params = AssocArray.array()
                        .add("birthday", selectDate)
                        .add("campusName", selectCampus.getCampusName())
                        .add("campusNo", selectCampus.getCampusNo())
                        .add("city", selectCity.getCode())
                        .add("province", selectCity.getParentCode())
                        .add("gender", gender)
                        .add("parentName", et_name_parent.getText().toString().trim())
                        .add("studentName", et_name_child.getText().toString().trim())
                        .add("nickName", "")
                        .add("headPic", "")
                        .add("weixinNumber", "")
                        ;

                // The dialog shown here is closed in onFinish whether the request succeeds or
                // fails.
                Prompt.showProgressDialog(activity);
                Httper.submitRegisterUserInfo(params, new BaseHttpCallback<String>() {
                    @Override
                    public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, String total) {
                        Prompt.dismissAllDialog(activity);
                        if (isSuccess) {
                            Toaster.toastShort("提交成功");
                            EventBus.getDefault().post(new ParentInfoChangedEvent());
                            activity.startActivity(StuMainActivity.getStartIntent(activity));
                            activity.onBackPressed();
                        } else {
                            // Shows the server's failure reason, with the fixed text passed to
                            // Lang.snull as the fallback.
                            Toaster.toastShort(Lang.snull(failInfo.reason, "提交失败"));
                        }
                    }
                });

            }
        });
    }

    TimePickerView pvCustomLunar;
    /**
     * Formats as year-month-day with zero padding; for example, the fifth of March 2015 gives
     * "2015-03-05". A new formatter is created on each call, using the default locale and time
     * zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return  simpleDateFormat.format(date);
    }

    /**
     * The city and campus pickers both use this field; each show rebuilds the picker and replaces
     * the previous one.
     */
    private OptionsPickerView pvOptions;
    private void showCityPicker(Activity activity) {
        final List<ProvinceModel> provinces = AreaUtils.getProvinces();
        final List<List<ProvinceModel>> cities = new ArrayList<>();
        // Builds a list parallel to provinces, so cities.get(i) holds the cities of
        // provinces.get(i) and the two wheel indices map straight onto the lists.
        for(int i=0;i<Lang.count(provinces);i++){
            cities.add(AreaUtils.getCities(provinces.get(i).getCode()));
        }

        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinces.get(options1).getShortName() + cities.get(options1).get(option2).getName();
                ((EditText) view.findViewById(R.id.et_city)).setText(tx);

                // Changing the city clears the chosen campus and its text, then reloads campuses
                // for the new city, so a campus from another city cannot be submitted.
                selectCity = cities.get(options1).get(option2);
                selectCampus = null;
                ((EditText) view.findViewById(R.id.et_school)).setText("");
                loadCampus();
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.YELLOW)
                .setSubmitColor(Color.YELLOW)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        // Passing two lists gives the picker two linked wheels: the province, then that province's
        // cities.
        pvOptions.setPicker(provinces, cities);//二级选择器
        pvOptions.show();
    }

    /**
     * These stay null until the user picks each value, and submit rejects a null.
     */
    private ProvinceModel selectCity = null;
    private CampusModel selectCampus = null;
    private Date selectDate = null;

    List<CampusModel> campusList = null;
    /**
     * Does nothing without a chosen city. Otherwise it requests campuses by province code and city
     * code behind a progress dialog. Success replaces campusList; failure only shows a toast
     * asking the user to pick the city again.
     */
    private void loadCampus(){
        if(selectCity == null){
            return;
        }
        Prompt.showProgressDialog(activity);
        Httper.getCampusList(selectCity.getParentCode(), selectCity.getCode(), new BaseHttpCallback<List<CampusModel>>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, List<CampusModel> data) {
                Prompt.dismissAllDialog(activity);
                if(isSuccess){
                    campusList = data;
                }else{
                    Toaster.toastShort("校区信息载入失败，请重新选择城市~");
                }
            }
        });
    }

    /**
     * A single wheel over campusList, so options1 is the index of the chosen campus.
     */
    private void showCampusPicker(Activity activity) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ((EditText) view.findViewById(R.id.et_school)).setText(campusList.get(options1).getCampusName());
                selectCampus = campusList.get(options1);
            }
        })
                .setTitleText("校区选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.YELLOW)
                .setSubmitColor(Color.YELLOW)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(campusList);//单级选择器
        pvOptions.show();
    }


    /**
     * The value 0 is replaced with 1 in init before any handler can read it.
     */
    private int gender = 0;

}
