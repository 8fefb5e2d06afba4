/*
 * Tracks the dialogs shown for each activity in a static map so they can be dismissed together.
 * show records a dialog and displays it, dismissAll dismisses and forgets an activity's whole set,
 * and showProgressDialog clears existing dialogs before showing a new progress dialog that touches
 * outside cannot cancel.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.torbevo.core.CoreUtils;

/**
 * Avoid app display multiple dialogs
 */
public class DialogManager {

    /**
     * An activity stays a key, holding its dialog set, until dismissAll removes it; the HashMap
     * has no locking.
     */
    private static final Map<Activity, Set<Dialog>> dialogsByActivity = new HashMap<Activity, Set<Dialog>>();

    public static Dialog show(Activity activity, Dialog dialog) {
        if (dialog == null)
            return null;

        Set<Dialog> dialogs = dialogsByActivity.get(activity);

        if (dialogs == null) {
            dialogs = new HashSet<Dialog>();
            dialogsByActivity.put(activity, dialogs);
        }

        // A dialog already tracked for this activity and still showing is returned without calling show again.
        if (dialogs.contains(dialog) && dialog.isShowing()) {
            return dialog;
        }

        // A tracked dialog that is no longer showing reaches this point and is shown again; adding
        // it to the set a second time changes nothing.
        dialogs.add(dialog);
        dialog.show();
        return dialog;
    }

    /**
     * 清空activity的所有弹窗
     *
     */
    public static void dismissAll(Activity activity) {
        Set<Dialog> dialogs = dialogsByActivity.get(activity);
        // Covers both an activity never seen by show and one whose set is already empty.
        if (CoreUtils.isCollectionEmpty(dialogs)) {
            return;
        }
        for (Dialog dialog : dialogs) {
            dismissDialog(dialog);
        }

        dialogs.clear();
        dialogsByActivity.remove(activity);
    }

    /**
     * 隐藏某个层
     */
    public static void dismissDialog(Dialog dialog) {
        // Any exception from dismiss is swallowed so dismissAll keeps going through the rest of
        // the set.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        DialogManager.dismissAll(activity);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        DialogManager.show(activity, dialog);
        return dialog;
    }
}
