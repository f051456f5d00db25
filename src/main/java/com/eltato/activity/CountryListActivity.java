/*
 * Shows the countries the caller passed in and returns the tapped one as an activity result.
 * onCreate inflates the layout and binds the views before setupCountryList reads the countryModels
 * extra and builds the list. A row tap sends that country's name, code and id back with RESULT_OK
 * and finishes, while the back image finishes without setting a result.
 */
package com.eltato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.adapter.CountryAdapter;
import com.eltato.model.CountryModel.CountryModel;

import java.util.ArrayList;

public class CountryListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_country)
    RecyclerView recyclerview_country;
    @BindView(R.id.img_back)
    ImageView img_back;
    private ArrayList countryModels;

    private void setupCountryList() {
        countryModels = new ArrayList<>();
        img_back.setOnClickListener(this);
        // The extra replaces the empty list created just above.
        countryModels = (ArrayList) getIntent().getSerializableExtra("countryModels");
        // With an empty list neither layout manager nor adapter is set, so the screen stays blank.
        if (countryModels.size() > 0) {
            recyclerview_country.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            CountryAdapter adapter = new CountryAdapter(getApplicationContext(), countryModels);
            recyclerview_country.setAdapter(adapter);
            adapter.setListener(new CountryAdapter.CountryClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The tapped position indexes the same list the adapter was built from.
                    setResultAndFinish(((CountryModel) countryModels.get(i)).getName(), ((CountryModel) countryModels.get(i)).getCountrycode(), ((CountryModel) countryModels.get(i)).getId());
                }
            });
        }
    }

    private void setResultAndFinish(String name, String countryCode, String id) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("COUNTRYCODE", countryCode);
        returnIntent.putExtra("COUNTRYNAME", name);
        returnIntent.putExtra("ID", id);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        // Binding must follow setContentView so the ids resolve, and precede setupCountryList,
        // which uses both bound views.
        ButterKnife.bind(this);
        setupCountryList();
    }

    @Override
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        }
    }
}
