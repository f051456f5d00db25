/*
 * Connects a MyNotificationListAdapter row holder to its title, message, image and date views by
 * looking each one up by id in the row. Each lookup fails with the field's name if the view is
 * missing or of the wrong type. unbind nulls all four fields so the holder drops the views, and it
 * is allowed only once.
 */
package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class MyNotificationListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private MyNotificationListAdapter.BindViewHolder target;

  public MyNotificationListAdapter$BindViewHolder_ViewBinding(
      MyNotificationListAdapter.BindViewHolder target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    // The image view must exist in the row layout even though the adapter may hide it.
    target.iv_notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNotificationListAdapter.BindViewHolder target = this.target;
    // If bindings were already cleared, a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_message = null;
    target.iv_notification = null;
    target.txt_date = null;
  }
}
