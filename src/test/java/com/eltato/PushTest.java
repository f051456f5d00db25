/*
 * Robolectric tests of the push messaging service and of how the home screen acts on a push.
 * receive clears old notifications, sends one data message through the service, checks that the
 * posted notification's channel exists, and returns that single notification. opened reads the
 * intent that tapping a notification would start. appInForeground sets the importance of this
 * app's process; the tests expect it to decide whether a notification opens its flag's screen
 * directly or hands the flag to MainActivity.
 */
package com.eltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eltato.activity.MainActivity;
import com.eltato.activity.MyNotificationListActivity;
import com.eltato.activity.PaymentProcessActivity;
import com.eltato.notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import w3.ApiClient;
import x3.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context context = TestSupport.context();
    /**
     * Created again before each test by Robolectric's service setup, so the service has been
     * created before messages arrive.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        TestSupport.prepare();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private void appInForeground(boolean foreground) {
        // A single running process for this package is registered; only its importance differs
        // between the foreground and cached cases.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, new String[]{context.getPackageName()});
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
    }

    private Notification receive(String flag, String img) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Offer " + flag);
        data.put("body", "Body of " + flag);
        data.put("flag", flag);
        data.put("img", img);
        // Each message arrives at its own time, which the service uses as the notification's id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing first makes the count of one posted notification refer to this message alone.
        context.getSystemService(NotificationManager.class).cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").setData(data).build());
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(posted.get(0).getChannelId()));
        return posted.get(0);
    }

    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newTokenIsStoredAndBroadcast() {
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("tokenReceiver"));
        service.onNewToken("token-42");
        // Local broadcasts are delivered through the main looper, so it is idled before the
        // receiver's intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-42", PrefsHelper.getString(context, "TOKEN"));
        assertEquals("token-42", received[0].getStringExtra("token"));
    }

    @Test
    public void foregroundMessageOpensTheScreenOfItsFlag() {
        appInForeground(true);
        Notification subscription = receive("Subscription", "");
        assertEquals("Offer Subscription", subscription.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body of Subscription", subscription.extras.getString(Notification.EXTRA_TEXT));
        // In the foreground, Subscription opens the payment screen and notification opens the
        // list. Any other flag, or none, opens MainActivity without the flag.
        assertEquals(PaymentProcessActivity.class.getName(), opened(subscription).getComponent().getClassName());
        assertEquals(MyNotificationListActivity.class.getName(), opened(receive("notification", "")).getComponent().getClassName());
        Intent other = opened(receive("news", ""));
        assertEquals(MainActivity.class.getName(), other.getComponent().getClassName());
        assertNull(other.getStringExtra("flag"));
        assertEquals(MainActivity.class.getName(), opened(receive(null, "")).getComponent().getClassName());
    }

    @Test
    public void backgroundMessageHandsTheFlagToHome() {
        appInForeground(false);
        // In the background, the notification always opens MainActivity, carrying pushnotification
        // true and the flag unchanged.
        Intent intent = opened(receive("subscription", ""));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("pushnotification", false));
        assertEquals("subscription", intent.getStringExtra("flag"));
    }

    @Test
    public void imageMessageShowsTheBigPictureElseThePlainStyle() {
        appInForeground(true);
        // A push carries a full web address, which the service checks: the stand-in's by its loopback address.
        String images = ApiClient.BASE_URL.replace("localhost", InetAddress.getLoopbackAddress().getHostAddress()) + "images/notification/";
        // An image that loads gives the big-picture template. One that cannot be fetched still
        // posts the notification, with no template and the same title.
        Notification picture = receive("notification", images + "offer.png");
        assertEquals("android.app.Notification$BigPictureStyle", picture.extras.getString(Notification.EXTRA_TEMPLATE));
        Notification missing = receive("notification", images + "missing.png");
        assertNull(missing.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Offer notification", missing.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void homeOpensTheScreenNamedByAPush() {
        Intent push = new Intent(context, MainActivity.class).putExtra("pushnotification", true);
        MainActivity payment = Robolectric.buildActivity(MainActivity.class, new Intent(push).putExtra("flag", "subscription")).setup().get();
        assertEquals(PaymentProcessActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        // The capitalised Notification flag still opens the list, while a push intent with no flag
        // must start nothing.
        MainActivity list = Robolectric.buildActivity(MainActivity.class, new Intent(push).putExtra("flag", "Notification")).setup().get();
        assertEquals(MyNotificationListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class, push).setup().get()).getNextStartedActivity());
    }
}
