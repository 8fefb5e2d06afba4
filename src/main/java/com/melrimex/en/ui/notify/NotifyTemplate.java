/*
 * List-item template that renders NotifyModel rows and offers a long-press popup that deletes one
 * row. onBindViewHolder fills the title, the formatted time, the content, an unread badge and a
 * type icon. It also installs a touch listener that writes the latest raw touch point into the
 * shared x and y fields. A long press builds a PopupWindow placed from those coordinates. The
 * popup's menu_item2 marks the message read, deletes its record through LitePalHelper, posts a
 * NotifyDeleteEvent and dismisses the popup.
 */
package com.melrimex.en.ui.notify;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrimex.en.LitePalHelper;
import com.melrimex.en.R;
import com.melrimex.en.model.NotifyModel;
import com.melrimex.en.ui.event.NotifyDeleteEvent;
import com.melrimex.en.utils.PopupWindowUtil;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * 通知
 */
public class NotifyTemplate extends AyoItemTemplate {

    /**
     * Holds only the most recently shown popup, so the delete handler dismisses whichever popup
     * was opened last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Raw screen coordinates of the latest touch on any bound row, shared by all rows;
     * showPopupWindow reads them to place the menu.
     */
    int x, y;

    public NotifyTemplate(Activity context, OnItemClickCallback clicks) {
        super(context, clicks);
    }

    @Override
    public boolean isForViewType(Object t, int position) {
        return t instanceof NotifyModel;
    }

    @Override
    public void onBindViewHolder(Object t, int position, AyoViewHolder holder) {
        NotifyModel item = (NotifyModel) t;
        TextView tv_title = holder.id(R.id.tv_title);
        TextView tv_time = holder.id(R.id.tv_time);
        TextView tv_content = holder.id(R.id.tv_content);
        TextView tv_badge = holder.id(R.id.tv_badge);
        ImageView iv_type = holder.id(R.id.iv_type);
        //把未读设置为红点
        if (item.getIsRead() == 1) {//1-该消息已阅
            tv_badge.setVisibility(View.GONE);
        } else {
            tv_badge.setVisibility(View.VISIBLE);
        }
        // Rebuilt on each bind and matched first against the type field; only on a miss are the
        // Chinese labels added and matched against the title. For example, type "homework" gets
        // the homework icon, and an unknown type with title "作业提醒" gets the same icon through the
        // title. If neither matches, setImageResource is not called.
        Map<String, Integer> types = new HashMap<>();//类型-图标
        {
            types.put("to_class", R.drawable.ic_notify_course);
            types.put("eliminate", R.drawable.ic_notify_elim);
            types.put("homework", R.drawable.ic_notify_homework);
            types.put("center", R.drawable.ic_notify_sys);
            types.put("teacher", R.drawable.ic_notify_teacher);
        }
        if (types.containsKey(item.getType())) {
            iv_type.setImageResource(types.get(item.getType()));
        } else {
            types.put("上课提醒", R.drawable.ic_notify_course);
            types.put("消课提醒", R.drawable.ic_notify_elim);
            types.put("作业提醒", R.drawable.ic_notify_homework);
            types.put("中心通知", R.drawable.ic_notify_sys);
            types.put("教师通知", R.drawable.ic_notify_teacher);
            if (types.containsKey(item.getTitle()))
                iv_type.setImageResource(types.get(item.getTitle()));
        }
        // Tag string built from the message id; e.g. msgId 42 gives "msg_status_42".
        tv_badge.setTag("msg_status_"+item.getMsgId());

        tv_title.setText(item.getTitle());
        // createTime is divided by 1000 before Lang.toDate formats it; e.g. 1500000000000 becomes
        // 1500000000.
        tv_time.setText(Lang.toDate("yyyy.MM.dd HH:mm", item.getCreateTime() / 1000));
        tv_content.setText(item.getContent());
        
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Lang.i_am_cold(100);//让下面的代码在onTouch后执行
                showPopupWindow(holder.itemView,item);
                // Returning true consumes the long click, so no item click follows on release.
                return true;
            }
        });
        // Returning false leaves the touch unconsumed, so long-click and click handling still run;
        // this listener only records the coordinates.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                return false;
            }
        });
    }

    /**
     * 显示弹出菜单
     */
    private void showPopupWindow(View parentView, NotifyModel t) {
        // The content view is inflated first because the same view goes to the PopupWindow
        // constructor and to calculatePopWindowPos. The popup is created focusable, with the last
        // constructor argument true.
        View contentView = getPopupWindowContentView(t);
        // 创建PopupWindow对象，指定宽度和高度
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //计算PopupWindow在需要显示时的位置
        int[] position = PopupWindowUtil.calculatePopWindowPos(parentView, contentView, x, y);
        // With START|TOP gravity the computed pair is an offset from the window's top-left corner;
        // parentView supplies the window the popup attaches to.
        mPopupWindow.showAtLocation(parentView, Gravity.START | Gravity.TOP, position[0], position[1]);
    }

    /**
     * 获取PopupWindow布局文件
     */
    private View getPopupWindowContentView(final NotifyModel t) {
        //初始化View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_content_layout, null);
        // Captures the bound model t, so each popup acts on the row it was opened for; marking
        // read uses msgId, while the delete uses the local id.
        View.OnClickListener pickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LitePalHelper.notify.markRead(t.getMsgId());
                LitePalHelper.notify.delete(t.getId());
                // Posted only after both local writes return; the event carries no data.
                EventBus.getDefault().post(new NotifyDeleteEvent());
                // The field is assigned only in showPopupWindow, hence the null check before
                // dismissing.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        // Only menu_item2 gets a listener; other views in the popup layout get no handler here.
        view.findViewById(R.id.menu_item2).setOnClickListener(pickListener);
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_notify;
    }

}
