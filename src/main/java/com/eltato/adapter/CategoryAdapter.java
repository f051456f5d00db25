/*
 * Shows categories as rows with an image and a formatted name, and reports taps by position to an
 * optional CategoryClickListener. Each image URL is built from two string resources placed around
 * the category name. Glide loads it, with a spinning progress drawable as the placeholder and a
 * fixed drawable on error.
 */
package com.eltato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltato.R;
import com.eltato.model.CategoryModel.CategoryModel;

import java.util.ArrayList;

import x3.AppConstants;

public class CategoryAdapter extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<CategoryModel> items;
    /**
     * Null until setListener is called, and taps are ignored while it is null.
     */
    private CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> items) {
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
        CategoryModel item = items.get(position);
        // A new drawable is built for each bind so every Glide request has its own placeholder.
        // start() is what makes it spin.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(25f);
        progressDrawable.setColorSchemeColors(context.getResources().getColor(2131034168));
        progressDrawable.start();
        // Image URL is built from the category name with spaces replaced by dashes
        String urlName =item.getName().replace(" ","-");
        // The name goes between a prefix and a suffix resource, so "Home Decor" gives prefix +
        // "Home-Decor" + suffix. getName() must be non-null here even though the label below
        // handles an empty name.
        String imagePath = context.getString(2131820589) + urlName+ context.getString(2131820642);

        // into() cancels any earlier request on the recycled ImageView, so an old image does not
        // appear in a reused row.
        Glide.with(context)
                .load(imagePath)
                .apply(new RequestOptions()
                        .placeholder(progressDrawable).error(2131165356)).into(holder.img_category);


        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the index is passed, so the listener must look the item up in the same
                    // list this adapter shows.
                    listener.onItemClick(position);
                }
            }
        });

        if (!TextUtils.isEmpty(item.getName())) {
            holder.txt_category.setText(AppConstants.formatName(item.getName()));
        } else {
            holder.txt_category.setText("");
        }

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent for layout parameters without attaching, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(2131492930, parent, false);
        return new BindViewHolder(v);
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public interface CategoryClickListener {
        void onItemClick(int pos);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_category)
        ImageView img_category;

        @BindView(R.id.txt_category)
        TextView txt_category;

        @BindView(R.id.linear_main)
        LinearLayout linear_main;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
