/*
 * Handles Firebase token refreshes and turns each incoming data message into a system
 * notification. onNewToken stores the token in preferences and broadcasts it in-process under
 * "tokenReceiver". onMessageReceived picks the screen to open from the "flag" entry, depending on
 * whether this app's process is in the foreground. When "img" holds a web URL that downloads to a
 * bitmap, it posts a big-picture notification; otherwise it posts a plain one with "title" and
 * "body". Both posting methods share the notification manager and one lazily created channel, kept
 * in fields.
 */
package com.eltato.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.eltato.activity.MainActivity;
import com.eltato.activity.MyNotificationListActivity;
import com.eltato.activity.PaymentProcessActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import x3.AppLogger;
import x3.PrefsHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String tokenCache = "";
    /**
     * Set again on each message in onMessageReceived before either posting method reads it.
     */
    Intent launchIntent;
    /**
     * Created on the first notification and reused after that. Its id and name therefore come from
     * the first notification's time and title, and later titles do not rename it.
     */
    private NotificationChannel notificationChannel;
    String messageCache = "";
    NotificationManager notificationManager;
    PendingIntent contentIntent = null;

    @Override
    public void onNewToken(String token) {

        AppLogger.log("MyFirebaseMsgServiceRefreshed token: " + token);
        // Stored under the key "TOKEN". The local broadcast below reaches only receivers
        // registered in this app's process.
        PrefsHelper.putString(getApplicationContext(), "TOKEN", token);
        saveToken(token);
        Intent intent = new Intent("tokenReceiver");
        intent.putExtra("token", token);
        LocalBroadcastManager
                .getInstance(this).sendBroadcast(intent);
    }

    private void saveToken(String token) {
    }


    /**
     * Posts a notification with a title and body that opens the given intent when tapped and
     * clears itself afterwards.
     */
    private void showNotification(String messageBody, String title, Intent intent) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The current time, cut down to an int, is used as the PendingIntent request code and the
        // notification id. Each notification therefore gets its own id and
        // does not replace an earlier one.
        int m = (int) System.currentTimeMillis();
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Only the first call creates and registers the channel. Later calls post into the same
        // channel.
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(String.valueOf(m), title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(messageBody);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                notificationChannel.getId());
        // The distinct request code m keeps this PendingIntent from replacing an earlier one built
        // from an equal intent.
        contentIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title)
                .setSmallIcon(2131165367)

                .setContentText(messageBody)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSound(soundUri);
        // Will display the notification in the notification bar
        Notification notification = builder.build();

        notificationManager.notify(m, notification);
    }

    /**
     * Follows the same steps as showNotification, adding a BigPictureStyle that shows the bitmap
     * when expanded and uses the body as the summary.
     */
    private void showBigPictureNotification(String messageBody, String title, Intent intent, Bitmap bitmap) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // It still differs between calls made in different milliseconds.
        int m = (int) System.currentTimeMillis();
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(String.valueOf(m), title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(messageBody);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                notificationChannel.getId());
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(title);
        // fromHtml turns tags into spans and toString drops them, so "<b>Sale</b> today" becomes
        // "Sale today".
        style.setSummaryText(Html.fromHtml(messageBody).toString());
        style.bigPicture(bitmap);

        contentIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title)
                .setSmallIcon(2131165367)

                .setContentText(messageBody)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setStyle(style)
                .setContentIntent(contentIntent)
                .setSound(soundUri);
        // Will display the notification in the notification bar
        Notification notification = builder.build();

        notificationManager.notify(m, notification);

    }

    /**
     * Returns false only when a running process of foreground importance lists this app's package
     * name. In every other case it returns true.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("Messsage==============>" + remoteMessage.getData().toString());
        System.out.println("Remote Messsage==============>" + remoteMessage.toString());
        remoteMessage.getNotification();

        AppLogger.log("MessageMessage data payload data : " + remoteMessage.getData());

        // Title, body, image and flag all come from the data payload. The notification payload is
        // not used for content.
        Map<String, String> map = remoteMessage.getData();
        for (String s : map.keySet()) {
            AppLogger.log("value of data " + s + " = " + map.get(s));
        }

        // In the foreground, the flag picks the screen directly. In the background, MainActivity
        // opens and receives the flag plus "pushnotification" set to true as extras.
        if (!isAppInBackground(getApplicationContext())) {
            // The "flag" match ignores case: "subscription" opens the payment screen,
            // "notification" opens the notification list, and any other value, or none, opens
            // MainActivity.
            if ("subscription".equalsIgnoreCase(map.get("flag"))) {
                launchIntent = new Intent(getApplicationContext(), PaymentProcessActivity.class);
            } else if ("notification".equalsIgnoreCase(map.get("flag"))) {
                launchIntent = new Intent(getApplicationContext(), MyNotificationListActivity.class);
            } else {
                launchIntent = new Intent(getApplicationContext(), MainActivity.class);
            }
        } else {
            launchIntent = new Intent(getApplicationContext(), MainActivity.class);
            launchIntent.putExtra("flag", map.get("flag"));
            launchIntent.putExtra("pushnotification", true);
        }
        // There are three outcomes: no image, an image that fails to load, or a loaded bitmap.
        // Only the last gets the big-picture layout.
        String imgUrl = map.get("img");

        if (!TextUtils.isEmpty(imgUrl)) {

            // The length and WEB_URL checks reject strings such as "abc" before any network call
            // is made.
            if (imgUrl != null && imgUrl.length() > 4 && Patterns.WEB_URL.matcher(imgUrl).matches()) {
                // Blocks the thread running onMessageReceived until the image is read or the
                // download fails.
                Bitmap bitmap = downloadBitmap(imgUrl);
                if (bitmap != null) {
                    AppLogger.log("BITMAP FOUND");
                    // Only this path sets CLEAR_TOP and SINGLE_TOP, which reuse an existing
                    // instance of the target activity and close activities above it. The plain
                    // paths add no launch flags.
                    launchIntent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    showBigPictureNotification(map.get("body"), map.get("title"), launchIntent, bitmap);
                } else {
                    AppLogger.log("BITMAP  Not FOUND FOUND");
                    showNotification(map.get("body"), map.get("title"), launchIntent);
                }
            } else {
                showNotification(map.get("body"), map.get("title"), launchIntent);
            }

        } else {
            showNotification(map.get("body"), map.get("title"), launchIntent);

        }
    }


    /**
     * Opens a connection wrapped for Firebase Performance monitoring and decodes the response
     * body. Returns null on IOException, and decodeStream returns null when the bytes are not an
     * image.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream first, and then the finally block disconnects,
            // on success and on failure alike.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

}
