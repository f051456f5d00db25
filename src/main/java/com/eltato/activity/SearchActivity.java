/*
 * Runs a live search. Every edit of the field resets the list and paging and, if the text is
 * non-empty and the device is online, asks the products endpoint for page one. The scroll listener
 * asks for the next page while pageNo is below totalPage and no call is pending, and each answer
 * is appended to results, which the adapter displays. pending holds the one call whose answer
 * counts, so a reset or a newer request makes older answers be dropped.
 */
package com.eltato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltato.R;
import com.eltato.adapter.ProductListAdapter;
import com.eltato.model.ProductListModel.ProductListModel;
import com.eltato.model.ProductListModel.ProductListResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.AppLogger;
import x3.EndlessScrollListener;
import x3.PrefsHelper;

/**
 * Searches all companies by the typed text, a page at a time as the list scrolls; a tapped result
 * opens its details. An empty field lists nothing.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Shared with the adapter, so it is cleared and appended in place and never replaced; a new
     * list would leave the adapter showing the old one.
     */
    private final ArrayList<ProductListModel> results = new ArrayList<>();
    private ProductListAdapter adapter;
    private EditText edt_search;
    private Call<ProductListResponceModel> pending;
    /**
     * Pages are numbered from 1, and loadMore raises the number before requesting.
     */
    private int pageNo = 1;
    /**
     * 0 until an answer arrives, which makes isLastPage true (1 >= 0) and keeps the listener from
     * asking for more before the first page returns.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        edt_search = findViewById(R.id.edt_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerview_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return pageNo >= totalPage;
            }

            @Override
            public boolean isLoading() {
                // A non-null pending call means a page is on its way, which keeps the listener
                // from requesting the same page twice.
                return pending != null;
            }

            @Override
            protected void loadMore() {
                // Raised before load so the request carries the new page: after page 1 of a
                // totalPage of 3, the next scroll requests page_no 2.
                pageNo++;
                // Reads the field again, so later pages are for the text now shown; any change of
                // that text has already reset paging through search.
                load(edt_search.getText().toString().trim());
            }
        });
        adapter = new ProductListAdapter(getApplicationContext(), results);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ProductListAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index results directly, which holds because the adapter was built on
                // this same list.
                startActivity(new Intent(SearchActivity.this, ProductDetailsActivity.class)
                        .putExtra("id", results.get(position).getId())
                        .putExtra("name", results.get(position).getCompany()));
            }

            @Override
            public void onActionClick(int position, int actionId) {
                // Every action button behaves like a tap on the row.
                onItemClick(position);
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every keystroke, and each one starts a fresh search from page one.
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        results.clear();
        adapter.notifyDataSetChanged();
        // Dropping the reference makes any call still in flight fail the call != pending check, so
        // its page is not mixed into the new results.
        pending = null;
        pageNo = 1;
        totalPage = 0;
        // An empty field or no connection ends here with the list already cleared, so nothing is
        // shown.
        if (TextUtils.isEmpty(text) || !userPrefs.isConnected()) {
            return;
        }
        load(text);
    }

    private void load(String text) {
        Map<String, String> headers = new HashMap<>();
        headers.put(getString(R.string.documentKeyType), getString(R.string.documentType));
        Map<String, String> params = new HashMap<>();
        // category_id is always sent empty from this screen.
        params.put("category_id", "");
        params.put("page_no", String.valueOf(pageNo));
        params.put("search_text", text);
        params.put("device_udid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // user_id is added only for a logged-in user, taken from the ISLOGIN and USERID
        // preferences that LoginActivity.completeLogin writes.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            params.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        }
        pending = apiService.getProducts(headers, params);
        pending.enqueue(new Callback<ProductListResponceModel>() {
            @Override
            public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                ProductListResponceModel model = response.body();
                // Only the answer to the last request, for the text still in the field, is shown.
                if (call != pending) {
                    return;
                }
                // Cleared before the result is checked, so even an error answer lets the next
                // scroll request go ahead.
                pending = null;
                if (response.isSuccessful() && model != null && model.getCode() == 200 && model.getData() != null) {
                    // Refreshed from every page, so a count that changes between pages moves the
                    // point where paging stops.
                    totalPage = model.getTotalPage();
                    results.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                } else if (model != null) {
                    showSnackbar(model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProductListResponceModel> call, Throwable t) {
                AppLogger.logError("Error" + t.getMessage());
            }
        });
    }
}
