/*
 * Connects LoginActivity's view fields to views in a layout and later releases them, following the
 * ButterKnife Unbinder contract. The constructor looks up each id in the given source view and
 * assigns the result to the matching field on the target. unbind() nulls those same fields and
 * forgets the target. Construction must come before unbind(), and unbind() can run only once: the
 * second call finds no target and throws.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.eltato.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there relies on this to reject a second call.
   */
  private LoginActivity target;

  /**
   * Each lookup throws an exception that names the field if the id is absent from source or the
   * view is not of the requested class. A layout used with LoginActivity must therefore contain
   * all eighteen views with these types.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.txt_login_title = Utils.findRequiredViewAsType(source, R.id.txt_login_title, "field 'txt_login_title'", TextView.class);
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.relative_mobile = Utils.findRequiredViewAsType(source, R.id.relative_mobile, "field 'relative_mobile'", RelativeLayout.class);
    target.relative_country = Utils.findRequiredViewAsType(source, R.id.relative_country, "field 'relative_country'", RelativeLayout.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.ripple_send_otp = Utils.findRequiredViewAsType(source, R.id.ripple_send_otp, "field 'ripple_send_otp'", MaterialRippleLayout.class);
    target.txt_send_otp = Utils.findRequiredViewAsType(source, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
    target.txt_otp_title = Utils.findRequiredViewAsType(source, R.id.txt_otp_title, "field 'txt_otp_title'", TextView.class);
    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", EditText.class);
    target.ripple_verify = Utils.findRequiredViewAsType(source, R.id.ripple_verify, "field 'ripple_verify'", MaterialRippleLayout.class);
    target.txt_verify = Utils.findRequiredViewAsType(source, R.id.txt_verify, "field 'txt_verify'", TextView.class);
    target.linear_register = Utils.findRequiredViewAsType(source, R.id.linear_register, "field 'linear_register'", LinearLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.txt_register = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txt_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the field-by-field reset, so
    // this object no longer refers to the activity once unbind() returns. The fields reset here
    // match the constructor's lookups one for one.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.img_back = null;
    target.txt_login_title = null;
    target.txt_country_name = null;
    target.relative_mobile = null;
    target.relative_country = null;
    target.txt_country_code = null;
    target.edt_mobile_number = null;
    target.ripple_send_otp = null;
    target.txt_send_otp = null;
    target.txt_otp_title = null;
    target.edt_otp = null;
    target.ripple_verify = null;
    target.txt_verify = null;
    target.linear_register = null;
    target.edt_email = null;
    target.edt_password = null;
    target.txt_register = null;
  }
}
