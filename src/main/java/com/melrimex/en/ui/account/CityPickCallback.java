/*
 * Applies a choice from a two-level city picker: it shows the text, stores the chosen entry on the
 * form helper, clears the campus picked for the old city, then calls submitProvince.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.melrimex.en.model.ProvinceModel;
import com.app.core.picker.listener.OnOptionSelectListener;

import java.util.List;

class CityPickCallback implements OnOptionSelectListener {
    final AccountFormHelper page;

    final List provinces;

    final List cities;


    CityPickCallback(AccountFormHelper page, List provinces, List cities) {

        this.page = page;

        this.provinces = provinces;

        this.cities = cities;

    }


    @Override

    public void onOptionsSelect(int options1, int option2, int options3, View v) {

        // For options1 = 0 and option2 = 2 the text is the short name of provinces[0] directly
        // followed by the name of cities[0][2], with no separator.
        String tx = ((ProvinceModel) this.provinces.get(options1)).getShortName() + ((ProvinceModel) ((List) this.cities.get(options1)).get(option2)).getName();

        EditText etCity = (EditText) this.page.rootView.findViewById(R.id.et_city);

        etCity.setText(tx);

        // page.province receives the entry from the cities list; SubmitClickListener sends its
        // code as city and its parent code as province.
        this.page.province = (ProvinceModel) ((List) this.cities.get(options1)).get(option2);
        this.page.campus = null;
        ((EditText) this.page.rootView.findViewById(R.id.et_school)).setText("");

        this.page.submitProvince();

    }

}
