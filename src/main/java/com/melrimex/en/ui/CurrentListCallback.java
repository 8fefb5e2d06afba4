/*
 * First step of a three-request chain that fills a shared homework page model. It stores the
 * current list and total, then FailedListCallback stores the failed ones and FinishedListCallback
 * the finished ones. That last step hands the shared list to the fragment's presenter. Later steps
 * reach the model, list and fragment through their owner references.
 */
package com.melrimex.en.ui;

import com.melrimex.teacher.AppApi;
import com.melrimex.en.model.HomeWorkList2Model;
import com.melrimex.en.model.HomeWorkPageModel;

import java.util.List;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class CurrentListCallback extends ResultCallback<HomeWorkList2Model> {
	
	final StuMainFragment fragment;
	final HomeWorkPageModel model;
	final List list;
	
	CurrentListCallback(StuMainFragment fragment, HomeWorkPageModel model, List list) {
		this.fragment = fragment;
		this.model = model;
		this.list = list;
	}
	
	@Override
	public void onResult(HttpRequest req, boolean isOk, HttpError err, HomeWorkList2Model currentTodoModel) {
		if (isOk) {
			model.setListCurrent(currentTodoModel.getResult());
			model.setCountCurrent(currentTodoModel.getTotalCount());
		}
		// Runs whether or not this request succeeded, so a failure leaves the current fields unset
		// but the chain still reaches the display step.
		AppApi.getHomeWorkList(1, 1, new FailedListCallback(this));
	}
}
