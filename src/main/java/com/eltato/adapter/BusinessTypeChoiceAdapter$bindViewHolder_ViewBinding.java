/*
 * Connects a BusinessTypeChoiceAdapter row holder to its two views. ButterKnife.bind in the holder
 * finds this class by name, and the constructor looks the views up by id in the row and stores
 * them in the holder's fields. unbind clears those fields and may run only once.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class BusinessTypeChoiceAdapter$bindViewHolder_ViewBinding implements Unbinder {
  private BusinessTypeChoiceAdapter.bindViewHolder target;

  public BusinessTypeChoiceAdapter$bindViewHolder_ViewBinding(BusinessTypeChoiceAdapter.bindViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent from the row or the view is of another type.
    target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessTypeChoiceAdapter.bindViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_category_name = null;
    target.linear_main = null;
  }
}
