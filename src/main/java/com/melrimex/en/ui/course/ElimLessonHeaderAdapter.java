/*
 * Supplies sticky group headers for the elimination lesson table. Each group position indexes the
 * fragment's current data.getOriginCourseVOList(), and the header's key, view and text all come
 * from that course entry. frag.data must already be set, which ElimLessonListCallback does before
 * handing the same list to the list wrapper.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseVOModel;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.header.HeaderInfo;
import org.torbevo.list.header.HeaderProvider;

class ElimLessonHeaderAdapter implements HeaderProvider {
    final ElimLessonTableFrag frag;

    ElimLessonHeaderAdapter(ElimLessonTableFrag frag) {
        this.frag = frag;
    }

    @Override
    public HeaderInfo getHeaderInfo(int groupPosition) {
        OriginCourseVOModel course = (OriginCourseVOModel) frag.data.getOriginCourseVOList().get(groupPosition);
        // The key is the course code, placed in the first column and spanning one cell.
        HeaderInfo info = new HeaderInfo(groupPosition, course.getCode());
        info.setSpanSize(1);
        info.setColumn(0);
        return info;
    }

    @Override
    public View getHeaderView(int groupPosition) {
        OriginCourseVOModel course = (OriginCourseVOModel) frag.data.getOriginCourseVOList().get(groupPosition);
        // A new view is inflated on every call. The count line embeds totalCount and elimCount, so
        // 24 and 10 give 共 24 课次，已消课 10 节.
        View view = View.inflate(frag.getActivity2(), R.layout.item_elim_table_couse_header, null);
        TextView tv_single_level = view.findViewById(R.id.tv_single_level);
        TextView tv_single_num_info = view.findViewById(R.id.tv_single_num_info);

        tv_single_level.setText(frag.data.getLevel() + " " + course.getContent());
        int totalCount = course.getTotalCount();
        int elimCount = course.getElimCount();
        CharSequence s = ViewUtils.buildSpannable(String.format("共 <font color='#FFBB4C' size='13'>%d</font> 课次，已消课 <font color='#FFBB4C' size='13'>%d</font> 节", totalCount, elimCount));
        tv_single_num_info.setText(s);
        return view;
    }

    @Override
    public int getHeaderHeight(int position) {
        return CoreUtils.dp2px(55);
    }
}
