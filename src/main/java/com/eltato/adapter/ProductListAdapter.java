/*
 * Shows product entries as cards with a name, business type, address, a called marker and call-now
 * and WhatsApp actions, and can show a loading footer. getItemViewType returns 1 for the last
 * index of the list while footerEnabled is set and 0 otherwise. onCreateViewHolder picks the row
 * or loading layout from that type, and onBindViewHolder fills whichever holder it gets. Card taps
 * call onItemClick. Action taps call onActionClick with id 1 for call-now and 2 for WhatsApp.
 * markAsCalled changes a model and refreshes its row so the called marker appears.
 */
package com.eltato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltato.R;
import com.eltato.model.ProductListModel.ProductListModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import x3.AppConstants;

public class ProductListAdapter extends RecyclerView.Adapter {


    private OnProductActionListener listener;
    /**
     * Raw list whose elements are cast to ProductListModel when bound; the footer does not add an
     * extra position, since getItemCount is just its size.
     */
    private ArrayList items;
    private Context context;
    private boolean footerEnabled = false;
    private boolean footerHidden = false;

    public ProductListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the place of the last list element rather than being appended. With 10
        // items and the footer on, position 9 gets type 1 and is bound as the loading row, while
        // positions 0 to 8 get type 0.
        if (position == (items.size() - 1) && footerEnabled)
            return 1;
        else
            return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.row_product_item, parent, false);
                return new BindViewHolder(v1);
            case 1:
                View v = inflater.inflate(R.layout.row_loading, parent, false);
                return new LoadingViewHolder(v);
            default:
                // getItemViewType produces only 0 or 1, so this branch is not reached for types
                // this adapter creates.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position here, so footerEnabled must not change between
        // creating and binding a holder, or the cast below would not match the holder's class.
        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            BindViewHolder mediaHolder = (BindViewHolder) holder;
            ProductListModel model = (ProductListModel) items.get(position);

            if (!TextUtils.isEmpty(model.getCompany()))
                mediaHolder.txt_name.setText(AppConstants.formatName(model.getCompany()));
            else
                mediaHolder.txt_name.setText("");

            // The business icon and text are shown or hidden together. The else branch hides them
            // so a recycled row keeps no earlier value.
            if (!TextUtils.isEmpty(model.getBusinessType())) {
                mediaHolder.img_bussiness_type.setVisibility(View.VISIBLE);
                mediaHolder.txt_business_type.setVisibility(View.VISIBLE);
                // Commas get a following space before formatting, so "Retail,Wholesale" is
                // displayed from "Retail, Wholesale".
                mediaHolder.txt_business_type.setText(AppConstants.formatName(model.getBusinessType().replace(",",", ")));
            } else {
                mediaHolder.img_bussiness_type.setVisibility(View.GONE);
                mediaHolder.txt_business_type.setVisibility(View.GONE);
            }



            if (!TextUtils.isEmpty(model.getName()))
                mediaHolder.txt_address.setText(AppConstants.formatName(model.getName()));
            else
                mediaHolder.txt_address.setText("");
            // The called marker shows only when isCall equals "1", ignoring case. An empty or any
            // other value hides it, which also clears it on recycled rows.
            if (!TextUtils.isEmpty(model.getIsCall())) {
                if (model.getIsCall().equalsIgnoreCase("1")) {
                    mediaHolder.img_called.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.img_called.setVisibility(View.GONE);
                }

            } else {
                mediaHolder.img_called.setVisibility(View.GONE);
            }
            // Each bind installs fresh listeners that capture this bind's position, so the
            // listener receives the row's position at its latest binding.
            mediaHolder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(position);
                }
            });

            mediaHolder.relative_call_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onActionClick(position, 1);
                }
            });

            // WhatsApp taps go through onWhatsAppClicked, which reports action id 2.
            mediaHolder.iv_whatsapp.setOnClickListener(v -> onWhatsAppClicked(position, v));

        } else if (itemViewType == 1) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The loading row itself stays in the list, and only its indicator is shown or hidden
            // according to footerHidden.
            if (footerHidden) {
                loadingViewHolder.getLoadingIndicator().setVisibility(View.GONE);
            } else {
                loadingViewHolder.getLoadingIndicator().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sends action id 2 to match the WhatsApp contract used by OnProductActionListener
     * implementers; the view argument is unused.
     */
    private void onWhatsAppClicked(int position, View v) {
        if (listener != null)
            listener.onActionClick(position, 2);
    }


    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_main)
        CardView card_main;

        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.txt_business_type)
        TextView txt_business_type;


        @BindView(R.id.txt_address)
        TextView txt_address;


        @BindView(R.id.rl_call_now)
        RelativeLayout relative_call_now;

        @BindView(R.id.img_business)
        ImageView img_bussiness_type;

        @BindView(R.id.iv_called)
        ImageView img_called;

        @BindView(R.id.iv_whatsapp)
        ImageView iv_whatsapp;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * onItemClick is for taps on the card itself. onActionClick receives the position and an
     * action id, which this adapter sets to 1 for call-now and 2 for WhatsApp.
     */
    public interface OnProductActionListener {
        void onItemClick(int position);

        void onActionClick(int position, int actionId);

    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for the footer row. It looks up its indicator with findViewById instead of
     * ButterKnife, so it needs no binding class.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        private AVLoadingIndicatorView loadingIndicator;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            // The cast assumes row_loading contains a view with id pb_load of type
            // AVLoadingIndicatorView. Otherwise the holder holds null, or the cast throws.
            loadingIndicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_load);
        }

        public AVLoadingIndicatorView getLoadingIndicator() {
            return loadingIndicator;
        }
    }

    /**
     * Only the flag changes here, without a notify call, so the footer appears once the last
     * position is next rebound or the caller notifies the adapter.
     */
    public void showFooter() {
        footerEnabled = true;
    }

    public void hideFooter() {
        footerEnabled = false;
    }

    /**
     * Sets the model at position to the called state and notifies that row, so the rebind shows
     * img_called. A position outside the list makes items.get throw IndexOutOfBoundsException.
     */
    public void markAsCalled(int position) {
        ProductListModel model = (ProductListModel) items.get(position);
        model.setIsCall("1");
        notifyItemChanged(position);
    }
}
