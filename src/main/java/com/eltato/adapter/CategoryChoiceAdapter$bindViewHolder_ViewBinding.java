package com.eltato.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import l0.a_2;

public class CategoryChoiceAdapter$bindViewHolder_ViewBinding implements Unbinder {
  private CategoryChoiceAdapter.bindViewHolder target;

  public CategoryChoiceAdapter$bindViewHolder_ViewBinding(CategoryChoiceAdapter.bindViewHolder target, View source) {
    this.target = target;

    target.txt_category_name = a_2.c(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.linear_main = a_2.c(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
  }
}
