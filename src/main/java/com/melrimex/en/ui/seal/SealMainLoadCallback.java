/*
 * Fills the header of the student seal fragment once the main seal data arrives. On success it
 * wires the history and cost entries, shows the remaining seal count, and sorts and installs the
 * banners. It then posts a resize of the banner bar and broadcasts the count as a
 * StudentPointEvent on the default EventBus. On failure only a toast is shown, with the server
 * message or a request-failed fallback.
 */
package com.melrimex.en.ui.seal;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.SealBannerModel;
import com.melrimex.en.model.SealMainModel;
import com.app.core.loopbar.LoopBarView;
import com.app.core.prompt.ToastUtils;

import java.util.Collections;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.view.indicator.MagicIndicator;
import org.greenrobot.eventbus.EventBus;

class SealMainLoadCallback extends ResultCallback<SealMainModel> {

    final StuMainSealFragment fragment;

    SealMainLoadCallback(StuMainSealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, SealMainModel data) {
        if (ok) {
            //印章记录
            fragment.findViewById(R.id.ll_seal_history_enter).setOnClickListener(new HistoryEnterClickListener(this));
            //印章消费记录
            fragment.findViewById(R.id.ll_seal_cost_enter).setOnClickListener(new CostEnterClickListener(this));

            //顶部banner
            TextView sealNumTextView = fragment.id(R.id.tv_seal_num);
            String numStr = String.format("印章%d枚", Math.round(CoreUtils.toDouble(data.getStudentRemainingPoint())));
            sealNumTextView.setText(numStr);
            LoopBarView loopBar = fragment.id(R.id.bar);
            MagicIndicator indicator = fragment.id(R.id.magic_indicator1);
            List<SealBannerModel> banners = data.getBanner();
            // Sorting is skipped for an empty list. Otherwise the model's own list is sorted in
            // place, so setupBanner receives the banners already ordered by sort value.
            if (CoreUtils.isNotEmpty(banners))
                Collections.sort(data.getBanner(), new BannerSortComparator(this));
            AppHelper.setupBanner(fragment.getActivity2(), loopBar, indicator, data.getBanner(), CoreUtils.parseColor("#88000000"));
            // Posting defers the resize until the bar's queued work runs, after setupBanner has
            // populated it.
            loopBar.post(new LoopBarStartRunnable(this, loopBar));

            // The event is posted on each successful load, so subscribers get the count again on
            // every header refresh.
            EventBus.getDefault().post(new StudentPointEvent(CoreUtils.parseIntViaDouble(data.getStudentRemainingPoint())));
        } else {
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}
