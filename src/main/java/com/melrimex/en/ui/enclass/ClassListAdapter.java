/*
 * List cell for the class search results, binding each MyClassVOModel row to the given layout and
 * showing only the class name in tv_title. It keeps a reference to the search activity alongside
 * the host Activity passed to the base class.
 */
package com.melrimex.en.ui.enclass;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.MyClassVOModel;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;
import org.torbevo.list.adapter.OnItemClickListener;

 class ClassListAdapter extends LayoutCellItem<MyClassVOModel> {
     final TcMyClassListSearchActivity activity;
     ClassListAdapter(TcMyClassListSearchActivity activity, Activity mActivity, final Class<MyClassVOModel> clz, final int layoutId, final OnItemClickListener clickListenner) {
         super(mActivity, clz, layoutId, clickListenner);
         this.activity = activity;
     }

     @Override
     public void bindView(Object obj, int pos, AdapterItemView t) {
         // Every item given to this cell is cast to MyClassVOModel, so the list data must hold
         // only that type.
         MyClassVOModel model = (MyClassVOModel) obj;
         TextView tvTitle = (TextView) t.findView(R.id.tv_title);
         tvTitle.setText(model.getClassName());
     }
}
