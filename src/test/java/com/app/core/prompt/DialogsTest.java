/*
 * Tests the prompt dialogs and toasts inside Robolectric activities. It covers the rule that
 * showing the progress dialog through DialogManager closes the other dialogs first. For ListDialog
 * it covers the marked row, the hidden title and cancel button, and the handling of item clicks
 * and cancel. For MyAlertDialog it covers which buttons show and how closing depends on the
 * callback's return value. It also checks ToastUtils text, and that cancelling one activity's
 * toasts leaves the app-wide toast alone.
 */
package com.app.core.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.torbevo.toast.DToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Each call builds and fully starts a new activity.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showProgressDialogClosesTheOtherDialogsFirst() {
        Activity activity = activity();
        MyAlertDialog alert = MyAlertDialog.newDialog(activity).message("删除?").buttonRight("确定");
        // Shown through DialogManager, which is the path whose dialogs showProgressDialog is
        // expected to close.
        DialogManager.show(activity, alert);
        assertTrue(alert.isShowing());

        ProgressDialog progress = DialogManager.showProgressDialog(activity);

        assertFalse(alert.isShowing());
        assertTrue(progress.isShowing());
        // The progress dialog's content holds a ProgressImageView under view_list_empty_progress.
        assertTrue(progress.findViewById(R.id.view_list_empty_progress) instanceof com.app.core.view.ProgressImageView);
        // dismissAll also closes the progress dialog, so nothing stays open for this activity.
        DialogManager.dismissAll(activity);
        assertFalse(progress.isShowing());
    }

    @Test
    public void listDialogReturnsTheChosenItem() {
        Activity activity = activity();
        final Object[] chosen = new Object[2];
        // The last argument picks which row is marked. Here 1 marks the second row, as the image
        // checks below confirm.
        ListDialog dialog = new ListDialog(activity, Arrays.asList("从相册选择", "拍照"), 1);
        // An empty title hides tv_title, and disabling the cancel button hides btn_cancel.
        dialog.setTitle("");
        dialog.setCancelButtonEnable(false);
        dialog.setOnItemSelectedCallback(new ListDialog.OnItemSelectedCallback() {
            @Override
            public void onItemSelected(String item, int position) {
                chosen[0] = item;
                chosen[1] = position;
            }
        });
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        // Rows are built straight from the adapter with a null convertView, so their views can be
        // inspected without a layout pass.
        View row0 = list.getAdapter().getView(0, null, list);
        View row1 = list.getAdapter().getView(1, null, list);
        assertEquals("从相册选择", ((TextView) row0.findViewById(R.id.title)).getText().toString());
        // the row at index is marked
        assertEquals(View.GONE, row0.findViewById(R.id.img).getVisibility());
        assertEquals(View.VISIBLE, row1.findViewById(R.id.img).getVisibility());

        // A click with position 1 must pass the row's text and position to the callback and then
        // dismiss the dialog.
        list.performItemClick(row1, 1, 1);

        assertEquals("拍照", chosen[0]);
        assertEquals(1, chosen[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listDialogWithoutCallbackOnlyClosesAndItsCancelButtonCloses() {
        Activity activity = activity();
        // With -1 and no callback, an item click must only close the dialog, with no failure from
        // the missing callback.
        ListDialog dialog = new ListDialog(activity, Arrays.asList("a", "b"), -1);
        dialog.setTitle("选择");
        dialog.show();
        assertEquals("选择", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(dialog.isShowing());

        ListDialog second = new ListDialog(activity, Arrays.asList("a"), -1);
        second.show();
        // The cancel button is shown by default, and clicking it closes the dialog.
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void alertDialogButtonsFollowTheCallbackAnswer() {
        Activity activity = activity();
        final boolean[] close = {false};
        final int[] rightClicks = {0};
        // Only a right button label is given, with a blank title, which drives the hidden views
        // checked below.
        MyAlertDialog dialog = MyAlertDialog.newDialog(activity).title("").message("确认退出登录？")
                .buttonRight("退出").callback(new MyAlertDialog.Callback() {
                    @Override
                    public boolean onLeftClick() {
                        return true;
                    }

                    @Override
                    public boolean onRightClick() {
                        rightClicks[0]++;
                        // The return value decides whether the dialog closes: false keeps it open
                        // and true closes it. The counter shows that both clicks reached the
                        // callback.
                        return close[0];
                    }
                });
        dialog.show();
        // only a right label: the left button and the divider are hidden, the blank title too
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.line_1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());

        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
        close[0] = true;
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, rightClicks[0]);
    }

    @Test
    public void toastsShowTheirTextAndAnActivitysToastsAreCancelledWithIt() {
        // showMessage needs no activity. Its toast uses a custom view whose tv_content_default
        // holds the text.
        ToastUtils.showMessage("提交成功");
        Toast appToast = ShadowToast.getLatestToast();
        assertEquals("提交成功", ((TextView) appToast.getView().findViewById(R.id.tv_content_default)).getText().toString());

        Activity activity = activity();
        ToastUtils.showToast(activity, "请输入手机号");
        Toast toast = ShadowToast.getLatestToast();
        // Two toasts have been shown. Cancelling the activity's toasts must hit only the one tied
        // to that activity, while the app-level toast stays uncancelled.
        assertEquals(2, ShadowToast.shownToastCount());
        DToast.cancelActivityToast(activity);
        assertTrue(shadowOf(toast).isCancelled());
        assertFalse(shadowOf(appToast).isCancelled());

        // a null message shows nothing
        ToastUtils.showToast(activity, null);
        // The count stays at 2 after the null message.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
