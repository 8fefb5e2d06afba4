/*
 * List cell for a StudentInClassModel that shows the name read from the nested getStudentVO() and
 * a check mark present only while the model is selected. The mark comes from isSelected() on each
 * bind, so changing the flag and rebinding the row updates it; this cell adds no click handling of
 * its own.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class StudentPopAdapter extends CellItem {

    public StudentPopAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }
    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        StudentInClassModel model = (StudentInClassModel) data;
        TextView nameText = view.findViewById(R.id.tv_title);
        ImageView checkImg = view.findViewById(R.id.iv_check);

        nameText.setText(model.getStudentVO().getStudentName());
        checkImg.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof StudentInClassModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student7;
    }
}
