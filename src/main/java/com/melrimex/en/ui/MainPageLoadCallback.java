package com.melrimex.en.ui;

import com.melrimex.en.model.MainPageModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class MainPageLoadCallback extends ResultCallback<MainPageModel> {
	
	final StuMainFragment fragment;
	final boolean loadMore;

	MainPageLoadCallback(StuMainFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	@Override
	public void onResult(HttpRequest req, boolean isOk, HttpError err, MainPageModel mainPageModel) {
		if (isOk) {
			fragment.onLoadOk(mainPageModel);
		} else {
			// Shows the server message, or "加载失败" when there is none. loadMore tells the
			// presenter which kind of load failed.
			fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) err.message, "加载失败"));
		}
	}
}
