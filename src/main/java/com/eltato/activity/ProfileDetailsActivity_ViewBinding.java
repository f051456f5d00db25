/*
 * Binds six views of ProfileDetailsActivity by id when constructed and releases them in unbind,
 * following ButterKnife's Unbinder contract. The target field lets unbind find the activity whose
 * fields it clears, and once nulled it makes a second call fail.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class ProfileDetailsActivity_ViewBinding implements Unbinder {
  private ProfileDetailsActivity target;

  public ProfileDetailsActivity_ViewBinding(ProfileDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing from source or the view
    // has another type. The layout and these casts must therefore change together.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.relative_my_subscription = Utils.findRequiredViewAsType(source, R.id.relative_my_subscription, "field 'relative_my_subscription'", RelativeLayout.class);
    target.relative_care = Utils.findRequiredViewAsType(source, R.id.relative_care, "field 'relative_care'", RelativeLayout.class);
    target.relative_go_premimum = Utils.findRequiredViewAsType(source, R.id.relative_go_premimum, "field 'relative_go_premimum'", RelativeLayout.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.relative_my_notification = Utils.findRequiredViewAsType(source, R.id.relative_my_notification, "field 'relative_my_notification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfileDetailsActivity target = this.target;
    // Cleared bindings are detected by the null target, so unbinding twice is an error, not a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.img_back = null;
    target.relative_my_subscription = null;
    target.relative_care = null;
    target.relative_go_premimum = null;
    target.txt_user_name = null;
    target.relative_my_notification = null;
  }
}
