/*
 * Renders one OriginCourseVOModel as a row that holds its own nested grid of lessons. Each bind
 * builds a fresh LessonTableElimTemplate adapter for the row's RecyclerView and feeds it the
 * model's OriginCourseLessonVO list. The adapter also gets a provider that returns that same
 * RecyclerView, so the inner cells can read its item count and span count. Clicks on inner cells
 * go either to a host activity that implements OnTimeTableClickCallback or to an elimination-info
 * dialog, with a toast when the lesson has no elimination info.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.model.OriginCourseVOModel;
import com.melrimex.en.ui.course.ElimLessonInfoActivity;
import com.melrimex.en.ui.course.OnTimeTableClickCallback;
import com.app.core.prompt.Toaster;

import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class LessonTableElimContractTemplate extends AyoItemTemplate {
    /**
     * No click callback is passed for the outer row itself; clicks are handled per lesson by the
     * inner adapter built in onBindViewHolder.
     */
    public LessonTableElimContractTemplate(Activity activity) {
        super(activity, null);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof OriginCourseVOModel;
    }

    @Override
    public void onBindViewHolder(Object itemEntity, int i, AyoViewHolder vh) {
        OriginCourseVOModel model = (OriginCourseVOModel) itemEntity;

        RecyclerView timeTable = vh.id(R.id.timeTable);
        // Takes the inner grid out of nested scrolling, so scroll gestures are left to the outer
        // list.
        timeTable.setNestedScrollingEnabled(false);
        // The grid layout made here through newGridVertical is the GridLayoutManager that
        // LessonTableElimTemplate later reads its span count from when it sets borders.
        RecyclerViewWrapper.from(getActivity(), timeTable)
                .layout(RecyclerViewWrapper.newGridVertical(getActivity(), 4, true, 0))
                .adapter(new LessonTableElimTemplate(getActivity(), new OnItemClickCallback() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
                        // A host activity that implements OnTimeTableClickCallback takes a
                        // LessonTableModel click entirely, and no dialog is shown for it.
                        if(getActivity() instanceof OnTimeTableClickCallback && data instanceof LessonTableModel){
                            ((OnTimeTableClickCallback)getActivity()).onClick((LessonTableModel)data);
                        } else{
                            // The inner adapter's items are OriginCourseLessonVO, so a click that
                            // reaches this branch is cast to that type.
                            OriginCourseLessonVO lesson = (OriginCourseLessonVO) data;
                            // The dialog needs both a StudentOriginCourse and its eliminate info;
                            // if either is null, only a short toast is shown.
                            if(lesson.getStudentOriginCourse() != null && lesson.getStudentOriginCourse().getEliminateInfo() != null){
                                // The dialog is keyed by the contract number and the origin-course
                                // lesson code of the student's course.
                                ElimLessonInfoActivity.newDialog(lesson.getStudentOriginCourse().getContractNo(), lesson.getStudentOriginCourse().getOriginCourseLessonCode()).
                                        showDialog(getActivity());
                            } else {
                                Toaster.toastShort("暂无消课记录");
                            }
                        }
                    }
                }, new RecyclerViewProvider() {
                    @Override
                    public RecyclerView getRecyclerView() {
                        // Returns this row's inner grid rather than the outer list, so item counts
                        // and span counts in the inner template refer to this row's lessons only.
                        return timeTable;
                    }
                }))
                .notifyDataSetChanged(model.getOriginCourseLessonVOList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_elim_contract;
    }
}
