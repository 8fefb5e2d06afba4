/*
 * Shows the teacher's current campus in three sections: base info, the person in charge, and
 * configuration items. onCreate2 switches the body to the loading state and requests the current
 * campus. loadConfig requests the campus config list and passes the campus model to its callback.
 * setData renders both together. Each config item shows the campus's own value when it is set, and
 * otherwise the global max.
 */
package com.melrimex.en.ui.common;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.CampusConfigModel;
import com.melrimex.en.model.CampusConfigModel2;
import com.melrimex.en.model.TeacherCampusModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.view.FieldItemHolder;
import com.melrimex.en.view.FieldItemList;
import com.app.core.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusView;
import org.torbevo.view.StatusViewManager;

public class TcSchoolInfoActivity extends MyBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_school_info;
    }

    /**
     * Display data for one campus status code: the code, its label and the hex colour used in the
     * font tag built by setData.
     */
    public static final class StatusInfo {
        public String key;
        public String label;
        public String color;

        public StatusInfo(String key, String label, String color) {
            this.key = key;
            this.label = label;
            this.color = color;
        }
    }

    /**
     * Kept as a field so code running after the requests can switch the body out of the loading
     * state.
     */
    StatusViewManager statusUIManager;
    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);

        ActivityUtils.createTitleBar(this, "我的校区");
        ActivityUtils.setStatusBarBlue(this, false);

        View body = findViewById(R.id.body);
        // Binds each status code to a layout: 4 loading, 1 empty, 3 local error, 2 server error.
        // TcUserInfoActivity uses the same mapping.
        StatusViewManager statusManager = StatusViewManager.create(body);
        statusManager.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        statusManager.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        statusManager.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        statusManager.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = statusManager;

        // Starts in the loading state before the campus request is sent.
        statusUIManager.showStatus(4);

        TeacherApi.getCurrentCampus(new CampusInfoCallback(this));
    }

    final void loadConfig(TeacherCampusModel model) {
        // The campus model travels inside the callback, so setData can combine it with the config
        // list.
        TeacherApi.getCampusConfigList(new CampusConfigCallback(this, model));
    }

    final void setData(TeacherCampusModel model, List<CampusConfigModel2> configList) {
        FieldItemList section1 = FieldItemList.create(this, id(R.id.section_base_info));

        FieldItemHolder item = section1.addItem();
        item.setTitle("中心名称：");
        item.setSubtitle(model.getCampusName());

        FieldItemHolder item1 = section1.addItem();
        item1.setTitle("中心编号：");
        item1.setSubtitle(model.getShortCode());

        Map<String, StatusInfo> map = new HashMap<>();
        // The model's status is looked up by its string code. For example, "1" gives the label 停业
        // in #E50212.
        map.put("0", new StatusInfo("0", "营业中", "#1FA939"));
        map.put("1", new StatusInfo("1", "停业", "#E50212"));
        map.put("2", new StatusInfo("2", "筹备中", "#009F"));
        StatusInfo status = map.get(model.getStatus());
        // Example: status "0" produces <font color='#1FA939' size='15'>营业中</font>, which is passed
        // to ViewUtils.buildSpannable for the subtitle.
        String html =String.format("<font color='%s' size='15'>%s</font>", status.color, status.label);
        FieldItemHolder item2 = section1.addItem();
        item2.setTitle("中心状态：");
        item2.setSubtitle (ViewUtils.buildSpannable(html));

        FieldItemHolder item3 = section1.addItem();
        item3.setTitle("中心开业时间：");
        // toLong of openTime is divided by 1000 before formatting. For example, 1600000000000 is
        // passed to formatDate as 1600000000.
        item3.setSubtitle(CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(model.getOpenTime())/1000));

        FieldItemHolder item4 = section1.addItem();
        item4.setTitle("中心地址：");
        item4.setSubtitle(model.getAddress());

        FieldItemHolder item5 = section1.addItem();
        item5.setTitle("中心简介：");
        item5.setSubtitle(model.getDescription());


        FieldItemList section2 = FieldItemList.create(this, id(R.id.section_leading_info));

        FieldItemHolder item21 = section2.addItem();
        item21.setTitle("中心负责人：");
        item21.setSubtitle(model.getCampusLeadingVO().getRealName());

        FieldItemHolder item22 = section2.addItem();
        item22.setTitle("联系电话：");
        item22.setSubtitle(model.getCampusLeadingVO().getMobile());


        FieldItemList configLists = FieldItemList.create(this, id(R.id.section_config_info));

        // Walks the global config list. Each entry becomes one row, titled with its desc followed
        // by ": ".
        for (int i = 0; i < CoreUtils.collectionSize(configList); i++) {
            CampusConfigModel2 model2 = configList.get(i);

            // Default value, shown when the campus has no usable value of its own for this item.
            String val = model2.getMax();
            CampusConfigModel model3 = null;
            // Linear search by itemName. The first match wins, so later entries with the same name
            // are ignored.
            for (int j = 0; j < CoreUtils.collectionSize(model.getConfigList()); j++) {
                if (model.getConfigList().get(j).getItemName().equals(model2.getItemName())) {
                    model3 = model.getConfigList().get(j);
                    break;
                }
            }
            // Example: a global max of "50" with a campus value of "30" shows 30. A blank campus
            // value shows 50.
            if(model3 != null && CoreUtils.isNotBlank(model3.getItemValue())){
                val = model3.getItemValue();
            }

            FieldItemHolder configItem = configLists.addItem();
            configItem.setTitle(model2.getDesc() + ": ");
            configItem.setSubtitle(val);
        }
    }
}
