package org.torbevo.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText at getMaxLength() characters: longer input is cut back, and each change
 * reports the length.
 */
public abstract class LengthLimitWatcher implements TextWatcher {

    private final EditText editText;

    public LengthLimitWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract int getMaxLength();

    public abstract void onLengthChanged(int length);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int max = getMaxLength();
        if (s.length() > max) {
            // Cutting the text calls afterTextChanged again, which reports the new length.
            s.delete(max, s.length());
            editText.setSelection(max);
            return;
        }
        onLengthChanged(s.length());
    }
}
