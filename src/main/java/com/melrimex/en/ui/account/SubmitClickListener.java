/*
 * Validates the account form and sends it through PingusApi.updateUserInfo. City, campus, parent
 * name, child name and birthday are checked in that order, and the first missing one shows a toast
 * and stops; then all values go into one parameter map, a progress dialog opens and
 * RegisterSubmitCallback handles the reply.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.PingusApi;
import com.app.core.UICallback;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.AssocArray;
import org.torbevo.core.CoreUtils;

class SubmitClickListener extends UICallback {
    final AccountFormHelper page;

    final EditText parentNameInput;

    final EditText studentNameInput;


    SubmitClickListener(AccountFormHelper page, EditText parentNameInput, EditText studentNameInput) {

        this.page = page;

        this.parentNameInput = parentNameInput;

        this.studentNameInput = studentNameInput;

    }


    @Override

    public void onClick(View view) {

        if (this.page.province == null) {

            ToastUtils.showMessage("请选择城市");

            return;

        }

        if (this.page.campus == null) {

            ToastUtils.showMessage("请选择校区");

            return;

        }

        String parentName = this.parentNameInput.getText().toString().trim();

        if (CoreUtils.isBlank(parentName)) {

            ToastUtils.showMessage("请输入家长姓名");

            return;

        }

        String studentName = this.studentNameInput.getText().toString().trim();

        if (CoreUtils.isBlank(studentName)) {

            ToastUtils.showMessage("请输入孩子姓名");

            return;

        }

        if (this.page.birthday == null) {

            ToastUtils.showMessage("请选择生日");

            return;

        }


        AssocArray params = AssocArray.create();

        params.put("birthday", this.page.birthday);

        params.put("campusName", this.page.campus.getCampusName());

        params.put("campusNo", this.page.campus.getCampusNo());

        // page.province holds the entry picked in CityPickCallback, so its code is the city and
        // its parent code the province.
        params.put("city", this.page.province.getCode());

        params.put("province", this.page.province.getParentCode());

        // gender is 1 or 2 as set by GenderCheckedListener.
        params.put("gender", Integer.valueOf(this.page.gender));

        // The inputs are read and trimmed again rather than reusing the checked locals; both give
        // the same text.
        params.put("parentName", this.parentNameInput.getText().toString().trim());

        params.put("studentName", this.studentNameInput.getText().toString().trim());


        // These three fields are always sent as empty strings.
        params.put("nickName", "");

        params.put("headPic", "");

        params.put("weixinNumber", "");


        DialogManager.showProgressDialog(this.page.activity);

        PingusApi.updateUserInfo(params, new RegisterSubmitCallback(this));

    }

}
