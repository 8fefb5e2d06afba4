/*
 * Last step of the homework list chain. It stores the finished list and total, then pushes the
 * shared list to the fragment's paged presenter.
 */
package com.melrimex.en.ui;

import com.melrimex.en.model.HomeWorkList2Model;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class FinishedListCallback extends ResultCallback<HomeWorkList2Model> {
	
	final FailedListCallback owner;
	
	FinishedListCallback(FailedListCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(HttpRequest req, boolean isOk, HttpError err, HomeWorkList2Model finishedModel) {

		if (isOk) {
			owner.owner.model.setListFinish(finishedModel.getResult());
			owner.owner.model.setCountFinish(finishedModel.getTotalCount());
		}

		// Reaches the fragment and list through two owner hops. It runs even if this or earlier
		// requests failed, and shows whichever fields were filled.
		owner.owner.fragment.listDataWrapper.setData(owner.owner.list, false);
	}
}
