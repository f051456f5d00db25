/*
 * Robolectric tests drive the login, country picker, home, profile, subscription, customer-care
 * and notification screens against the backend that TestSupport prepares before each test. They
 * check the views, the intents the screens start and the stored preferences. Many steps fire a
 * request and then pass waitFor a condition that holds only once the reply has been applied. Later
 * assertions read the same preference keys the screens write.
 */
package com.eltato;

import static android.os.Looper.getMainLooper;
import static com.eltato.TestSupport.shows;
import static com.eltato.TestSupport.snack;
import static com.eltato.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.eltato.activity.*;
import com.eltato.model.CountryModel.CountryModel;
import com.eltato.model.UserDetailsModel.UserDetailsModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import x3.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context ctx = TestSupport.context();

    @Before
    public void setUp() {
        TestSupport.prepare();
    }

    @Test
    public void loginWithPickedCountryAndCode() throws Exception {
        // The stored token is expected back on the server as the new user's device token, which is
        // checked at the end.
        PrefsHelper.putString(ctx, "TOKEN", "tok-1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen fills in its default country only after its own request returns, so the
        // picker is not opened before then.
        TestSupport.waitFor(() -> "India".equals(text(a, R.id.txt_country_name)));
        a.findViewById(R.id.relative_country).performClick();
        // The picker is started for a result, with the full country list as a serializable extra.
        // Six countries are expected.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6, ((ArrayList<?>) pick.intent.getSerializableExtra("countryModels")).size());
        // Clearing the record of started activities makes the later null check cover only what the
        // verify step starts.
        shadowOf(a).clearNextStartedActivities();
        // Builds the picker from the very intent the login screen sent, so it sees the same list.
        CountryListActivity list = Robolectric.buildActivity(CountryListActivity.class, pick.intent).setup().get();
        ((RecyclerView) list.findViewById(R.id.recyclerview_country)).getChildAt(1).performClick();
        // Tapping row index 1 picks the second country and closes the picker at once.
        assertTrue(list.isFinishing());
        // Feeds the picker's result code and intent back into the login screen, as if the platform
        // had delivered them.
        shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("United States", text(a, R.id.txt_country_name));
        // The code is shown with a space after the plus sign.
        assertEquals("+ 1", text(a, R.id.txt_country_code));

        String mobile = TestSupport.mobile();
        ((EditText) a.findViewById(R.id.edt_mobile_number)).setText(mobile);
        a.findViewById(R.id.txt_send_otp).performClick();
        // The OTP field appears only after the send request succeeds.
        TestSupport.waitFor(() -> a.findViewById(R.id.edt_otp).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.edt_otp)).setText((String) ReflectionHelpers.getField(a, "mobileOtp"));
        // Verifying with the code read from the screen's own mobileOtp field must succeed. Without
        // a PAYNOW extra, the screen just finishes and starts nothing.
        a.findViewById(R.id.txt_verify).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(PrefsHelper.getBoolean(ctx, "ISLOGIN"));
        assertEquals(mobile, PrefsHelper.getString(ctx, "MOBILE"));
        // Country id "2" belongs to the country picked from row 1. The device token is the one
        // stored before the screen opened.
        UserDetailsModel u = TestSupport.userDetails(PrefsHelper.getString(ctx, "USERID"));
        assertEquals(mobile, u.getCmobile());
        assertEquals("2", u.getCountryId());
        assertEquals(TestSupport.deviceId(), u.getDeviceUdid());
        assertEquals("tok-1", u.getDeviceToken());
    }

    @Test
    public void registerByEmailLogsInAndGoesOnToPayment() {
        // With PAYNOW set, a successful login goes on to payment instead of just closing.
        Intent i = new Intent(ctx, LoginActivity.class).putExtra("PAYNOW", true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        // A random address keeps each run clear of addresses the shared backend already holds,
        // which would be refused as already registered.
        String email = "u" + UUID.randomUUID() + "@mail.com";
        ((EditText) a.findViewById(R.id.edt_email)).setText(email);
        ((EditText) a.findViewById(R.id.edt_password)).setText("secret");
        a.findViewById(R.id.txt_register).performClick();
        // Registration is a request, so the screen finishes only once the reply arrives.
        TestSupport.waitFor(a::isFinishing);
        assertEquals(PaymentProcessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsHelper.getBoolean(ctx, "ISLOGIN"));
        assertEquals(email, PrefsHelper.getString(ctx, "EMAIL"));
        assertFalse(PrefsHelper.getString(ctx, "USERID").isEmpty());
    }

    @Test
    public void badInputShowsItsMessageAndLogsNobodyIn() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = a.findViewById(R.id.edt_mobile_number), otp = a.findViewById(R.id.edt_otp);
        // Five digits are refused before any request is made, and the OTP field stays hidden.
        mobile.setText("98765");
        a.findViewById(R.id.txt_send_otp).performClick();
        snack(a, "Please Enter Valid 10 Digit Mobile Number");
        assertEquals(View.GONE, otp.getVisibility());
        mobile.setText(TestSupport.mobile());
        a.findViewById(R.id.txt_send_otp).performClick();
        snack(a, "OTP sent to your mobile number");
        assertEquals(View.VISIBLE, otp.getVisibility());
        // Whichever of "1111" and "2222" differs from the generated code is entered, so the check
        // always fails.
        otp.setText("1111".equals(ReflectionHelpers.getField(a, "mobileOtp")) ? "2222" : "1111");
        a.findViewById(R.id.txt_verify).performClick();
        snack(a, "Please Enter Valid OTP");

        EditText email = a.findViewById(R.id.edt_email), password = a.findViewById(R.id.edt_password);
        // An address with no password is rejected on the device, before any request.
        email.setText("taken" + UUID.randomUUID() + "@mail.com");
        a.findViewById(R.id.txt_register).performClick();
        snack(a, "Please Enter Password");
        password.setText("secret");
        // Registers the same address directly through the API with another password, so the
        // screen's own attempt then meets a duplicate.
        Map<String, String> p = new HashMap<>();
        p.put("email", email.getText().toString());
        p.put("password", "other");
        TestSupport.api().register(new HashMap<>(), p).execute();
        a.findViewById(R.id.txt_register).performClick();
        snack(a, "Email already registered");
        // A malformed address gets its own message.
        email.setText("not-an-email");
        a.findViewById(R.id.txt_register).performClick();
        snack(a, "Enter Valid Email");
        // None of these failures may leave a login behind or close the screen; only the back
        // button closes it.
        assertFalse(PrefsHelper.getBoolean(ctx, "ISLOGIN"));
        assertEquals("", PrefsHelper.getString(ctx, "USERID"));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void countryListShowsRowsAndBackOrEmptyReturnsNothing() throws Exception {
        // Takes the list directly from the API, so the picker shows exactly what the server holds.
        ArrayList<CountryModel> all = new ArrayList<>(TestSupport.api().getCountries().execute().body().getData());
        CountryListActivity a = Robolectric.buildActivity(CountryListActivity.class, countries(all)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview_country);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Each row shows the country name, and its code with "+ " in front.
        assertEquals("India", text(rv.getChildAt(0), R.id.txt_country_name));
        assertEquals("+ 91", text(rv.getChildAt(0), R.id.txt_country_code));
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
        // Backing out returns a cancelled result with no country picked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        CountryListActivity empty = Robolectric.buildActivity(CountryListActivity.class, countries(new ArrayList<>())).setup().get();
        RecyclerView none = empty.findViewById(R.id.recyclerview_country);
        // An empty list leaves the adapter unset, so there are no rows at all.
        assertNull(none.getAdapter());
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void homeAccountFollowsLoginAndLoadsUserDetails() throws Exception {
        // Keeps the controller so the same activity can be paused and resumed later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // When logged out, both the user icon and the account label lead to login.
        a.findViewById(R.id.img_user).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        a.findViewById(R.id.txt_my_account).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        TestSupport.loginNewUser();
        // Resuming re-reads the login state: the label changes and a user-details request starts.
        c.pause().resume();
        assertEquals("My Account", text(a, R.id.txt_my_account));
        // A new user is on the free plan, with three calls in all and three left. The price and
        // the premium call limit are also stored for later screens. Some values are stored as
        // strings and some as ints, and each is read with the getter for the type it was written
        // with.
        TestSupport.waitFor(() -> "3".equals(PrefsHelper.getString(ctx, "total_call_limit")));
        assertEquals("0", PrefsHelper.getString(ctx, "is_premium"));
        assertEquals(3, PrefsHelper.getInt(ctx, "remaining_call"));
        assertEquals(999, PrefsHelper.getInt(ctx, "directory_price"));
        assertEquals(100, PrefsHelper.getInt(ctx, "premium_total_call_limit"));
        // When logged in, the logo leads to the profile screen.
        a.findViewById(R.id.img_logo).performClick();
        assertEquals(ProfileDetailsActivity.class.getName(), next(a));
    }

    @Test
    public void homeLogsOutUnknownUserAfterDelayButKeepsSessionOnFailure() throws Exception {
        // Sets up a login flag together with a user id the server does not know.
        PrefsHelper.putBoolean(ctx, "ISLOGIN", true);
        PrefsHelper.putString(ctx, "USERID", "unknown");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message appears first, but logging out is posted with a delay. So the main looper's
        // clock is moved forward two seconds before the session is checked.
        TestSupport.waitFor(() -> shows(a, "Session expired, please login again"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(PrefsHelper.getBoolean(ctx, "ISLOGIN"));
        assertEquals("", PrefsHelper.getString(ctx, "USERID"));
        assertEquals(LoginActivity.class.getName(), next(a));

        // A real user with the backend stopped: the failure must be shown as a connection problem.
        // Even after three seconds, it must neither log the user out nor leave the screen.
        TestSupport.loginNewUser();
        TestSupport.stopBackend();
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> shows(b, "No internet connection"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(PrefsHelper.getBoolean(ctx, "ISLOGIN"));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void profileShowsMobileElseEmailAndOpensItsScreens() {
        // With only an email stored, the name field shows the email. Once a mobile is also stored,
        // the mobile takes its place.
        PrefsHelper.putString(ctx, "EMAIL", "me@mail.com");
        assertEquals("me@mail.com", text(Robolectric.buildActivity(ProfileDetailsActivity.class).setup().get(), R.id.txt_user_name));
        PrefsHelper.putString(ctx, "MOBILE", "9876500000");
        ProfileDetailsActivity a = Robolectric.buildActivity(ProfileDetailsActivity.class).setup().get();
        assertEquals("9876500000", text(a, R.id.txt_user_name));
        // Each profile row opens its own screen. next consumes one started intent per click.
        a.findViewById(R.id.relative_my_subscription).performClick();
        assertEquals(MySubscriptionActivity.class.getName(), next(a));
        a.findViewById(R.id.relative_care).performClick();
        assertEquals(CustomerCareActivity.class.getName(), next(a));
        a.findViewById(R.id.relative_go_premimum).performClick();
        assertEquals(PaymentProcessActivity.class.getName(), next(a));
        a.findViewById(R.id.relative_my_notification).performClick();
        assertEquals(MyNotificationListActivity.class.getName(), next(a));
    }

    @Test
    public void freeSubscriptionShowsCallsLeftAndUpgrades() throws Exception {
        // Home fetches the user details that the subscription screen reads from preferences, so
        // the test waits for them to be stored before opening that screen.
        TestSupport.loginNewUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> "3".equals(PrefsHelper.getString(ctx, "total_call_limit")));
        MySubscriptionActivity a = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        assertEquals("Free User", text(a, R.id.txt_plan));
        // A free plan shows no days line, and the ring shows three calls left out of three.
        assertEquals(View.GONE, a.findViewById(R.id.txt_plan_days).getVisibility());
        CircularProgressIndicator progress = a.findViewById(R.id.circular_progress);
        assertEquals(3, progress.getProgress(), 0);
        assertEquals(3, progress.getMaxProgress(), 0);
        a.findViewById(R.id.txt_go_premium).performClick();
        assertEquals(PaymentProcessActivity.class.getName(), next(a));
    }

    @Test
    public void customerCareFillsPanelAndOpensMapsMailAndDialer() throws Exception {
        CustomerCareActivity a = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        // The panel is shown only once the contact request returns.
        TestSupport.waitFor(() -> a.findViewById(R.id.linear_details).getVisibility() == View.VISIBLE);
        assertEquals("sales@eltato.example", text(a, R.id.txt_email_1));
        assertEquals("support@eltato.example", text(a, R.id.txt_email_2));
        assertEquals("7, Civil Lines, Jaipur 302006", text(a, R.id.txt_reag_office));
        a.findViewById(R.id.linear_branch_support).performClick();
        // Branch support opens a map view, with the branch address as the query.
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.co.in/maps?q=18, Business Park, Andheri East, Mumbai 400069", map.getDataString());
        a.findViewById(R.id.txt_email_2).performClick();
        // The mail click starts a wrapper intent whose EXTRA_INTENT holds the mailto send, so the
        // address is read from that inner intent.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@eltato.example", mail.getData().getSchemeSpecificPart());
        a.findViewById(R.id.linear_support_call).performClick();
        // The support call opens the dialer with the number; it does not place the call directly.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543211", dial.getDataString());

        // One address or none: a field without one keeps the layout's, and each mails what it shows.
        for (String email : new String[]{"one@eltato.example", ""}) {
            // Every request now gets this body, so the panel is built from a reply with at most
            // one address.
            TestSupport.answerEvery(200, "{\"code\":200,\"data\":{\"email\":\"" + email + "\"}}");
            CustomerCareActivity b = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
            TestSupport.waitFor(() -> b.findViewById(R.id.linear_details).getVisibility() == View.VISIBLE);
            for (int field : new int[]{R.id.txt_email_1, R.id.txt_email_2}) {
                b.findViewById(field).performClick();
                Intent to = shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
                // Each field mails exactly the text it shows.
                assertEquals(text(b, field), to.getData().getSchemeSpecificPart());
            }
        }
    }

    /**
     * A fixed screen size and density keep the number of rows that fit the same on every run, and
     * so the point at which scrolling reaches the end.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void notificationsPageInAsTheListScrolls() {
        MyNotificationListActivity a = Robolectric.buildActivity(MyNotificationListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rcvlist);
        TestSupport.waitFor(() -> rv.getChildCount() > 0);
        RecyclerView.Adapter ad = rv.getAdapter();
        // The first page holds ten rows.
        assertEquals(10, ad.getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("Year end", text(first, R.id.txt_title));
        assertEquals("Thank you for using Eltato in 2026.", text(first, R.id.txt_message));
        // The date comes back reformatted as day, short month and year.
        assertEquals("28 Dec ,2026", text(first, R.id.txt_date));
        // This row has an image, so its image view is shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_notification).getVisibility());
        // A page that fails is asked for again on the next scroll.
        TestSupport.stopBackend();
        // Scrolling far past the end with the backend stopped makes the next-page request fail.
        rv.scrollBy(0, 10000);
        snack(a, "Request failed, please try again");
        // After the restart, the list first moves up so that the next downward scroll is a real
        // movement. At the very end, a further scrollBy moves nothing, so no downward scroll would
        // be reported.
        TestSupport.prepare();
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 10000);
        // The retried page adds three rows, making thirteen, and the row at index 12 must have
        // view type 0.
        TestSupport.waitFor(() -> ad.getItemCount() == 13 && ad.getItemViewType(12) == 0);
        // Row 4 may be off screen, so a holder is created and bound by hand to read it.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(4));
        ad.bindViewHolder(h, 4);
        assertEquals("Call limits", text(h.itemView, R.id.txt_title));
        assertEquals("15 Jun ,2026", text(h.itemView, R.id.txt_date));
        // This notification has no image, so its image view is hidden.
        assertEquals(View.GONE, h.itemView.findViewById(R.id.iv_notification).getVisibility());
        // With rows present, the empty message stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_record).getVisibility());
    }

    @Test
    public void notificationsPastTheEndShowNoRecord() {
        MyNotificationListActivity a = Robolectric.buildActivity(MyNotificationListActivity.class).setup().get();
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rcvlist)).getChildCount() > 0);
        // Moves the page counter past the last page and calls the fetch method directly, instead
        // of scrolling.
        ReflectionHelpers.setField(a, "currentPage", 4);
        ReflectionHelpers.callInstanceMethod(a, "fetchNotifications");
        TestSupport.waitFor(() -> a.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
        // The empty reply also shows a toast.
        assertEquals("No notifications found", ShadowToast.getTextOfLatestToast());
    }

    private Intent countries(ArrayList<CountryModel> list) {
        // Passes the list as the serializable extra the picker reads.
        return new Intent(ctx, CountryListActivity.class).putExtra("countryModels", list);
    }

    private static String next(Activity a) {
        // Consumes the next started intent and returns the name of its target class. It fails if
        // nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

}
