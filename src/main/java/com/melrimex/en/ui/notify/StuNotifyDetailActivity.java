/*
 * Shows one stored notification, looked up by the msgId extra that getStartIntent puts in the
 * intent. onCreate2 reads the row, marks it read, sets the bar title and fills the views. The
 * bar's delete button removes the row and posts NotifyDeleteEvent, and onEvent receives that event
 * to close this screen. The activity registers on the default EventBus in onCreate2 and
 * unregisters in onDestroy2, so it gets events only while alive.
 */
package com.melrimex.en.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.R;
import com.melrimex.en.model.NotifyModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.event.NotifyDeleteEvent;
import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuNotifyDetailActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context context, String msgId) {
        Intent intent = new Intent(context, StuNotifyDetailActivity.class);
        intent.putExtra("msgId", msgId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_nofity_detail;
    }


    @Override
    protected void onCreate2(View save, @Nullable Bundle data) {
        super.onCreate2(save, data);

        String msgId = CoreUtils.getStringExtra(getIntent(), "msgId");

        // Registration happens before the delete button is created, so the event that button posts
        // is always received here.
        EventBus.getDefault().register(this);
        // The row is read before markReadByMsgId, so this model keeps its stored read flag. A row
        // must exist for this msgId, because nofity is dereferenced without a check below.
        NotifyModel nofity = NotifyDatabase.NotifyDao.findByMsgId(msgId);
        NotifyDatabase.NotifyDao.markReadByMsgId(msgId);
        ActivityUtils.setStatusBarBlue(this, false);

        // The bar shows fixed labels for the center and teacher types, and the notification's own
        // title otherwise.
        String title = nofity.getTitle();
        if("center".equals(nofity.getType())){
            title = "中心通知";
        }else if("teacher".equals(nofity.getType())){
            title = "教师通知";
        }
        ActivityUtils.createTitleBar(this, title)
                .setRightButton("删除", new NotifyDetailDeleteClickListener(this, nofity));

        TextView tv_title = (TextView) id(R.id.tv_title);
        TextView tv_time = (TextView) id(R.id.tv_time);
        TextView tv_content = (TextView) id(R.id.tv_content);

        tv_title.setText(nofity.getTitle());
        // The in-page title row appears only for those two types, where the bar shows a label
        // instead of the title.
        tv_title.setVisibility("center".equals(nofity.getType()) || "teacher".equals(nofity.getType())?View.VISIBLE:View.GONE);
        tv_time.setText(CoreUtils.formatDate("yyyy.MM.dd HH:mm", nofity.getCreateTime()/1000L));
        tv_content.setText(nofity.getContent());
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyDeleteEvent event) {
        onBackPressed();
    }
}
