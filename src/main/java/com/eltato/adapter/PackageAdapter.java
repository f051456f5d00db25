/*
 * Shows a list of subscriber packages as cards, each with a title, amount, validity, call limit
 * and a buy button. onCreateViewHolder inflates a row and BindViewHolder's constructor binds its
 * fields. onBindViewHolder casts the holder and goes through bindViewHolder, which takes the model
 * at that position and hands it to BindViewHolder.bind. A buy-button tap reports the row position
 * to whatever listener setListener installed. Taps are ignored while no listener is set.
 */
package com.eltato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.model.SubscriberPackageModel;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter {

    private OnPackageClickListener listener;
    /**
     * Raw list that getItemCount and every bind read directly, so each element must be a
     * SubscriberPackageModel or the cast in bindViewHolder throws ClassCastException.
     */
    private ArrayList packages;
    private Context context;

    public PackageAdapter(Context context, ArrayList packages) {
        this.context = context;
        this.packages = packages;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_subscriber_package, parent, false);
        BindViewHolder viewHolder = new BindViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(BindViewHolder holder, int position) {
        // The position is passed along with the model so the buy button's click handler can report
        // which row was tapped.
        holder.bind((SubscriberPackageModel) packages.get(position), position);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    //it contains all item field of a cell in table
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_main)
        CardView cvmain;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_package_amount)
        TextView tvpackageamount;

        @BindView(R.id.tv_package_expired_days)
        TextView tv_package_expired_days;


        @BindView(R.id.tv_months_call_limit)
        TextView tv_months_call_limit;

        @BindView(R.id.tv_total_call_limit)
        TextView tv_total_call_limit;

        @BindView(R.id.btn_buy_now)
        Button btnbuynow;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /* bind the contents of each row to view */
        public void bind(final SubscriberPackageModel model, final int position) {


            // Each field shows its value, or is emptied when the value is empty, so a recycled row
            // keeps no earlier package's text.
            if (!TextUtils.isEmpty(model.getName()))
                tv_title.setText(model.getName());
            else
                tv_title.setText("");

            // A non-empty amount is prefixed with a label and the rupee sign, so "499" is shown as
            // "Package Amount ₹ 499".
            if (!TextUtils.isEmpty(model.getPackageAmount()))
                tvpackageamount.setText("Package Amount \u20b9 " + model.getPackageAmount());
            else
                tvpackageamount.setText("");

            // Validity is shown with a unit suffix, so "30" becomes "30 Days".
            if (!TextUtils.isEmpty(model.getPackageExpiredDays()))
                tv_package_expired_days.setText(model.getPackageExpiredDays() + " Days");
            else
                tv_package_expired_days.setText("");

            if (!TextUtils.isEmpty(model.getTotalCallLimit()))
                tv_total_call_limit.setText("Total Call Limit " + model.getTotalCallLimit());
            else
                tv_total_call_limit.setText("");

            // The lambda keeps the position from the time of binding, and a rebind replaces the
            // listener. A recycled row therefore reports its current position.
            btnbuynow.setOnClickListener(v -> onItemClicked(position, v));

        }


        /**
         * The view argument is not used, and only the position goes to the listener.
         */
        private void onItemClicked(final int position, View v) {
            if (listener != null)
                listener.onPackageClicked(position);
        }
    }

    /**
     * Callback for buy-button taps, receiving the adapter position of the tapped package.
     */
    public interface OnPackageClickListener {
        void onPackageClicked(final int position);
    }

    /**
     * Can be called at any time, since each click reads the field when it happens. Passing null
     * turns the clicks off.
     */
    public void setListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

}
