/*
 * Shows a teacher one student's rating breakdown for a homework and lets the teacher reject it.
 * Data comes from TeacherApi.previewHomework, whose callback fills the four grade counts and the
 * star bar through onLoadOk. The reject and comments controls follow the homework status, first
 * from the start intent and later from HomeworkCheckChangeEvent while the screen is registered on
 * the EventBus. reject shows a confirmation dialog handled by RejectDialogCallback, and reject2
 * sends the review request with a progress dialog open.
 */
package com.melrimex.en.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.AnswerRatingListModel;
import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.MyAlertDialog;
import com.melrimex.en.countdown.AppHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.view.RatingBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkPreviewTeacherActivity extends BaseActivity {

	/**
	 * deriveId is stored under "homeworkNo"; reject2 reads all three ids back from these extras.
	 */
	public static Intent getStartIntent(Context ctx, String classNo, String studentNo, String deriveId, String status, boolean hasComments) {
		Intent intent = new Intent(ctx, WorkPreviewTeacherActivity.class);
		intent.putExtra("classNo", classNo);
		intent.putExtra("studentNo", studentNo);
		intent.putExtra("homeworkNo", deriveId);
		intent.putExtra("homeworkStatus", status);
		intent.putExtra("hasComments", hasComments);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_home_work_detail2;
	}

	private boolean hasComments;
	String homeworkStatus;
	@Override
	protected void onCreate2(View root, Bundle savedInstanceState) {
		super.onCreate2(root, savedInstanceState);
		ActivityUtils.createTitleBar(this, "答题详情");
		ActivityUtils.setStatusBarWhite(this, false);
		
		EventBus.getDefault().register(this);

		String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
		String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
		String deriveId = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
		// Defaults to an empty string, so the status from the intent that reaches refreshStatus is
		// never null.
		homeworkStatus = CoreUtils.getStringExtraOr(getIntent(), "homeworkStatus", "");
		hasComments = CoreUtils.getBooleanExtraOr(getIntent(), "hasComments", false);

		// 老师查看某个学生的答案
		TeacherApi.previewHomework(classNo, studentNo, deriveId, new TeacherRatingLoadCallback(this));

		ActivityUtils.setOnClick(id(R.id.btn_detail), new TeacherSubjectPagerClickListener(this, classNo, deriveId, studentNo));
		ActivityUtils.setOnClick(id(R.id.tv_show_comments), new TeacherSnsListClickListener(this, classNo, studentNo, deriveId));

		//打回重做
		ActivityUtils.setOnClick(id(R.id.tv_reject), new TeacherRejectClickListener(this));

		// Applies the intent's status at once; later changes arrive through onEvent.
		refreshStatus(homeworkStatus, hasComments);
	}

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HomeworkCheckChangeEvent event) {
		refreshStatus(event.status, event.hasComments);
	}

	/**
	 * Reject shows unless the status is "rejected", and the comments link shows whenever
	 * hasComments is true. The divider needs both: not rejected and has comments. For "rejected"
	 * with comments, only the comments link is visible.
	 */
	private void refreshStatus(String status, boolean hasComments){
		boolean isRejected = status.equals("rejected");
		id(R.id.tv_reject).setVisibility(View.GONE);
		id(R.id.line_comments).setVisibility(View.GONE);
		id(R.id.tv_show_comments).setVisibility(View.GONE);
		//已打回，不再显示"打回重做"
		id(R.id.tv_reject).setVisibility(isRejected ? View.GONE : View.VISIBLE);
		id(R.id.line_comments).setVisibility(isRejected || !hasComments ? View.GONE : View.VISIBLE);
		id(R.id.tv_show_comments).setVisibility(hasComments ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onPageVisibleChanged(boolean isVisibleToUser, boolean isFromAnimator, Bundle saveInstanceState) {
		super.onPageVisibleChanged(isVisibleToUser, isFromAnimator, saveInstanceState);

	}


	/**
	 * Maps letters A to D to labels and starts every label at 0. Then, for each letter, it copies
	 * the questionNum of any rating entry with that letter. Counts are replaced, not summed, so a
	 * later entry with the same letter wins. For ratings [A:3, D:1], the texts read 3, 0, 0 and 1
	 * questions.
	 */
	final void onLoadOk(AnswerRatingListModel model) {
		Map<String, Integer> levelToCount = new HashMap<>();
		Map<String, String> levelToName = new HashMap<>();
		levelToName.put("A", "Excellent");
		levelToName.put("B", "Good");
		levelToName.put("C", "Average");
		levelToName.put("D", "Try Harder");

		levelToCount.put("Excellent", 0);
		levelToCount.put("Good", 0);
		levelToCount.put("Average", 0);
		levelToCount.put("Try Harder", 0);

		// HashMap key order is unspecified, but each label is written on its own, so the order
		// does not change the result.
		Set<String> keys = levelToName.keySet();

		for(String key : keys){
			for (int i = 0; i < CoreUtils.collectionSize(model.getAnswerRatings()); i++) {
				// key=A, key=B, key=C, key=D
				if(key.equals(model.getAnswerRatings().get(i).getStudentAnswerRating())){
					levelToCount.put(levelToName.get(key), model.getAnswerRatings().get(i).getQuestionNum());
				}
			}
		}


		TextView tv1 = (TextView)id(R.id.tv1);
		TextView tv2 = (TextView)id(R.id.tv2);
		TextView tv3 = (TextView)id(R.id.tv3);
		TextView tv4 = (TextView)id(R.id.tv4);
		// Each count is wrapped in a font tag that buildSpannable turns into styled text, followed
		// by a fixed suffix.
		tv1.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Excellent"))));
		tv2.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Good"))));
		tv3.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Average"))));
		tv4.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Try Harder"))));

		RatingBar rating = (RatingBar)id(R.id.rating);
		AppHelper.setStarPercent(rating, model.getTotalScore());
	}


	/**
	 * Only asks for confirmation; RejectDialogCallback handles the buttons.
	 */
	final void reject(){
		MyAlertDialog.newDialog(this)
				.title("提示")
				.message("您确定要打回重做吗？")
				.buttonLeft("取消")
				.buttonRight("确定")
				.callback(new RejectDialogCallback(this))
				.show();
	}

	/**
	 * Reads the ids from the intent again rather than from fields, opens a progress dialog and
	 * calls reviewHomework with fixed extra arguments. HomeworkSubmitCallback handles the result.
	 */
	final void reject2() {
		String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
		String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
		String deriveId = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
		DialogManager.showProgressDialog(this);
		TeacherApi.reviewHomework(true, classNo, studentNo, deriveId, 0, "自动驳回", null, new HomeworkSubmitCallback(this));
	}



}
