/*
 * Renders one notification row in the list and drives the long-press delete menu. onBindView fills
 * the row and picks an icon, first by type and then by title. It also attaches a touch listener
 * that records the raw touch point into touchX and touchY, and a long-click listener that calls
 * showPopup. showPopup builds a focusable popup whose delete entry is wired to
 * NotifyDeleteClickListener, places it from the stored touch point, and keeps it in popupWindow so
 * that listener can dismiss it. The down event reaches the touch listener before a long press is
 * detected, so the popup appears at the finger.
 */
package com.melrimex.en.ui.notify;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrimex.en.countdown.PopupPositionHelper;
import com.melrimex.teacher.R;
import com.melrimex.en.model.NotifyModel;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class NotifyAdapter extends CellItem {


    /**
     * Holds the most recent popup and is replaced on each showPopup, so only the newest one is
     * tracked; NotifyDeleteClickListener reads it to dismiss the menu after deleting.
     */
    PopupWindow popupWindow;
    /**
     * Raw screen coordinates of the latest touch on any row. They are shared by all rows of this
     * adapter, written by NotifyTouchListener and read by showPopup.
     */
    int touchX;
    int touchY;

    public NotifyAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_notify;
    }

    @Override
    public boolean isForViewType(Object item, int pos) {
        return item instanceof NotifyModel;
    }

    /**
     * Inflated with a null parent, so the menu gets no layout params from a container. Only
     * menu_item2 is wired, and it deletes this particular model.
     */
    private View inflatePopupView(NotifyModel model) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_content_layout, null);
        NotifyDeleteClickListener listener = new NotifyDeleteClickListener(this, model);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(listener);
        return contentView;
    }

    void showPopup(View view, NotifyModel model) {
        View contentView = inflatePopupView(model);
        // Passing focusable true lets the popup take touches. Setting a background drawable on the
        // next line is the usual way to make an outside tap dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The returned x,y pair is used as offsets from the window's top-start corner.
        int[] point = PopupPositionHelper.computePopupPosition(view, contentView, touchX, touchY);
        //创建并显示popWindow
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, point[0], point[1]);
    }

    @Override
    public void onBindView(Object item, int pos, AdapterItemView holder) {
        NotifyModel model = (NotifyModel) item;
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        TextView tv_badge = (TextView) holder.findView(R.id.tv_badge);
        ImageView iv_type = (ImageView) holder.findView(R.id.iv_type);

        // The badge is hidden only when isRead equals 1; any other value, including 0, shows it.
        tv_badge.setVisibility(model.getIsRead() == 1 ? View.GONE : View.VISIBLE);

        // The type code is tried first. If it is not one of the five known codes, title keys are
        // added to the same map and the title is tried. If neither matches, no icon is set, and a
        // recycled row keeps its earlier image.
        Map<String, Integer> mapt = new HashMap<>();
        mapt.put("to_class", R.drawable.ic_notify_course);
        mapt.put("eliminate", R.drawable.ic_notify_elim);
        mapt.put("homework", R.drawable.ic_notify_homework);
        mapt.put("center", R.drawable.ic_notify_sys);
        mapt.put("teacher", R.drawable.ic_notify_teacher);
        if(mapt.containsKey(model.getType())){
            iv_type.setImageResource(mapt.get(model.getType()));
        }else{
            //按标题匹配图标
            mapt.put("上课提醒", R.drawable.ic_notify_course);
            mapt.put("消课提醒", R.drawable.ic_notify_elim);
            mapt.put("作业提醒", R.drawable.ic_notify_homework);
            mapt.put("中心通知", R.drawable.ic_notify_sys);
            mapt.put("教师通知", R.drawable.ic_notify_teacher);
            if(mapt.containsKey(model.getTitle())){
                iv_type.setImageResource(mapt.get(model.getTitle()));
            }
        }

        // This tag lets NotifyItemClickBinder find this badge by msgId with findViewWithTag and
        // hide it on tap.
        tv_badge.setTag("msg_status_" + model.getMsgId());
        tv_title.setText(model.getTitle());
        // createTime is divided by 1000 before formatting, so a millisecond value such as
        // 1,700,000,000,000 is passed as 1,700,000,000 seconds.
        tv_time.setText(CoreUtils.formatDate("yyyy.MM.dd HH:mm", model.getCreateTime() / 1000L));
        tv_content.setText(model.getContent());

        //长按
        holder.itemView.setOnLongClickListener(new NotifyLongClickListener(this, holder, model));
        // Both listeners are rebuilt on every bind, so a recycled row always acts on its current
        // model.
        holder.itemView.setOnTouchListener(new NotifyTouchListener(this));
    }

}
