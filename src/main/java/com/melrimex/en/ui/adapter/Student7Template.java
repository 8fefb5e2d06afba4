/*
 * Binds one StudentInClassModel as a single name line with a check mark that is shown only while
 * the model is selected. The name comes from the nested object returned by getStudentVO(), so each
 * model needs that object set.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Student7Template extends AyoItemTemplate {

    public Student7Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentInClassModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final StudentInClassModel model = (StudentInClassModel) item;
        TextView title = holder.id(R.id.tv_title);
        ImageView ivCheck = holder.id(R.id.iv_check);
        title.setText(model.getStudentVO().getStudentName());
        // Unselected rows use GONE instead of an unchecked image, so they show no icon at all.
        ivCheck.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student7;
    }
}
