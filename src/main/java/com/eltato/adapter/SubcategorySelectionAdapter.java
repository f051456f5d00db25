/*
 * Lists subcategory names as selectable chips, giving selected ones a distinct text color, font
 * and background. Each SubCategoryModel's selected flag holds the selection state.
 * selectedPosition remembers the last selected index so single-select mode can clear it when
 * another row is picked. A row tap runs toggleSelection, which updates flags and notifies the
 * changed rows, and then reports the position to the listener. updateItems swaps in a new list
 * together with a known selected index and redraws everything.
 */
package com.eltato.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.model.ProductListModel.SubCategoryModel;

import java.util.List;

import x3.AppLogger;

public class SubcategorySelectionAdapter extends RecyclerView.Adapter {

    private OnSubcategorySelectedListener listener;
    private Context context;
    private List items;
    /**
     * -1 means no selected index is known. bind then adopts the first selected model it binds, and
     * toggleSelection overwrites the value on every accepted tap.
     */
    public int selectedPosition = -1;

    /**
     * Chooses between toggling each row independently and keeping one selected row, as implemented
     * in toggleSelection.
     */
    private boolean multiSelect = false;

    public SubcategorySelectionAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rl_main)
        RelativeLayout rlMain;


        @BindView(R.id.tv_name)
        TextView tvName;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /* bind the contents of each row to view */
        public void bind(final SubCategoryModel subCategoryModel, final int position) {



            if (!TextUtils.isEmpty(subCategoryModel.getName()))
                tvName.setText(subCategoryModel.getName().trim());
            else
                tvName.setText("");

            // Example: after updateItems with -1, binding a selected model at position 3 sets
            // selectedPosition to 3. Later selected rows do not replace it until selectedPosition
            // is set again.
            if (selectedPosition == -1 && subCategoryModel.isSelected())
                selectedPosition = position;

            // Both branches set color, font and background, so a recycled row always takes the
            // style of its current model.
            if (subCategoryModel.isSelected()) {
                tvName.setTextColor(context.getResources().getColor(R.color.sub_category_selected_text));
                tvName.setTypeface(context.getResources().getFont(R.font.opensanssemibold), Typeface.NORMAL);
                rlMain.setBackground(context.getResources().getDrawable(R.drawable.white_rounded_five_gradient_border));

            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.sub_category_un_selected_text));
                tvName.setTypeface(context.getResources().getFont(R.font.open_sans_regular), Typeface.NORMAL);
                rlMain.setBackground(context.getResources().getDrawable(R.drawable.white_rounded_five_border));

            }


            // Mirrors the model flag on the view's selected state, so state-dependent resources on
            // tvName follow the selection as well.
            tvName.setSelected(subCategoryModel.isSelected());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Selection is updated before the listener runs, so the listener sees the new
                    // flags. The listener is still called when single-select mode ignores a tap on
                    // the already selected row.
                    toggleSelection(position);
                    if (listener != null)
                        listener.onSubcategorySelected(position);

                }
            });

        }


        /**
         * Toggle the selection state of an item.
         * <p>
         * In single selection mode an already selected item stays selected, otherwise the
         * previously selected item is cleared.
         *
         * @param position Position of the item to toggle the selection state
         */
        private void toggleSelection(int position) {

            // In multi-select mode a tap flips the flag, selecting an unselected row and clearing
            // a selected one.
            if (multiSelect) {
                if (((SubCategoryModel) items.get(position)).isSelected()) {
                    ((SubCategoryModel) items.get(position)).setSelected(false);
                } else {
                    ((SubCategoryModel) items.get(position)).setSelected(true);
                }
            } else {
                // In single-select mode, tapping the selected row returns early and changes
                // nothing, so one row stays selected.
                if (((SubCategoryModel) items.get(position)).isSelected()) {
                    return;
                } else {
                    ((SubCategoryModel) items.get(position)).setSelected(true);
                }
            }

            // Rebinds the tapped row so its new style shows.
            notifyItemChanged(position);


            // Example for single-select: with row 2 selected, a tap on row 5 selects 5, clears row
            // 2, notifies both rows, and sets selectedPosition to 5.
            if (!multiSelect) {

                if (selectedPosition != -1) {

                    ((SubCategoryModel) items.get(selectedPosition)).setSelected(false);
                    notifyItemChanged(selectedPosition);

                }
            }
            // Recorded in both modes, so in multi-select it holds the last tapped row whether that
            // tap selected or cleared it.
            selectedPosition = position;


            AppLogger.log("LAST INDEX : -" + selectedPosition);


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BindViewHolder instances.
        bindViewHolder((BindViewHolder) holder, position);
    }

    public void bindViewHolder(BindViewHolder holder, int position) {
        // Elements of the raw list must be SubCategoryModel for this cast.
        holder.bind((SubCategoryModel) items.get(position), position);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_subcategory, parent, false);
        BindViewHolder viewHolder = new BindViewHolder(view);
        return viewHolder;
    }



    /**
     * Replaces the list and sets the remembered selection, then redraws every row. Passing -1 lets
     * bind pick up the first selected model it binds.
     */
    public void updateItems(List items, int position) {
        this.items = items;
        selectedPosition = position;
        notifyDataSetChanged();
    }


    /**
     * Called after each row tap with the tapped position, once toggleSelection has run.
     */
    public interface OnSubcategorySelectedListener {
        void onSubcategorySelected(int position);
    }

    /**
     * Each click reads the field when it happens, so the listener can be changed at any time, and
     * null turns the callback off.
     */
    public void setListener(OnSubcategorySelectedListener listener) {
        this.listener = listener;
    }

}
