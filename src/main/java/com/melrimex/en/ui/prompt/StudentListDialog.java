/*
 * Shows a dialog that lists students in a scrolling list, four fifths of the screen wide and a
 * fixed 350 dp high. The constructor stores the data. onCreate builds the list with a divider,
 * binds the cells to StudentItemListener and sizes the window. Row taps reach the caller only
 * through the callback set with setOnItemSelectedCallback. That callback is read at tap time, so
 * it may be set before or after the dialog is shown.
 */
package com.melrimex.en.ui.prompt;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.adapter.ChildListAdapter;
import com.app.core.model.StudentModel;
import com.app.core.prompt.BaseDialog;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;

import java.util.List;

public class StudentListDialog extends BaseDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    private List<StudentModel> data;
    Activity activity;
    RecyclerView listview;
    private int index;
    private String title;
    private boolean cancelButtonEnable = true;

    public StudentListDialog(Activity activity, List<StudentModel> data, int index) {
        super(activity);
        this.activity = activity;
        // A touch outside the dialog cancels it, which also runs onCancel once it is registered in
        // onCreate.
        setCanceledOnTouchOutside(true);
        this.index = index;
        this.data = data;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(View view) {
        // Calling cancel rather than dismiss also fires the OnCancelListener set in onCreate.
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_children_list);
        listview = findViewById(R.id.listview);
        ListBuilder builder = ListBuilder.create(activity, listview);
        builder.addItemDecoration(new DividerDecoration(getContext(), 30.0F));
        builder.setCells(new ChildListAdapter(activity, new StudentItemListener(this)));
        // The constructor's list is handed to the builder as it is.
        builder.setData(data);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer math: a screen 1080 px wide gives 1080 * 4 / 5 = 864 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels*4/5;
        params.height = CoreUtils.dp2px(350.0F);
        window.setAttributes(params);

        // The listener is registered after the window is set up; this dialog is its own cancel
        // listener.
        setOnCancelListener(this);
    }


    /**
     * It uses the same null-guarded forwarding as StudentItemListener, but with a String item.
     */
    public void onItemClicked(View view, String item, int position) {

        if(callback==null) return;
        callback.onItemSelected(item, position);
    }


    public void setCancelButtonEnable(boolean cancelButtonEnable) {
        this.cancelButtonEnable = cancelButtonEnable;
    }

    /**
     * Read on every row tap; while it is null, taps are ignored.
     */
    ItemSelectedCallback callback;
    public void setOnItemSelectedCallback(ItemSelectedCallback callback) {
        this.callback = callback;
    }

    public interface ItemSelectedCallback{
        void onItemSelected(Object item, int position);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
