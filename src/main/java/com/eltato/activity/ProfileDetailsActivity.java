/*
 * Shows the user profile menu: the header displays the stored mobile number or email, and each row
 * opens its own screen through the shared click handler. setupViews must run after
 * ButterKnife.bind, because it registers this activity as the click listener on the bound views.
 */
package com.eltato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;

import x3.PrefsHelper;

public class ProfileDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.relative_my_subscription)
    RelativeLayout relative_my_subscription;
    @BindView(R.id.relative_care)
    RelativeLayout relative_care;
    @BindView(R.id.relative_go_premimum)
    RelativeLayout relative_go_premimum;
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.relative_my_notification)
    RelativeLayout relative_my_notification;

    /**
     * Views are matched by identity against the bound fields; back closes the screen, and every
     * other row starts one activity with no extras.
     */
    @Override
    public void onClick(View view) {
        if (view == img_back) {
            finish();
        } else if (view == relative_my_subscription) {
            startActivity(new Intent(this, MySubscriptionActivity.class));
        } else if (view == relative_care) {
            startActivity(new Intent(this, CustomerCareActivity.class));
        } else if (view == relative_go_premimum) {
            startActivity(new Intent(this, PaymentProcessActivity.class));
        } else if (view == relative_my_notification) {
            startActivity(new Intent(this, MyNotificationListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Registers this activity on the five clickable views and fills the user name from
     * preferences.
     */
    private void setupViews() {
        img_back.setOnClickListener(this);
        relative_my_subscription.setOnClickListener(this);
        relative_care.setOnClickListener(this);
        relative_go_premimum.setOnClickListener(this);

        relative_my_notification.setOnClickListener(this);

        // The mobile number comes first; the email is used only when no mobile is stored, and with
        // neither, the text from the layout stays.
        if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "MOBILE"))) {
            txt_user_name.setText(PrefsHelper.getString(getApplicationContext(), "MOBILE"));
        } else if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "EMAIL"))) {
            txt_user_name.setText(PrefsHelper.getString(getApplicationContext(), "EMAIL"));
        }
        if (PrefsHelper.getString(getApplicationContext(), "is_premium").equalsIgnoreCase("1")) {
            relative_go_premimum.setVisibility(View.VISIBLE);
        } else {
            relative_go_premimum.setVisibility(View.VISIBLE);
        }
    }
}
