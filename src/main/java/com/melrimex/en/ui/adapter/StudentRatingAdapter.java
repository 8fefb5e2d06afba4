/*
 * Binds a StudentModel into an item_student5 row: photo, combined names, a star rating from the
 * average score, and a colored status label. The status text and color come from two lookup tables
 * keyed by the same status values.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.model.StudentModel;
import com.melrimex.en.countdown.AppHelper;

import java.util.HashMap;

import org.torbevo.AssocArray;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.RatingBar;

public class StudentRatingAdapter extends CellItem {
    public StudentRatingAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        StudentModel m = (StudentModel) model;
        ImageView photo = item.findView(R.id.photo);
        TextView tvTitle = item.findView(R.id.tv_title);
        TextView tvStatus = item.findView(R.id.tv_status);

        RatingBar ratingBar = item.findView(R.id.rating);
        ImageLoader.load(getActivity(), photo, AppHelper.resolveMediaUrl(m.getHeadPic()));

        tvTitle.setText(m.getStudentName() + "  " + m.getEnName());

        // not_started hides the rating bar; every other status, null included, shows it.
        if("not_started".equals(m.getStatus())) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
        }
        // The average score is parsed to a double and passed to setStarPercent on every bind,
        // whether or not the bar is visible.
        AppHelper.setStarPercent(ratingBar, CoreUtils.toDouble(m.getAverageScore()));

        // Both tables are rebuilt on every bind and hold the same four keys, so the text and color
        // for a status come from matching entries; submitted, for example, gives 已提交 in #A81BAC.
        HashMap<String, Object> statusTextDict = AssocArray.create()
                .set("not_started", "未提交")
                .set("submitted", "已提交")
                .set("rejected", "已驳回")
                .set("comments", "已点评");

        HashMap<String, Object> statusColorDict = AssocArray.create()
                .set("not_started", "#333333")
                .set("submitted", "#A81BAC")
                .set("rejected", "#E50212")
                .set("comments", "#1FA939");

        // An empty status clears the status label.
        if(CoreUtils.isNotBlank(m.getStatus())){
            Object str =  statusTextDict.get(m.getStatus());
            Object color = statusColorDict.get(m.getStatus());

            // The label is an HTML font tag holding the looked-up color and text, which
            // buildSpannable parses into a styled span.
            tvStatus.setText(ViewUtils.buildSpannable(String.format("<font color='%s' size='13'>%s</font>",
                    color, str)));
        } else {
            tvStatus.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student5;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof StudentModel;
    }
}
