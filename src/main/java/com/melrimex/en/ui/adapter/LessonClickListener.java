/*
 * Handles taps on cells of the nested lesson grid built by ElimContractAdapter. If the hosting
 * activity implements TableItemSelectListener, the tapped item goes to it as a LessonTableModel.
 * Otherwise the item is read as an OriginCourseLessonVO. When that lesson has elimination info, a
 * dialog opens for its contract number and lesson code.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.ui.course.ElimLessonInfoActivity;
import com.melrimex.en.ui.course.TableItemSelectListener;
import com.app.core.prompt.ToastUtils;

import org.torbevo.list.adapter.OnItemClickListener;

class LessonClickListener implements OnItemClickListener {
    final ElimContractAdapter adapter;

    LessonClickListener(ElimContractAdapter elimContractAdapter) {
        this.adapter = elimContractAdapter;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        // The item's type depends on the host: the first branch casts to LessonTableModel and the
        // second to OriginCourseLessonVO, so data of the other type throws ClassCastException.
        if(adapter.getActivity() instanceof TableItemSelectListener){
            ((TableItemSelectListener)adapter.getActivity()).onTableItemSelected((LessonTableModel) data);
        }else{
            OriginCourseLessonVO m = (OriginCourseLessonVO) data;
            // A lesson without a student record or without elimination info only shows a toast,
            // and no dialog opens.
            if (m.getStudentOriginCourse() == null || m.getStudentOriginCourse().getEliminateInfo() == null) {
                ToastUtils.showMessage("暂无消课记录");
                return;
            }
            ElimLessonInfoActivity.newDialog(m.getStudentOriginCourse().getContractNo(), m.getStudentOriginCourse().getOriginCourseLessonCode())
                    .showDialog(adapter.getActivity());
        }

    }
}
