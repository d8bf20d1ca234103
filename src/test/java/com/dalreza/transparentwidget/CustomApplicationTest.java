/*
 * Checks that the application's uncaught-exception handler logs a report under the "Analytics" tag
 * and then hands the throwable on to the handler that was installed before it.
 */
package com.dalreza.transparentwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalreza.transparentwidget.application.CustomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {

    @Test
    public void uncaughtExceptionIsReportedAndHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // The recording handler goes in first, so the application picks it up as the handler to
        // hand on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        // The tracker lives for the process; a new start makes it again around the handler above.
        ReflectionHelpers.setStaticField(CustomApplication.class, "tracker", null);
        // Running onCreate again installs the application's handler around the recording one.
        RuntimeEnvironment.getApplication().onCreate();

        IllegalStateException crash = new IllegalStateException("crash");
        Thread worker = new Thread(() -> {
            throw crash;
        }, "worker");
        // join waits until the thread has died, so its uncaught exception has already been handled
        // when the asserts run.
        worker.start();
        worker.join();

        // Handed on exactly once, as the same object.
        assertEquals(List.of(crash), handedOn);
        String report = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        // The report starts with the thread name and the exception's toString, then a newline and
        // the stack trace, which holds a frame from this test class.
        assertTrue(report, report.startsWith("Thread: worker, exception: java.lang.IllegalStateException: crash\n"));
        assertTrue(report, report.contains("at com.dalreza.transparentwidget.CustomApplicationTest"));
    }
}
