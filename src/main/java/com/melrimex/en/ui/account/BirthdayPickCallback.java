/*
 * Receives the picked birthday, shows it formatted in the et_birthday field and keeps the raw Date
 * on the shared form helper for the submit step.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.app.core.picker.listener.OnDateSelectListener;

import java.util.Date;

class BirthdayPickCallback implements OnDateSelectListener {
    final BirthdayClickListener owner;

    final View rootView;


    BirthdayPickCallback(BirthdayClickListener owner, View rootView) {

        this.owner = owner;

        this.rootView = rootView;

    }


    @Override

    public void onTimeSelect(Date date, View v) {

        // findViewById searches rootView and its descendants, so et_birthday must be inside the
        // view that was clicked.
        EditText etBirthday = (EditText) rootView.findViewById(R.id.et_birthday);

        etBirthday.setText(owner.page.formatDate(date));

        owner.page.birthday = date;

    }

}
