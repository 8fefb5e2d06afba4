/*
 * Shows a short toast whose content is the layout_toast view, set up through chained setText and
 * setGravity calls before show. A toast shown with an Activity as its context is added to a static
 * list under a lock, and cancelActivityToast for that Activity later cancels it and drops it.
 * Toasts made from any other context are never put in the list.
 */
package org.torbevo.toast;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrimex.teacher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义布局的toast（layout_toast，文字在 tv_content_default）。
 * 用Activity做context弹出的toast记在这个页面名下，页面销毁时 cancelActivityToast 把它们取消。
 */
public class DToast {

    /**
     * Shared by all instances and guarded by synchronizing on the list itself; an entry stays
     * until cancelActivityToast runs for its Activity.
     */
    private static final List<DToast> activityToasts = new ArrayList<>();

    private final Context context;
    private final Toast toast;
    private final View view;

    private DToast(Context context) {
        this.context = context;
        // Inflated with no parent; the whole inflated layout becomes the toast's view.
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        this.toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    /**
     * viewId must name a TextView inside layout_toast, or the lookup or the cast fails.
     */
    public DToast setText(int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        if (context instanceof Activity) {
            synchronized (activityToasts) {
                activityToasts.add(this);
            }
        }
        toast.show();
    }

    /**
     * 取消这个页面弹出的所有toast
     */
    public static void cancelActivityToast(Activity activity) {
        synchronized (activityToasts) {
            Iterator<DToast> it = activityToasts.iterator();
            while (it.hasNext()) {
                DToast dToast = it.next();
                // Compared by identity, so only toasts shown with this exact Activity object are
                // cancelled.
                if (dToast.context == activity) {
                    dToast.toast.cancel();
                    // Removing through the iterator keeps the loop from throwing
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }
}
