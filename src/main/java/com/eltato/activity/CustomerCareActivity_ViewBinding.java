/*
 * Connects CustomerCareActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each id in the given source view, requiring the view to exist and be of
 * the field's type, and writes it into the activity's package-visible field; unbind drops the back
 * reference first and then nulls every field.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class CustomerCareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the top of unbind then makes a second call do
   * nothing.
   */
  private CustomerCareActivity target;

  public CustomerCareActivity_ViewBinding(CustomerCareActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception thrown when this id is missing from the layout
    // or has another type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // ButterKnife.bind in the activity's onCreate builds this object, so every field assigned here
    // is set before setupListeners uses them.
    target.linear_details = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linear_details'", LinearLayout.class);
    target.linear_sales_support = Utils.findRequiredViewAsType(source, R.id.linear_sales_support, "field 'linear_sales_support'", LinearLayout.class);
    target.linear_branch_support = Utils.findRequiredViewAsType(source, R.id.linear_branch_support, "field 'linear_branch_support'", LinearLayout.class);
    target.linear_regd_office = Utils.findRequiredViewAsType(source, R.id.linear_regd_office, "field 'linear_regd_office'", LinearLayout.class);
    target.txt_email_1 = Utils.findRequiredViewAsType(source, R.id.txt_email_1, "field 'txt_email_1'", TextView.class);
    target.txt_email_2 = Utils.findRequiredViewAsType(source, R.id.txt_email_2, "field 'txt_email_2'", TextView.class);
    target.linear_sales_support_call = Utils.findRequiredViewAsType(source, R.id.linear_sales_support_call, "field 'linear_sales_support_call'", LinearLayout.class);
    target.linear_support_call = Utils.findRequiredViewAsType(source, R.id.linear_support_call, "field 'linear_support_call'", LinearLayout.class);
    target.linear_onlinesupport_call = Utils.findRequiredViewAsType(source, R.id.linear_onlinesupport_call, "field 'linear_onlinesupport_call'", LinearLayout.class);
    target.txt_sale_office = Utils.findRequiredViewAsType(source, R.id.txt_sale_office, "field 'txt_sale_office'", TextView.class);
    target.txt_branch_office = Utils.findRequiredViewAsType(source, R.id.txt_branch_office, "field 'txt_branch_office'", TextView.class);
    target.txt_reag_office = Utils.findRequiredViewAsType(source, R.id.txt_reag_office, "field 'txt_reag_office'", TextView.class);
    target.txt_sale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txt_sale'", TextView.class);
    target.txt_support = Utils.findRequiredViewAsType(source, R.id.txt_support, "field 'txt_support'", TextView.class);
    target.txt_online_support = Utils.findRequiredViewAsType(source, R.id.txt_online_support, "field 'txt_online_support'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    CustomerCareActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    // From here on the activity's view fields are null, so anything touching them must run before
    // unbind.
    target.img_back = null;
    target.linear_details = null;
    target.linear_sales_support = null;
    target.linear_branch_support = null;
    target.linear_regd_office = null;
    target.txt_email_1 = null;
    target.txt_email_2 = null;
    target.linear_sales_support_call = null;
    target.linear_support_call = null;
    target.linear_onlinesupport_call = null;
    target.txt_sale_office = null;
    target.txt_branch_office = null;
    target.txt_reag_office = null;
    target.txt_sale = null;
    target.txt_support = null;
    target.txt_online_support = null;
  }
}
