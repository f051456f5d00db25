/*
 * Fills the six view fields of a FilterActivity from a layout root and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id and casts
 * it, and unbind nulls the same six fields. The target field is the shared state that lets unbind
 * run only once.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class. A layout change that drops one of these ids therefore fails here at bind
    // time, not later at first use.
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
    target.txt_filter_clear = Utils.findRequiredViewAsType(source, R.id.txt_filter_clear, "field 'txt_filter_clear'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AutoCompleteTextView.class);
    target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_business_deal = Utils.findRequiredViewAsType(source, R.id.recyclerview_business_deal, "field 'recyclerview_business_deal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_apply = null;
    target.txt_filter_clear = null;
    target.img_back = null;
    target.edt_search = null;
    target.recyclerview_category = null;
    target.recyclerview_business_deal = null;
  }
}
