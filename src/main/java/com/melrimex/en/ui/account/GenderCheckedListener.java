/*
 * Maps the gender radio group onto the form helper's gender value, which is sent on submit.
 */
package com.melrimex.en.ui.account;

import android.widget.RadioGroup;

import com.melrimex.teacher.R;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final AccountFormHelper page;


    GenderCheckedListener(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // rb_male gives 1; any other id, including -1 when the group is cleared, gives 2.
        if (checkedId == R.id.rb_male) {

            this.page.gender = 1;

        } else {

            this.page.gender = 2;

        }

    }

}
