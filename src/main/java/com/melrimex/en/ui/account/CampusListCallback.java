/*
 * Handles the campus list reply: the activity's progress dialogs are closed first, then a good
 * reply replaces the helper's campus list and a failed one shows a toast.
 */
package com.melrimex.en.ui.account;

import com.app.core.model.CampusModel;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import java.util.List;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class CampusListCallback extends ResultCallback<List<CampusModel>> {
    final AccountFormHelper page;


    CampusListCallback(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, List<CampusModel> response) {

        DialogManager.dismissAll(this.page.activity);

        if (success) {

            this.page.campuses = response;

        } else {

            // On failure campuses keeps whatever list it held before.
            ToastUtils.showMessage("校区信息载入失败，请重新选择城市~");

        }

    }

}
