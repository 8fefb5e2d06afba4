package com.melrimex.en.ui;

import com.melrimex.en.model.MainPageModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class MainPageLoadCallback extends ResultCallback<MainPageModel> {
	
	final StuMainFragment fragment;
	final boolean refreshFlag;

	MainPageLoadCallback(StuMainFragment fragment, boolean refreshFlag) {
		this.fragment = fragment;
		this.refreshFlag = refreshFlag;
	}

	@Override
	public void onResult(HttpRequest req, boolean isOk, HttpError err, MainPageModel mainPageModel) {
		if (isOk) {
			fragment.onLoadOk(mainPageModel);
		} else {
			// Shows the server message, or "加载失败" when there is none. refreshFlag tells the
			// presenter which kind of load failed.
			fragment.listDataWrapper.showError(refreshFlag, CoreUtils.toStringOr((Object) err.message, "加载失败"));
		}
	}
}
