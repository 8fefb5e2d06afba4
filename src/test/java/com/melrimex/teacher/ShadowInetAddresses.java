package com.melrimex.teacher;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: under Robolectric, InetAddresses.isNumericAddress answers true for host names too, which
 * makes the OSS client refuse an https endpoint given by name. Android answers true only for IP text.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
