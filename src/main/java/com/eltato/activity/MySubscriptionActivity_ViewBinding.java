/*
 * Connects MySubscriptionActivity's view fields to the views inside a given root and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * type. If a view is missing or of another type, the quoted field name goes into the error. unbind
 * drops the activity reference first and then nulls every field, so a second unbind throws
 * IllegalStateException.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class MySubscriptionActivity_ViewBinding implements Unbinder {
    private MySubscriptionActivity target;

    public MySubscriptionActivity_ViewBinding(MySubscriptionActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.txt_plan = Utils.findRequiredViewAsType(source, R.id.txt_plan, "field 'txt_plan'", TextView.class);
        target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
        target.txt_plan_days = Utils.findRequiredViewAsType(source, R.id.txt_plan_days, "field 'txt_plan_days'", TextView.class);
        // Uses the plain lookup without a cast because the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        target.txt_call_limit = Utils.findRequiredViewAsType(source, R.id.txt_call_limit, "field 'txt_call_limit'", TextView.class);
        target.card_buy_premimum = Utils.findRequiredViewAsType(source, R.id.card_buy_premimum, "field 'card_buy_premimum'", CardView.class);
        target.txt_go_premium = Utils.findRequiredViewAsType(source, R.id.txt_go_premium, "field 'txt_go_premium'", TextView.class);
        target.circular_progress = Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'circular_progress'", CircularProgressIndicator.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        MySubscriptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the guard above.
        this.target = null;

        target.img_back = null;
        target.txt_plan = null;
        target.tv_dialog_title = null;
        target.txt_plan_days = null;
        target.view = null;
        target.txt_rs = null;
        target.txt_call_limit = null;
        target.card_buy_premimum = null;
        target.txt_go_premium = null;
        target.circular_progress = null;
    }
}
