/*
 * Wires the country list activity's views into its fields and clears them again: the constructor
 * looks up each id in the source view and casts it, and unbind nulls the fields.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recyclerview_country = Utils.findRequiredViewAsType(source, R.id.recyclerview_country, "field 'recyclerview_country'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A second unbind call returns here because target was cleared the first time.
    if (target == null) {
      return;
    }
    this.target = null;
    target.img_back = null;
    target.recyclerview_country = null;
  }
}
