/*
 * Connects each view field of ProductListActivity to its view in the given source by id, and
 * clears those fields again on unbind. findRequiredViewAsType looks up the id and casts the view
 * to the given class, and it throws with the quoted field name when the view is absent or of
 * another type, so the layout and the field types must match.
 */
package com.eltato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.eltato.R;

import butterknife.internal.Utils;

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;

    /**
     * ButterKnife.bind in the activity's onCreate creates this binding after setContentView, and
     * all lookups happen here at once.
     */
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
        target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
        target.recyclerview_productlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
        target.swap_refreash = Utils.findRequiredViewAsType(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
        target.rcv_category = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcv_category'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the check above catches repeat calls; then each bound field
        // is set to null, letting go of the views.
        this.target = null;

        target.img_back = null;
        target.txt_title = null;
        target.search_view = null;
        target.img_search = null;
        target.img_filter = null;
        target.recyclerview_productlist = null;
        target.swap_refreash = null;
        target.rcv_category = null;
    }
}
