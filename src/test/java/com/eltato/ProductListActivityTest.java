/*
 * Robolectric tests of the product list screen and its filter screen against the test backend:
 * paging on scroll, search, pull-to-refresh, subcategory chips, and a filter result that reloads
 * the list. open builds the list for category 1 with the category data fetched from the API.
 * filter builds the filter screen preset to category 2, city 3 and business type 2, so both
 * screens start from known choices. loaded lays a RecyclerView out at a fixed size so rows are
 * bound, and color reads a row's text color, which tests compare with CHOSEN to tell a selected
 * row.
 */
package com.eltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltato.activity.FilterActivity;
import com.eltato.activity.ProductDetailsActivity;
import com.eltato.activity.ProductListActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /**
     * Text color of a selected row in the filter lists, as an ARGB int; unselected rows are
     * expected to show another color.
     */
    private static final int CHOSEN = 0xFF51BE2A;

    @Before
    public void setUp() {
        TestSupport.prepare();
    }

    @Test
    public void listPagesAsItScrollsAndOpensDetails() throws Exception {
        ProductListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview_productlist);
        assertEquals("Building Materials", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // The first page holds ten items, and the last one has view type 1 while more can follow.
        // After the final page, the last item is type 0.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(9));
        View row = list.getChildAt(0);
        assertEquals("Manufacturer, Retailer", ((TextView) row.findViewById(R.id.txt_business_type)).getText().toString());
        list.getChildAt(1).findViewById(R.id.card_main).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the row's id and name as string extras; row 1 is expected to
        // carry id 2.
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("Om Sai Cement Traders", details.getStringExtra("name"));

        // A page that fails says so and is asked for again on the next scroll.
        TestSupport.stopBackend();
        // Scrolling far past the end requests the next page; with the backend stopped, the request
        // fails and the failure snackbar is expected.
        list.scrollBy(0, 100000);
        TestSupport.snack(activity, "Request failed, please try again");
        TestSupport.prepare();
        // Scrolling back a little and down again asks once more for the page that failed: the
        // count goes 10, then 20, then 28.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(1, list.getAdapter().getItemViewType(19));
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 28);
        list.scrollBy(0, 100000);
        // The last page brought only 8 items (28 minus 20), so another scroll must add nothing.
        // After a pause and an idle looper the count stays 28.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(27));
    }

    @Test
    public void searchRefreshAndSubcategoryReloadTheList() throws Exception {
        ProductListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview_productlist);
        View title = activity.findViewById(R.id.txt_title);
        SearchView search = activity.findViewById(R.id.search_view);
        activity.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        // The query is set without submitting and must narrow the list to five items. Closing the
        // search restores the title and the ten-item first page.
        search.setQuery("cement", false);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swap_refreash);
        // The refresh listener is read from the private mListener field so onRefresh runs without
        // a swipe gesture. The 20 loaded items drop back to a first page of 10.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        RecyclerView chips = activity.findViewById(R.id.rcv_category);
        RecyclerView.Adapter<?> strip = chips.getAdapter();
        assertEquals(4, strip.getItemCount());
        // Clicking the second chip replaces the strip's adapter, so the wait compares by identity.
        // The list then holds 7 items and only that chip is selected.
        chips.getChildAt(1).performClick();
        TestSupport.waitFor(() -> chips.getAdapter() != strip && chips.getChildCount() > 1);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(chips.getChildAt(1).findViewById(R.id.tv_name).isSelected());
        assertFalse(chips.getChildAt(0).findViewById(R.id.tv_name).isSelected());

        // A filter after a chip asks for its category, here Delhi's building materials.
        activity.findViewById(R.id.img_filter).performClick();
        Intent delhi = new Intent().putExtra("city_id", "2").putExtra("category_id", "1").putExtra("bstype", "");
        // receiveResult matches on the intent of the started filter request, so that request is
        // taken from the shadow first. The result here is built by hand.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, delhi);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("Bharat Iron & Steel", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void filterResultReloadsTheListAndTitle() throws Exception {
        ProductListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview_productlist);
        activity.findViewById(R.id.img_filter).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, started.requestCode);
        // The filter screen is built from the exact intent the list started, so it sees the same
        // extras.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        AutoCompleteTextView city = filter.findViewById(R.id.edt_search);
        TestSupport.waitFor(() -> city.getAdapter() != null);
        city.setText("Del");
        // showDropDown is retried inside the wait until the popup reports showing. The short idle
        // then lets it settle before the city is committed.
        TestSupport.waitFor(() -> {
            city.showDropDown();
            return city.isPopupShowing();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        city.onCommitCompletion(new CompletionInfo(0, 0, "Delhi"));
        RecyclerView categories = loaded(filter, R.id.recyclerview_category);
        RecyclerView types = loaded(filter, R.id.recyclerview_business_deal);
        // After the city is chosen and before any click, the first category row is expected to be
        // marked.
        assertEquals(CHOSEN, color(categories, 0));
        // Row 1 of categories and row 5 of business types come back as category 2 and type 6, and
        // Delhi as city 2.
        categories.getChildAt(1).findViewById(R.id.linear_main).performClick();
        types.getChildAt(5).findViewById(R.id.linear_main).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("2", result.getStringExtra("city_id"));
        assertEquals("2", result.getStringExtra("category_id"));
        assertEquals("6", result.getStringExtra("bstype"));

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The reloaded list must hold exactly one item, and the title follows the chosen category,
        // not the name first passed in.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Smart Phone Hub", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Electronics", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void filterPreselectsTheCurrentChoicesAndClearsOrCancels() throws Exception {
        FilterActivity filter = filter();
        AutoCompleteTextView city = filter.findViewById(R.id.edt_search);
        RecyclerView types = loaded(filter, R.id.recyclerview_business_deal);
        // The preset city 3 must appear by name in the search field, and the preset category 2 and
        // type 2 as the marked rows at index 1.
        TestSupport.waitFor(() -> city.getText().toString().equals("Mumbai"));
        RecyclerView categories = loaded(filter, R.id.recyclerview_category);
        assertEquals(CHOSEN, color(categories, 1));
        assertFalse(CHOSEN == color(categories, 0));
        assertEquals(CHOSEN, color(types, 1));
        // Applying without changes must return the same three ids that came in.
        filter.findViewById(R.id.btn_apply).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("3", result.getStringExtra("city_id"));
        assertEquals("2", result.getStringExtra("category_id"));
        assertEquals("2", result.getStringExtra("bstype"));

        filter = filter();
        filter.findViewById(R.id.txt_filter_clear).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        result = shadowOf(filter).getResultIntent();
        // Clear returns RESULT_OK with all three extras empty. Concatenating checks them together,
        // and a null would add the text null and fail.
        assertEquals("", result.getStringExtra("city_id") + result.getStringExtra("category_id") + result.getStringExtra("bstype"));

        filter = filter();
        // Back must finish with RESULT_CANCELED.
        filter.findViewById(R.id.img_back).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
    }

    private static ArrayList<?> categories() throws Exception {
        // Fetched synchronously from the API, so both screens get the real category list; an
        // ArrayList goes into the intent as a Serializable extra.
        return (ArrayList<?>) TestSupport.api().getCategories().execute().body().getData();
    }

    private static ProductListActivity open() throws Exception {
        // The mixed-case name extra is expected to be shown as Building Materials in the title.
        Intent intent = new Intent().putExtra("category_id", "1").putExtra("name", "BUILDING materials")
                .putExtra("category", categories());
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_productlist);
        // Ready once more than one row is attached, so that row 1 can be clicked.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        return activity;
    }

    private static FilterActivity filter() throws Exception {
        Intent intent = new Intent().putExtra("category", categories()).putExtra("category_id", "2")
                .putExtra("city_id", "3").putExtra("bstype", "2");
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    private static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        // Exact 480 by 4000 pixel specs leave room for every row, so getChildAt can reach rows up
        // to index 5.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static int color(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_category_name)).getCurrentTextColor();
    }
}
