/*
 * Shows one homework-check student list, chosen by the "type" argument, for a given class and
 * homework. newFragment stores class, homework and type in the arguments. onCreate2 builds the
 * list, wires a PagedListPresenter and starts the first load. loadData picks a TeacherApi call by
 * type, and FragmentStudentLoadCallback returns the result to onLoadOk, which pre-marks assigned
 * students before handing the list to the presenter. A HomeworkCheckChangeEvent reloads the list.
 */
package com.melrimex.en.ui.student;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.adapter.StudentRatingAdapter;
import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.app.core.model.StudentModel;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentSelectListForHomeworkCheckFragment extends BaseFragment {
    private ListBuilder listUIWrapper;
    /**
     * Package-visible so FragmentStudentLoadCallback can show errors through it. It is set in
     * onCreate2, so loadData must not run before that.
     */
    PagedListPresenter listDataWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_student_list2;
    }
    /*
     * 类型：all-全部、submitted-已提交、not-submitted-未提交
     * 此页面用于老师查看不同的提交状态
     */
    public static StudentSelectListForHomeworkCheckFragment newFragment(String classNo, String homeworkNo, String type) {
        StudentSelectListForHomeworkCheckFragment f = new StudentSelectListForHomeworkCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classNo", classNo);
        bundle.putString("homeworkNo", homeworkNo);
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        // Paired with the unregister in onDestroy2; without that pairing the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        XRecyclerView rv = (XRecyclerView) id(R.id.recyclerView);
        ListBuilder lvBuilder = ListBuilder.create(getActivity2(), rv);
        lvBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration itemDecoration = new DividerDecoration(getActivity2(), 0.5f, CoreUtils.parseColor("#dddddd"));
        itemDecoration.setStartPosition(0);
        lvBuilder.addItemDecoration(itemDecoration);
        // Single cell type. Taps go to WorkPreviewItemClickListener, which opens a student's work
        // unless the status is not_started.
        lvBuilder.setCells(new CellItem[]{new StudentRatingAdapter(getActivity(), new WorkPreviewItemClickListener(this))});
        listUIWrapper = lvBuilder;

        PagedListPresenter listPresenter = new PagedListPresenter(getActivity2(), listUIWrapper, new FragmentStudentLoadListener(this));
        // Pull-to-refresh and load-more are both off. The only loads are the first one here and
        // those triggered by change events, and both pass loadMore as false.
        listPresenter.setRefreshEnabled(false);
        listPresenter.setLoadMoreEnabled(false);
        listDataWrapper = listPresenter;
        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkCheckChangeEvent event) {
        loadData(false);
    }

    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        String type = CoreUtils.getBundleString(getArguments(), "type");
        String classNo = CoreUtils.getBundleString(getArguments(), "classNo");
        String homeworkNo = CoreUtils.getBundleString(getArguments(), "homeworkNo");
        // The callback captures type so the host activity's count is reported under the same type
        // the request used.
        org.torbevo.http.callback.ResultCallback<List<StudentModel>> rc = new FragmentStudentLoadCallback(this, loadMore, type);
        //类型：all-全部、submitted-已提交、not-submitted-未提交
        if(type.equals("all")){
            TeacherApi.listStudentsForHomework(classNo, homeworkNo, rc);
        } else if(type.equals("submitted")){
            TeacherApi.listSubmittedStudents(classNo, homeworkNo, rc);
        } else if(type.equals("not-submitted")){
            TeacherApi.listNotSubmittedStudents(classNo, homeworkNo, rc);
        }
    }

    /**
     * Students whose isAssign is the string "true" get selected2 set before display. Others keep
     * whatever flag they arrived with, and the list is changed in place.
     */
    final void onLoadOk(List<StudentModel> dataList, boolean loadMore) {
        for(int i = 0; i< CoreUtils.collectionSize(dataList); i++){
            if("true".equals(dataList.get(i).getIsAssign())){
                dataList.get(i).setSelected2(true);
            }
        }
        listDataWrapper.setData(dataList, loadMore);
    }
}
