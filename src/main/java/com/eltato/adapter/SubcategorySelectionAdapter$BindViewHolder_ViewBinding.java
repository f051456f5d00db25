package com.eltato.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBinder;

import com.eltato.R;

/**
 * Binds rlMain and tvName from the row view by id. Both holder fields are set directly from here
 * and must stay non-private.
 */
public class SubcategorySelectionAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private SubcategorySelectionAdapter.BindViewHolder holder;

  public SubcategorySelectionAdapter$BindViewHolder_ViewBinding(SubcategorySelectionAdapter.BindViewHolder holder,
      View view) {
    this.holder = holder;

    holder.rlMain = ViewBinder.findViewAsType(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    holder.tvName = ViewBinder.findViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
  }
}
