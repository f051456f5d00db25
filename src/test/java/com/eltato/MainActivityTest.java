/*
 * Robolectric tests cover the home category grid, its offline and error paths, and search, all
 * against the backend TestSupport prepares before each test. Each test builds an activity, waits
 * for the replies to land, and checks the views and the intents the screen starts. The paging test
 * builds its expected list by calling the API directly.
 */
package com.eltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltato.activity.MainActivity;
import com.eltato.activity.MyNotificationListActivity;
import com.eltato.activity.ProductDetailsActivity;
import com.eltato.activity.ProductListActivity;
import com.eltato.activity.SearchActivity;

import com.eltato.model.ProductListModel.ProductListModel;
import com.eltato.model.ProductListModel.ProductListResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.prepare();
    }

    @Test
    public void launcherShowsTheServersCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_category);
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        // The grid has two columns and shows five categories from the server.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        TextView first = grid.getChildAt(0).findViewById(R.id.txt_category);
        assertEquals("Building Materials", first.getText().toString());
        // With nobody logged in, the account label reads Login.
        assertEquals("Login", ((TextView) activity.findViewById(R.id.txt_my_account)).getText().toString());
        ImageView image = grid.getChildAt(1).findViewById(R.id.img_category);
        // Images load asynchronously, so the test waits until the second tile holds a bitmap.
        TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        // Tapping a tile opens its product list with the category id and name, plus the whole list
        // of five categories.
        grid.getChildAt(1).findViewById(R.id.linear_main).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("category_id"));
        assertEquals("Electronics", list.getStringExtra("name"));
        assertEquals(5, ((List<?>) list.getSerializableExtra("category")).size());
        activity.findViewById(R.id.relative_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkNoCategoryRequestIsMade() throws InterruptedException {
        // Clearing the active network makes the screen treat itself as offline.
        ConnectivityManager manager = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No progress dialog appears, because no request is started.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The sleep gives any background reply time to arrive, and idling the main looper runs any
        // callback. A null adapter afterwards shows that no request was made at all.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview_category)).getAdapter());
    }

    @Test
    public void errorStatusClosesTheProgressAndShowsTheServersMessage() throws Exception {
        // Every request now fails with status 500 and this message.
        TestSupport.answerEvery(500, "{\"code\":500,\"message\":\"Server is down\"}");
        // Each of the three screens must show the server's message.
        TestSupport.snack(Robolectric.buildActivity(MainActivity.class).setup().get(), "Server is down");
        TestSupport.snack(Robolectric.buildActivity(MyNotificationListActivity.class).setup().get(), "Server is down");
        Intent list = new Intent().putExtra("category_id", "1").putExtra("name", "Building Materials").putExtra("category", new ArrayList<>());
        TestSupport.snack(Robolectric.buildActivity(ProductListActivity.class, list).setup().get(), "Server is down");
        // No dialog may still be showing, which means each screen closed its loading dialog on the
        // error.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void searchListsMatchingCompaniesAndOpensDetails() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.edt_search);
        RecyclerView results = activity.findViewById(R.id.recyclerview_search);
        // Uppercase text still matches, and the results appear as soon as the text changes.
        field.setText("CEMENT");
        TestSupport.waitFor(() -> results.getChildCount() > 0);
        // Five matching companies are expected, in this order.
        assertEquals(List.of("Shree Balaji Cement Agency", "Om Sai Cement Traders", "Gupta Cement Store",
                "Navkar Cement House", "Shiv Shakti Cement"), names(results));
        // The third result opens details with its id "4" and its name.
        results.getChildAt(2).findViewById(R.id.card_main).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("id"));
        assertEquals("Gupta Cement Store", details.getStringExtra("name"));
        // Text made of a single space empties the result list.
        field.setText(" ");
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void searchPagesThroughEveryMatchOnce() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerview_search);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("a");
        List<String> expected = new ArrayList<>();
        // This request builds the expected list, with the category and device id left empty.
        Map<String, String> page = new HashMap<>(Map.of("category_id", "", "search_text", "a", "device_udid", ""));
        // pages starts at 1 and is replaced by the total from each answer, so the loop's bound can
        // grow. With a total of 3, it fetches pages 1, 2 and 3.
        int pages = 1;
        for (int p = 1; p <= pages; p++) {
            page.put("page_no", String.valueOf(p));
            ProductListResponceModel answer = TestSupport.api().getProducts(new HashMap<>(), page).execute().body();
            pages = answer.getTotalPage();
            answer.getData().forEach(row -> expected.add(row.getId()));
        }
        // Each check scrolls far down again, so the screen keeps asking for pages until its count
        // matches.
        TestSupport.waitFor(() -> {
            results.scrollBy(0, 100000);
            return results.getAdapter().getItemCount() == expected.size();
        });
        // Comparing ids in order proves every match appears once, with no page skipped or
        // repeated.
        List<ProductListModel> shown = ReflectionHelpers.getField(activity, "results");
        assertEquals(expected, shown.stream().map(ProductListModel::getId).collect(Collectors.toList()));
    }

    private static List<String> names(RecyclerView list) {
        // Measuring and laying out at a tall fixed size makes every result a child view, since
        // only rows that are laid out are children.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }
}
