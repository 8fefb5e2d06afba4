/*
 * Shows a grid of homework questions passed in as JSON through the intent. It also shows the total
 * count and how many rated answers got a D ("Try Harder") versus any other rating. Nothing is
 * fetched from the network; all data comes from the start intent. With showTitle false, most of
 * the header row is hidden.
 */
package com.melrimex.en.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.ui.adapter.AnsweredQuestionAdapter;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.StatusListPresenter;

import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.GridSpacingDecoration;
import org.torbevo.list.ListBuilder;

public class WorkPreviewStudent3Activity extends BaseActivity {



	/**
	 * @param allQuestions 完整的所有作业题列表（并且包括了每道题的作答记录，比如是否已做，对错如何）
	 */
	public static Intent getStartIntent(Context ctx, List<AnsweredQuestionModel> allQuestions, boolean showTitle){
		Intent intent = new Intent(ctx, WorkPreviewStudent3Activity.class);
		// The total is stored apart from the JSON, as the list size at launch, and onCreate2 shows
		// this stored number instead of counting the parsed list.
		intent.putExtra("total", CoreUtils.collectionSize(allQuestions));
		intent.putExtra("data", JsonUtils.toJsonString(allQuestions));
		intent.putExtra("showTitle", showTitle);
		return intent;
	}

	@Override
    protected int getLayoutId() {
        return R.layout.ac_home_work_detail5;
    }
	private ListBuilder listUIWrapper;
	private StatusListPresenter listDataWrapper;
	private boolean showTitle = true;
	
    @Override
    protected void onCreate2(View root, Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);
		// Defaults to true when the extra is absent, matching the field's initial value.
		showTitle = CoreUtils.getBooleanExtraOr(getIntent(), "showTitle", true);
		ActivityUtils.createTitleBar(this, "目录");
		ActivityUtils.setStatusBarBlue(this, false);
		ListBuilder b = ListBuilder.create(this, (RecyclerView) id(R.id.recyclerView));
		b.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
		GridSpacingDecoration spacing = new GridSpacingDecoration(getActivity());
		spacing.setColumnSpacing(CoreUtils.dp2px(25), 0);
		spacing.setRowSpacing(CoreUtils.dp2px(25), 0);
		spacing.setLeftEdge(CoreUtils.dp2px(15), 0);
		spacing.setRightEdge(CoreUtils.dp2px(15), 0);
		b.addItemDecoration(spacing);
		b.setCells(new AnsweredQuestionAdapter(getActivity(), new Student3ItemClickListener(this)));
		this.listUIWrapper = b;
		listDataWrapper = new StatusListPresenter(this, listUIWrapper);

		int total = CoreUtils.getIntExtra(getIntent(), "total");
		((TextView)id(R.id.tv_count_total)).setText(String.format("共%d道题", total));

		String objJson = CoreUtils.getStringExtra(getIntent(), "data");
		List<AnsweredQuestionModel> list = JsonUtils.parseList(objJson, AnsweredQuestionModel.class);
		listDataWrapper.setData(list, false);

		// Counts only entries that have an answer record with a rating and whose status is not
		// "no_answer". A rating of "D" counts as Try Harder, and any other rating as Others. For
		// ratings A, D, missing, and D with status "no_answer", both counts end at 1.
		int count_try_harder = 0;
		int count_others = 0;
		for(int i=0;i<CoreUtils.collectionSize(list); i++){
			AnsweredQuestionModel model = list.get(i);
			// The null checks run before equals is called on the rating, which would otherwise
			// throw on a missing record.
			if(model.getAnswerQuestion() == null || model.getAnswerQuestion().getAnswerRating() == null) {
				continue;
			}
			if("no_answer".equals(model.getAnswerStatus())) {
				continue;
			}
			if(model.getAnswerQuestion().getAnswerRating().equals("D")){
				count_try_harder ++;
			}else{
				count_others ++;
			}
		}
		((TextView)id(R.id.tv_count_try_harder)).setText(String.format("Try Harder（%d）", count_try_harder));
		((TextView)id(R.id.tv_count_others)).setText(String.format("Others（%d）", count_others));
		// Children 1 to 4 of section_info become INVISIBLE, so they keep their space, and the row
		// is left-aligned. Child 0 stays shown, and the layout must hold at least five children.
		if(!showTitle){
			LinearLayout sectionInfo = (LinearLayout)id(R.id.section_info);
			sectionInfo.getChildAt(1).setVisibility(View.INVISIBLE);
			sectionInfo.getChildAt(2).setVisibility(View.INVISIBLE);
			sectionInfo.getChildAt(3).setVisibility(View.INVISIBLE);
			sectionInfo.getChildAt(4).setVisibility(View.INVISIBLE);

			sectionInfo.setGravity(Gravity.LEFT);
		}
    }

	
}
