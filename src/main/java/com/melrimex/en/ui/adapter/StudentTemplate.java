/*
 * Binds one StudentModel as a row in the children list, with name, student number, campus name,
 * thumbnail photo and a campus status label. The label depends only on the campus status: 0 gives
 * the normal text and any other number gives the campus-disabled text, each with its own colour.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;
import com.app.core.model.StudentModel;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.imageview.MyCircleImageView;

public class StudentTemplate extends AyoItemTemplate {

    public StudentTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final StudentModel model = (StudentModel) item;
        TextView title= holder.id(R.id.tv_title);
        TextView tv_no= holder.id(R.id.tv_no);
        TextView tv_campus= holder.id(R.id.tv_campus);
        TextView tv_status= holder.id(R.id.tv_status);

        title.setText(model.getStudentName());
        tv_no.setText(model.getStudentNo());
        // getCampus() is dereferenced here and again below, so every model bound here needs a
        // campus object.
        tv_campus.setText(model.getCampus().getCampusName());
        MyCircleImageView photo = holder.id(R.id.photo);
        Glides.setImageUri(getActivity(), photo,  AppUtils.getThumbModelUri(model.getHeadPic()));
        // Example: a status of 1 or -1 takes the else branch, so only exactly 0 counts as normal.
        if(model.getCampus().getStatus()==0){
            tv_status.setText("正常");
            tv_status.setTextColor(Lang.rcolor("#1fa939"));
        }else{
            tv_status.setText("校区停用");
            tv_status.setTextColor(Lang.rcolor("#e50212"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chilren_list;
    }
}
