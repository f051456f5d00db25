/*
 * Shows the company's contact details and turns taps on them into map, email or dialer launches.
 * onCreate binds the views and calls setupListeners, which hides the details panel and, when
 * connected, fetches the contact data. A successful fetch saves each field to preferences, and
 * populateContactInfo then reads the same keys back into the text views and shows the panel.
 * onClick reads those preference keys too, so taps use whatever was last saved, even when this
 * launch made no request.
 */
package com.eltato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.model.CustomeCareModel.CustomerCareResponceModel;

import w3.ApiClient;
import w3.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.PrefsHelper;

public class CustomerCareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.linear_details)
    LinearLayout linear_details;
    @BindView(R.id.linear_sales_support)
    LinearLayout linear_sales_support;
    @BindView(R.id.linear_regd_office)
    LinearLayout linear_regd_office;
    @BindView(R.id.txt_email_1)
    TextView txt_email_1;
    @BindView(R.id.txt_email_2)
    TextView txt_email_2;
    @BindView(R.id.linear_branch_support)
    LinearLayout linear_branch_support;
    @BindView(R.id.linear_sales_support_call)
    LinearLayout linear_sales_support_call;
    @BindView(R.id.linear_support_call)
    LinearLayout linear_support_call;
    @BindView(R.id.linear_onlinesupport_call)
    LinearLayout linear_onlinesupport_call;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_sale_office)
    TextView txt_sale_office;
    @BindView(R.id.txt_branch_office)
    TextView txt_branch_office;
    @BindView(R.id.txt_reag_office)
    TextView txt_reag_office;
    @BindView(R.id.txt_sale)
    TextView txt_sale;
    @BindView(R.id.txt_support)
    TextView txt_support;
    @BindView(R.id.txt_online_support)
    TextView txt_online_support;

    /**
     * Pieces of the stored email string after splitting on commas; only the first two are shown.
     */
    private String[] emailAddresses;

    private void fetchContactInfo() {
        // The request runs asynchronously and Retrofit on Android delivers the callbacks on the
        // main thread, which is why they can update views directly.
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<CustomerCareResponceModel> call = api.getCustomerCare();
        call.enqueue(new Callback<CustomerCareResponceModel>() {
            @Override
            public void onResponse(Call<CustomerCareResponceModel> call, Response<CustomerCareResponceModel> response) {
                // Any exception here, such as a null body on a successful response, is caught and
                // only printed, and the panel stays hidden.
                try {
                    CustomerCareResponceModel responseData = response.body();
                    if (response.isSuccessful()) {
                        // The HTTP status and the code inside the body are checked separately; a
                        // body code other than 200 shows the server's message as a toast instead.
                        if (response.body().getCode() == 200) {
                            // Every field is saved before populateContactInfo runs, because that
                            // method and onClick read the values back from preferences rather than
                            // from the response.
                            PrefsHelper.putString(getApplicationContext(), "sales_office", responseData.getData().getSalesOffice());
                            PrefsHelper.putString(getApplicationContext(), "branch_office", responseData.getData().getBranchOffice());
                            PrefsHelper.putString(getApplicationContext(), "regd_office", responseData.getData().getRegdOffice());
                            PrefsHelper.putString(getApplicationContext(), "sale_contact", responseData.getData().getSales());
                            PrefsHelper.putString(getApplicationContext(), "support_contact", responseData.getData().getSupport());
                            PrefsHelper.putString(getApplicationContext(), "online_support", responseData.getData().getOnlineSupport());
                            PrefsHelper.putString(getApplicationContext(), "whatsapp", responseData.getData().getWhatsapp());
                            PrefsHelper.putString(getApplicationContext(), "email", responseData.getData().getEmail());
                            populateContactInfo();

                        } else {
                            PrefsHelper.showToast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        showSnackbar(getString(R.string.some_went_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CustomerCareResponceModel> call, Throwable t) {
                try {
                    // populateContactInfo is not called on failure, so the panel stays hidden.
                    showSnackbar(getString(R.string.server_error));
                    System.out.print("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void setupListeners() {
        // Hidden until populateContactInfo has data to show.
        linear_details.setVisibility(View.GONE);
        img_back.setOnClickListener(this);
        linear_sales_support.setOnClickListener(this);
        linear_branch_support.setOnClickListener(this);
        linear_regd_office.setOnClickListener(this);
        txt_email_1.setOnClickListener(this);
        txt_email_2.setOnClickListener(this);
        linear_sales_support_call.setOnClickListener(this);
        linear_support_call.setOnClickListener(this);
        linear_onlinesupport_call.setOnClickListener(this);
        // Offline, no request is made and the panel is never shown on this launch, though onClick
        // can still use values saved earlier.
        if (userPrefs.isConnected()) {
            fetchContactInfo();
        }
    }

    private void populateContactInfo() {
        // Each view takes the value saved under the matching key by fetchContactInfo.
        txt_sale_office.setText(PrefsHelper.getString(getApplicationContext(), "sales_office"));
        txt_branch_office.setText(PrefsHelper.getString(getApplicationContext(), "branch_office"));
        txt_reag_office.setText(PrefsHelper.getString(getApplicationContext(), "regd_office"));
        txt_sale.setText(PrefsHelper.getString(getApplicationContext(), "sale_contact"));
        txt_support.setText(PrefsHelper.getString(getApplicationContext(), "support_contact"));
        txt_online_support.setText(PrefsHelper.getString(getApplicationContext(), "online_support"));
        if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "email"))) {
            // Stored value holds up to two comma-separated addresses
            emailAddresses = PrefsHelper.getString(getApplicationContext(), "email").split(",");
            // Split keeps leading empty pieces, so a stored value starting with a comma leaves
            // txt_email_1 with its existing text.
            if (!TextUtils.isEmpty(emailAddresses[0]))
                txt_email_1.setText(emailAddresses[0]);
            // For "first,second" the split yields two pieces; for "first" or "first," it yields
            // one, because trailing empty strings are dropped, and the length check keeps index 1
            // from throwing while txt_email_2 keeps its existing text.
            if (emailAddresses.length > 1 && !TextUtils.isEmpty(emailAddresses[1]))
                txt_email_2.setText(emailAddresses[1]);
        } else {
            // No stored email: both fields fall back to the string resources.
            txt_email_1.setText(getString(R.string.email_one));
            txt_email_2.setText(getString(R.string.email_two));
        }
        // Reached on both branches, so the panel is shown even when only the default addresses are
        // available.
        linear_details.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        ButterKnife.bind(this);
        setupListeners();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields; a click on any other view does
        // nothing.
        if (v == linear_sales_support) {
            // The stored office text becomes the q parameter of a maps web URL, and ACTION_VIEW
            // lets the system choose a browser or maps app to open it.
            String geoUri = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getApplicationContext(), "sales_office");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        } else if (v == linear_branch_support) {
            String geoUri = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getApplicationContext(), "branch_office");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        } else if (v == linear_regd_office) {
            String geoUri = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getApplicationContext(), "regd_office");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        } else if (v == txt_email_1) {

            // fromParts builds the mailto URI from the address the field shows, and ACTION_SENDTO
            // limits the chooser to apps that handle mailto.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", txt_email_1.getText().toString(), null));
            // Both email fields use the same fixed subject.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support Form Android App");
            startActivity(Intent.createChooser(emailIntent, null));

        } else if (v == txt_email_2) {

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", txt_email_2.getText().toString(), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support Form Android App");
            startActivity(Intent.createChooser(emailIntent, null));
        } else if (v == linear_sales_support_call) {
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is needed.
            String phone = "tel:" + PrefsHelper.getString(getApplicationContext(), "sale_contact");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        } else if (v == linear_support_call) {
            String phone = "tel:" + PrefsHelper.getString(getApplicationContext(), "support_contact");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        } else if (v == linear_onlinesupport_call) {
            String phone = "tel:" + PrefsHelper.getString(getApplicationContext(), "online_support");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        } else if (v == img_back) {
            // The back image closes the screen without setting a result.
            finish();
        }
    }
}
