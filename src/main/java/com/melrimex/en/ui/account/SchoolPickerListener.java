/*
 * Applies a campus-picker choice: options1 indexes helper.campuses, the entry's name goes into the
 * school field and the entry itself is stored in helper.campus; the other wheel indexes are
 * ignored.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.app.core.optionspicker.listener.OnOptionsSelectListener;

class SchoolPickerListener implements OnOptionsSelectListener {
    final AccountFormHelper helper;

    SchoolPickerListener(AccountFormHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        ((EditText) helper.rootView.findViewById(R.id.et_school)).setText(helper.campuses.get(options1).getCampusName());
        helper.campus = helper.campuses.get(options1);
    }
}
