/*
 * Contract for handling an intent sent to a named service.
 */
package org.torbevo.service;

import android.content.Context;
import android.content.Intent;

public interface ServiceHandler {

    void dispatch(Context context, String serviceName, Intent intent);
}
