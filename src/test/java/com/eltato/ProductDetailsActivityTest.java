/*
 * Robolectric tests of the company details screen and of the call, WhatsApp and email actions
 * started from it and from product list rows. Every test starts from TestSupport.prepare. The
 * contact tests first log a fresh user in, because whether a contact is allowed, marked or refused
 * depends on that user's state on the backend. The helpers build an activity and wait for its
 * content or rows, take the next started intent once one exists, and fetch the newest premium
 * dialog. That way each assertion runs after the asynchronous work it depends on.
 */
package com.eltato;

import static com.eltato.TestSupport.shows;
import static com.eltato.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltato.activity.CustomerCareActivity;
import com.eltato.activity.LoginActivity;
import com.eltato.activity.PaymentProcessActivity;
import com.eltato.activity.ProductDetailsActivity;
import com.eltato.activity.ProductListActivity;
import com.eltato.activity.SearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import x3.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so login state and contact counts always start from the same
        // point.
        TestSupport.prepare();
    }

    @Test
    public void detailsShowTheCompanyAndOpenSearch() {
        ProductDetailsActivity activity = details("1");
        assertEquals("Shree Balaji Cement Agency", text(activity, R.id.txt_title));
        assertEquals("Shree Balaji Cement Agency", text(activity, R.id.txt_company_name));
        assertEquals("Mahesh Agarwal", text(activity, R.id.txt_contact_person_name));
        assertEquals("17, Main Road, Jaipur", text(activity, R.id.txt_address));
        assertEquals("Manufacturer, Retailer", text(activity, R.id.txt_nature_of_business));
        assertEquals("OPC Cement\nPPC Cement\nWhite Cement\nReady Mix Concrete\nWall Putty", text(activity, R.id.txt_deal));
        assertEquals("Trusted manufacturer, retailer in Jaipur since 1995.", text(activity, R.id.txt_about_us));
        // Only the started component class is compared; any extras the search intent carries are
        // not checked.
        activity.findViewById(R.id.img_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyDealsAndProfileHideTheirCards() {
        // Company 3 is expected to have no deals and company 4 no profile text; only the empty
        // section's card is hidden.
        ProductDetailsActivity noDeals = details("3");
        assertEquals(View.GONE, noDeals.findViewById(R.id.card_deal).getVisibility());
        assertEquals(View.VISIBLE, noDeals.findViewById(R.id.card_about_us).getVisibility());
        ProductDetailsActivity noProfile = details("4");
        assertEquals(View.VISIBLE, noProfile.findViewById(R.id.card_deal).getVisibility());
        assertEquals(View.GONE, noProfile.findViewById(R.id.card_about_us).getVisibility());
    }

    @Test
    public void contactFromListRowsAndDetailsMarksTheRows() throws Exception {
        // A fresh user means no row starts marked, so the called marks on rows 0 and 1 can come
        // only from the clicks below.
        TestSupport.loginNewUser();
        ProductListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recyclerview_productlist);
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
        // involved.
        rows.getChildAt(0).findViewById(R.id.rl_call_now).performClick();
        Intent dial = started(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9810104729", dial.getDataString());
        rows.getChildAt(1).findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=9810209458&text=", started(list).getDataString());
        // Row 2 must stay unmarked here, so its later mark can only come from the call made on the
        // details screen for company 3.
        TestSupport.waitFor(() -> called(rows, 0) && called(rows, 1) && !called(rows, 2));

        ProductDetailsActivity details = details("3");
        details.findViewById(R.id.txt_call_now).performClick();
        assertEquals("tel:9810314187", started(details).getDataString());
        // The list built earlier stays in use: its third row must become marked after the call
        // placed from the details screen.
        TestSupport.waitFor(() -> called(rows, 2));
        details.findViewById(R.id.txt_email).performClick();
        // Email goes through a chooser wrapping a SENDTO intent; the scheme-specific part is the
        // address after the mailto scheme.
        Intent chooser = started(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("info@rajputanabuild.example", mail.getData().getSchemeSpecificPart());
        // tap drives the ripple views with raw touch events instead of performClick; the same
        // number must be dialled again.
        tap(details.findViewById(R.id.ripple_call_now));
        assertEquals("tel:9810314187", started(details).getDataString());
        tap(details.findViewById(R.id.ripple_send_mail));
        // The second email request, made through the ripple, is expected to show Email Pending
        // text instead of opening another chooser.
        TestSupport.waitFor(() -> shows(details, "Email Pending"));
    }

    @Test
    public void contactErrorsOpenThePlansOrTheLogin() throws Exception {
        // When logged out, a call tap must leave no dialog showing. This activity is checked again
        // at the end to prove it started nothing.
        ProductDetailsActivity loggedOut = details("1");
        loggedOut.findViewById(R.id.txt_call_now).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String user = TestSupport.loginNewUser();
        // The same user fetches three other companies' details first, and the next call on company
        // 1 is then expected to open the no-calls dialog.
        for (String company : new String[] {"5", "6", "7"}) {
            Map<String, String> params = new HashMap<>();
            params.put("login_user_id", user);
            params.put("company_id", company);
            TestSupport.api().getCompanyDetails(new HashMap<>(), params).execute();
        }
        ProductDetailsActivity details = details("1");
        details.findViewById(R.id.txt_call_now).performClick();
        Dialog dialog = premiumDialog();
        assertTrue(text(dialog, R.id.txt_title).startsWith("You have no calls left"));
        dialog.findViewById(R.id.txt_purchase_plan).performClick();
        assertEquals(PaymentProcessActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // An unknown user id is stored so that the next request is answered as an expired session.
        PrefsHelper.putString(TestSupport.context(), "USERID", "999999");
        details.findViewById(R.id.txt_email).performClick();
        TestSupport.waitFor(() -> shows(details, "Session expired, please login again"));
        // Logout is delayed. Right after the message the user is still logged in. Only after two
        // seconds of looper time are the flag and id cleared and LoginActivity started.
        assertTrue(PrefsHelper.getBoolean(TestSupport.context(), "ISLOGIN"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(PrefsHelper.getBoolean(TestSupport.context(), "ISLOGIN"));
        assertEquals("", PrefsHelper.getString(TestSupport.context(), "USERID"));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(loggedOut).getNextStartedActivity());
    }

    @Test
    public void premiumDialogOffersPlansToFreeUsersAndCareToPremiumUsers() throws Exception {
        // No user is logged in here, so the dialog offers plans, and buying closes it and opens
        // login with PAYNOW true.
        ProductListActivity list = list();
        View call = ((RecyclerView) list.findViewById(R.id.recyclerview_productlist)).getChildAt(0).findViewById(R.id.rl_call_now);
        call.performClick();
        Dialog dialog = premiumDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_select_plan).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_you_are_premium).getVisibility());
        assertEquals(list.getString(R.string.buy_premium_plan), text(dialog, R.id.txt_purchase_plan));
        dialog.findViewById(R.id.txt_purchase_plan).performClick();
        assertFalse(dialog.isShowing());
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("PAYNOW", false));

        // Setting only the is_premium preference changes the same button to customer care, hides
        // the plan choices and shows the premium note.
        PrefsHelper.putString(TestSupport.context(), "is_premium", "1");
        call.performClick();
        // getLatestDialog keeps returning the dismissed dialog until a new one is created, so the
        // wait compares by identity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.txt_purchase_plan) != null);
        Dialog premium = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, premium.findViewById(R.id.linear_select_plan).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.txt_you_are_premium).getVisibility());
        assertEquals(list.getString(R.string.contact_customer_care), text(premium, R.id.txt_purchase_plan));
        premium.findViewById(R.id.txt_purchase_plan).performClick();
        assertEquals(CustomerCareActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static ProductDetailsActivity details(String id) {
        // The name extra is the same for every id, so title checks hold only where the screen
        // shows that passed name.
        Intent intent = new Intent().putExtra("id", id).putExtra("name", "Shree Balaji Cement Agency");
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.linear_main).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static ProductListActivity list() {
        // An empty category list is passed because these tests use only the product rows.
        Intent intent = new Intent().putExtra("category_id", "1").putExtra("name", "x").putExtra("category", new ArrayList<>());
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview_productlist);
        // More than two rows must be attached because the contact test touches rows 0, 1 and 2.
        TestSupport.waitFor(() -> rows.getChildCount() > 2);
        return activity;
    }

    private static Intent started(Activity activity) {
        // The wait peeks so it does not take the intent off the queue. get then takes it, so the
        // next call sees the following intent.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog premiumDialog() {
        // A dialog is taken as the premium one once it holds the purchase button, which skips any
        // other dialog shown before it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_purchase_plan) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static boolean called(RecyclerView rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.iv_called).getVisibility() == View.VISIBLE;
    }

    private static void tap(View view) {
        // Down and up share a start time and are 50 ms apart, a short press at (5, 5) inside the
        // view. Idling a second lets posted click work run before the next check.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

}
