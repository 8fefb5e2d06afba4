/*
 * Checks that the Application named in the manifest is created under Robolectric and that its
 * setup has run: context holders set, density known, crash handler installed, Fresco and the share
 * network client ready.
 */
package com.melrimex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torbevo.AppContextHolder;
import org.torbevo.DensityUtils;
import org.torbevo.crash.CrashHandler;
import org.torbevo.share.ShareGlobal;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestApplicationStartsAndRunsInit() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertSame(app, AppContextHolder.getContext());
        assertTrue(DensityUtils.density > 0);
        // Converting 10 px to dp and back through dpToPx must give 10 again, whatever the density
        // is.
        assertEquals(10, DensityUtils.dpToPx(10 / DensityUtils.density));
        // The app's crash handler must be installed as the JVM-wide default handler.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(ShareGlobal.getNetworkClient() != null);
    }
}
