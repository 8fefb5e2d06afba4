/*
 * Opens the detail screen for a tapped notification, passing its msgId. First it hides the row's
 * unread badge, found through the msg_status_ tag that NotifyAdapter sets, so the row looks read
 * without a reload. The detail screen itself stores the read state.
 */
package com.melrimex.en.ui.notify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrimex.en.model.NotifyModel;

import org.torbevo.list.adapter.OnItemClickListener;

class NotifyItemClickBinder implements OnItemClickListener {

    final StuNotifyListActivity activity;

    NotifyItemClickBinder(StuNotifyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup recyclerView, View view, int position, Object item) {
        NotifyModel model = (NotifyModel) item;
        TextView tv_badge = (TextView) view.findViewWithTag("msg_status_" + model.getMsgId());
        if (tv_badge != null) {
            tv_badge.setVisibility(View.GONE);
        }
        activity.startActivity(StuNotifyDetailActivity.getStartIntent(activity.getActivity(), model.getMsgId()));
    }
}
