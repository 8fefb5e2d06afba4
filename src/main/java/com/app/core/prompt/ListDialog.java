/*
 * Shows a list of strings in a dialog for picking one row. The constructor stores the rows and the
 * highlighted index, while setTitle and setCancelButtonEnable only store values that onCreate
 * reads, so they work only if called before the dialog is first shown. onCreate hands the dialog
 * itself to ListDialogAdapter and ListItemClickListener, which live in this package and so can
 * reach data, index and onItemClicked.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;

import java.util.List;

/**
 * 单选列表弹窗：点一行先关闭弹窗，再把这一行的文字和位置交给回调；index 那一行高亮（-1 表示没有）
 */
public class ListDialog extends BaseDialog {

    List<String> data;
    int index;
    private String title;
    private boolean cancelButtonEnable = true;
    private OnItemSelectedCallback callback;

    public ListDialog(Activity activity, List<String> data, int index) {
        super(activity);
        // A tap outside the window cancels the dialog, the same as the cancel button.
        setCanceledOnTouchOutside(true);
        this.data = data;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dlg_list);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // When CoreUtils.isBlank reports the title blank the view is GONE, so no empty row takes
        // space.
        if (CoreUtils.isBlank(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ListDialogAdapter(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));

        View btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(cancelButtonEnable ? View.VISIBLE : View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so a cancel listener set on the dialog fires as
                // well; the item callback is not called.
                cancel();
            }
        });

        // 宽度是屏幕的五分之四
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing matters in integer math: 1080 px gives 1080 * 4 / 5 = 864,
        // while 4 / 5 alone would be 0.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(params);
    }

    /**
     * 没设置回调时点击只关闭弹窗
     */
    public void onItemClicked(View view, String item, int position) {
        if (callback == null) return;
        callback.onItemSelected(item, position);
    }

    /**
     * 空标题不显示标题栏；要在show之前设置
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 要在show之前设置
     */
    public void setCancelButtonEnable(boolean cancelButtonEnable) {
        this.cancelButtonEnable = cancelButtonEnable;
    }

    public void setOnItemSelectedCallback(OnItemSelectedCallback callback) {
        this.callback = callback;
    }

    public interface OnItemSelectedCallback {
        void onItemSelected(String item, int position);
    }
}
