/*
 * Adapter that renders ListDialog's string data as rows, marking the row at the dialog's index
 * with the title color and a visible image.
 */
package com.app.core.prompt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.melrimex.teacher.R;


class ListDialogAdapter extends BaseAdapter {

    final ListDialog dialog;

    ListDialogAdapter(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // Null data yields an empty list; getItem relies on non-null data because it is only asked
        // for positions below this count.
        return dialog.data == null ? 0 : dialog.data.size();
    }

    @Override
    public String getItem(int position) {
        return dialog.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String str = getItem(position);

        // A fresh row is inflated on each call and convertView is not reused, so every row gets
        // its own view.
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.app_item_dialog_list, null);

        TextView txt = (TextView) view.findViewById(R.id.title);
        View img = view.findViewById(R.id.img);

        txt.setText(str);

        if (dialog.index == position) {
            txt.setTextColor(dialog.getContext().getResources().getColor(R.color.app_dialog_title));
            img.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows use an opaque dark gray in ARGB form and hide the image.
            txt.setTextColor(0xff333333);
            img.setVisibility(View.GONE);
        }

        return view;
    }

}
