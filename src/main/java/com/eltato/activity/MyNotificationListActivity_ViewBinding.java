/*
 * Assigns MyNotificationListActivity's three view fields from a source view by id and nulls them
 * again on unbind(), per the ButterKnife Unbinder contract. Lookups throw if a view is missing or
 * has another type. A second unbind() throws because the target is already cleared.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltato.R;

public class MyNotificationListActivity_ViewBinding implements Unbinder {
  private MyNotificationListActivity target;

  public MyNotificationListActivity_ViewBinding(MyNotificationListActivity target, View source) {
    this.target = target;

    target.rcvlist = Utils.findRequiredViewAsType(source, R.id.rcvlist, "field 'rcvlist'", RecyclerView.class);
    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvlist = null;
    target.tv_no_record = null;
    target.img_back = null;
  }
}
