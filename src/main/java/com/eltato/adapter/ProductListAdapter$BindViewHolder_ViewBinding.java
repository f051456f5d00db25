/*
 * Finds the views of a product row by id and assigns them to the matching fields of the given
 * ProductListAdapter.BindViewHolder, and unbind nulls them again. The view passed in must be the
 * inflated product row: a missing id or a view of the wrong class makes findRequiredViewAsType
 * throw. After one unbind the binding object is spent, and a second call throws
 * IllegalStateException.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltato.R;

public class ProductListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.BindViewHolder holder;

  public ProductListAdapter$BindViewHolder_ViewBinding(ProductListAdapter.BindViewHolder holder, View view) {
    this.holder = holder;

    holder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
    holder.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
    holder.txt_business_type = Utils.findRequiredViewAsType(view, R.id.txt_business_type, "field 'txt_business_type'", TextView.class);
    holder.txt_address = Utils.findRequiredViewAsType(view, R.id.txt_address, "field 'txt_address'", TextView.class);
    // Here the layout id and the field name differ (rl_call_now into relative_call_now,
    // img_business into img_bussiness_type), so the id and the field both have to be changed
    // together.
    holder.relative_call_now = Utils.findRequiredViewAsType(view, R.id.rl_call_now, "field 'relative_call_now'", RelativeLayout.class);
    holder.img_bussiness_type = Utils.findRequiredViewAsType(view, R.id.img_business, "field 'img_bussiness_type'", ImageView.class);
    holder.img_called = Utils.findRequiredViewAsType(view, R.id.iv_called, "field 'img_called'", ImageView.class);
    holder.iv_whatsapp = Utils.findRequiredViewAsType(view, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.holder first is what makes a repeated unbind hit the exception above.
    ProductListAdapter.BindViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.card_main = null;
    holder.txt_name = null;
    holder.txt_business_type = null;
    holder.txt_address = null;
    holder.relative_call_now = null;
    holder.img_bussiness_type = null;
    holder.img_called = null;
    holder.iv_whatsapp = null;
  }
}
