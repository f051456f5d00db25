/*
 * Shows a paged list of products for one category or subcategory, fetched from the server by
 * loadProducts using the shared fields categoryId, pageNo, searchText, cityId, bsType and type as
 * query parameters. A first-page response replaces productList and rebuilds both adapters through
 * setupLists, while later pages, pulled in by the endless scroll listener, are appended to that
 * same list. Typing a search, closing the search field, pull-to-refresh, a filter result and a
 * subcategory tap each clear the list, set pageNo back to firstPage and reload. Tapping a
 * product's action button asks the server for the company contact and then opens the dialer or a
 * messaging link, and a local broadcast marks a row as called.
 */
package com.eltato.activity;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.adapter.ProductListAdapter;
import com.eltato.adapter.SubcategorySelectionAdapter;
import com.eltato.model.CategoryModel.CategoryModel;
import com.eltato.model.CompanyModel.CompanyModel;
import com.eltato.model.ProductListModel.ProductListModel;
import com.eltato.model.ProductListModel.ProductListResponceModel;
import com.eltato.model.ProductListModel.SubCategoryModel;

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

public class ProductListActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.recyclerview_productlist)
    RecyclerView recyclerview_productlist;
    @BindView(R.id.swap_refreash)
    SwipeRefreshLayout swap_refreash;
    @BindView(R.id.rcv_category)
    RecyclerView rcv_category;
    private LinearLayoutManager layoutManager;
    private ProductListAdapter productAdapter;
    /**
     * Holds the rows shown by productAdapter; a first-page response swaps in the response's own
     * list, which setupLists then hands to a new adapter, so later appends and clears act on the
     * list the adapter shows.
     */
    private ArrayList productList;
    private SubcategorySelectionAdapter subcategoryAdapter;
    /**
     * Replaced by the subcategory list of every successful response, before setupLists builds the
     * horizontal selector from it.
     */
    private ArrayList subcategoryList = new ArrayList();
    int firstPage = 1;
    /**
     * Page to request; loadMore raises it before a request and the failure paths lower it again,
     * so it names the page in flight or the last one loaded.
     */
    private int pageNo = firstPage;
    /**
     * True only while a later page is being fetched; the scroll listener reads it so that requests
     * do not stack up.
     */
    private boolean loading2 = false;
    /**
     * Set once a response shows no page beyond pageNo, which stops the scroll listener from
     * calling loadMore.
     */
    private boolean lastPage = false;
    private int totalPage;
    private String categoryId = "";
    private String searchText = "";
    private String cityId = "";
    private String bsType = "";
    /**
     * Holds "2" when categoryId carries a subcategory id picked in the selector; the filter result
     * and the initial launch leave it empty.
     */
    private String type = "";
    /**
     * Category list from the launching intent; it is passed on to the filter screen and searched
     * to set the title after a filter result.
     */
    private ArrayList categoryList;
    // Marks the product whose id is stored under CALLED_PRODUCT_ID as called
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent broadcastIntent) {
            if (broadcastIntent.getAction().equalsIgnoreCase(AppConstants.CALL_UPDATE_ACTION)) {

                // Acts only when an id is stored, and clears the stored id after the match so a
                // later broadcast does not mark the same row again.
                if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), AppConstants.CALLED_PRODUCT_ID))) {
                    for (int i = 0; i < productList.size(); i++) {
                        if (((ProductListModel) productList.get(i)).getId().equalsIgnoreCase(PrefsHelper.getString(getApplicationContext(), AppConstants.CALLED_PRODUCT_ID))) {
                            productAdapter.markAsCalled(i);
                            PrefsHelper.putString(getApplicationContext(), AppConstants.CALLED_PRODUCT_ID, "");
                        }
                    }
                }
            }
        }
    };

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit handling; the list is
        // already driven by onQueryTextChange.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 123 is the request code used when the filter screen is opened in onClick, so only
            // that screen's result resets the filters here.
            if (requestCode == 123) {
                cityId = data.getStringExtra("city_id");
                categoryId = data.getStringExtra("category_id");
                bsType = data.getStringExtra("bstype");
                // The filter answers with a category, never a subcategory.
                type = "";

                // Clearing before the reload keeps old rows from showing under the new filter
                // while the first page loads.
                if (productList.size() > 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                pageNo = firstPage;
                if (!TextUtils.isEmpty(categoryId)) {
                    // The loop does not stop at a match, so if several categories share the id,
                    // the last one's name becomes the title.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (((CategoryModel) categoryList.get(i)).getId().equalsIgnoreCase(categoryId)) {
                            txt_title.setText(((CategoryModel) categoryList.get(i)).getName());

                        }
                    }
                }
                // Offline, the reload is skipped, which leaves the list empty with pageNo already
                // reset.
                if (userPrefs.isConnected()) {
                    loadProducts();
                }
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change, even a single character, starts a fresh first-page request with the
        // new text; no connectivity check is made on this path.
        searchText = newText;
        if (productList.size() > 0) {
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
        pageNo = firstPage;
        loadProducts();
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == img_back) {
            finish();
        } else if (view == img_search) {
            // Swaps the title for an expanded search field, sets this activity as the query
            // listener and asks for the soft keyboard.
            img_search.setVisibility(View.GONE);
            search_view.setVisibility(View.VISIBLE);
            txt_title.setVisibility(View.GONE);
            search_view.setIconifiedByDefault(false);
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            search_view.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search_view.setOnQueryTextListener(this);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(search_view, InputMethodManager.SHOW_IMPLICIT);
            // Closing the search field through this listener ends the whole screen rather than
            // returning to the list.
            search_view.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    finish();
                    return false;
                }
            });

            search_view.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // findFocus returns the inner view that actually holds focus, which is the
                        // one the keyboard must attach to.
                        showKeyboard(v.findFocus());
                    }
                }
            });

        } else if (view == img_filter) {
            // The filter screen gets the current filter values so it can preset them, and it
            // answers through onActivityResult with request code 123.
            Intent intent = new Intent(this, FilterActivity.class);
            intent.putExtra("category", categoryList);
            intent.putExtra("category_id", categoryId);
            intent.putExtra("city_id", cityId);
            intent.putExtra("bstype", bsType);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productlist);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Reads the starting category id, title and category list from the launching intent, wires the
     * listeners and starts the first load.
     */
    private void initViews() {
        productList = new ArrayList();
        categoryList = new ArrayList();
        search_view.setVisibility(View.GONE);
        img_search.setOnClickListener(this);
        img_filter.setOnClickListener(this);
        categoryId = getIntent().getStringExtra("category_id");
        txt_title.setText(AppConstants.formatName(getIntent().getStringExtra("name")));
        img_back.setOnClickListener(this);
        // This replaces the empty list created above with the one carried by the intent.
        categoryList = (ArrayList) getIntent().getSerializableExtra("category");


        // Looks up the SearchView's inner close button by its appcompat id, so that clearing the
        // search also hides the field and reloads without search text.
        ImageView closeButton = (ImageView) search_view.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Set on click listener
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = (EditText) findViewById(R.id.search_src_text);
                // Clear the text from EditText view
                et.setText("");
                img_search.setVisibility(View.VISIBLE);
                search_view.setVisibility(View.GONE);
                txt_title.setVisibility(View.VISIBLE);
                searchText = "";
                if (productList.size() > 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                pageNo = firstPage;
                // This reload keeps the category, city and business type filters and drops only
                // the search text.
                loadProducts();
            }
        });

        swap_refreash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Hides the refresh spinner at once; the session dialog shown by loadProducts
                // shows the progress instead.
                swap_refreash.setRefreshing(false);
                loading2 = false;
                lastPage = false;
                // Refresh drops the city filter and the search text but keeps categoryId, bsType
                // and type.
                cityId = "";
                searchText = "";
                if (productList.size() > 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();

                }

                pageNo = firstPage;
                loadProducts();
            }
        });
        // Registers for CALL_UPDATE_ACTION so the receiver above can mark a called product.
        registerLocalReceiver(receiver, AppConstants.CALL_UPDATE_ACTION);
        // The initial load happens only when connected; otherwise the screen stays empty until a
        // refresh or a search.
        if (userPrefs.isConnected()) {
            loadProducts();
        }
    }

    /**
     * Runs after each first-page response: it builds a new layout manager and adapter over the
     * current productList, attaches the endless scroll listener and the subcategory selector, and
     * restores the selected subcategory in the new list.
     */
    private void setupLists() {
        layoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerview_productlist.setLayoutManager(layoutManager);
        productAdapter = new ProductListAdapter(getApplicationContext(), productList);
        recyclerview_productlist.setAdapter(productAdapter);
        productAdapter.setListener(new ProductListAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the product id, passing the product's company field
                // as the title name.
                startActivity(new Intent(ProductListActivity.this, ProductDetailsActivity.class).putExtra("id", ((ProductListModel) productList.get(position)).getId()).putExtra("name", ((ProductListModel) productList.get(position)).getCompany()));
            }

            @Override
            public void onActionClick(int position, int calltype) {
                // calltype is passed on unchanged; requestCompanyContact dials when it is 1 and
                // opens a messaging link otherwise.
                if (userPrefs.isConnected()) {
                    requestCompanyContact(((ProductListModel) productList.get(position)).getId(), position, calltype);
                }
            }
        });

        // EndlessScrollListener calls loadMore near the end of the list unless isLoading or
        // isLastPage returns true.
        recyclerview_productlist.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading2;
            }

            @Override
            protected void loadMore() {
                // loading2 is set before the request so isLoading blocks further loadMore calls
                // until the page arrives or fails.
                loading2 = true;
                pageNo++;
                loadProducts();
            }
        });
        //------------subcategory-----------------//
        rcv_category.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        subcategoryAdapter = new SubcategorySelectionAdapter(getApplicationContext(), subcategoryList);
        rcv_category.setAdapter(subcategoryAdapter);
        subcategoryAdapter.setListener(new SubcategorySelectionAdapter.OnSubcategorySelectedListener() {
            @Override
            public void onSubcategorySelected(int position) {

                // Picking a subcategory switches the request to type "2" with the subcategory id
                // in categoryId, and resets the rest as pull-to-refresh does, keeping only bsType.
                type = "2";
                categoryId = ((SubCategoryModel) subcategoryList.get(position)).getId();
                swap_refreash.setRefreshing(false);
                loading2 = false;
                lastPage = false;
                cityId = "";
                searchText = "";
                if (productList.size() > 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();

                }

                pageNo = firstPage;
                loadProducts();
            }
        });
        // subcategoryList arrives fresh from the response with nothing selected, so after a
        // subcategory reload the entry whose id equals categoryId is selected again; e.g. after
        // tapping an entry with id "7", the loop finds "7" in the new list, selects it and passes
        // its index to updateItems.
        if (type.equalsIgnoreCase("2")) {
            if (!TextUtils.isEmpty(categoryId)) {
                for (int i = 0; i < subcategoryList.size(); i++) {
                    if (((SubCategoryModel) subcategoryList.get(i)).getId().equalsIgnoreCase(categoryId)) {
                        ((SubCategoryModel) subcategoryList.get(i)).setSelected(true);
                        subcategoryAdapter.updateItems(subcategoryList, i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the current filter fields and pageNo, sends it asynchronously and
     * merges the result into productList.
     */
    private void loadProducts() {


        // The blocking progress dialog shows only for a first page; later pages rely on the
        // adapter footer.
        if (pageNo == firstPage) {
            session.show();
        }

        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.documentKeyType), getResources().getString(R.string.documentType));
        // Every filter is sent even when empty, so the server receives empty values rather than
        // missing keys.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("category_id", categoryId);
        queryMap.put("page_no", String.valueOf(pageNo));
        queryMap.put("search_text", searchText);
        queryMap.put("city_id", cityId);
        queryMap.put("bstype", bsType);
        queryMap.put("type", type);
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        queryMap.put("device_udid", android_id);

        // user_id is added only for a logged-in user, while the device id is always sent.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            queryMap.put("user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        }
        for (String key : queryMap.keySet()) {
            AppLogger.log("Map=key" + key + "==" + queryMap.get(key));
        }
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponceModel> call = apiService.getProducts(headers, queryMap);

        call.enqueue(new Callback<ProductListResponceModel>() {
            @Override
            public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {

                try {
                    ProductListResponceModel mainModel = response.body();

                    if (response.isSuccessful()) {
                        session.dismiss();

                        // The code inside the body is checked apart from the HTTP status; only 200
                        // is treated as data.
                        if (response.body().getCode() == 200) {

                            totalPage = mainModel.getTotalPage();
                            subcategoryList = (ArrayList) mainModel.getSubcategoryList();

                            // Example: with totalPage 3 and pageNo 1 the footer shows and lastPage
                            // stays false; with totalPage 1, or 0 for an empty result, lastPage
                            // becomes true and no further page is requested.
                            if (pageNo == firstPage) {
                                productList = (ArrayList) mainModel.getData();
                                // setupLists must run after productList is replaced, so that the
                                // new adapter shows the new data.
                                setupLists();
                                lastPage = false;
                                if (pageNo <= totalPage) {
                                    if (pageNo != totalPage) {
                                        productAdapter.showFooter();
                                    } else {
                                        lastPage = true;
                                    }
                                } else {
                                    lastPage = true;
                                }

                            } else {
                                // Later pages are appended; e.g. with totalPage 3, loading page 3
                                // adds its rows, leaves the footer hidden and sets lastPage.
                                productList.addAll(mainModel.getData());
                                productAdapter.notifyDataSetChanged();
                                productAdapter.hideFooter();
                                loading2 = false;
                                if (pageNo != totalPage) {
                                    productAdapter.showFooter();
                                } else {
                                    lastPage = true;
                                }
                            }
                        } else {
                            // A non-200 code shows the server's message as a toast.
                            PrefsHelper.showToast(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        // On an HTTP error pageNo steps back so the next scroll retries the same
                        // page; e.g. a failed page 4 leaves pageNo at 3, and loadMore raises it to
                        // 4 again.
                        session.dismiss();
                        loading2 = false;
                        if (pageNo > firstPage) {
                            pageNo--;
                        }
                        showSnackbar(errorMessage(response));
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing body, ends here with
                    // a generic message.
                    showSnackbar(getString(R.string.wrong));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ProductListResponceModel> call, Throwable t) {
                try {
                    session.dismiss();
                    // A network failure uses the same rollback as an HTTP error.
                    loading2 = false;
                    if (pageNo > firstPage) {
                        pageNo--;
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
     * Shows the soft keyboard for the given view when the input method service is available.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Fetches the company contact for the given product id and, on success, marks the row as
     * called before dialing or opening a messaging link.
     */
    private void requestCompanyContact(String id, int position, int calltype) {
        session.show();

        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.documentKeyType), getResources().getString(R.string.documentType));
        Map<String, String> queryMap = new HashMap<>();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        queryMap.put("device_udid", android_id);
        queryMap.put("company_id", id);
        queryMap.put("type", "1");
        // The login user id and the directory subscriber id are read from preferences and sent as
        // stored.
        queryMap.put("login_user_id", PrefsHelper.getString(getApplicationContext(), "USERID"));
        queryMap.put("directory_subscriber_id", PrefsHelper.getString(getApplicationContext(), "directory_subscriber_id"));
        for (String key : queryMap.keySet()) {
            AppLogger.log("Map=key" + key + ":" + queryMap.get(key));
        }

        Call<CompanyModel> call = apiService.getCompanyDetails(headers, queryMap);

        call.enqueue(new Callback<CompanyModel>() {
            @Override
            public void onResponse(Call<CompanyModel> call, Response<CompanyModel> response) {

                // The dialog is dismissed before the body is read, so every outcome, exceptions
                // included, leaves it closed.
                session.dismiss();
                CompanyModel resposnemodel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (resposnemodel.getCode() == 200) {
                            // The row is marked as called on any code 200 response, even when the
                            // mobile number is empty and nothing is launched.
                            productAdapter.markAsCalled(position);
                            if (calltype == 1) {
                                if (!TextUtils.isEmpty(resposnemodel.getData().getMobile())) {
                                    String uri = "tel:" + resposnemodel.getData().getMobile();
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call, so no call permission is needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse(uri));
                                    startActivity(intent);
                                }
                            } else {
                                if (!TextUtils.isEmpty(resposnemodel.getData().getMobile())) {
                                    String uri = resposnemodel.getData().getMobile();
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                    // The mobile number goes into the phone query parameter,
                                    // followed by an empty text parameter.
                                    String url = "https://api.whatsapp.com/send?phone=" + uri + "&text=" + "";
                                    sendIntent.setData(Uri.parse(url));
                                    startActivity(sendIntent);

                                }
                            }

                        } else if (resposnemodel.getCode() == 202) {
                            // Code 202 shows the premium dialog with the server's message instead
                            // of the contact details.
                            showPremiumDialog(resposnemodel.getMessage());
                        } else {
                            showSnackbar(resposnemodel.getMessage());
                        }
                    } else {
                        // An HTTP error shows the message that errorMessage derives from the
                        // response.
                        showMessage(errorMessage(response));
                    }


                } catch (Exception e) {
                    showMessage(getString(R.string.wrong));
                    AppLogger.log("ERROR" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CompanyModel> call, Throwable t) {
                // The message is shown before the dialog is dismissed, the reverse of the
                // onResponse order.
                showMessage(getString(R.string.apifailed));
                AppLogger.logError("Error" + t.getMessage());
                session.dismiss();
            }
        });
    }
}
