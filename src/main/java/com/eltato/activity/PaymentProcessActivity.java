/*
 * Lets the user pick a subscription package, pay for it through Razorpay Checkout, then confirm
 * the payment with the backend. The calls run as a fixed chain. setupViews fetches package
 * details, a package tap or the pay button calls createRazorpayOrder, its success calls
 * openCheckout, and the Checkout result arrives in onPaymentSuccess, which calls verifyPayment.
 * The fields packageDetails, razorpayResponse, selectedIndex, amount and the package id, name and
 * expiry days carry state between these steps, so each later step reads what an earlier callback
 * stored. Every network call shows the session progress indicator and dismisses it in both
 * callbacks.
 */
package com.eltato.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.eltato.R;
import com.eltato.adapter.PackageAdapter;
import com.eltato.model.CommanModel;
import com.eltato.model.PackageDetailsModel.PackageDetailsResponceModel;
import com.eltato.model.RazerpayModel.RazerPayResponceModel;
import com.eltato.model.SubscriberPackageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.AppLogger;
import x3.PrefsHelper;

/**
 * Because this activity implements PaymentResultListener, Checkout.open(this, ...) delivers its
 * result to onPaymentSuccess or onPaymentError below.
 */
public class PaymentProcessActivity extends BaseActivity implements PaymentResultListener,View.OnClickListener {

    @BindView(R.id.btn_pay) Button btn_pay;
    @BindView(R.id.img_back)ImageView img_back;
    @BindView(R.id.rcvlist)RecyclerView rcvlist;
    @BindView(R.id.relative_details)RelativeLayout relative_details;
    @BindView(R.id.txt_days)TextView txt_days;
    @BindView(R.id.txt_rs)TextView txt_rs;
    @BindView(R.id.txt_tearms)TextView txt_tearms;

    private PackageAdapter packageAdapter;
    /**
     * Replaced by the body returned from loadPackageDetails; openCheckout and verifyPayment index
     * its package list with selectedIndex.
     */
    private PackageDetailsResponceModel packageDetails;
    /**
     * Holds the order from createRazorpayOrder; its order id goes both to Checkout and to
     * verifyPayment.
     */
    private RazerPayResponceModel razorpayResponse;

    /**
     * Once loaded, this is the same list as the package list in packageDetails, and adapter
     * positions index into it.
     */
    private ArrayList<SubscriberPackageModel> subscriberPackages = new ArrayList<>();
    /**
     * amount, subscriberPackageId, packageExpiredDays and packageName are copied at selection time
     * and sent again in verifyPayment.
     */
    private String amount = "";
    private String subscriberPackageId = "";
    private String packageExpiredDays = "";
    private String packageName = "";

    /**
     * Position of the chosen package; it stays at its last value, initially 0, when the order
     * comes from the pay button.
     */
    private int selectedIndex = 0;

