/*
 * Callback for every broadcast GlobalReceiver gets, along with its action.
 */
package org.torbevo.receiver;

import android.content.Context;
import android.content.Intent;

public interface GlobalListener {

    void onAction(Context context, String action, Intent intent);
}
