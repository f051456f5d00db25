/*
 * Drives the login screen. On creation it binds the views, hides the code-entry views and, when
 * online, fetches the country list so that the first country becomes the default. Sending a mobile
 * number posts it, with the chosen country id and device identifiers, to the login endpoint; a 200
 * answer is kept in pendingLogin and the code views appear. Email registration posts to the
 * register endpoint and on 200 goes straight to completeLogin. countryId, mobileOtp and
 * pendingLogin are the state carried between these callbacks and clicks.
 */
package com.eltato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.eltato.R;
import com.eltato.model.CountryModel.CountryModel;
import com.eltato.model.CountryModel.CountryResponceModel;
import com.eltato.model.LoginModel.LoginResponceModel;
import com.eltato.model.RegisterModel.RegisterResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.AppLogger;
import x3.PrefsHelper;

/**
 * Login by mobile number and one-time code, or registration by email and password. Started with
 * PAYNOW, a successful login goes on to PaymentProcessActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the result handled in onActivityResult to the country picker launched
     * from onClick.
     */
    private static final int COUNTRY_REQUEST = 101;

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_login_title)
    TextView txt_login_title;
    @BindView(R.id.txt_country_name)
    TextView txt_country_name;
    @BindView(R.id.relative_mobile)
    RelativeLayout relative_mobile;
    @BindView(R.id.relative_country)
    RelativeLayout relative_country;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.edt_mobile_number)
    EditText edt_mobile_number;
    @BindView(R.id.ripple_send_otp)
    MaterialRippleLayout ripple_send_otp;
    @BindView(R.id.txt_send_otp)
    TextView txt_send_otp;
    @BindView(R.id.txt_otp_title)
    TextView txt_otp_title;
    @BindView(R.id.edt_otp)
    EditText edt_otp;
    @BindView(R.id.ripple_verify)
    MaterialRippleLayout ripple_verify;
    @BindView(R.id.txt_verify)
    TextView txt_verify;
    @BindView(R.id.linear_register)
    LinearLayout linear_register;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_register)
    TextView txt_register;

    /**
     * Replaced wholesale when countries load. It starts empty, so opening the picker before the
     * answer arrives passes an empty list.
     */
    private ArrayList<CountryModel> countryModels = new ArrayList<>();
    /**
     * Empty until a country is picked or the first loaded one becomes the default; sendOtp sends
     * it as country_id even while it is still empty.
     */
    private String countryId = "";
    /**
     * Set from a successful login answer and compared with the typed code in onClick; it stays
     * empty until a send succeeds.
     */
    private String mobileOtp = "";
    /**
     * Non-null only after a successful send; its data supplies the id, mobile and email passed to
     * completeLogin.
     */
    private LoginResponceModel pendingLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout, and every listener set below uses these fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        txt_title.setText("Login");
        img_back.setOnClickListener(this);
        relative_country.setOnClickListener(this);
        ripple_send_otp.setOnClickListener(this);
        ripple_verify.setOnClickListener(this);
        txt_register.setOnClickListener(this);
        // The code field and its verify button stay hidden until a send succeeds; sendOtp makes
        // them visible again.
        showOtpViews(View.GONE);
        // Offline, no countries are fetched, so countryId stays empty and the picker opens with an
        // empty list.
        if (userPrefs.isConnected()) {
            loadCountries();
        }
    }

    private void showOtpViews(int visibility) {
        txt_otp_title.setVisibility(visibility);
        edt_otp.setVisibility(visibility);
        ripple_verify.setVisibility(visibility);
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        // Both the header name and its value come from string resources; this same single header
        // goes with both login and register.
        headers.put(getString(R.string.api_key), getString(R.string.api_key_value));
        return headers;
    }

    private void loadCountries() {
        apiService.getCountries().enqueue(new Callback<CountryResponceModel>() {
            @Override
            public void onResponse(Call<CountryResponceModel> call, Response<CountryResponceModel> response) {
                CountryResponceModel model = response.body();
                // A non-200 code, an HTTP error or missing data leaves the earlier list and
                // selection unchanged, and nothing is shown to the user.
                if (response.isSuccessful() && model != null && model.getCode() == 200 && model.getData() != null) {
                    countryModels = new ArrayList<>(model.getData());
                    // Defaults only when nothing is chosen yet, so a country picked before this
                    // answer arrives is not overwritten by the first entry.
                    if (countryId.isEmpty() && !countryModels.isEmpty()) {
                        CountryModel first = countryModels.get(0);
                        showCountry(first.getName(), first.getCountrycode(), first.getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponceModel> call, Throwable t) {
                AppLogger.logError("Error" + t.getMessage());
            }
        });
    }

    private void showCountry(String name, String code, String id) {
        txt_country_name.setText(name);
        // Only the label gets the prefix, so a code of 91 shows as "+ 91" while countryId keeps
        // the raw id.
        txt_country_code.setText("+ " + code);
        countryId = id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the current country unchanged. The extras read
        // here are COUNTRYNAME, COUNTRYCODE and ID.
        if (requestCode == COUNTRY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            showCountry(data.getStringExtra("COUNTRYNAME"), data.getStringExtra("COUNTRYCODE"), data.getStringExtra("ID"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        } else if (v == relative_country) {
            // The picker's answer returns through onActivityResult under COUNTRY_REQUEST.
            startActivityForResult(new Intent(this, CountryListActivity.class).putExtra("countryModels", countryModels), COUNTRY_REQUEST);
        } else if (v == txt_send_otp) {
            String mobile = edt_mobile_number.getText().toString().trim();
            // Nothing is sent unless the number passes isValidMobile and the device is online.
            if (isValidMobile(mobile) && userPrefs.isConnected()) {
                sendOtp(mobile);
            }
        } else if (v == txt_verify) {
            // A null pendingLogin means no send has succeeded yet, so this branch does nothing.
            if (pendingLogin != null && isValidOtp(edt_otp.getText().toString().trim(), mobileOtp)) {
                completeLogin(pendingLogin.getData().getId(), pendingLogin.getData().getCmobile(), pendingLogin.getData().getEmail());
            }
        } else if (v == txt_register) {
            String email = edt_email.getText().toString().trim();
            // The password is not trimmed, unlike the email, so leading and trailing spaces count
            // as part of it.
            String password = edt_password.getText().toString();
            if (isValidEmail(email) && checkNotEmpty(password, "Please Enter Password") && userPrefs.isConnected()) {
                register(email, password);
            }
        }
    }

    private void sendOtp(String mobile) {
        // session is shown before the call and dismissed first thing in both callbacks, so every
        // outcome of the request closes it.
        session.show();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("country_id", countryId);
        // ANDROID_ID serves as device_udid. The same value and the stored TOKEN preference also go
        // with register, and device_udid goes with the product search.
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("device_token", PrefsHelper.getString(getApplicationContext(), "TOKEN"));
        apiService.login(headers(), params).enqueue(new Callback<LoginResponceModel>() {
            @Override
            public void onResponse(Call<LoginResponceModel> call, Response<LoginResponceModel> response) {
                session.dismiss();
                LoginResponceModel model = response.body();
                if (response.isSuccessful() && model != null && model.getCode() == 200) {
                    // Keeps the whole answer so that a later verify can complete login with its
                    // user data, without another request.
                    pendingLogin = model;
                    mobileOtp = model.getOtp();
                    // Clears any code left from an earlier send, so the field only ever holds
                    // input for the latest answer.
                    edt_otp.setText("");
                    showOtpViews(View.VISIBLE);
                    showSnackbar(model.getMessage());
                } else {
                    // In Retrofit a failed HTTP status gives a null body(), which falls through to
                    // the generic some_went_wrong string.
                    showSnackbar(model != null ? model.getMessage() : getString(R.string.some_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<LoginResponceModel> call, Throwable t) {
                session.dismiss();
                // onFailure means no usable answer arrived (a network or parsing failure), so it
                // is reported as a connection error rather than as a server message.
                showMessage(getString(R.string.no_connection_error));
                AppLogger.logError("Error" + t.getMessage());
            }
        });
    }

    private void register(String email, String password) {
        session.show();
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("device_token", PrefsHelper.getString(getApplicationContext(), "TOKEN"));
        apiService.register(headers(), params).enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onResponse(Call<RegisterResponceModel> call, Response<RegisterResponceModel> response) {
                session.dismiss();
                RegisterResponceModel model = response.body();
                // Unlike the mobile path, registration logs the user in at once, with no code
                // step.
                if (response.isSuccessful() && model != null && model.getCode() == 200) {
                    completeLogin(model.getData().getId(), model.getData().getCmobile(), model.getData().getEmail());
                } else {
                    showSnackbar(model != null ? model.getMessage() : getString(R.string.some_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponceModel> call, Throwable t) {
                session.dismiss();
                showMessage(getString(R.string.no_connection_error));
                AppLogger.logError("Error" + t.getMessage());
            }
        });
    }

    /**
     * Writes ISLOGIN, USERID, MOBILE and EMAIL to preferences; SearchActivity reads ISLOGIN and
     * USERID from there to add user_id to its requests.
     */
    private void completeLogin(String userId, String mobile, String email) {
        PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN", true);
        PrefsHelper.putString(getApplicationContext(), "USERID", userId);
        PrefsHelper.putString(getApplicationContext(), "MOBILE", mobile);
        PrefsHelper.putString(getApplicationContext(), "EMAIL", email);
        if (getIntent().getBooleanExtra("PAYNOW", false)) {
            startActivity(new Intent(this, PaymentProcessActivity.class));
        }
        // finish runs in both cases, so after a PAYNOW login this screen is gone and leaving
        // payment returns to whatever opened login.
        finish();
    }
}
