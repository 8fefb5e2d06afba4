/*
 * Builds and shows a drop-down popup under an anchor view. The popup lists a fixed set of strings
 * in a vertical list with thin grey dividers. Tapping a row passes its text to onSelect, and
 * tapping the row's pre-select icon passes it to onPreSelect; either path dismisses the popup. The
 * row click handlers read the popupWindow field only when clicked, which is after show has
 * assigned it.
 */
package com.melrimex.en.ui.prompt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.SimpleTemplate;

public class SearchWordListPopup {
    /**
     * Each instance inflates with the context given to its own constructor.
     */
    private Context context;
    /**
     * Reassigned on every show call; the row listeners read this field at click time, so they
     * dismiss the popup created most recently.
     */
    private PopupWindow popupWindow;


    public SearchWordListPopup(Context c) {
        context = c;
    }

    public void show(Activity activity, View view, View anchor, OnSelectCallback callback) {
        View layout = View.inflate(context, R.layout.layout_popup_search_class, null);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        RecyclerViewWrapper.from(activity, recyclerView)
                .layout(RecyclerViewWrapper.newLinearVertical(activity))
                .dividerHorizontal(Lang.dip2px(1), Color.parseColor("#dddddd"))
                .dividerVertical(0)
                .adapter(new SimpleTemplate<String>(activity, String.class, R.layout.item_class_search, new OnItemClickCallback() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
                        // String concatenation turns the row object into text; a null item would
                        // arrive as the string "null".
                        callback.onSelect(data + "");
                        popupWindow.dismiss();
                    }
                }) {
                    @Override
                    public void onBindViewHolder(Object data, int position, AyoViewHolder helper) {
                        String title = (String) data;
                        ((TextView)helper.id(R.id.tv_title)).setText(title);
                        // Set again for each bound row, so the listener captures that row's title
                        // at bind time.
                        UI.onclick(helper.id(R.id.iv_pre_select), new UICallback() {
                            @Override
                            public void onClick(View v) {
                                callback.onPreSelect(title);
                                popupWindow.dismiss();
                            }
                        });
                    }
                }).notifyDataSetChanged(Lang.newArrayList("企鹅", "英语", "企鹅英语大班", "企鹅英语大班", "企鹅英语大班"));

        // Full screen width, height sized to the list, and focusable at construction.
        popupWindow = new PopupWindow(layout, Lang.
                screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor, -5, 3);
        // Focus and outside-touch settings changed after showAsDropDown take effect only once
        // update is called below.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.update();
    }

    public interface OnSelectCallback {
        void onSelect(String name);

        void onPreSelect(String name);
    }


}
