/*
 * Binds a CurrentClassListModel as a card holding a nested vertical list of the model's classes.
 * Tapping a class opens its detail screen by class number. A "view all" link, which opens the
 * student class page, is shown only when the list has more than two entries.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.CurrentClassListModel;
import com.melrimex.en.model.MyClassModel;
import com.melrimex.en.ui.enclass.ClassDetailActivity;
import com.melrimex.en.ui.enclass.StuClassPageActivity;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.SimpleHorizontalDividerDecoration;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class CurrentClassListTemplate extends AyoItemTemplate {

    public CurrentClassListTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CurrentClassListModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        CurrentClassListModel model = (CurrentClassListModel) item;

        RecyclerView recyclerView = (RecyclerView) helper.id(R.id.recyclerView);
        // Holders are recycled, so decorations from earlier binds are removed first; otherwise a
        // new divider would be added on every bind and the spacing would keep growing.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // Dividers are 15 with none above the first item or below the last, and a new nested
        // adapter is built on every bind.
        RecyclerViewWrapper.from(getActivity(), recyclerView)
                .addItemDecoration(new SimpleHorizontalDividerDecoration(getActivity(), 15f).drawFirstItemTop(false).drawLastItemBottom(false))
                .layout(RecyclerViewWrapper.newLinearVertical(getActivity(), true, 0))
                .adapter(new MyCurrrentClassTemplate(getActivity(), new OnItemClickCallback() {
                    @Override
                    public void onItemClick(ViewGroup parent, View viewItem, int position, Object item) {
                        // Casts each tapped item to MyClassModel, which assumes the nested list
                        // holds only that type.
                        MyClassModel model = (MyClassModel) item;
                        getActivity().startActivity(ClassDetailActivity.getStartIntent(getActivity(), model.getClassNo()));
                    }
                }))
                .notifyDataSetChanged(model.getList())
        ;

        TextView tv_more = (TextView) helper.id(R.id.tv_more);
        UI.onclick(tv_more, new UICallback() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(StuClassPageActivity.getStartIntent(getActivity()));
            }
        });
        // The link appears only above two items: 3 classes show it, 2 or fewer hide it. The count
        // text is set in both cases, for example "查看全部（3）" for three classes.
        tv_more.setVisibility(Lang.count(model.getList()) > 2 ? View.VISIBLE:View.GONE);
        tv_more.setText(String.format("查看全部（%d）", Lang.count(model.getList())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_current_class_list;
    }
}
