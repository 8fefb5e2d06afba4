/*
 * Binds a CourseVOListModel into a card that shows at most its first two courses in a nested
 * vertical RecyclerView, each drawn by TcLesson1Template. A "view all" link shows the total count
 * and, when tapped, opens TcLessonPageActivity with the type given through setType. The data and
 * empty sections swap on whether the result list has entries. enableTitle and setType are chained
 * setters called before binding, as TcLessonPageHomeTemplate does.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.ui.coursetc.TcLessonPageActivity;
import com.app.core.UI;
import com.app.core.UICallback;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.Lang;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.SimpleHorizontalDividerDecoration;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class TcLessonListTodayTemplate extends AyoItemTemplate {
    private boolean enableTitle = true;
    /**
     * Handed unchanged to TcLessonPageActivity; it stays 0 if setType is never called.
     */
    private int type;

    public TcLessonListTodayTemplate(Activity activity, OnItemClickCallback itemCallback) {
        super(activity, itemCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CourseVOListModel;
    }

    public TcLessonListTodayTemplate enableTitle(boolean b){
        this.enableTitle = b;
        return this;
    }

    public TcLessonListTodayTemplate setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        CourseVOListModel todayList = (CourseVOListModel) item;

        RecyclerView recyclerView = holder.id(R.id.recyclerView);
        // Holder views are reused across binds, so decorations from an earlier bind are removed
        // first; otherwise each bind would stack another divider on the list.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        RecyclerViewWrapper wrapper = RecyclerViewWrapper.from(getActivity(), recyclerView)
                .addItemDecoration(new SimpleHorizontalDividerDecoration(getActivity(), 15))
                .layout(RecyclerViewWrapper.newLinearVertical(getActivity(),true, 0))//纵向滚动
                .adapter(new TcLesson1Template(getActivity(), null));

        List list2 = new ArrayList<>();
        // Copies at most two results: five results give rows 0 and 1, one result gives only row 0.
        for (int i = 0; i < Math.min(2, Lang.count(todayList.getResult())); i++) {
            list2.add(todayList.getResult().get(i));
        }
        wrapper.notifyDataSetChanged(list2);

        TextView tv_more = holder.id(R.id.tv_more);
        tv_more.setText(String.format("查看全部（%d）", todayList.getTotalCount()));
        UI.onclick(tv_more, new UICallback() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(TcLessonPageActivity.getStartIntent(getActivity(), type));
            }
        });

        // The link depends on the server's total, not on the rows shown: a total of 3 shows it
        // beside two rows, and a total of 2 hides it.
        tv_more.setVisibility(todayList.getTotalCount() > 2 ? View.VISIBLE : View.GONE);

        View section_data = holder.id(R.id.section_data);
        View section_empty = holder.id(R.id.section_empty);
        // An empty result list shows the empty section even when getTotalCount is nonzero.
        if(todayList != null && !Lang.isEmpty(todayList.getResult())){
            section_empty.setVisibility(View.GONE);
            section_data.setVisibility(View.VISIBLE);
        }else{
            section_empty.setVisibility(View.VISIBLE);
            section_data.setVisibility(View.GONE);
        }

        holder.id(R.id.tv_head_title).setVisibility(enableTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson_list_today;
    }

}
