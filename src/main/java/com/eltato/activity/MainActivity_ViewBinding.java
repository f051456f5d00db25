/*
 * Binds MainActivity's five view fields to views found by id in a source view and releases them
 * again through unbind(), in the ButterKnife Unbinder style. A missing id, or a view of another
 * class, makes the constructor throw an exception naming the field.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.relative_search = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relative_search'", RelativeLayout.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.txt_my_account = Utils.findRequiredViewAsType(source, R.id.txt_my_account, "field 'txt_my_account'", TextView.class);
    target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind() throw instead of nulling fields on a released
    // activity.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_search = null;
    target.img_user = null;
    target.img_logo = null;
    target.txt_my_account = null;
    target.recyclerview_category = null;
  }
}
