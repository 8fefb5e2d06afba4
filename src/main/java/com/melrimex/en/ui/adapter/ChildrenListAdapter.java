/*
 * List cell that renders a StudentModel row: it shows the student's name, student number and
 * campus name, loads the head picture through AppHelper.resolveMediaUrl into a circular image, and
 * marks the row by campus status. isForViewType claims only StudentModel items, and getLayoutId
 * supplies the row layout that bindView then fills.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.model.StudentModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.imageview.MyCircleImageView;

public class ChildrenListAdapter extends CellItem {

    public ChildrenListAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        StudentModel model = (StudentModel) data;
        TextView nameText = view.findViewById(R.id.tv_title);
        TextView enNameText = view.findViewById(R.id.tv_no);
        TextView campusText = view.findViewById(R.id.tv_campus);
        TextView statusText = view.findViewById(R.id.tv_status);

        nameText.setText(model.getStudentName());
        enNameText.setText(model.getStudentNo());
        // getCampus() is dereferenced here and again for the status below, so each bound student
        // needs a campus object.
        campusText.setText(model.getCampus().getCampusName());

        MyCircleImageView img = view.findViewById(R.id.photo);
        ImageLoader.load(getActivity(), img, AppHelper.resolveMediaUrl(model.getHeadPic()));

        String status = "";
        String color = "";
        // Only campus status 0 gives the 正常 label in #1fa939; any other value, negative or
        // positive, gives 校区停用 in #e50212.
        if(model.getCampus().getStatus() == 0){
            status = "正常";
            color = "#1fa939";
        }else{
            status = "校区停用";
            color = "#e50212";
        }
        statusText.setText(status);
        statusText.setTextColor(CoreUtils.parseColor(color));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof StudentModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chilren_list;
    }
}
