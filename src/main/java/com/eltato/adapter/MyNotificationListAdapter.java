/*
 * Shows notifications with a title, message, reformatted date and optional image, and can turn its
 * last row into a loading footer for paged loading. getItemCount is only the list size, so the
 * footer adds no row: while the footer is on, the last entry in items is drawn with the footer
 * layout instead of as a notification. Callers therefore keep an extra entry at the end while the
 * footer is shown. loadingHidden chooses whether the footer's indicator is visible.
 */
package com.eltato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltato.R;
import com.eltato.model.MyNotificationModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import x3.AppConstants;

public class MyNotificationListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MyNotificationModel.Datum> items;

    private boolean loadingFooterVisible = false;
    private boolean loadingHidden = false;


    public MyNotificationListAdapter(Context context, ArrayList<MyNotificationModel.Datum> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    // The last row becomes the loading footer (type 1) while more pages are being loaded
    @Override
    public int getItemViewType(int position) {


        // With 10 items and the footer on, position 9 is type 1 and positions 0 to 8 are type 0.
        // With the footer off, every row is type 0, and an empty list produces no types at all.
        return (position == items.size() - 1 && loadingFooterVisible)
                ? 1
                : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current flag, so the flag must not change between
        // creating a row and binding it without notifying the adapter, or the holder cast will not
        // match.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                BindViewHolder itemHolder = (BindViewHolder) holder;
                MyNotificationModel.Datum item = items.get(position);

                if (!TextUtils.isEmpty(item.getTitle())) {
                    itemHolder.txt_title.setText(item.getTitle());
                } else {
                    itemHolder.txt_title.setText("");
                }
                if (!TextUtils.isEmpty(item.getMesage())) {
                    itemHolder.txt_message.setText(item.getMesage());
                } else {
                    itemHolder.txt_message.setText("");
                }
                if (!TextUtils.isEmpty(item.getDatee())) {
                    // Reformats from the yyyy-MM-dd pattern to the dd MMM ,yyyy pattern, keeping
                    // the space before the comma as written.
                    itemHolder.txt_date.setText(AppConstants.formatDate(item.getDatee(), "yyyy-MM-dd", "dd MMM ,yyyy"));
                } else {
                    itemHolder.txt_date.setText("");
                }

                if (!TextUtils.isEmpty(item.getImg())) {
                    // Visibility is set in both branches because holders are recycled, and a row
                    // without an image must not keep a previous row's picture.
                    itemHolder.iv_notification.setVisibility(View.VISIBLE);
                    // A new progress drawable is made for each bind so each Glide request has its
                    // own spinning placeholder.
                    CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
                    progressDrawable.setStrokeWidth(5f);
                    progressDrawable.setCenterRadius(25f);
                    progressDrawable.setColorSchemeColors(context.getResources().getColor(2131034170));
                    progressDrawable.start();

                    Glide.with(context)
                            .load(item.getImg())
                            .apply(new RequestOptions()
                                    .placeholder(progressDrawable).error(2131165383)).into(itemHolder.iv_notification);
                } else {
                    itemHolder.iv_notification.setVisibility(View.GONE);
                }
                break;
            case 1:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                if (this.loadingHidden) {
                    loadingViewHolder.getLoadingIndicator().setVisibility(View.GONE);
                } else {
                    loadingViewHolder.getLoadingIndicator().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Uses the parent's context for inflation, so rows inherit the RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view = inflater.inflate(2131492988, parent, false);
                holder = new BindViewHolder(view);

                break;

            case 1:
                View v2 = inflater.inflate(2131492929, parent, false);

                holder = new LoadingViewHolder(v2);

                break;
            default:
                // getItemViewType only ever returns 0 or 1, so this branch is not reached.
                holder = null;
                break;
        }

        return holder;
    }

    /**
     * Only sets the flag. The caller must notify the adapter, for example by changing the last
     * item, before the footer appears or disappears.
     */
    public void showLoadingFooter() {
        loadingFooterVisible = true;
    }

    public void hideLoadingFooter() {
        loadingFooterVisible = false;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_notification)
        ImageView iv_notification;

        @BindView(R.id.txt_message)
        TextView txt_message;

        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.txt_date)
        TextView txt_date;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Finds the indicator with findViewById instead of through ButterKnife. The adapter reaches it
     * through getLoadingIndicator to show or hide it.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        private AVLoadingIndicatorView loadingIndicator;


        public LoadingViewHolder(View itemView) {
            super(itemView);
            loadingIndicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadingIndicator);
        }

        public AVLoadingIndicatorView getLoadingIndicator() {
            return loadingIndicator;
        }
    }
}
