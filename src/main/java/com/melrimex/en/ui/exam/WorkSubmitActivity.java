/*
 * Shows the analysis screen a student sees before sending homework. It loads the rating breakdown
 * through PingusApi.previewHomework, and WorkSubmitLoadCallback passes it to onLoadOk to fill four
 * grade counts and a rating bar. The send button submits through SubmitClickListener2.
 */
package com.melrimex.en.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.en.model.AnswerRatingListModel;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.melrimex.en.countdown.AppHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class WorkSubmitActivity extends BaseActivity {

	public static Intent getStartIntent(Context ctx, String classNo, String deriveId) {
		Intent intent = new Intent(ctx, WorkSubmitActivity.class);
		intent.putExtra("classNo", classNo);
		intent.putExtra("homeworkNo", deriveId);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_home_work_submit;
	}

	@Override
	protected void onCreate2(View root, Bundle savedInstanceState) {
		super.onCreate2(root, savedInstanceState);
		ActivityUtils.createTitleBar(this, "作业分析").setBackIcon(R.drawable.ic_close2);
		ActivityUtils.setStatusBarWhite(this, false);

		String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
		String deriveId = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
		PingusApi.previewHomework(classNo,deriveId, new WorkSubmitLoadCallback(this));

		// Passes deriveId before classNo, the order SubmitClickListener2 expects.
		ActivityUtils.setOnClick(id(R.id.btn_send), new SubmitClickListener2(this, deriveId, classNo));

		// Continue closes this screen without submitting.
		ActivityUtils.setOnClick(id(R.id.tv_continue), new BackClickListener(this));
	}

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
	}

	@Override
	protected void onPageVisibleChanged(boolean isVisibleToUser, boolean isFromAnimator, Bundle saveInstanceState) {
		super.onPageVisibleChanged(isVisibleToUser, isFromAnimator, saveInstanceState);
	}


	/**
	 * Uses the same counting as the teacher preview. Each letter A to D maps to a label that
	 * starts at 0, and a rating entry with that letter replaces its label's count with
	 * questionNum, so the last matching entry wins. For ratings [B:2, C:4], the four texts read 0,
	 * 2, 4 and 0 questions.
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

		Set<String> keys = levelToName.keySet();

		for(String key : keys){
			// A rating outside A to D matches no key and is not shown.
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
		tv1.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Excellent"))));
		tv2.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Good"))));
		tv3.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Average"))));
		tv4.setText(ViewUtils.buildSpannable(String.format("<font color='#333333' size='18'>%d</font> 题", levelToCount.get("Try Harder"))));

		RatingBar rating = (RatingBar)id(R.id.rating);
		// Uses the platform RatingBar here with setRatingPercent, unlike the star view on the
		// teacher screen.
		AppHelper.setRatingPercent(rating, model.getTotalScore());
	}




}
