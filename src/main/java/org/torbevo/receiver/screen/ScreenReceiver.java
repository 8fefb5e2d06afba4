/*
 * Turns screen-on, screen-off and user-present broadcasts into calls on each listener in a static
 * list. A close-system-dialogs broadcast is only logged, and any other action is ignored.
 */
package org.torbevo.receiver.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Static, so every ScreenReceiver instance the system creates sees the same listeners.
     */
    private static List<ScreenListener> listeners = new LinkedList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("ScreenReceiver", "onReceive--" + action);
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Log.d("ScreenReceiver", "screen on");
            for (ScreenListener listener : listeners) {
                listener.onScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Log.d("ScreenReceiver", "screen off");
            for (ScreenListener listener : listeners) {
                listener.onScreenOff();
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // USER_PRESENT arrives once the user gets past the keyguard, which is why it is logged
            // as an unlock.
            Log.d("ScreenReceiver", "screen unlock");
            for (ScreenListener listener : listeners) {
                listener.onUserPresent();
            }
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Log.i("ScreenReceiver", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
        }
    }

}
