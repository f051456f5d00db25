/*
 * Looks up each row view of a package card by id and stores it in the matching field of the given
 * PackageAdapter.BindViewHolder, then clears those fields again in unbind. The constructor must
 * receive the inflated row whose ids match these lookups: findRequiredViewAsType throws when an id
 * is absent or the view is not of the requested class. Unbinding works once per binding object.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltato.R;

public class PackageAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.BindViewHolder holder;

  public PackageAdapter$BindViewHolder_ViewBinding(PackageAdapter.BindViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup names the field in its message string, so a failure names the holder field that
    // could not be filled.
    holder.cvmain = Utils.findRequiredViewAsType(view, R.id.cv_main, "field 'cvmain'", CardView.class);
    holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tvpackageamount = Utils.findRequiredViewAsType(view, R.id.tv_package_amount, "field 'tvpackageamount'", TextView.class);
    holder.tv_package_expired_days = Utils.findRequiredViewAsType(view, R.id.tv_package_expired_days, "field 'tv_package_expired_days'", TextView.class);
    holder.tv_months_call_limit = Utils.findRequiredViewAsType(view, R.id.tv_months_call_limit, "field 'tv_months_call_limit'", TextView.class);
    holder.tv_total_call_limit = Utils.findRequiredViewAsType(view, R.id.tv_total_call_limit, "field 'tv_total_call_limit'", TextView.class);
    holder.btnbuynow = Utils.findRequiredViewAsType(view, R.id.btn_buy_now, "field 'btnbuynow'", Button.class);
  }

  @Override
  public void unbind() {
    // The holder reference is copied and then nulled before the fields are cleared, so a second
    // unbind call finds null and throws instead of clearing twice.
    PackageAdapter.BindViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.cvmain = null;
    holder.tv_title = null;
    holder.tvpackageamount = null;
    holder.tv_package_expired_days = null;
    holder.tv_months_call_limit = null;
    holder.tv_total_call_limit = null;
    holder.btnbuynow = null;
  }
}
