/*
 * Shared base for the app's screens. onCreate creates a loading dialog, an API service and an
 * AppConstants instance that subclasses use through fields, so none of them can be used before
 * super.onCreate has run. The validators check form input and report each failure to the user
 * through a Snackbar on the content view, so callers only branch on the boolean result. The local
 * broadcast helpers register receivers and send action-only intents inside the process, and
 * showPremiumDialog reads the stored premium and login flags to pick the support, login or payment
 * screen.
 */
package com.eltato.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParser;
import com.eltato.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;
import w3.ApiClient;
import w3.ApiService;
import x3.AppConstants;
import x3.LoadingDialog;
import x3.PrefsHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public LoadingDialog session;
    ApiService apiService;
    AppConstants userPrefs;

    Boolean loading = false;


    public boolean isValidEmail(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        } else {
            showSnackbar("Enter Valid Email");
        }
        return isValid;

    }

    /**
     * Accepts exactly 10 ASCII digits, since the length must be above 9 and below 11. Input made
     * only of letters, such as "abc", returns false without a message. Mixed or wrong-length
     * input, such as "98765" or an empty string, shows the 10-digit Snackbar.
     */
    public boolean isValidMobile(String phone) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            if (phone.length() < 11 && phone.length() > 9 && Pattern.matches("[0-9]+", phone)) {
                check = true;
            } else {
                check = false;
                showSnackbar("Please Enter Valid 10 Digit Mobile Number");
            }
        } else {
            check = false;
        }
        return check;
    }

    /**
     * Works for any field despite the parameter name. The hint becomes the Snackbar text, and a
     * string of only spaces counts as not empty.
     */
    public boolean checkNotEmpty(String phone, String hint) {
        boolean check = true;
        if (phone.isEmpty()) {
            check = false;
            showSnackbar(hint);
        }
        return check;
    }

    /**
     * Compares the entry with the expected code, ignoring case, only when the entry is exactly 4
     * characters long. For example, "1234" against "1234" returns true and shows "OTP Verified",
     * while "123" fails before any comparison. A wrong length and a mismatch show the same
     * message, and input made only of letters returns false silently.
     */
    public boolean isValidOtp(String phone, String mobileOTP) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            if (phone.length() < 5 && phone.length() > 3) {
                if (phone.equalsIgnoreCase(mobileOTP)) {
                    check = true;
                    showSnackbar("OTP Verified");

                } else {
                    check = false;
                    showSnackbar("Please Enter Valid OTP");

                }
            } else {
                check = false;
                showSnackbar("Please Enter Valid OTP");

            }
        } else {
            check = false;
        }
        return check;
    }

    /**
     * The receiver is held by the process-wide LocalBroadcastManager, so it only gets intents sent
     * inside this app, such as those from sendLocalBroadcast. It must be unregistered through that
     * same manager.
     */
    public void registerLocalReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter(action));


    }

    /**
     * The intent carries only the action and no extras, so receivers learn that the event happened
     * but get no data with it.
     */
    public void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


    }

    /**
     * The transparent window background and missing title mean only the inflated layout is drawn.
     * The premium flag decides whether the plan selection or the already-premium note is visible,
     * and which label the purchase button shows.
     */
    public void showPremiumDialog(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(2131492925);
        TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_purchase_plan = (TextView) dialog.findViewById(R.id.txt_purchase_plan);
        LinearLayout linear_select_plan = (LinearLayout) dialog.findViewById(R.id.linear_select_plan);
        TextView txt_you_are_premium = (TextView) dialog.findViewById(R.id.txt_you_are_premium);

        txt_msg.setText(msg);
        if (PrefsHelper.getString(getApplicationContext(), "is_premium").equalsIgnoreCase("1")) {
            linear_select_plan.setVisibility(View.GONE);
            txt_you_are_premium.setVisibility(View.VISIBLE);
            txt_purchase_plan.setText(getString(2131820614));
        } else {
            linear_select_plan.setVisibility(View.VISIBLE);
            txt_you_are_premium.setVisibility(View.GONE);
            txt_purchase_plan.setText(getString(2131820739));

        }
        txt_purchase_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are read again at click time, so a change made after the dialog opened
                // is honoured. Premium users go to customer care, logged-out users go to login
                // with PAYNOW set, and logged-in users go straight to payment.
                if (PrefsHelper.getString(getApplicationContext(), "is_premium").equalsIgnoreCase("1")) {
                    startActivity(new Intent(BaseActivity.this, CustomerCareActivity.class));
                } else {
                    if (!PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                        startActivity(new Intent(BaseActivity.this, LoginActivity.class).putExtra("PAYNOW",true));
                    } else {
                        startActivity(new Intent(BaseActivity.this, PaymentProcessActivity.class));
                    }
                }
                // The dialog is dismissed after the next screen starts, so it is gone when the
                // user comes back to this activity.
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /** The message in the error body of an answer with a non-success status, else the generic one. */
    public String errorMessage(Response<?> response) {
        try {
            // Any failure along this chain lands in the catch and gives the generic string. That
            // covers a missing error body, a body that is not JSON, a missing "message" key or a
            // value that is not a string. Reading the body with string() consumes it.
            return JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            return getString(R.string.some_went_wrong);
        }
    }

    public void showMessage(String message) {
        showSnackbar(message);
    }

    public void showSnackbar(String message) {
        // If the content root lookup returns null, the message is dropped without any error.
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of app screens
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // These fields are created fresh for each activity instance, after super.onCreate and the
        // secure-window flag.
        session = LoadingDialog.getInstance(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        userPrefs = new AppConstants(this);
        // Applies the entry animation pair right after creation. onPause applies a second pair.
        overridePendingTransition(2130771983, 2130771980);

    }


    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, not only on finish, so the second animation pair applies
        // whenever another screen comes in front of this one.
        overridePendingTransition(2130771982, 2130771981);
    }
}
