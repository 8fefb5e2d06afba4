/*
 * Toggles a student's selection on tap. If the student's isAssign is "true", it shows a toast
 * instead and leaves the flag unchanged.
 */
package com.melrimex.en.ui.student;

import android.view.View;
import android.view.ViewGroup;

import com.app.core.model.Student6Model;
import com.app.core.prompt.ToastUtils;

import org.torbevo.list.adapter.ItemClickListener;

class StudentToggleItemClickListener implements ItemClickListener {
    final StudentSelectListActivity activity;

    StudentToggleItemClickListener(StudentSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object obj) {
        Student6Model m = (Student6Model) obj;
        if(!"true".equals(m.getIsAssign())){
            m.setSelected2(!m.isSelected2());
            // The flag is changed in place, and pushing the presenter's items back to the list UI
            // redraws the check mark.
            activity.listUIWrapper.setData(activity.listDataWrapper.getItems());
        }else{
            ToastUtils.showMessage("已对该学生发布作业~");
        }
    }
}
