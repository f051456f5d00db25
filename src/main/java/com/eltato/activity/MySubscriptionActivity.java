/*
 * Shows the user's current subscription on one screen, reading every value from PrefsHelper
 * preferences instead of the network. onCreate binds the views, then setupPlanView picks one of
 * two layouts by the stored is_premium flag. The premium layout shows package name, days left,
 * price and a call-usage ring. The free layout hides the plan details but still draws the ring
 * against total_call_limit. onClick closes the screen from the back arrow or opens
 * PaymentProcessActivity from the go-premium label, so buying always goes through that activity.
 */
package com.eltato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;

import java.util.ArrayList;

import x3.PrefsHelper;

public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.circular_progress)CircularProgressIndicator circular_progress;
    @BindView(R.id.img_back)ImageView img_back;
    @BindView(R.id.txt_plan)TextView txt_plan;
    @BindView(R.id.tv_dialog_title)TextView tv_dialog_title;
    @BindView(R.id.txt_plan_days)TextView txt_plan_days;
    @BindView(R.id.view)View view;
    @BindView(R.id.txt_rs)TextView txt_rs;
    @BindView(R.id.txt_call_limit)TextView txt_call_limit;
    @BindView(R.id.card_buy_premimum)CardView card_buy_premimum;
    @BindView(R.id.txt_go_premium)TextView txt_go_premium;
    private ArrayList planList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);
        // Must run before setupPlanView, which dereferences every bound field.
        ButterKnife.bind(this);

        setupPlanView();

    }

    private void setupPlanView() {
        img_back.setOnClickListener(this);
        txt_go_premium.setOnClickListener(this);
        planList = new ArrayList();
        circular_progress.setProgressStrokeWidthDp(14);
        circular_progress.setProgressBackgroundStrokeWidthDp(10);


        // Only the exact string "1", in any letter case, selects the premium layout; any other
        // stored value falls to the free layout.
        if (PrefsHelper.getString(getApplicationContext(), "is_premium").equalsIgnoreCase("1")) {
            card_buy_premimum.setVisibility(View.VISIBLE);
            txt_go_premium.setText("Upgrade Your Plan");
            tv_dialog_title.setVisibility(View.GONE);

            // Falls back to a generic label when no package name was saved.
            if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "directory_subscriber_package_name"))) {
                txt_plan.setText(PrefsHelper.getString(getApplicationContext(), "directory_subscriber_package_name"));
            } else {
                txt_plan.setText("Premium User");
            }
            txt_plan_days.setText(PrefsHelper.getInt(getApplicationContext(), "remaining_days")+" Day's left");
            txt_rs.setText("₹ " + PrefsHelper.getInt(getApplicationContext(), "directory_price"));
            txt_call_limit.setText(PrefsHelper.getInt(getApplicationContext(), "premium_months_call_limit") + " Monthly Calling Limit");
            txt_call_limit.setVisibility(View.GONE);

            // Draws remaining_call as the current value against premium_total_call_limit as the
            // maximum, so 40 of 100 fills the ring to 40%.
            circular_progress.setProgress(PrefsHelper.getInt(getApplicationContext(), "remaining_call"), PrefsHelper.getInt(getApplicationContext(), "premium_total_call_limit"));
            circular_progress.setTextColor(getResources().getColor(R.color.white));
            int text_color = Color.rgb(49, 93, 164);
            circular_progress.setDotColor(text_color);
        } else {
            card_buy_premimum.setVisibility(View.VISIBLE);
            txt_plan.setText("Free User");
            txt_plan_days.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            txt_rs.setVisibility(View.GONE);
            txt_call_limit.setVisibility(View.GONE);
            // Unlike the premium branch, the maximum is stored as a string and parsed here, so a
            // non-numeric total_call_limit throws NumberFormatException during onCreate.
            circular_progress.setProgress(PrefsHelper.getInt(getApplicationContext(), "remaining_call"), Integer.parseInt(PrefsHelper.getString(getApplicationContext(), "total_call_limit")));
            circular_progress.setTextColor(getResources().getColor(R.color.white));
            int text_color = Color.rgb(49, 93, 164);
            circular_progress.setDotColor(text_color);
        }

    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the bound fields, so only the two views registered
        // in setupPlanView reach this handler.
        if (view == img_back) {
            finish();
        } else if (view == txt_go_premium) {
            startActivity(new Intent(MySubscriptionActivity.this, PaymentProcessActivity.class));
        }
    }


}
