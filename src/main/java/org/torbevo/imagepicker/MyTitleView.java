package org.torbevo.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the picker screens: back, title (opens the folder list), option and done.
 */
public class MyTitleView extends LinearLayout {
    TitleViewListener mTitleViewListener;
    private final TextView tvTitle;
    private final TextView tvOption;
    private final TextView tvDone;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.picker_title_view, this, true);
        tvTitle = (TextView) findViewById(R.id.picker_title);
        tvOption = (TextView) findViewById(R.id.picker_option);
        tvDone = (TextView) findViewById(R.id.picker_done);
        findViewById(R.id.picker_back).setOnClickListener(new TitleBackClickListener(this));
        tvTitle.setOnClickListener(new TitleFolderClickListener(this));
        tvOption.setOnClickListener(new TitleOptionClickListener(this));
        tvDone.setOnClickListener(new TitleDoneClickListener(this));
    }

    public void setTitleViewListener(TitleViewListener listener) {
        this.mTitleViewListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Text of the option button; none when null.
     */
    public void setOptionText(String text) {
        tvOption.setText(text);
        tvOption.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * Text of the done button, e.g. "完成(2/9)".
     */
    public void setRightText(String text) {
        tvDone.setText(text);
    }

    /**
     * The done button as a check mark: ticked when the item on screen is selected.
     */
    public void setRightButton(boolean checked) {
        tvDone.setSelected(checked);
        tvDone.setText(checked ? R.string.picker_selected : R.string.picker_select);
    }

    /**
     * What the title bar's buttons do.
     */
    public static class TitleViewListener {
        public void onBackClick() {
        }

        public void onDoneClick() {
        }

        public void onFolderClick() {
        }

        public void onOptionClick() {
        }
    }

    /**
     * The same listener with left (back), right (done) and title (folder) buttons.
     */
    public static class OnTitleClickListener extends TitleViewListener {
        public void onLeftClick() {
        }

        public void onRightClick() {
        }

        public void onTitleClick() {
        }

        @Override
        public void onBackClick() {
            onLeftClick();
        }

        @Override
        public void onDoneClick() {
            onRightClick();
        }

        @Override
        public void onFolderClick() {
            onTitleClick();
        }
    }
}
