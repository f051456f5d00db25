/*
 * Robolectric tests of app-wide pieces: how the sample screen pads for system-bar insets, two
 * activity-result contract classes, and how the custom text views load fonts from assets. Each
 * test builds what it needs itself. The context field is passed to the contracts, and permission
 * grants are made on TestSupport.context() between calls. Two helpers turn raw numbers into insets
 * and turn a typeface into the asset path Robolectric recorded for it, so the assertions compare
 * plain values.
 */
package com.eltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.eltato.util.CustomEditTextView;
import com.eltato.util.CustomTextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    private final Context context = TestSupport.context();

    @Test
    public void sampleScreenPadsItsRootByTheSystemBars() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        View root = activity.findViewById(R.id.main);
        // Insets are dispatched straight to the root, so the padding comes only from its insets
        // listener. All four sides differ, so a swapped side would fail.
        ViewCompat.dispatchApplyWindowInsets(root, bars(3, 40, 5, 60));
        assertEquals(3, root.getPaddingLeft());
        assertEquals(40, root.getPaddingTop());
        assertEquals(5, root.getPaddingRight());
        assertEquals(60, root.getPaddingBottom());
        // A second, different set checks that padding is replaced, not added: top goes 40 to 24
        // and bottom 60 to 0, where summing would give 64 and 60.
        ViewCompat.dispatchApplyWindowInsets(root, bars(0, 24, 0, 0));
        assertEquals(24, root.getPaddingTop());
        assertEquals(0, root.getPaddingBottom());
    }

    /**
     * Only the systemBars type is set, in the left, top, right, bottom order that Insets.of takes.
     */
    private static WindowInsetsCompat bars(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void permissionContractAsksParsesAndAnswersAtOnceWhenGranted() {
        d.b_2 contract = new d.b_2();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        Intent request = contract.a(context, permissions);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(2, request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS").length);

        // With nothing to ask, a non-null result holding an empty map is expected at once; the raw
        // Map cast reads its value.
        assertTrue(((Map) contract.b(context, new String[0]).a()).isEmpty());
        shadowOf(TestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
        // With only the camera granted the answer must be null; a map is expected at once only
        // when every requested permission is held.
        assertNull(contract.b(context, permissions));
        shadowOf(TestSupport.context()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Map granted = (Map) contract.b(context, permissions).a();
        assertEquals(Boolean.TRUE, granted.get(Manifest.permission.CAMERA));
        assertEquals(Boolean.TRUE, granted.get(Manifest.permission.RECORD_AUDIO));

        // The grant results use the platform codes 0 for granted and -1 for denied, paired by
        // index with the names, so camera maps to true and audio to false.
        Intent result = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        Map parsed = contract.c(Activity.RESULT_OK, result);
        assertEquals(Boolean.TRUE, parsed.get(Manifest.permission.CAMERA));
        assertEquals(Boolean.FALSE, parsed.get(Manifest.permission.RECORD_AUDIO));
        // A cancelled result and a missing intent must both give an empty map, not null or an
        // exception.
        assertTrue(contract.c(Activity.RESULT_CANCELED, result).isEmpty());
        assertTrue(contract.c(Activity.RESULT_OK, null).isEmpty());
    }

    @Test
    public void activityResultContractPassesTheIntentAndWrapsTheResult() {
        d.c_2 contract = new d.c_2();
        Intent intent = new Intent("some.action");
        // assertSame, not assertEquals: the same Intent object must come back, and the data intent
        // must be wrapped as the same instance.
        assertSame(intent, contract.a(context, intent));
        Intent data = new Intent().putExtra("k", "v");
        ActivityResult result = contract.c(Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(data, result.getData());
    }

    @Test
    public void customViewsTakeTheirFontFromAssets() {
        // An activity context is used so the layout inflates with the activity's theme.
        Context themed = Robolectric.buildActivity(SampleActivity.class).setup().get();
        View filter = LayoutInflater.from(themed).inflate(R.layout.activity_filter, null);
        assertEquals("font1/Krub-Regular.ttf", family(((TextView) filter.findViewById(R.id.btn_apply)).getTypeface()));
        assertEquals("font1/Krub-Regular.ttf", family(((TextView) filter.findViewById(R.id.txt_filter_clear)).getTypeface()));

        // With no fontName attribute at all, the view is expected to fall back to the regular Krub
        // face.
        CustomEditTextView unnamed = new CustomEditTextView(themed, Robolectric.buildAttributeSet().build());
        assertEquals("font1/Krub-Regular.ttf", family(unnamed.getTypeface()));
        CustomTextView missing = new CustomTextView(themed,
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "Missing.ttf").build());
        // A fontName for a file absent from assets must leave the default TextView typeface, and
        // construction must not fail.
        assertEquals(new TextView(themed).getTypeface(), missing.getTypeface());
        assertNotEquals("font1/Missing.ttf", family(missing.getTypeface()));
    }

    /**
     * The shadow's family name is the asset path the typeface was made from. A null typeface maps
     * to null, so the comparison still runs.
     */
    private static String family(Typeface typeface) {
        return typeface == null ? null : shadowOf(typeface).getFontDescription().getFamilyName();
    }
}
