/*
 * Finds the container and name text of a subcategory row by id and stores them in the given
 * SubcategorySelectionAdapter.BindViewHolder. unbind clears both fields once, and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltato.R;

public class SubcategorySelectionAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private SubcategorySelectionAdapter.BindViewHolder holder;

  public SubcategorySelectionAdapter$BindViewHolder_ViewBinding(SubcategorySelectionAdapter.BindViewHolder holder,
      View view) {
    this.holder = holder;

    // Either lookup throws if the inflated row lacks the id or holds a different view class.
    holder.rlMain = Utils.findRequiredViewAsType(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubcategorySelectionAdapter.BindViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rlMain = null;
    holder.tvName = null;
  }
}