    /**
     * Fetches prices and the package list for this device, identified by ANDROID_ID. On code 200
     * it fills the price labels and the list and reveals the details panel that setupViews hid.
     */
    private void loadPackageDetails() {
        this.session.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.api_header_key1), getResources().getString(R.string.api_header_value1));
        Map<String, String> params = new HashMap<>();
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        for (String key : params.keySet()) {
            AppLogger.log("Map=" + "key" + key + ":" + params.get(key));
        }
        Call<PackageDetailsResponceModel> call = this.apiService.getPackageDetails(headers, params);
        call.enqueue(new Callback<PackageDetailsResponceModel>() {
            @Override
            public void onResponse(Call<PackageDetailsResponceModel> call, Response<PackageDetailsResponceModel> response) {
                session.dismiss();
                // The body is stored before isSuccessful is checked; a null body on a successful
                // reply throws inside the try and shows the generic error.
                packageDetails = response.body();
                try {
                    if (response.isSuccessful()) {
                        int code = packageDetails.getCode();
                        if (code == 200) {
                            txt_rs.setText("₹ " + packageDetails.getData().getDirectoryPrice());
                            btn_pay.setText("Pay ₹ " + packageDetails.getData().getDirectoryPrice());
                            txt_tearms.setText("You Just Pay ₹ " + packageDetails.getData().getDirectoryPrice() + " (*conditions apply)");

                            // Stored before setupPackageList so the adapter and the tap handler
                            // use this list.
                            subscriberPackages = (ArrayList<SubscriberPackageModel>) packageDetails.getSubscriberPackageList();
                            setupPackageList();
                            relative_details.setVisibility(View.VISIBLE);
                            // These returns skip the HTTP error message further down.
                            return;
                        }
                        // A successful HTTP reply whose code is not 200 shows the server's own
                        // message.
                        showSnackbar(packageDetails.getMessage());
                        return;
                    }
                    showMessage(errorMessage(response));
                } catch (Exception e) {
                    showMessage(getString(R.string.something_went_wrong));
                    AppLogger.log("ERROR" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PackageDetailsResponceModel> call, Throwable t) {
                // Covers network failures and unreadable responses; the progress indicator is
                // dismissed here as well.
                showMessage(getString(R.string.error_response));
                AppLogger.logError("Error" + t.getMessage());
                session.dismiss();
            }
        });
    }


    /**
     * Asks the backend for an order for amt, and only a 200 code opens Checkout. The amount
     * Checkout charges is read from the returned order, not from amt.
     */
    private void createRazorpayOrder(final String amt) {
        this.session.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.api_header_key1), getResources().getString(R.string.api_header_value1));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("amount", amt);
        // Saved before the call, so it holds the latest requested amount even if the order then
        // fails.
        this.amount = amt;
        for (String key : params.keySet()) {
            AppLogger.log("Map=" + "key" + key + ":" + params.get(key));
        }
        Call<RazerPayResponceModel> call = this.apiService.createOrder(headers, params);
        call.enqueue(new Callback<RazerPayResponceModel>() {
            @Override
            public void onResponse(Call<RazerPayResponceModel> call, Response<RazerPayResponceModel> response) {
                session.dismiss();
                // Replaces the empty model from setupViews; openCheckout and verifyPayment read
                // this order.
                razorpayResponse = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (razorpayResponse.getCode() == 200) {
                            openCheckout();
                            return;
                        }
                        showSnackbar(razorpayResponse.getMessage());
                        return;
                    }
                    showMessage(errorMessage(response));
                } catch (Exception e) {
                    showMessage(getString(R.string.something_went_wrong));
                    AppLogger.log("ERROR" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RazerPayResponceModel> call, Throwable t) {
                showMessage(getString(R.string.error_response));
                AppLogger.logError("Error" + t.getMessage());
                session.dismiss();
            }
        });
    }

    /**
     * Sends the Checkout payment id with the order id and the chosen package's details so the
     * backend can record the subscription; a 200 code shows the success dialog.
     */
    private void verifyPayment(String razorpayId) {
        this.session.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.api_header_key1), getResources().getString(R.string.api_header_value1));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Reads the order saved by the last createRazorpayOrder in this activity instance.
        params.put("razorpay_order_id", this.razorpayResponse.getData().getOrderId());
        params.put("razorpay_payment_id", razorpayId);
        // Call limits are read from packageDetails at selectedIndex, while name, id and expiry
        // come from values stored at tap time.
        params.put("months_call_limit", String.valueOf(this.packageDetails.getSubscriberPackageList().get(this.selectedIndex).getMonthsCallLimit()));
        params.put("total_call_limit", String.valueOf(this.packageDetails.getSubscriberPackageList().get(this.selectedIndex).getTotalCallLimit()));
        params.put("amount", this.amount);
        params.put("directory_subscriber_package_id", this.subscriberPackageId);
        params.put("package_expired_days", this.packageExpiredDays);
        params.put("package_name", this.packageName);

        for (String key : params.keySet()) {
            AppLogger.log("Map=" + "key" + key + ":" + params.get(key));
        }

        apiService.verifyPayment(headers, params).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                session.dismiss();
                CommanModel apiResponse = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (apiResponse.getCode() == 200) {
                            showSuccessDialog();
                        } else {
                            showSnackbar(apiResponse.getMessage());
                        }
                    } else {
                        showMessage(errorMessage(response));
                    }
                } catch (Exception e) {
                    showMessage(getString(R.string.something_went_wrong));
                    AppLogger.log("ERROR" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                showMessage(getString(R.string.error_response));
                AppLogger.logError("Error" + t.getMessage());
                session.dismiss();
            }
        });
    }

    /**
     * Preloads Checkout, installs empty models so later field reads find an object, and hides the
     * details until packages arrive. When offline no fetch is made and the panel stays hidden.
     */
    private void setupViews() {
        Checkout.preload(getApplicationContext());
        this.packageDetails = new PackageDetailsResponceModel();
        this.razorpayResponse = new RazerPayResponceModel();

        relative_details.setVisibility(View.GONE);

        btn_pay.setOnClickListener(this);
        img_back.setOnClickListener(this);
        txt_tearms.setOnClickListener(this);

        if (this.userPrefs.isConnected()) {
            loadPackageDetails();
        }
    }

    /**
     * Rebuilt after each successful load; the listener turns a row tap into an order for that
     * package.
     */
    private void setupPackageList() {
        rcvlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        PackageAdapter recyclerViewAdapter = new PackageAdapter(getApplicationContext(), this.subscriberPackages);
        this.packageAdapter = recyclerViewAdapter;
        rcvlist.setAdapter(recyclerViewAdapter);
        this.packageAdapter.setListener(new PackageAdapter.OnPackageClickListener() {
            // Remembers the chosen package and creates an order for its amount
            @Override
            public void onPackageClicked(int position) {
                // The package values are stored before the order call so openCheckout and
                // verifyPayment read this package.
                selectedIndex = position;
                packageName = subscriberPackages.get(position).getName();
                subscriberPackageId = subscriberPackages.get(position).getId();
                packageExpiredDays = subscriberPackages.get(position).getPackageExpiredDays();
                createRazorpayOrder(subscriberPackages.get(position).getPackageAmount());

            }
        });
    }

    /**
     * Shown only after verifyPayment gets code 200. Its button restarts MainActivity with NEW_TASK
     * and CLEAR_TASK, which removes this activity and all earlier ones from the back stack.
     */
    public void showSuccessDialog() {
        final Dialog dialog = new Dialog(PaymentProcessActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.subscription_successful);

        TextView tv_done = (TextView) dialog.findViewById(R.id.txt_go_premium);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(PaymentProcessActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        dialog.show();
    }


    /**
     * Builds the Checkout options from stored user details and the current order; any JSON or
     * Checkout error is only logged, so the user sees no message.
     */
    public void openCheckout() {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.ic_logo);
        try {
            JSONObject options = new JSONObject();
            // The displayed name prefers the saved mobile number, then the email, then the user
            // id.
            if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "MOBILE"))) {
                options.put("name", PrefsHelper.getString(getApplicationContext(), "MOBILE"));
            } else if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "EMAIL"))) {
                options.put("name", PrefsHelper.getString(getApplicationContext(), "EMAIL"));

            } else {
                options.put("name", PrefsHelper.getString(getApplicationContext(), "USERID"));
            }



            options.put("description", "₹ " + this.packageDetails.getSubscriberPackageList().get(this.selectedIndex).getPackageAmount() + ", premium_total_call_limit :- " + this.packageDetails.getSubscriberPackageList().get(this.selectedIndex).getTotalCallLimit());
            // order_id, currency and amount all come from the order response, so Checkout charges
            // the order the backend created.
            options.put("order_id", this.razorpayResponse.getData().getOrderId());
            options.put("currency", this.razorpayResponse.getData().getCurrency());
            options.put("amount", this.razorpayResponse.getData().getAmount());
            checkout.open(this, options);
        } catch (Exception e) {
            AppLogger.log("Error in starting Razorpay Checkout" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // The pay button orders a fixed amount of 999 without choosing a package, and it does
        // nothing while offline.
        if (view == btn_pay) {
            if (userPrefs.isConnected()) {
                createRazorpayOrder("999");
            }
        } else if (view == img_back) {
            finish();
        }else if (view == txt_tearms) {
            // Opens the refund and cancellation page through an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/refund-cancellation")));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupViews, which uses the bound views.
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public void onPaymentError(int code, String description) {
        AppLogger.log("Error :- " + description);
        PrefsHelper.showToast(getApplicationContext(), "Error :- " + description.toString());
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        AppLogger.log("Success :- " + razorpayPaymentId);
        if(userPrefs.isConnected()) {
            verifyPayment(razorpayPaymentId);
        }
    }


}
