/*
 * Handles the product detail response. On success the content view is shown and then setData fills
 * it with the model. On failure a load-failed toast appears and the status manager switches to
 * status 2.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealProductModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ProductLoadCallback extends ResultCallback<SealProductModel> {
    final ProductDetailActivity activity;

    ProductLoadCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, SealProductModel model) {
        if(ok){
            activity.statusUIManager.showContent();
            // The content is made visible before setData runs, so the screen leaves its loading
            // status even if binding the data fails.
            activity.setData(model);
        }else{
            ToastUtils.showMessage("加载失败");
            activity.statusUIManager.showStatus(2);
        }
    }
}
