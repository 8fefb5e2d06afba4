/*
 * Shows a four-column grid of a student's answered questions for one homework. On the student side
 * it loads them through PingusApi; when a teacher views one student, it uses TeacherApi. The send
 * button gets a WorkSubmitClickListener with the class and homework numbers. The screen listens on
 * the EventBus from onCreate2 until onDestroy2 and closes itself when a true FlagHolder arrives,
 * such as the one SubmitCallback posts after a successful submission.
 */
package com.melrimex.en.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.adapter.AnsweredQuestionAdapter;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.StatusListPresenter;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.GridSpacingDecoration;
import org.torbevo.list.ListBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkPreviewStudent2Activity extends BaseActivity {

	/**
	 * deriveId is stored under the "homeworkNo" key, which onCreate2 reads back.
	 */
	public static Intent getStartIntent(Context ctx, String classNo, String deriveId, String studentNo){
		Intent intent = new Intent(ctx, WorkPreviewStudent2Activity.class);
		intent.putExtra("classNo", classNo);
		intent.putExtra("homeworkNo", deriveId);
		intent.putExtra("studentNo", studentNo);
		return intent;
	}

	@Override
    protected int getLayoutId() {
        return R.layout.ac_home_work_detail4;
    }
	private ListBuilder listUIWrapper;
	/**
	 * Package-private, unlike listUIWrapper, so other classes in this package can reach the list
	 * presenter.
	 */
	StatusListPresenter listDataWrapper;
	
    @Override
    protected void onCreate2(View root, Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);

		ActivityUtils.createTitleBar(this, "目录");
		ActivityUtils.setStatusBarBlue(this, false);

		// Four columns, with 25dp between cells and between rows and 15dp at the left and right
		// edges.
		ListBuilder b = ListBuilder.create(this, (RecyclerView) id(R.id.recyclerView));
		b.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
		GridSpacingDecoration spacing = new GridSpacingDecoration(getActivity());
		spacing.setColumnSpacing(CoreUtils.dp2px(25), 0);
		spacing.setRowSpacing(CoreUtils.dp2px(25), 0);
		spacing.setLeftEdge(CoreUtils.dp2px(15), 0);
		spacing.setRightEdge(CoreUtils.dp2px(15), 0);
		b.addItemDecoration(spacing);
		b.setCells(new AnsweredQuestionAdapter(getActivity(), new WorkPreviewBackListener(this)));
		this.listUIWrapper = b;
		listDataWrapper = new StatusListPresenter(this, listUIWrapper);
		listDataWrapper.showEmptyState(false);
		
		String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
		String deriveId = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
		
		ActivityUtils.setOnClick(id(R.id.btn_send), new WorkSubmitClickListener(this, classNo, deriveId));
		
		// SoundConfig.studentSide picks the data source; studentNo is only read on the teacher
		// path.
		if(SoundConfig.studentSide) {
			PingusApi.getHomeworkSubmitDetail(classNo, deriveId, new StudentPreviewLoadCallback(this));
		}else {
			// 老师查看某个学生的答案
			String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
			TeacherApi.getStudentHomework(classNo, studentNo, deriveId, new StudentPreviewRefreshCallback(this));
		}

		// Registered last and unregistered in onDestroy2, so onEvent runs only while the screen
		// exists.
		EventBus.getDefault().register(this);
    }

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FlagHolder event) {
		// A false FlagHolder, such as AnswerResultCallback posts, leaves the screen open.
		if(event.isEnabled()) {
			onBackPressed();
		}
	}
}
