/*
 * Binds one CourseVOListModel as a nested vertical list. The row holds its own RecyclerView, which
 * is rebuilt on each bind with a divider, a linear layout and a TcLesson1Template adapter fed the
 * model's results.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.CourseVOListModel;

import java.util.ArrayList;

import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.SimpleHorizontalDividerDecoration;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class TcLessonListTemplate extends AyoItemTemplate {

    public TcLessonListTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CourseVOListModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final CourseVOListModel model = (CourseVOListModel) item;
        RecyclerView recyclerView= holder.id(R.id.recyclerView);
        // Existing decorations are removed first because this RecyclerView is reused across binds.
        // Without this step, each rebind would add another divider decoration and the spacing
        // would grow.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // A null model binds an empty list. The inner TcLesson1Template is given a null click
        // callback.
        RecyclerViewWrapper.from(getActivity(), recyclerView)
                .addItemDecoration(new SimpleHorizontalDividerDecoration(getActivity(), 15))
                .layout(RecyclerViewWrapper.newLinearVertical(getActivity()))
                .adapter(new TcLesson1Template(getActivity(), null))
                .notifyDataSetChanged(model == null ? new ArrayList() : model.getResult());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tc_lesson_list;
    }
}
