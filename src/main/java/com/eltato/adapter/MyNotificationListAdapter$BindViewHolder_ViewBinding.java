package com.eltato.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltato.R;

import l0.a_2;

public class MyNotificationListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private MyNotificationListAdapter.BindViewHolder target;

  public MyNotificationListAdapter$BindViewHolder_ViewBinding(
      MyNotificationListAdapter.BindViewHolder target, View source) {
    this.target = target;

    target.txt_title = a_2.c(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_message = a_2.c(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.iv_notification = a_2.c(source, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    target.txt_date = a_2.c(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }
}
