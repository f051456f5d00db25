/*
 * Connects a CountryAdapter row holder to its code text, name text and row container by id lookups
 * in the row view. The container field is named relative_main but is looked up as a LinearLayout.
 * unbind nulls the three fields so the holder no longer keeps the views, and it may run only once.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class CountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.BindViewHolder target;

  public CountryAdapter$BindViewHolder_ViewBinding(CountryAdapter.BindViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name when an id is not found or the view type does not match.
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.BindViewHolder target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_country_code = null;
    target.txt_country_name = null;
    target.relative_main = null;
  }
}
