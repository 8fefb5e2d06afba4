/*
 * List cell for a Student6Model in a class roster. It loads the head picture via
 * ApiUrls.toAbsoluteUrl and shows the Chinese and English names, an attendance label, a
 * performance icon, and a check mark whose visibility follows the editable flag. Tapping the
 * performance icon goes through Student6PerformClickListener, which branches on the same
 * performance count that picks the icon here.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.ApiUrls;
import com.melrimex.teacher.R;
import com.app.core.ActivityUtils;
import com.app.core.model.Student6Model;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class Student6Adapter extends CellItem {

    /**
     * The flag is read on each bind, so a change shows on rows bound afterwards; setEditable
     * returns this so calls can be chained.
     */
    private boolean editable = false;

    public Student6Adapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    public Student6Adapter setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        Student6Model model = (Student6Model) data;
        SimpleDraweeView photo = view.findViewById(R.id.photo);
        ImageLoader.load(photo, ApiUrls.toAbsoluteUrl(model.getHeadPic()));

        TextView nameText = view.findViewById(R.id.tv_title);
        TextView enNameText = view.findViewById(R.id.tv_title2);
        TextView statusText = view.findViewById(R.id.tv_status);
        ImageView checkImg = view.findViewById(R.id.iv_check);
        ImageView performImg = view.findViewById(R.id.iv_type);

        nameText.setText(model.getStudentName());
        enNameText.setText(model.getEnName());

        String status = "";
        // Attendance is a string: null gives 未考勤, "false" gives 缺席, and "true" or any other value
        // leaves the label empty.
        if(model.getAttendance() == null){
            status = "未考勤";
        }else {
            if (model.getAttendance().equals("true")) {
                status = "";
            } else if (model.getAttendance().equals("false")) {
                status = "缺席";
            }
        }
        statusText.setText(status);

        // A count of 0 shows ic_camera1, and any other count shows ic_perform_img.
        performImg.setImageResource(model.getPerformanceCount() == 0 ? R.drawable.ic_camera1 : R.drawable.ic_perform_img);

        // The tag lets code holding only the check view find which student it belongs to, and the
        // image reflects isSelected2 on each bind.
        checkImg.setTag(model.getStudentNo());
        checkImg.setImageResource(model.isSelected2() ? R.drawable.ic_check1_checked : R.drawable.ic_check1_unchecked);

        ActivityUtils.setOnClick(performImg, new Student6PerformClickListener(this, model));
        checkImg.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof Student6Model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student6;
    }
}
