/*
 * Connects a CategoryAdapter row holder to its container, image and name views. The constructor
 * finds each view by id in the row and assigns it to the holder. unbind nulls the fields so the
 * holder stops referencing the views, and it may be called only once.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class CategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.BindViewHolder target;

  public CategoryAdapter$BindViewHolder_ViewBinding(CategoryAdapter.BindViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.BindViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_main = null;
    target.img_category = null;
    target.txt_category = null;
  }
}
