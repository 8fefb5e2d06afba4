/*
 * Worker-thread body started by AsyncExecutor.execute. It runs the task and catches any Throwable,
 * so a task failure is reported rather than propagated. It then posts a ResultPoster to the
 * Handler for argument.
 */
package org.torbevo.core;

import android.os.Handler;

final class TaskRunnable implements Runnable {
    final AsyncExecutor.Task task;
    final AsyncExecutor.Callback callback;
    final Object argument; // 用于区分 Handler 的标识

    TaskRunnable(AsyncExecutor.Task task, AsyncExecutor.Callback callback, Object argument) {
        this.task = task;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public void run() {
        Object result = null;
        Throwable ex = null;

        try {
            result = task.run();
        } catch (Throwable ex2) {
            ex = ex2;
        }

        // This check fails for a null callback, so nothing is posted and the result is discarded.
        if (callback instanceof AsyncExecutor.Callback) {
            Handler handler = AsyncExecutor.getHandler(argument);
            handler.post(new ResultPoster(this, ex, result));
        }
    }
}
