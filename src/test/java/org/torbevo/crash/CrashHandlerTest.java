/*
 * Installs CrashHandler and registers an open activity. It then hands the handler a crash directly
 * on the test thread, so nothing is actually thrown, and checks the results: one timestamped
 * report in the log directory holding the exception and its cause, the activity finishing, the
 * home screen started and the process kill that Robolectric records. The default handler in place
 * before the test is restored afterwards.
 */
package org.torbevo.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.torbevo.ActivityStack;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtCrashIsWrittenToTheLogDirAndTheAppIsClosed() throws Exception {
        // The default handler is JVM-wide, so it is saved here and restored in finally, keeping
        // CrashHandler out of tests that run later in the same JVM.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

            Activity open = Robolectric.buildActivity(Activity.class).setup().get();
            // The handler can close only activities listed in ActivityStack, so this one is added
            // for the finishing check below.
            ActivityStack.add(open);

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("outer", new IllegalArgumentException("inner cause")));

            File[] reports = CrashHandler.getLogDir().listFiles();
            assertNotNull(reports);
            // Exactly one file is expected, so one crash must write exactly one report.
            assertEquals(1, reports.length);
            // File name format: crash-, then year-month-day-hour-minute-second, then .txt.
            assertTrue(reports[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.txt"));
            String text = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("java.lang.IllegalStateException: outer"));
            // The cause's message appears too, so the report holds the cause chain and not only
            // the top exception.
            assertTrue(text.contains("inner cause"));

            assertTrue(open.isFinishing());
            Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            // ShadowProcess records the kill instead of ending the test JVM.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            // Taken off the stack so the finished activity is not left in it for later tests.
            ActivityStack.remove(open);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
