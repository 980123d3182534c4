package com.jalvadex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Random;
import java.util.concurrent.Callable;

import standin.ApiServer;

/**
 * Starts the stand-in REST server once and points the JVM's HTTP and HTTPS proxies at it, so the
 * app's own requests reach it unchanged; waits for replies by running the main looper.
 */
public final class TestServer {

    /**
     * Shared by every test class in the JVM; it is started once and never stopped.
     */
    private static ApiServer server;

    /**
     * synchronized so that two first calls still start only one server.
     */
    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                // Port 0 lets the OS pick a free port.
                server = ApiServer.start(0);
                server.serveThisJvm();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // A device always has an ANDROID_ID; the app sends it with every request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        return server;
    }

    /** Runs the steps with the HTTPS proxy at a port that nothing listens on, as with no network. */
    public static void offline(Runnable steps) throws IOException {
        // Binding and then closing yields a port that was free a moment ago and that nothing
        // listens on.
        ServerSocket nothing = new ServerSocket(0);
        nothing.close();
        String proxyPort = System.getProperty("https.proxyPort");
        // Only the HTTPS port moves; plain HTTP still reaches the server.
        System.setProperty("https.proxyPort", Integer.toString(nothing.getLocalPort()));
        try {
            steps.run();
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    /** Runs the main looper until the given toast is the latest. */
    public static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A fresh 10-digit mobile number, so tests sharing the server do not meet. */
    public static String newMobile() {
        // nextInt gives 0 to 999999999, padded to 9 digits, so 42 becomes "9000000042": always 10
        // digits, starting with 9.
        return "9" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** Runs the main looper until the condition holds, or fails after 15 s. */
    public static void waitUntil(Callable<Boolean> condition) {
        // The deadline uses wall-clock time, not looper time, because replies arrive on other
        // threads.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                // Runs posted main-thread work, such as response callbacks, before each check.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("condition not met in time");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // fail() throws an Error, so it passes this catch unwrapped; only exceptions from the
            // condition or from sleep are wrapped.
            throw new AssertionError(e);
        }
    }

    private TestServer() {
    }
}
