package com.eltato.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import l0.a_2;

public class CountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.BindViewHolder target;

  public CountryAdapter$BindViewHolder_ViewBinding(CountryAdapter.BindViewHolder target, View source) {
    this.target = target;

    target.txt_country_code = a_2.c(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.txt_country_name = a_2.c(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.relative_main = a_2.c(source, R.id.relative_main, "field 'relative_main'", LinearLayout.class);
  }
}
