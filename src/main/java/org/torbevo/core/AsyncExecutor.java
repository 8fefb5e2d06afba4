/*
 * Runs each Task on its own background thread and hands the outcome to the Callback on the main
 * looper. The Handler used for delivery is picked by the argument key. TaskRunnable does the work
 * and ResultPoster delivers the result.
 */
package org.torbevo.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AsyncExecutor {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds one main-looper Handler per non-null argument, made on first lookup and matched by the
     * key's equals and hashCode.
     */
    private static Map<Object, Handler> handlers = new HashMap<>();

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public interface Task {
        Object run();
    }

    public interface Callback extends ResultCallback {

    }

    interface ResultCallback {
        void onResult(boolean success, Object result, Throwable ex);
    }

    public static void execute(Object argument, Task task, Callback callback) {
        // Each call starts a new thread with no pool, and the thread's name is only the start time
        // in milliseconds.
        Thread thread = new Thread(new TaskRunnable(task, callback, argument));
        thread.setDaemon(false);
        thread.setName("" + System.currentTimeMillis());
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public static void cancel(Object argument) {
        // Drops results still queued on that key's Handler; a task that is already running keeps
        // going.
        getHandler(argument).removeCallbacksAndMessages(null);
        handlers.remove(argument);
    }

    public static Handler getHandler(Object argument) {
        if (argument == null) {
            return getMainHandler();
        } else {
            Handler handler = handlers.get(argument);
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                handlers.put(argument, handler);
            }

            return handler;
        }
    }
}
