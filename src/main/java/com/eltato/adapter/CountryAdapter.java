/*
 * Lists countries with their dialling code and formatted name, and passes the tapped row's
 * position to an optional CountryClickListener. Rows with an empty code or name show blank text
 * rather than keeping stale text from a recycled row.
 */
package com.eltato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.model.CountryModel.CountryModel;

import java.util.ArrayList;

import x3.AppConstants;

public class CountryAdapter extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<CountryModel> items;
    /**
     * Set through setListener, and taps are ignored while it is null.
     */
    private CountryClickListener listener;

    public CountryAdapter(Context context, ArrayList<CountryModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        BindViewHolder holder = (BindViewHolder) genericHolder;
        bindItem(holder, position);
    }

    public void bindItem(BindViewHolder holder, final int position) {
        CountryModel item = items.get(position);

        if (!TextUtils.isEmpty(item.getCountrycode())) {
            // Prefixes the code with "+ " including the space, so "91" is shown as "+ 91".
            holder.txt_country_code.setText("+ " + item.getCountrycode());
        } else {
            holder.txt_country_code.setText("");
        }
        if (!TextUtils.isEmpty(item.getName())) {
            // The else branch clears the name so that a recycled row does not keep the previous
            // country's name.
            holder.txt_country_name.setText(AppConstants.formatName(item.getName()));
        } else {
            holder.txt_country_name.setText("");
        }

        holder.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the index is reported, so the listener must read the same list this
                    // adapter was built with.
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent.
        View v = LayoutInflater.from(context).inflate(2131492931, parent, false);
        return new BindViewHolder(v);
    }

    public void setListener(CountryClickListener listener) {
        this.listener = listener;
    }

    public interface CountryClickListener {
        void onItemClick(int pos);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_main)
        LinearLayout relative_main;

        @BindView(R.id.txt_country_code)
        TextView txt_country_code;

        @BindView(R.id.txt_country_name)
        TextView txt_country_name;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
