/*
 * Lets choice question views submit the answer and show result text.
 */
package com.melrimex.en.ui.exam;

public interface ChoiceSubmitDelegate {

    void submit();

    void refreshResultContent(CharSequence result, boolean isResult);
}
