/*
 * Fluent binder for one field row, built the same way as the school-info row. subTitle also
 * registers a one-shot pre-draw listener before it sets the text. Once the text is laid out, the
 * subtitle is aligned left when it wraps and right when it fits on one line.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;

import java.util.List;

import org.torbevo.core.CoreUtils;

public class ItemWrapper {
    private Activity activity;
    private View view;

    public static ItemWrapper bind(Activity activity, View root) {
        ItemWrapper wrapper = new ItemWrapper();
        wrapper.view = root;
        wrapper.activity = activity;
        wrapper.init();
        return wrapper;
    }

    private void init() {
    }

    public ItemWrapper title(CharSequence title) {
        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText(CoreUtils.toStringSafe(title));
        return this;
    }

    public ItemWrapper subTitle(CharSequence subtitle) {
        TextView tv = view.findViewById(R.id.tv_subtitle);
        // The listener is added before setText but runs at the next pre-draw pass, after the new
        // text has been laid out, so getLineCount sees the new text.
        handleLineCount(tv);
        tv.setText(subtitle);
        return this;
    }

    private void handleLineCount(final TextView tv) {
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removing the listener first makes it run once per subTitle call; each later call
                // adds a fresh listener.
                obs.removeOnPreDrawListener(this);
                int lineCount = tv.getLineCount();// 获取文本行数
                // Example: a subtitle that wraps to 3 lines gets LEFT, and a single-line subtitle
                // gets RIGHT.
                if (lineCount >= 2) {
                    //如果是多行，那么就左边
                    tv.setGravity(Gravity.LEFT);
                } else {
                    tv.setGravity(Gravity.RIGHT);
                }
                // Returning false cancels this draw pass, so the frame is drawn again with the new
                // gravity instead of once with the old one.
                return false;
            }
        });
    }

    public ItemWrapper images(List<String> images){
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // As in the school-info row, an empty list leaves the visibility unchanged and nothing is
        // bound to the RecyclerView.
        if(CoreUtils.isNotEmpty(images)){
            recyclerView.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
