/*
 * Binds a HomeWorkListModel as a short homework preview. A nested vertical RecyclerView shows at
 * most the first two HomeWorkModel entries through HomeWorkItemTemplate. An empty view appears
 * when the list is empty. A "view all" label showing the model's total count opens
 * StuHomeworkPagerActivity. The value set through type() is passed into that activity's start
 * intent.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.HomeWorkListModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.exam.SubjectPagerActivity;
import com.melrimex.en.ui.homework.StuHomeworkPagerActivity;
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

public class HomeWorkListTemplate extends AyoItemTemplate {
    /**
     * Category code handed to the "view all" screen. It defaults to 0 and is set by the chained
     * type() call, which must come before binding for the link to carry it.
     */
    private int type = 0;
    public HomeWorkListTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    public HomeWorkListTemplate type(int  t){
        this.type = t;
        return this;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof HomeWorkListModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work_list;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        HomeWorkListModel t = (HomeWorkListModel) item;

        RecyclerView rv = holder.id(R.id.recyclerView);
        RecyclerViewWrapper wrapper = RecyclerViewWrapper.from(getActivity(), rv);
        // Each bind gives the nested list a new layout and a new adapter. Dividers of 22 are drawn
        // only between rows, not above the first row or below the last. Tapping a row opens the
        // subject pager with that row's class and homework numbers.
        wrapper.layout(RecyclerViewWrapper.newLinearVertical(getActivity(), true, 0))
                .addItemDecoration(new SimpleHorizontalDividerDecoration(getActivity(), 22.0f)
                        .drawFirstItemTop(false)
                        .drawLastItemBottom(false))
                .adapter(new HomeWorkItemTemplate(getActivity(), new OnItemClickCallback() {
                    @Override
                    public void onItemClick(ViewGroup parent, View itemView, int position, Object data) {
                        HomeWorkModel model = (HomeWorkModel) data;
                        getActivity().startActivity(SubjectPagerActivity.getStartIntent(getActivity(), model.getClassNo(), model.getHomeworkNo()));
                    }
                }))
        ;

        View view_empty = holder.id(R.id.view_empty);
        view_empty.setVisibility(Lang.isEmpty(t.getList()) ? View.VISIBLE : View.GONE);

        // only the first two items are shown here
        List<HomeWorkModel> list = new ArrayList<>();
        // The bound is the smaller of 2 and the list count. A list of five items therefore yields
        // two rows, and a list of one yields one row.
        for(int i=0;i<Math.min(2, Lang.count(t.getList()));i++){
            list.add(t.getList().get(i));
        }
        wrapper.notifyDataSetChanged(list);

        TextView tv_more = holder.id(R.id.tv_more);
        UI.onclick(tv_more, new UICallback() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(StuHomeworkPagerActivity.getStartIntent(getActivity(), type));
            }
        });
        // The label depends on the model's count rather than the list size. It appears only when
        // that count exceeds the two rows that can be shown; for example, a count of 3 shows
        // "查看全部（3）".
        tv_more.setVisibility(t.getCount() > 2 ? View.VISIBLE : View.GONE);
        tv_more.setText(String.format("查看全部（%d）", t.getCount()));
    }
}
