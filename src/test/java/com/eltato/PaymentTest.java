/*
 * Robolectric tests cover buying a package: the package list, the checkout intent and its options,
 * and a successful or failed payment. Payments are reported by calling the activity's callbacks
 * directly. The tests then check the premium state the home screen stores. Each test logs in a new
 * user, and the helpers wait for the list and for the checkout intent.
 */
package com.eltato;

import static com.eltato.TestSupport.snack;
import static com.eltato.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.eltato.activity.*;
import com.eltato.model.RazerpayModel.RazerPayResponceModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import x3.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private final Context ctx = TestSupport.context();

    @Before
    public void setUp() {
        TestSupport.prepare();
    }

    @Test
    public void buyingAPackageOpensCheckoutAndVerifiedPaymentMakesUserPremium() throws Exception {
        // Each test uses a fresh user, and its id must survive the purchase unchanged.
        String id = TestSupport.loginNewUser();
        PaymentProcessActivity a = open();
        // The header and the pay button both show the price with the rupee sign.
        assertEquals("₹ 999", text(a, R.id.txt_rs));
        assertEquals("Pay ₹ 999", text(a, R.id.btn_pay));
        // Row 1 is Gold, with its price, validity in days and call limit.
        View gold = row(a, 1);
        assertEquals("Gold", text(gold, R.id.tv_title));
        assertEquals("Package Amount ₹ 999", text(gold, R.id.tv_package_amount));
        assertEquals("90 Days", text(gold, R.id.tv_package_expired_days));
        assertEquals("Total Call Limit 100", text(gold, R.id.tv_total_call_limit));
        // Buying opens the checkout activity, with its options as JSON in the OPTIONS extra.
        gold.findViewById(R.id.btn_buy_now).performClick();
        Intent checkout = checkout(a);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The order id comes from the server: the prefix followed by 14 word characters.
        assertTrue(options.getString("order_id").matches("order_\\w{14}"));
        assertEquals("INR", options.getString("currency"));
        // The amount is in the smallest unit: 999 rupees × 100 = 99900 paise.
        assertEquals(99900, options.getInt("amount"));
        // Calls the success callback directly, as the checkout would.
        a.onPaymentSuccess("pay_test_1");
        // The success dialog is recognised by its go-premium button.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_premium) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_premium).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened as a fresh task, which clears the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Opening home refreshes the user details, which now store the premium flag, the Gold
        // package and its 100 calls.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        TestSupport.waitFor(() -> "1".equals(PrefsHelper.getString(ctx, "is_premium")));
        assertEquals("Gold", PrefsHelper.getString(ctx, "directory_subscriber_package_name"));
        assertEquals(100, PrefsHelper.getInt(ctx, "remaining_call"));
        assertEquals(id, PrefsHelper.getString(ctx, "USERID"));
    }

    @Test
    public void payButtonPaymentShowsPremiumSubscription() throws Exception {
        TestSupport.loginNewUser();
        PaymentProcessActivity a = open();
        a.findViewById(R.id.btn_pay).performClick();
        checkout(a);
        a.onPaymentSuccess("pay_test_2");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_premium) != null);
        // Home must refresh and store the premium flag before the subscription screen reads it.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> "1".equals(PrefsHelper.getString(ctx, "is_premium")));
        MySubscriptionActivity s = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        // The plan bought with the pay button shows Premium with 30 days left and ₹ 999, and a
        // full ring of 25 calls. This differs from Gold's 90 days and 100 calls.
        assertEquals("Premium", text(s, R.id.txt_plan));
        assertEquals("30 Day's left", text(s, R.id.txt_plan_days));
        assertEquals("₹ 999", text(s, R.id.txt_rs));
        CircularProgressIndicator progress = s.findViewById(R.id.circular_progress);
        assertEquals(25, progress.getProgress(), 0);
        assertEquals(25, progress.getMaxProgress(), 0);
        s.findViewById(R.id.txt_go_premium).performClick();
        assertEquals(PaymentProcessActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrFailedPaymentChangesNothing() throws Exception {
        String id = TestSupport.loginNewUser();
        PaymentProcessActivity a = open();
        // A cancelled checkout only shows a toast, with the message after "Error :- ".
        a.onPaymentError(0, "Payment cancelled by user");
        assertEquals("Error :- Payment cancelled by user", ShadowToast.getTextOfLatestToast());
        row(a, 0).findViewById(R.id.btn_buy_now).performClick();
        checkout(a);
        // Replaces the order id held by the screen with one the server never created, so verifying
        // the payment fails.
        RazerPayResponceModel order = ReflectionHelpers.getField(a, "razorpayResponse");
        ReflectionHelpers.setField(order.getData(), "orderId", "order_never_created");
        a.onPaymentSuccess("pay_test_3");
        snack(a, "Order not found");
        // On the server, the user is still not premium.
        assertEquals("0", TestSupport.userDetails(id).getIsPremium());
        // The terms link opens a view intent for its page.
        a.findViewById(R.id.txt_tearms).performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.company.example/refund-cancellation", terms.getDataString());
        // With the backend stopped, the pay request fails and the screen reports that it could not
        // read a reply.
        TestSupport.stopBackend();
        a.findViewById(R.id.btn_pay).performClick();
        snack(a, "Could not read the server response");
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    private PaymentProcessActivity open() {
        PaymentProcessActivity a = Robolectric.buildActivity(PaymentProcessActivity.class).setup().get();
        // The list gets an adapter only when the package reply arrives; three packages are
        // expected.
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rcvlist)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rcvlist)).getAdapter().getItemCount());
        return a;
    }

    private static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rcvlist);
        // Builds and binds a holder of view type 0 for position i, so a row can be read whether or
        // not it is on screen.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    private static Intent checkout(Activity a) {
        // getNextStartedActivity removes the intent it returns, and a lambda cannot assign a local
        // variable. The one-element array lets the lambda keep the intent it consumed.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

}
