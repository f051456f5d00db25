/*
 * Binds every view field of ProductDetailsActivity by looking up its resource number in the given
 * source view. Each view must exist there with the stated type. unbind then clears all the fields
 * and the link to the activity, and it may be called only once.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;

import butterknife.internal.Utils;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Its null value marks this binding as already cleared.
     */
    private ProductDetailsActivity target;

    /**
     * Each findRequiredViewAsType call throws an exception naming the field when its view is
     * missing or has another type. A layout lacking any one of these nineteen views therefore
     * cannot be bound, and later lines are never reached.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;
        target.img_back = Utils.findRequiredViewAsType(source, 2131296546, "field 'img_back'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, 2131296939, "field 'txt_title'", TextView.class);
        target.img_search = Utils.findRequiredViewAsType(source, 2131296562, "field 'img_search'", ImageView.class);
        target.txt_company_name = Utils.findRequiredViewAsType(source, 2131296905, "field 'txt_company_name'", TextView.class);
        target.txt_contact_person_name = Utils.findRequiredViewAsType(source, 2131296906, "field 'txt_contact_person_name'", TextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, 2131296896, "field 'txt_address'", TextView.class);
        target.card_nature_of_business = Utils.findRequiredViewAsType(source, 2131296385, "field 'card_nature_of_business'", CardView.class);
        target.txt_nature_of_business = Utils.findRequiredViewAsType(source, 2131296924, "field 'txt_nature_of_business'", TextView.class);
        target.card_deal = Utils.findRequiredViewAsType(source, 2131296383, "field 'card_deal'", CardView.class);
        target.txt_deal = Utils.findRequiredViewAsType(source, 2131296911, "field 'txt_deal'", TextView.class);
        target.ripple_call_now = Utils.findRequiredViewAsType(source, 2131296748, "field 'ripple_call_now'", MaterialRippleLayout.class);
        target.ripple_send_mail = Utils.findRequiredViewAsType(source, 2131296750, "field 'ripple_send_mail'", MaterialRippleLayout.class);
        target.card_about_us = Utils.findRequiredViewAsType(source, 2131296381, "field 'card_about_us'", CardView.class);
        target.txt_about_us = Utils.findRequiredViewAsType(source, 2131296894, "field 'txt_about_us'", TextView.class);
        target.txt_call_now = Utils.findRequiredViewAsType(source, 2131296901, "field 'txt_call_now'", TextView.class);
        target.txt_email = Utils.findRequiredViewAsType(source, 2131296912, "field 'txt_email'", TextView.class);
        target.linear_call = Utils.findRequiredViewAsType(source, 2131296591, "field 'linear_call'", LinearLayout.class);
        target.linear_mail = Utils.findRequiredViewAsType(source, 2131296596, "field 'linear_mail'", LinearLayout.class);
        target.linear_main = Utils.findRequiredViewAsType(source, 2131296597, "field 'linear_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer keeps
        // the activity reachable.
        this.target = null;

        // Every field is set to null so the views can be collected. The activity must not touch
        // any of them after unbind, or it will meet nulls.
        target.img_back = null;
        target.txt_title = null;
        target.img_search = null;
        target.txt_company_name = null;
        target.txt_contact_person_name = null;
        target.txt_address = null;
        target.card_nature_of_business = null;
        target.txt_nature_of_business = null;
        target.card_deal = null;
        target.txt_deal = null;
        target.ripple_call_now = null;
        target.ripple_send_mail = null;
        target.card_about_us = null;
        target.txt_about_us = null;
        target.txt_call_now = null;
        target.txt_email = null;
        target.linear_call = null;
        target.linear_mail = null;
        target.linear_main = null;
    }
}
