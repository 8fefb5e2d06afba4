/*
 * Builds and shows a dropdown popup under an anchor view, holding a vertical list of suggestion
 * strings. show inflates the layout and binds the list cells to two handlers, one for row clicks
 * and one for select icons, and both report to the caller's callback. It then opens a PopupWindow
 * as wide as the screen. The window is kept in a package field so those handlers can dismiss it.
 */
package com.melrimex.en.ui.prompt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;

public class SearchPopup {

    private Context context;

    /**
     * This field is replaced on each show call and stays null until show has run; the click
     * handlers read it to dismiss.
     */
    PopupWindow popupWindow;

    public interface SearchPopupCallback{
        void onSelect(String text);
        void onHistoryPick(String text);
    }

    public SearchPopup(Context context) {
        // Stored per instance and used when inflating.
        this.context = context;
    }

    public void show(Activity activity, View searchAll, View anchorView, final SearchPopupCallback callback) {
        View contentView = View.inflate(context, R.layout.layout_popup_search_class, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        ListBuilder listBuilder = ListBuilder.create(activity, recyclerView);
        listBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(activity));
        listBuilder.setHorizontalDivider(CoreUtils.dp2px(1.0F), Color.parseColor("#dddddd"));
        listBuilder.setVerticalDivider(0);
        listBuilder.setCells(new PopupItemAdapter(this, activity, String.class, R.layout.item_class_search, new PopupItemListener(this, callback), callback));
        // The rows come from a fixed list of five strings built here, not from the caller.
        listBuilder.setData(CoreUtils.listOf("示例", "课程", "示例课程大班", "示例课程大班", "示例课程大班"));

        // The width is the full screen width and the height wraps the list; the final true makes
        // the window focusable when it is created.
        popupWindow = new PopupWindow(contentView, CoreUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is placed 5 px left of the anchor's bottom-left corner and 3 px below it.
        popupWindow.showAsDropDown(anchorView, -5, 3);
        // Focus and outside-touch changes made while the popup is showing take effect only on
        // update(), which is why update() comes last.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.update();
    }

}
