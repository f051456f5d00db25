package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.eltato.R;

import l0.ViewBinder;

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;

    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing view or a wrong type fails, and the quoted field name
        // appears in the error.
        target.img_back = ViewBinder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.txt_title = ViewBinder.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.search_view = ViewBinder.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.img_search = ViewBinder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
        target.img_filter = ViewBinder.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
        target.recyclerview_productlist = ViewBinder.findRequiredViewAsType(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
        target.swap_refreash = ViewBinder.findRequiredViewAsType(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
        target.rcv_category = ViewBinder.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcv_category'", RecyclerView.class);
    }
}
