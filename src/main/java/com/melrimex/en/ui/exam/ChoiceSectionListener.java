/*
 * Callbacks through which a choice section reports selection and answer changes to its host.
 */
package com.melrimex.en.ui.exam;

public interface ChoiceSectionListener {
    //选择选项之后的回调
    void onSelectionChanged(boolean isDoneTheSubject);

    //答案改变之后的回调
    void onAnswerChanged(CharSequence s, boolean isDoneTheSubject);
}
