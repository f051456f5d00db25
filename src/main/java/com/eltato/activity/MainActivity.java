/*
 * Home screen that shows a two-column grid of categories fetched from the server and sends the
 * user to the login, profile, search or product listing screens. onCreate binds the views and
 * calls setupListeners, which registers click handling, acts on push-notification extras and
 * starts the category request when a connection is reported. Each onResume reads the ISLOGIN
 * preference to label the account text and, when logged in, requests user details, whose results
 * are written back into preferences. Both requests run asynchronously through Retrofit and show
 * and dismiss the shared session progress indicator around the call.
 */
package com.eltato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.adapter.CategoryAdapter;
import com.eltato.model.CategoryModel.CategoryModel;
import com.eltato.model.CategoryModel.CategoryResponceModel;
import com.eltato.model.UserDetailsModel.UserDetailsResponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import w3.ApiClient;
import w3.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.AppLogger;
import x3.PrefsHelper;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last category list received. It is kept so item clicks can read the id and name by adapter
     * position and pass the whole list on to ProductListActivity.
     */
    private ArrayList<CategoryModel> categories;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;

    @BindView(R.id.img_user)
    ImageView img_user;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.relative_search)
    RelativeLayout relative_search;

    @BindView(R.id.txt_my_account)
    TextView txt_my_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated fields in
        // it, and setupListeners needs those fields already bound.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so after a login or logout elsewhere the label and
        // stored user details are refreshed without recreating the activity.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            txt_my_account.setText("My Account");
            loadUserDetails();
        } else {
            txt_my_account.setText("Login");
        }
    }

    //Loads category listing from server
    private void loadCategories() {
        session.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put(getResources().getString(R.string.api_key),getResources().getString(R.string.api_key_value));
        Call<CategoryResponceModel> call = ApiClient.getClient().create(ApiService.class).getCategories();
        // enqueue runs the request in the background and delivers onResponse or onFailure later,
        // so this method returns before any categories arrive.
        call.enqueue(new Callback<CategoryResponceModel>() {

            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                try {
                    // The progress indicator is dismissed in both HTTP branches. A 200 code in the
                    // body then builds the grid, and any other code shows the server message as a
                    // toast.
                    if (response.isSuccessful()) {
                        session.dismiss();
                        if (response.body().getCode() == 200) {
                            CategoryResponceModel categoriesResponse = response.body();
                            categories = (ArrayList<CategoryModel>) categoriesResponse.getData();
                            // The layout manager and adapter are created anew on each successful
                            // load, replacing any earlier grid.
                            recyclerview_category.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                            CategoryAdapter categoryAdapter = new CategoryAdapter(getApplicationContext(),categories);
                            recyclerview_category.setAdapter(categoryAdapter);
                            categoryAdapter.setListener(new CategoryAdapter.CategoryClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The extras are the category_id and name of the tapped entry,
                                    // plus the full list under category.
                                    startActivity(new Intent(MainActivity.this, ProductListActivity.class)
                                            .putExtra("category_id",categories.get(position).getId())
                                            .putExtra("name",categories.get(position).getName())
                                            .putExtra("category",categories));
                                }
                            });
                        } else {
                            PrefsHelper.showToast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        session.dismiss();
                        showSnackbar(errorMessage(response));
                    }

                } catch (Exception ex) {
                    // Reached when the body is null or a field access throws, for example an empty
                    // body on a successful response; only a generic message is shown.
                    showSnackbar(getString(R.string.ERROR_MESSAGE));
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                try {
                    // Network or conversion failure: no response exists, so only the
                    // connection-error message is shown.
                    session.dismiss();
                    showMessage(getString(R.string.no_connection_error));
                    System.out.print("Erroe" + t.getMessage());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    //Loads user details
    private boolean loadUserDetails() {
        session.show();

        // add your other headers here
        Map<String, String> params = new HashMap<String, String>();
        params.put(getResources().getString(R.string.api_key), getResources().getString(R.string.api_key_value));

        //add your request parameters here
        Map<String, String> requiredParams = new HashMap<String, String>();
        // The request carries params and requiredParams to getUserDetails; requiredParams pairs
        // the stored USERID with this device's ANDROID_ID.
        requiredParams.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        requiredParams.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        for (String key : requiredParams.keySet()) {
            AppLogger.log("Map=key" + key + ":" + requiredParams.get(key));
        }

        // Uses the apiService that this class inherits rather than building one from ApiClient as
        // loadCategories does.
        Call<UserDetailsResponModel> call = apiService.getUserDetails(params, requiredParams);
        call.enqueue(new Callback<UserDetailsResponModel>() {
            @Override
            public void onResponse(Call<UserDetailsResponModel> call, Response<UserDetailsResponModel> response) {
                session.dismiss();
                // Read before the success check. For an unsuccessful response the body is null,
                // but that branch never touches responModel.
                UserDetailsResponModel responModel = response.body();
                try {
                    if (response.isSuccessful()) {

                        if (responModel.getCode() == 200) {

                            // On code 200 each user field is written into preferences under a
                            // fixed key, overwriting the values stored by any earlier call.
                            loading = true;
                            //Store user details
                            PrefsHelper.putString(getApplicationContext(), "MOBILE", responModel.getData().getCmobile());
                            PrefsHelper.putString(getApplicationContext(), "EMAIL", responModel.getData().getEmail());
                            PrefsHelper.putInt(getApplicationContext(), "remaining_days", responModel.getData().getRemainingDays());
                            PrefsHelper.putInt(getApplicationContext(), "directory_price", responModel.getData().getDirectoryPrice());
                            PrefsHelper.putInt(getApplicationContext(), "premium_total_call_limit", responModel.getData().getPremiumTotalCallLimit());
                            PrefsHelper.putInt(getApplicationContext(), "premium_months_call_limit", responModel.getData().getPremiumMonthsCallLimit());
                            PrefsHelper.putString(getApplicationContext(), "is_premium", responModel.getData().getIsPremium());
                            PrefsHelper.putString(getApplicationContext(), "months_call_limit", responModel.getData().getMonthsCallLimit());
                            PrefsHelper.putInt(getApplicationContext(), "remaining_call", responModel.getData().getRemainingCall());
                            PrefsHelper.putString(getApplicationContext(), "total_call_limit", responModel.getData().getTotalCallLimit());
                            PrefsHelper.putString(getApplicationContext(), "directory_subscriber_package_name", responModel.getData().getDirectory_subscriber_package_name());
                            PrefsHelper.putString(getApplicationContext(), "directory_subscriber_id", responModel.getData().getDirectory_subscriber_id());

                        } else if (responModel.getCode() == 401) {
                            // A 401 code and every other non-200 code take the same path: show the
                            // server message, then after 2000 ms call PrefsHelper.clear and open
                            // LoginActivity.
                            showSnackbar(responModel.getMessage());

                            // The delay lets the snackbar be seen before the screen changes; new
                            // Handler() posts to the looper of the calling thread.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    PrefsHelper.clear(getApplicationContext());
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                }
                            }, 2000);

                        } else {
                            showSnackbar(responModel.getMessage());

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    PrefsHelper.clear(getApplicationContext());
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                }
                            }, 2000);

                        }
                    } else {
                        // A non-2xx HTTP status also ends in the same delayed clear and login
                        // screen, unlike onFailure below, which only shows a message and leaves
                        // preferences untouched.
                        showSnackbar(errorMessage(response));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                PrefsHelper.clear(getApplicationContext());
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            }
                        }, 2000);
                    }
                } catch (Exception ex) {
                    showMessage(getString(R.string.ERROR_MESSAGE));
                    AppLogger.log("ERROR" + ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponModel> call, Throwable t) {
                // There is no preference reset here, so being offline does not send the user back
                // to login.
                showMessage(getString(R.string.no_connection_error));
                AppLogger.logError("Error" + t.getMessage());
                session.dismiss();
            }
        });
        return loading;
    }

    //Listener
    private void setupListeners(){
        // This activity handles all four clicks; onClick tells the views apart by identity.
        img_user.setOnClickListener(this);
        relative_search.setOnClickListener(this);
        txt_my_account.setOnClickListener(this);
        img_logo.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // When pushnotification is true, "subscription" opens PaymentProcessActivity and
        // "notification" opens MyNotificationListActivity, matched without regard to case. Any
        // other flag, or none, opens nothing.
        if (getIntent().getBooleanExtra("pushnotification", false)) {
            AppLogger.log("FLAG NAME IS :-" + getIntent().getStringExtra("flag"));
            if ("subscription".equalsIgnoreCase(getIntent().getStringExtra("flag"))) {
                startActivity(new Intent(MainActivity.this, PaymentProcessActivity.class));
            } else if ("notification".equalsIgnoreCase(getIntent().getStringExtra("flag"))) {
                startActivity(new Intent(MainActivity.this, MyNotificationListActivity.class));
            }
        } else {
            AppLogger.log("SPLASH TYPE :- 2");

        }

        // Categories are requested only here, once per creation. If no connection is reported now,
        // the grid stays empty until the activity is created again.
        if (userPrefs.isConnected()) {
            loadCategories();
        }
    }

    @Override
    public void onClick(View view) {
        // Three views share one destination: ProfileDetailsActivity when ISLOGIN is true,
        // LoginActivity otherwise.
        if (view == img_user || view == img_logo || view == txt_my_account) {
            if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                startActivity(new Intent(MainActivity.this, ProfileDetailsActivity.class));
            } else {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }

        } else if (view == relative_search) {
            startActivity(new Intent(MainActivity.this, SearchActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
