/*
 * One-line text input dialog. onCreate sets the layout and width, caps the input at maxLength,
 * prefills the initial text with the cursor at its end, and hooks the OK button to
 * DialogSubmitClickListener. It then focuses the field and runs ShowSoftInputTask through
 * AsyncExecutor to bring up the keyboard.
 */
package com.melrimex.en.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.WindowManager;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.app.core.prompt.BaseDialog;

import org.torbevo.core.AsyncExecutor;

/**
 * 输入一行文字的弹窗：带初始文字和最大长度，非空文字提交给回调后关闭
 */
public class InputDialog extends BaseDialog {

    /**
     * Not private, so other classes in the package can read it.
     */
    OnSubmitClickCallback mOnSubmitClickCallback;
    private final String initialText;
    private final int maxLength;

    public InputDialog(Activity activity, String initialText, int maxLength, OnSubmitClickCallback callback) {
        super(activity);
        this.initialText = initialText;
        this.maxLength = maxLength;
        this.mOnSubmitClickCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_input);
        // Four fifths of the screen width: on a 1080 px wide screen the dialog is 864 px wide.
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText editText = findViewById(R.id.et_input);
        // This replaces any filters the layout set on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (initialText != null) {
            editText.setText(initialText);
            // Cursor after the last character, so typing appends to the initial text.
            editText.setSelection(editText.length());
        }
        findViewById(R.id.btn_ok).setOnClickListener(new DialogSubmitClickListener(this, editText));

        //弹出键盘
        editText.requestFocus();
        // Focus is requested first, so the keyboard task finds the field already focused.
        AsyncExecutor.execute(this, new ShowSoftInputTask(this, editText), null);
    }

    public interface OnSubmitClickCallback {
        void onSubmit(String text);
    }
}
