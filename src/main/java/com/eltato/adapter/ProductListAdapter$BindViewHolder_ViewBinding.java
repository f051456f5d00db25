package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import binding.ViewBinder;

import com.eltato.R;

/**
 * Binds the product row views by id into the holder. The holder fields are written directly from
 * here, so they cannot be private.
 */
public class ProductListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.BindViewHolder holder;

  public ProductListAdapter$BindViewHolder_ViewBinding(ProductListAdapter.BindViewHolder holder, View view) {
    this.holder = holder;

    holder.card_main = ViewBinder.findViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
    holder.txt_name = ViewBinder.findViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
    holder.txt_business_type = ViewBinder.findViewAsType(view, R.id.txt_business_type, "field 'txt_business_type'", TextView.class);
    holder.txt_address = ViewBinder.findViewAsType(view, R.id.txt_address, "field 'txt_address'", TextView.class);
    // The field name relative_call_now differs from its id rl_call_now. The quoted text uses the
    // field name.
    holder.relative_call_now = ViewBinder.findViewAsType(view, R.id.rl_call_now, "field 'relative_call_now'", RelativeLayout.class);
    // Likewise, img_bussiness_type is bound to the id img_business.
    holder.img_bussiness_type = ViewBinder.findViewAsType(view, R.id.img_business, "field 'img_bussiness_type'", ImageView.class);
    holder.img_called = ViewBinder.findViewAsType(view, R.id.iv_called, "field 'img_called'", ImageView.class);
    holder.iv_whatsapp = ViewBinder.findViewAsType(view, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
  }
}
