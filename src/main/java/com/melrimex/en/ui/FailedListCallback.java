/*
 * Second step of the homework list chain. On success it stores the failed list and total into the
 * owner's shared model, then requests the finished list with a FinishedListCallback.
 */
package com.melrimex.en.ui;

import com.melrimex.teacher.AppApi;
import com.melrimex.en.model.HomeWorkList2Model;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class FailedListCallback extends ResultCallback<HomeWorkList2Model> {
	
	final CurrentListCallback owner;
	
	FailedListCallback(CurrentListCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(HttpRequest req, boolean isOk, HttpError err, HomeWorkList2Model failModel) {

		if (isOk) {
			owner.model.setListFail(failModel.getResult());
			owner.model.setCountFail(failModel.getTotalCount());
		}

		// Called regardless of isOk, so one failed request never stops the chain.
		AppApi.getHomeWorkList(0, 1, new FinishedListCallback(this));
	}
}
