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
    private ProductDetailsActivity target;

    /**
     * The id constants must belong to the layout set in onCreate, since every field is looked up
     * in that view.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity proofDetailsActivity, View view) {
        this.target = proofDetailsActivity;
        // Order does not matter, but every field must be assigned before setupViews runs.
        proofDetailsActivity.img_back = (ImageView) Utils.findRequiredViewAsType(view, 2131296546, "field 'img_back'", ImageView.class);
        proofDetailsActivity.txt_title = (TextView) Utils.findRequiredViewAsType(view, 2131296939, "field 'txt_title'", TextView.class);
        proofDetailsActivity.img_search = (ImageView) Utils.findRequiredViewAsType(view, 2131296562, "field 'img_search'", ImageView.class);
        proofDetailsActivity.txt_company_name = (TextView) Utils.findRequiredViewAsType(view, 2131296905, "field 'txt_company_name'", TextView.class);
        proofDetailsActivity.txt_contact_person_name = (TextView) Utils.findRequiredViewAsType(view, 2131296906, "field 'txt_contact_person_name'", TextView.class);
        proofDetailsActivity.txt_address = (TextView) Utils.findRequiredViewAsType(view, 2131296896, "field 'txt_address'", TextView.class);
        proofDetailsActivity.card_nature_of_business = (CardView) Utils.findRequiredViewAsType(view, 2131296385, "field 'card_nature_of_business'", CardView.class);
        proofDetailsActivity.txt_nature_of_business = (TextView) Utils.findRequiredViewAsType(view, 2131296924, "field 'txt_nature_of_business'", TextView.class);
        proofDetailsActivity.card_deal = (CardView) Utils.findRequiredViewAsType(view, 2131296383, "field 'card_deal'", CardView.class);
        proofDetailsActivity.txt_deal = (TextView) Utils.findRequiredViewAsType(view, 2131296911, "field 'txt_deal'", TextView.class);
        proofDetailsActivity.ripple_call_now = (MaterialRippleLayout) Utils.findRequiredViewAsType(view, 2131296748, "field 'ripple_call_now'", MaterialRippleLayout.class);
        proofDetailsActivity.ripple_send_mail = (MaterialRippleLayout) Utils.findRequiredViewAsType(view, 2131296750, "field 'ripple_send_mail'", MaterialRippleLayout.class);
        proofDetailsActivity.card_about_us = (CardView) Utils.findRequiredViewAsType(view, 2131296381, "field 'card_about_us'", CardView.class);
        proofDetailsActivity.txt_about_us = (TextView) Utils.findRequiredViewAsType(view, 2131296894, "field 'txt_about_us'", TextView.class);
        proofDetailsActivity.txt_call_now = (TextView) Utils.findRequiredViewAsType(view, 2131296901, "field 'txt_call_now'", TextView.class);
        proofDetailsActivity.txt_email = (TextView) Utils.findRequiredViewAsType(view, 2131296912, "field 'txt_email'", TextView.class);
        // linear_call and linear_mail are assigned here but not otherwise used in the activity's
        // shown code.
        proofDetailsActivity.linear_call = (LinearLayout) Utils.findRequiredViewAsType(view, 2131296591, "field 'linear_call'", LinearLayout.class);
        proofDetailsActivity.linear_mail = (LinearLayout) Utils.findRequiredViewAsType(view, 2131296596, "field 'linear_mail'", LinearLayout.class);
        proofDetailsActivity.linear_main = (LinearLayout) Utils.findRequiredViewAsType(view, 2131296597, "field 'linear_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
