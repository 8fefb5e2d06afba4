package org.torbevo.view;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports a text change only after the text has stayed unchanged for getDelay() ms (for search as
 * you type). The id passed on counts the changes; only the last one is reported.
 */
public abstract class DelayedTextWatcher implements TextWatcher {

    private final EditText editText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int taskId = 0;

    public DelayedTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract int getDelay();

    public abstract void onDelayedTextChanged(int taskId);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final int id = ++taskId;
        handler.postDelayed(new DelayedTask(this, id), getDelay());
    }

    static class DelayedTask implements Runnable {
        final DelayedTextWatcher watcher;
        final int id;

        DelayedTask(DelayedTextWatcher watcher, int id) {
            this.watcher = watcher;
            this.id = id;
        }

        @Override
        public void run() {
            if (id == watcher.taskId) {
                watcher.onDelayedTextChanged(id);
            }
        }
    }
}
