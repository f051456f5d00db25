/*
 * Shows categories as a single-choice list in which the chosen name is green and the rest grey.
 * The choice is kept in each model's selected flag, "1" for chosen, inside the caller's own list.
 * selectedPosition tracks the index of the marked row so that a new tap can clear it.
 * getSelectedId reads the flags back to report the chosen category.
 */
package com.eltato.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.eltato.model.CategoryModel.CategoryModel;

import java.util.ArrayList;

import x3.AppConstants;
import x3.AppLogger;

public class CategoryChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CategoryModel> items;
    /**
     * -1 until a preselected row is bound or the user taps a row.
     */
    private int selectedPosition = -1;


    public CategoryChoiceAdapter(Context context, ArrayList<CategoryModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        bindViewHolder holder = (bindViewHolder) genericHolder;


        bindItem(holder, position);
    }

    /**
     * Returns the first id flagged "1", skipping null or empty flags, or an empty string if none
     * is flagged.
     */
    public String getSelectedId() {
        String category_id = "";
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getSelected())) {
                if (items.get(i).getSelected().equalsIgnoreCase("1")) {
                    category_id = items.get(i).getId();
                    break;
                }
            }
        }
        return category_id;
    }

    public void bindItem(bindViewHolder holder, final int position) {

        final CategoryModel item = items.get(position);


        if (!TextUtils.isEmpty(item.getName())) {
            holder.txt_category_name.setText(AppConstants.formatName(item.getName()));
        } else {
            holder.txt_category_name.setText("");
        }

        // Remember the item that comes preselected from the data
        if (selectedPosition == -1) {
            // Records only the first row found with "1". getSelected() must not be null here,
            // whereas getSelectedId tolerates empty flags.
            if (item.getSelected().equalsIgnoreCase("1")) {
                selectedPosition = position;
            }
        }

        // The colour comes from the flag, so after selectItem changes flags, notifyItemChanged
        // rebinds both rows with the correct colours.
        if (item.getSelected().equalsIgnoreCase("1")) {
            holder.txt_category_name.setTextColor(Color.parseColor("#51BE2A"));
        } else {
            holder.txt_category_name.setTextColor(Color.parseColor("#808994"));
        }

        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured at bind time, so it is only valid while rows are
                // rebound after any insert or removal.
                selectItem(position);
            }
        });
    }


    @Override
    public bindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(2131492933, parent, false);
        return new bindViewHolder(v);
    }

    // Single choice: mark the tapped item and clear the previous one
    private void selectItem(int position) {

        // A tap on the row that is already chosen returns at once. Otherwise, with row 1 chosen
        // and row 4 tapped, item 4 becomes "1", item 1 becomes "0", both rows are redrawn and
        // selectedPosition becomes 4.
        if (items.get(position).selected.equalsIgnoreCase("1")) {
            return;
        }

        items.get(position).setSelected("1");
        this.notifyItemChanged(position);
        AppLogger.log("LASTINDEX--" + selectedPosition);

        if (selectedPosition != -1) {
            items.get(selectedPosition).setSelected("0");
            this.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;

    }


    /**
     * The annotated fields are filled by ButterKnife.bind, which throws if either view is missing
     * from the row.
     */
    public class bindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_main)
        LinearLayout linear_main;

        @BindView(R.id.txt_category_name)
        TextView txt_category_name;

        public bindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
