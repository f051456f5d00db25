package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import l0.a_2;

public class CategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.BindViewHolder target;

  public CategoryAdapter$BindViewHolder_ViewBinding(CategoryAdapter.BindViewHolder target, View source) {
    this.target = target;

    target.linear_main = a_2.c(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.img_category = a_2.c(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.txt_category = a_2.c(source, R.id.txt_category, "field 'txt_category'", TextView.class);
  }
}
