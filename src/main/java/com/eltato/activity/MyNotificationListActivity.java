/*
 * Shows a paged list of notifications for this device, and also for the stored user when logged
 * in. onCreate hides the empty-state text and requests page 1 if connected. The first successful
 * page builds the RecyclerView and its endless-scroll listener, whose loadMore advances
 * currentPage and calls fetchNotifications again. currentPage, isLoading and isLastPage are the
 * state shared between the request callbacks and the scroll listener.
 */
package com.eltato.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.adapter.MyNotificationListAdapter;
import com.eltato.model.MyNotificationModel;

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
import x3.EndlessScrollListener;
import x3.PrefsHelper;

public class MyNotificationListActivity extends BaseActivity {
    // Store instance variables
    private int totalPage;
    int firstPage = 1;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.rcvlist)
    RecyclerView rcvlist;

    @BindView(R.id.tv_no_record)
    TextView tv_no_record;

    private int currentPage = 1;
    /**
     * Reported to the scroll listener. It is set by loadMore and cleared when a later page arrives
     * or a request fails.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private LinearLayoutManager layoutManager;
    private MyNotificationListAdapter adapter;
    /**
     * Raw list that page 1's data replaces and later pages append to.
     */
    private ArrayList notifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notification_list);
        ButterKnife.bind(this);
        tv_no_record.setVisibility(View.GONE);

        if (userPrefs.isConnected()) {
            fetchNotifications();
        }

        img_back.setOnClickListener(view -> onBackClick(view));
    }

    // Loads the current page of notifications from the server
    private void fetchNotifications() {
        // Only the first page shows the full progress indicator; later pages rely on the adapter's
        // loading footer.
        if (currentPage == firstPage) {
            session.show();
        }

        // add your other headers here
        Map<String, String> params = new HashMap<String, String>();
        params.put(getResources().getString(R.string.api_key), getResources().getString(R.string.api_key_value));

        Map<String, String> data = new HashMap<String, String>();
        // page_no sends currentPage, which loadMore has already incremented for later pages.
        data.put("page_no", String.valueOf(currentPage));
        data.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            data.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        }

        for (String key : data.keySet()) {
            AppLogger.log("Map=key" + key + "==" + data.get(key));
        }

        Call<MyNotificationModel> call = ApiClient.getClient().create(ApiService.class).getNotifications(params, data);
        call.enqueue(new Callback<MyNotificationModel>() {

            @Override
            public void onResponse(Call<MyNotificationModel> call, Response<MyNotificationModel> response) {
                try {
                    MyNotificationModel notificationsResponse = response.body();
                    if (response.isSuccessful()) {
                        session.dismiss();
                        if (response.body().getCode() == 200) {

                                totalPage = notificationsResponse.getTotalPage();
                                tv_no_record.setVisibility(View.GONE);
                                // Page 1 replaces the list and rebuilds the view. For example,
                                // with totalPage 3, page 1 shows the footer, page 2 is appended
                                // and shows it again because 2 differs from 3, and page 3 sets
                                // isLastPage.
                                if (currentPage == firstPage) {
                                    notifications = (ArrayList) notificationsResponse.getData();
                                    setupRecyclerView();
                                    // With totalPage 1, or 0 when the server reports none, the
                                    // first page is already the last.
                                    if (currentPage > totalPage || currentPage == totalPage) {
                                        isLastPage = true;
                                    } else {
                                        adapter.showLoadingFooter();
                                    }
                                } else {
                                    notifications.addAll(notificationsResponse.getData());
                                    adapter.notifyDataSetChanged();
                                    adapter.hideLoadingFooter();
                                    // isLoading is cleared here so the listener may request the
                                    // next page.
                                    isLoading = false;
                                    if (currentPage != totalPage) {
                                        adapter.showLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                        } else {
                            // A non-200 code shows the empty-state text along with the server
                            // message.
                            tv_no_record.setVisibility(View.VISIBLE);
                            PrefsHelper.showToast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        session.dismiss();
                        isLoading = false;
                        // Stepping back undoes loadMore's increment, so the next scroll asks for
                        // the same page again. If page 3 fails, currentPage is left at 2, and
                        // loadMore then retries page 3.
                        if (currentPage > firstPage) {
                            currentPage--;
                        }
                        showSnackbar(errorMessage(response));
                    }

                } catch (Exception ex) {
                    showSnackbar(getString(R.string.ERROR_MESSAGE));
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<MyNotificationModel> call, Throwable t) {
                try {
                    // This is the same rollback as for an HTTP error, shown with the API-failure
                    // message instead.
                    session.dismiss();
                    isLoading = false;
                    if (currentPage > firstPage) {
                        currentPage--;
                    }
                    showMessage(getString(R.string.apifailed));
                    System.out.print("Erroe" + t.getMessage());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Called only after a successful first page. It builds a fresh layout manager and adapter
     * around the current notifications list and attaches the scroll listener.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        rcvlist.setLayoutManager(layoutManager);
        adapter = new MyNotificationListAdapter(getApplicationContext(), notifications);
        rcvlist.setAdapter(adapter);
        rcvlist.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void loadMore() {
                // isLoading is set before currentPage moves on, so isLoading() reports true for
                // the whole request.
                isLoading = true;
                currentPage++;
                fetchNotifications(); // calling method for bottom loader
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
