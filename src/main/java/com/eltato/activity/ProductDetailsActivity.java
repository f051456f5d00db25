/*
 * Shows one company's details. On creation it binds the views, reads the company id and name from
 * the launching intent and keeps the main layout hidden. When connected, it requests a product
 * list and shows the entry whose id matches, hiding any card that has no content. A tap on call or
 * email, for a logged-in user, asks the server for the company's contact details and then opens
 * the dialer or a mail chooser. Other reply codes show a premium dialog, or clear preferences and
 * go to login. companyId and products are filled in setupViews and read by every later step.
 */
package com.eltato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.eltato.R;
import com.eltato.model.CompanyModel.CompanyModel;
import com.eltato.model.ProductListModel.ProductListModel;
import com.eltato.model.ProductListModel.ProductListResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import w3.ApiClient;
import w3.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import x3.AppConstants;
import x3.AppLogger;
import x3.PrefsHelper;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.img_search)
    ImageView img_search;

    @BindView(R.id.linear_call)
    LinearLayout linear_call;
    @BindView(R.id.linear_mail)
    LinearLayout linear_mail;
    @BindView(R.id.txt_call_now)
    TextView txt_call_now;
    @BindView(R.id.txt_email)
    TextView txt_email;

    @BindView(R.id.txt_company_name)
    TextView txt_company_name;
    @BindView(R.id.txt_contact_person_name)
    TextView txt_contact_person_name;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.card_nature_of_business)
    CardView card_nature_of_business;
    @BindView(R.id.txt_nature_of_business)
    TextView txt_nature_of_business;
    @BindView(R.id.card_deal)
    CardView card_deal;
    @BindView(R.id.txt_deal)
    TextView txt_deal;
    @BindView(R.id.ripple_call_now)
    MaterialRippleLayout ripple_call_now;
    @BindView(R.id.ripple_send_mail)
    MaterialRippleLayout ripple_send_mail;
    @BindView(R.id.card_about_us)
    CardView card_about_us;
    @BindView(R.id.txt_about_us)
    TextView txt_about_us;

    @BindView(R.id.linear_main)
    LinearLayout linear_main;

    /**
     * Filled from the intent extra "id" in setupViews. getStringExtra gives null when the extra is
     * missing, and populateViews then matches no entry, since equalsIgnoreCase(null) is false.
     */
    private String companyId = "";


    /**
     * Sends companyId and the device ANDROID_ID to getProducts, plus the stored USERID when the
     * ISLOGIN flag is set. The progress session shown here is dismissed on every path of the
     * callback: success, non-200 code, HTTP error, exception and failure.
     */
    private void loadProducts() {
        session.show();
        Map<String, String> headers = new HashMap<>(); //Creating a map for headers
        headers.put(getResources().getString(2131820578), getResources().getString(2131820574));

        Map<String, String> param = new HashMap<>(); //Creating a map for params
        param.put("company_id", companyId);
        param.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // user_id is added only for logged-in users, so a guest sends just company_id and
        // device_udid.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            param.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        }

        for (String key : param.keySet()) {
            AppLogger.log("Map=key" + key + "==" + param.get(key));
        }

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getProducts(headers, param).enqueue(new Callback<ProductListResponceModel>() {
            @Override
            public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                try {
                    // body() is null for an unsuccessful reply. A null body on a 2xx reply makes
                    // getCode throw, which lands in the catch below.
                    ProductListResponceModel model = response.body();
                    if (response.isSuccessful()) {
                        session.dismiss();
                        if (response.body().getCode() == 200) {
                            // Replaces the whole list. populateViews then searches it for
                            // companyId. If the reply lacks that id, the fields stay empty while
                            // linear_main still becomes visible.
                            products = (ArrayList) model.getData();
                            populateViews();
                        } else {
                            PrefsHelper.showToast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        session.dismiss();
                        showSnackbar(errorMessage(response));
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply still dismisses the progress session
                    // before the generic message is shown.
                    session.dismiss();
                    showSnackbar(getString(2131820741));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProductListResponceModel> call, Throwable failure) {
                try {
                    session.dismiss();
                    showMessage(getString(2131820622));
                    System.out.print("Erroe" + failure.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the company's contact details and acts on the reply. Type 1 dials the returned
     * mobile and type 2 opens a mail chooser for the returned email. The request always carries
     * type "2", so the type argument only selects the local action.
     */
    private void contactCompany(String companyId, int type) {
        session.show();

        Map<String, String> headers = new HashMap<>(); //Creating a map for headers
        headers.put(getResources().getString(2131820578), getResources().getString(2131820574));

        Map<String, String> param = new HashMap<>(); //Creating a map for params
        param.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        param.put("company_id", companyId);
        param.put("type", "2");
        param.put("login_user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        param.put("directory_subscriber_id", PrefsHelper.getString(getApplicationContext(), "directory_subscriber_id"));

        for (String key : param.keySet()) {
            AppLogger.log("Map=key" + key + ":" + param.get(key));
        }

        apiService.getCompanyDetails(headers, param).enqueue(new Callback<CompanyModel>() {
            @Override
            public void onResponse(Call<CompanyModel> call, Response<CompanyModel> response) {
                // Dismissed before anything else, so no branch below, including the catch, leaves
                // the progress session showing.
                session.dismiss();
                CompanyModel model = response.body();
                try {
                    if (response.isSuccessful()) {
                        // model is dereferenced only inside the isSuccessful branch, because
                        // body() is null for non-2xx replies.
                        if (model.getCode() == 200) {
                            if (type == 1) {
                                if (!TextUtils.isEmpty(model.getData().getMobile())) {
                                    // Before the dialer opens, the company id is stored under
                                    // CALLED_PRODUCT_ID and CALL_UPDATE_ACTION is broadcast
                                    // locally. With an empty mobile, none of this happens and the
                                    // tap has no visible effect.
                                    PrefsHelper.putString(getApplicationContext(), AppConstants.CALLED_PRODUCT_ID, companyId);
                                    sendLocalBroadcast(AppConstants.CALL_UPDATE_ACTION);
                                    String uri = "tel:" + model.getData().getMobile();
                                    // ACTION_DIAL only puts the number into the dialer. The user
                                    // must still place the call, so no call permission is needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse(uri));
                                    startActivity(intent);
                                }
                            } else if (type == 2) {
                                if (!TextUtils.isEmpty(model.getData().getEmail())) {
                                    PrefsHelper.putString(getApplicationContext(), AppConstants.CALLED_PRODUCT_ID, companyId);
                                    sendLocalBroadcast(AppConstants.CALL_UPDATE_ACTION);
                                    // fromParts builds a mailto URI with the address as its
                                    // scheme-specific part. The chooser lets the user pick a mail
                                    // app and is given no title.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", model.getData().getEmail(), null));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support Form Android App");
                                    startActivity(Intent.createChooser(intent, null));
                                }
                            }
                        } else if (model.getCode() == 202) {
                            // Code 202 shows the server message in the premium dialog instead of
                            // acting on contact details.
                            showPremiumDialog(model.getMessage());
                        } else if (model.getCode() == 401) {
                            // On 401 the message is shown first. After 2000 ms all preferences are
                            // cleared and the login screen is started. This activity is not
                            // finished, so it stays on the back stack.
                            showSnackbar(model.getMessage());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PrefsHelper.clear(getApplicationContext());
                                    startActivity(new Intent(ProductDetailsActivity.this, LoginActivity.class));
                                }
                            }, 2000);
                        } else {
                            showSnackbar(model.getMessage());
                        }
                    } else {
                        showMessage(errorMessage(response));
                    }
                } catch (Exception e) {
                    showMessage(getString(2131820741));
                    AppLogger.log("ERROR" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CompanyModel> call, Throwable throwable) {
                showMessage(getString(2131820622));
                AppLogger.logError("Error" + throwable.getMessage());
                session.dismiss();
            }
        });
    }

    /**
     * Raw list of ProductListModel entries. It starts empty in setupViews, and each successful
     * load replaces it as a whole.
     */
    private ArrayList products;

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views. linear_main stays
     * hidden until a load succeeds. With no connection no load starts, so it stays hidden.
     */
    private void setupViews() {
        products = new ArrayList();
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);

        companyId = getIntent().getStringExtra("id");
        txt_title.setText(getIntent().getStringExtra("name"));

        AppLogger.log("ID :- " + companyId);

        linear_main.setVisibility(View.GONE);
        ripple_call_now.setOnClickListener(this);
        ripple_send_mail.setOnClickListener(this);
        txt_call_now.setOnClickListener(this);
        txt_email.setOnClickListener(this);

        if (userPrefs.isConnected()) {
            loadProducts();
        }
    }

    /**
     * Walks every entry instead of stopping at the first match. If several entries share
     * companyId, later ones overwrite earlier ones field by field.
     */
    private void populateViews() {
        // Cleared first because the deal lines below append to the current text, and the emptiness
        // check at the end relies on it.
        txt_deal.setText("");
        linear_main.setVisibility(View.VISIBLE);
        for (int i = 0; i < products.size(); i++) {
            ProductListModel model = ((ProductListModel) (products.get(i)));
            if (model.getId().equalsIgnoreCase(companyId)) {
                if (!TextUtils.isEmpty(model.getCompany())) {
                    txt_company_name.setText(model.getCompany());
                }
                if (!TextUtils.isEmpty(model.getAddress())) {
                    txt_address.setText(model.getAddress());
                }
                if (!TextUtils.isEmpty(model.getBusinessType())) {
                    // A space is added after each comma before formatName runs. For example,
                    // "Retail,Export" becomes "Retail, Export".
                    txt_nature_of_business.setText(AppConstants.formatName(model.getBusinessType().replace(",", ", ")));
                } else {
                    // This method never makes a hidden card visible again, so a card hidden here
                    // stays hidden on later loads.
                    card_nature_of_business.setVisibility(View.GONE);
                }
                // Deal lines build up one per row. The first replaces the text and the rest
                // append, each followed by a newline except the fifth. With only bdeal1 "A" and
                // bdeal3 "C" set, the text becomes "A\nC\n".
                if (!TextUtils.isEmpty(model.getBdeal1())) {
                    txt_deal.setText(model.getBdeal1() + "\n");
                }
                if (!TextUtils.isEmpty(model.getBdeal2())) {
                    txt_deal.setText(txt_deal.getText().toString() + model.getBdeal2() + "\n");
                }
                if (!TextUtils.isEmpty(model.getBdeal3())) {
                    txt_deal.setText(txt_deal.getText().toString() + model.getBdeal3() + "\n");
                }
                if (!TextUtils.isEmpty(model.getBdeal4())) {
                    txt_deal.setText(txt_deal.getText().toString() + model.getBdeal4() + "\n");
                }
                if (!TextUtils.isEmpty(model.getBdeal5())) {
                    txt_deal.setText(txt_deal.getText().toString() + model.getBdeal5());
                }
                // The deal card is hidden only when all five deal fields were empty, since any one
                // of them leaves text behind.
                if (TextUtils.isEmpty(txt_deal.getText().toString())) {
                    card_deal.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getCprofile())) {
                    txt_about_us.setText(model.getCprofile());
                } else {
                    card_about_us.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getCperson())) {
                    txt_contact_person_name.setText(model.getCperson());
                }
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view's identity. txt_call_now and the call ripple both
     * lead to type 1 and txt_email to type 2, and each needs userPrefs.isLoggedIn(); otherwise the
     * tap does nothing. The mail ripple only shows a snackbar.
     */
    @Override
    public void onClick(View v) {
        if (v == this.img_back) {
            finish();
        } else if (v == this.ripple_call_now.getChildView()) {
            if (userPrefs.isLoggedIn()) {
                contactCompany(companyId, 1);
            }
        } else if (v == this.ripple_send_mail.getChildView()) {
            showSnackbar("Email Pending");
        } else if (v == this.txt_call_now) {
            if (userPrefs.isLoggedIn()) {
                contactCompany(companyId, 1);
            }
        } else if (v == this.txt_email) {
            if (userPrefs.isLoggedIn()) {
                contactCompany(companyId, 2);
            }
        } else if (v == this.img_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);
        ButterKnife.bind(this);

        // Runs after bind, because setupViews sets listeners on the bound fields and would fail on
        // null views.
        setupViews();
    }
}
