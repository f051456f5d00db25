/*
 * Test helper for Robolectric tests that talk to a local HTTP server on the port of
 * ApiClient.BASE_URL. prepare() starts the Backend server once and gives the device a new
 * ANDROID_ID. answerEvery() and stopBackend() swap that server for a fixed reply or for no server,
 * until the next prepare(). Answers arrive on OkHttp threads and are posted to the main looper, so
 * tests call waitFor() or snack() to idle the looper until the UI or a callback reflects them.
 */
package com.eltato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltato.model.UserDetailsModel.UserDetailsModel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import w3.ApiClient;
import w3.ApiService;
import x3.PrefsHelper;

/**
 * Starts the backend stand-in on the port of the app's server setting, gives the device an id, runs
 * the main looper until answers arrive, and logs a new user in.
 */
public final class TestSupport {

    /**
     * Static, so one server is shared by every test in this class loader; it stays null when
     * another sandbox already holds the port.
     */
    private static Backend backend;
    /**
     * Fixed-reply server that holds the same port in place of backend; prepare() stops it first so
     * the port is free again.
     */
    private static HttpServer answer;

    private TestSupport() {
    }

    /** Starts the stand-in when it is not running, and gives this test's device a fresh id. */
    public static void prepare() {
        if (answer != null) {
            answer.stop(0);
            answer = null;
        }
        if (backend == null) {
            try {
                backend = Backend.start(URI.create(ApiClient.BASE_URL).getPort());
            } catch (BindException alreadyRunning) {
                // started by another sandbox of this run
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // A fresh udid per test matters because the server marks a company as called when a stored
        // call matches the request's device_udid, so an old id would carry is_call over from
        // earlier tests.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
    }

    /** Stops the stand-in, so requests fail until the next prepare(). */
    public static void stopBackend() {
        backend.stop();
        backend = null;
    }

    /** Stops the stand-in and, until the next prepare(), answers every request with this status and JSON. */
    public static void answerEvery(int status, String json) throws IOException {
        // Both servers bind the same localhost port, so the Backend must stop first or
        // HttpServer.create would fail to bind.
        if (backend != null) {
            stopBackend();
        }
        if (answer != null) {
            answer.stop(0);
        }
        // A backlog of 0 lets the JDK choose its default queue length.
        answer = HttpServer.create(new InetSocketAddress("localhost", URI.create(ApiClient.BASE_URL).getPort()), 0);
        answer.createContext("/", exchange -> {
            // Every path and method gets this body, and the request body is never read.
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        answer.start();
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Idles the main looper until the condition holds; answers are posted to it from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The condition is checked only after idling, so tasks already posted run first; a
            // condition that is already true returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep gives OkHttp threads time to post their results before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Creates a user with a new mobile number at the stand-in and stores the session as login does. */
    public static String loginNewUser() throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile());
        params.put("country_id", "1");
        params.put("device_udid", deviceId());
        params.put("device_token", "");
        // Against Backend, login creates the user when the mobile number is new and returns its
        // id; the OTP it sends back is never checked, so no verify step is needed here.
        String id = api().login(new HashMap<>(), params).execute().body().getData().getId();
        // These keys and values are written so the app sees a logged-in session without going
        // through its login screens.
        PrefsHelper.putBoolean(context(), "ISLOGIN", true);
        PrefsHelper.putString(context(), "USERID", id);
        PrefsHelper.putString(context(), "MOBILE", params.get("mobile"));
        return id;
    }

    public static UserDetailsModel userDetails(String userId) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return api().getUserDetails(new HashMap<>(), params).execute().body().getData();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the activity's window shows the text, as a snackbar does after its animation, then
     * until the bar has timed out and gone: the SnackbarManager holds a bar that waits behind a
     * showing one only weakly, so a GC would lose the next bar a test waits for.
     */
    public static void snack(Activity activity, String text) {
        waitFor(() -> {
            // Each round moves the looper's clock ahead by 300 ms, so the show animation and the
            // bar's timeout pass in virtual time rather than real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shows(activity, text);
        });
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return !shows(activity, text);
        });
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the whole tree; only a whole-text, case-sensitive match counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A 10-digit mobile number no earlier test is likely to have used. */
    public static String mobile() {
        // nextInt(999999999) gives 0 to 999999998, so the result ranges from 9000000000 to
        // 9999999998 and always has 10 digits, which Backend's login check \d{10} requires.
        return String.valueOf(9000000000L + new Random().nextInt(999999999));
    }

    public static String deviceId() {
        // Reads back the id that prepare() set for this test.
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
