/*
 * Forwards each broadcast it receives to every listener in the shared GlobalDispatcher, in list
 * order.
 */
package org.torbevo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GlobalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        for(GlobalListener listener : GlobalDispatcher.getInstance().getListeners()){
            // The action is null when the intent carries none.
            listener.onAction(context, intent.getAction(), intent);
        }
    }
}
