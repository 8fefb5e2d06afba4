/*
 * Binds one StudentModel row with a thumbnail, a combined Chinese and English name, a rating bar
 * and a coloured submission-status label. The status string decides whether the rating bar is
 * visible. It also picks the label's text and colour, both looked up from two parallel AssocArray
 * tables keyed by the same four status codes.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;
import com.app.core.model.StudentModel;

import org.torbevo.AssocArray;
import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.RatingBar;

public class Student5Template extends AyoItemTemplate {

    public Student5Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final StudentModel model = (StudentModel) item;

        ImageView photo = holder.id(R.id.photo);
        TextView title = holder.id(R.id.tv_title);
        TextView status = holder.id(R.id.tv_status);
        RatingBar rating = holder.id(R.id.rating);

        Glides.setImageUri(getActivity(), photo,  AppUtils.getThumbModelUri(model.getHeadPic()));
        title.setText(model.getStudentName()+ "  "+model.getEnName());
        // Only "not_started" hides the rating; any other value, including null, shows it. The
        // bar's value is still set below even while it is hidden.
        if ("not_started".equals(model.getStatus())) {
            rating.setVisibility(View.GONE);
        } else {
            rating.setVisibility(View.VISIBLE);
        }
        // Lang.toIntMaybeDouble converts the average score into an int before it is handed to the
        // rating helper.
        AppUtils.setRatingBarForHomework2(rating, Lang.toIntMaybeDouble(model.getAverageScore()));

        // Any new status code must be added to both tables, so that its text and its colour come
        // from the same key.
        AssocArray statusArr = AssocArray.array().add("not_started", "未提交").add("submitted", "已提交").add("rejected", "已驳回").add("comments", "已点评");
        AssocArray colorArr = AssocArray.array().add("not_started", "#333333").add("submitted", "#A81BAC").add("rejected", "#E50212").add("comments", "#1FA939");
        // With an empty status the text view is cleared.
        if (Lang.isNotEmpty(model.getStatus())) {
            status.setText(Kit.parseToSpannable(String.format("<font color='%s' size='13'>%s</font>", colorArr.get(model.getStatus()), statusArr.get(model.getStatus()))));
        } else {
            status.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student5;
    }
}
