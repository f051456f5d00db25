/*
 * Fills PaymentProcessActivity's seven view fields from a root view and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type. If a view is
 * missing or of another type, the quoted field name goes into the error. unbind nulls the stored
 * activity first, so a second call throws IllegalStateException, and then nulls every field.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class PaymentProcessActivity_ViewBinding implements Unbinder {
    private PaymentProcessActivity target;

    public PaymentProcessActivity_ViewBinding(PaymentProcessActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.relative_details = Utils.findRequiredViewAsType(source, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
        target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        target.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
        target.txt_tearms = Utils.findRequiredViewAsType(source, R.id.txt_tearms, "field 'txt_tearms'", TextView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.rcvlist = Utils.findRequiredViewAsType(source, R.id.rcvlist, "field 'rcvlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        PaymentProcessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Done before the fields are cleared so the null check above catches repeated calls.
        this.target = null;

        target.img_back = null;
        target.relative_details = null;
        target.txt_rs = null;
        target.txt_days = null;
        target.txt_tearms = null;
        target.btn_pay = null;
        target.rcvlist = null;
    }
}
