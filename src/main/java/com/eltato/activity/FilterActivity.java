/*
 * Lets the user pick a city, category and business type filter and hands the choice back as an
 * activity result. initViews reads the current ids and the category list from the launching
 * Intent, marks the matching category, and when connected starts two requests: business types,
 * whose matching entry is marked before its list is built, and cities, which feed the autocomplete
 * field. Apply takes the selections from the two adapters, Clear empties all three ids, and both
 * return them through returnFilterResult; the back image finishes without a result.
 */
package com.eltato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.adapter.BusinessTypeChoiceAdapter;
import com.eltato.adapter.CategoryChoiceAdapter;
import com.eltato.model.BusinessModel.BusinessModel;
import com.eltato.model.BusinessModel.BusinessResponceModel;
import com.eltato.model.CategoryModel.CategoryModel;
import com.eltato.model.city.CityModel;
import com.eltato.model.city.CityResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x3.AppLogger;

public class FilterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_apply)
    Button btn_apply;
    @BindView(R.id.txt_filter_clear)
    TextView txt_filter_clear;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_search)
    AutoCompleteTextView edt_search;

    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;

    @BindView(R.id.recyclerview_business_deal)
    RecyclerView recyclerview_business_deal;



    /**
     * Full city models from the server; the field shows only names, so a picked name is mapped
     * back to its id through this list.
     */
    private ArrayList cityList;
    /**
     * Names in the same order as cityList, used as the autocomplete adapter's data.
     */
    private ArrayList cityNames;
    /**
     * Category models from the launching Intent; their selected flag marks the current filter.
     */
    private ArrayList categories;
    private ArrayList businessTypes;

    /**
     * Current filter ids, seeded from the Intent extras in initViews and returned by
     * returnFilterResult.
     */
    private String cityId = "", categoryId = "";
    private CategoryChoiceAdapter categoryAdapter;
    private String bs_type = "";
    private String businessTypeId = "";

    /**
     * Created only once the business type request succeeds; until then Apply hits null here, the
     * catch swallows it, and businessTypeId keeps the value the Intent supplied.
     */
    private BusinessTypeChoiceAdapter businessTypeAdapter;


    private void loadBusinessTypes() {
        // session.show is paired with a dismiss in both callbacks; the city request runs without
        // it.
        session.show();
        Map<String, String> params = new HashMap<>();
        // Sends one query entry whose key and value come from string resources, plus an empty
        // second map.
        params.put(getResources().getString(R.string.key_list_for), getResources().getString(R.string.business_types));
        HashMap<String, String> data = new HashMap<>();
        Call<BusinessResponceModel> call = apiService.getBusinessTypes(params, data);
        call.enqueue(new Callback<BusinessResponceModel>() {
            @Override
            public void onResponse(Call<BusinessResponceModel> call, Response<BusinessResponceModel> response) {
                session.dismiss();
                try {
                    if (response.isSuccessful()) {
                        BusinessResponceModel businessTypesResponse = response.body();
                        // A body code other than 200 leaves the list unbuilt without any message.
                        if (businessTypesResponse.getCode() == 200) {
                            businessTypes = (ArrayList) businessTypesResponse.getData();
                            // Marks every entry whose id equals the incoming businessTypeId,
                            // ignoring case, so the adapter shows it as chosen; a null or empty id
                            // marks nothing.
                            if (!TextUtils.isEmpty(businessTypeId)) {
                                for (int i = 0; i < businessTypes.size(); i++) {
                                    if (((BusinessModel) businessTypes.get(i)).getId().equalsIgnoreCase(businessTypeId)) {
                                        ((BusinessModel) businessTypes.get(i)).setSelected("1");
                                    }
                                }
                            }
                            setupBusinessTypeList();

                        }
                    } else {
                        showSnackbar(errorMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSnackbar(getString(R.string.some_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<BusinessResponceModel> call, Throwable t) {
                session.dismiss();
                try {
                    System.out.println("Error" + t.getMessage());
                    showSnackbar(getString(R.string.server_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadCities() {
        Call<CityResponceModel> call = apiService.getCities();
        call.enqueue(new Callback<CityResponceModel>() {
            @Override
            public void onResponse(Call<CityResponceModel> call, Response<CityResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        CityResponceModel citiesResponse = response.body();
                        if (citiesResponse.getCode() == 200) {
                            // cityNames is appended to without being cleared first, so it stays
                            // free of repeats only if this request runs once per screen.
                            cityList = (ArrayList) citiesResponse.getData();
                            for (int i = 0; i < cityList.size(); i++) {
                                cityNames.add(((CityModel) cityList.get(i)).getName());

                                // Pre-fills the field with the name of the incoming city id, so an
                                // existing filter is visible when the screen opens.
                                if (!TextUtils.isEmpty(cityId)) {
                                    if (cityId.equalsIgnoreCase(((CityModel) cityList.get(i)).getId())) {
                                        edt_search.setText(((CityModel) cityList.get(i)).getName());
                                    }
                                }


                            }

                            ArrayAdapter adapter = new ArrayAdapter(FilterActivity.this,
                                    android.R.layout.simple_list_item_1, cityNames);
                            edt_search.setAdapter(adapter);

                            edt_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // The clicked text from the filtered dropdown; position counts
                                    // within the filtered suggestions, not cityList, so the id is
                                    // found by name instead.
                                    String selectedItem = (String) parent.getItemAtPosition(position);

                                    // Find the selected name in the city list and take its id
                                    int selectedPosition = -1;
                                    for (int i = 0; i < cityList.size(); i++) {
                                        // The first city with this exact name wins; cityId changes
                                        // only on a pick from the list, so text typed but not
                                        // picked leaves the earlier id in place.
                                        if (((CityModel) cityList.get(i)).getName().equals(selectedItem)) {
                                            selectedPosition = i;
                                            cityId = ((CityModel) cityList.get(i)).getId();
                                            break;
                                        }
                                    }

                                    System.out.println("Position " + selectedPosition);
                                }
                            });


                        }
                    } else {
                        showSnackbar(errorMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSnackbar(getString(R.string.some_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CityResponceModel> call, Throwable t) {
                try {
                    System.out.println("Error" + t.getMessage());
                    showSnackbar(getString(R.string.server_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The keys match the extras initViews reads, so the returned ids use the same names as the
     * ones this screen accepts.
     */
    private void returnFilterResult() {
        Intent intent = new Intent();
        intent.putExtra("city_id", cityId);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("bstype", businessTypeId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        cityList = new ArrayList<>();
        cityNames = new ArrayList<>();
        businessTypes = new ArrayList<>();
        categories = new ArrayList<>();
        btn_apply.setOnClickListener(this);
        txt_filter_clear.setOnClickListener(this);
        img_back.setOnClickListener(this);

        // The caller must supply the category list; unlike cities and business types it is not
        // fetched here.
        categories = (ArrayList) getIntent().getSerializableExtra("category");
        // A missing extra yields null, which TextUtils.isEmpty treats like an empty string in the
        // checks that follow.
        categoryId = getIntent().getStringExtra("category_id");
        cityId = getIntent().getStringExtra("city_id");
        businessTypeId = getIntent().getStringExtra("bstype");

        AppLogger.log("CATEGORY ID :-" + categoryId);
        // With category_id "5" and categories holding ids "3" and "5", only the second gets
        // selected "1" before the adapter is built.
        if (!TextUtils.isEmpty(categoryId)) {
            for (int i = 0; i < categories.size(); i++) {
                if (((CategoryModel) categories.get(i)).getId().equalsIgnoreCase(categoryId)) {
                    ((CategoryModel) categories.get(i)).setSelected("1");
                }
            }
        }
        recyclerview_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        categoryAdapter = new CategoryChoiceAdapter(getApplicationContext(), categories);
        recyclerview_category.setAdapter(categoryAdapter);

        // Offline, only the category list appears: the city field has no suggestions and the
        // business type list never loads.
        if(userPrefs.isConnected()) {
            loadBusinessTypes();
        }
        if(userPrefs.isConnected()) {
            loadCities();
        }
    }

    /**
     * Called from the business type callback; each call installs a new layout manager and adapter.
     */
    private void setupBusinessTypeList(){
        recyclerview_business_deal.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        businessTypeAdapter = new BusinessTypeChoiceAdapter(getApplicationContext(), businessTypes);
        recyclerview_business_deal.setAdapter(businessTypeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v == btn_apply) {
            try {
                // The adapters' selections replace the incoming ids; an empty selection clears
                // that filter rather than keeping the old one.
                if (!TextUtils.isEmpty(categoryAdapter.getSelectedId())) {
                    categoryId = categoryAdapter.getSelectedId();
                } else {
                    categoryId = "";
                }
                if (!TextUtils.isEmpty(businessTypeAdapter.getSelectedId())) {
                    businessTypeId = businessTypeAdapter.getSelectedId();
                } else {
                    businessTypeId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            returnFilterResult();
        } else if (v == txt_filter_clear) {
            // Clearing still returns RESULT_OK, with three empty ids, so the caller receives an
            // explicit reset rather than a cancel.
            cityId = "";
            categoryId = "";
            businessTypeId = "";
            returnFilterResult();
        } else if (v == img_back) {
            finish();
        }
    }


}
