/*
 * Implements the a_2 contract for requesting several runtime permissions at once. d puts the names
 * into a REQUEST_PERMISSIONS Intent. e returns an all-granted map at once when every permission is
 * already held. c turns the returned names and grant codes into a map from name to Boolean. A
 * single static nested instance builds the Intent.
 */
package d;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 extends d.a_2 {
	public static final a_2 a = new a_2(null);

	public static final class a_2 {
		private a_2() {}

		public a_2(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Puts the permission names in the same string-array extra that c reads back.
		 */
		public final Intent a(String[] input) {
			Intrinsics.checkNotNullParameter(input, "input");
			Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
					.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
			Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
			return intent;
		}
	}

	@Override
	public Intent a(Context context, Object input) {
		// The casts throw ClassCastException if the input is not a String array.
		return d(context, (String[]) input);
	}

	@Override
	public d.a_2.a_3 b(Context context, Object input) {
		return e(context, (String[]) input);
	}

	public Intent d(Context context, String[] input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		return a.a(input);
	}

	public d.a_2.a_3 e(Context context, String[] input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		// An empty request is answered at once with an empty map.
		if (input.length == 0) {
			return new d.a_2.a_3(MapsKt.emptyMap());
		}
		d.a_2.a_3 synchronousResult;
		for (String permission : input) {
			// A single permission that is not granted makes the result null.
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				synchronousResult = null;
				return synchronousResult;
			}
		}
		// every permission is already granted
		int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
		Map grantedMap = new LinkedHashMap<>(capacity);
		// LinkedHashMap keeps the request order, and a repeated name keeps a single entry.
		for (String permission : input) {
			Pair pair = TuplesKt.to(permission, Boolean.TRUE);
			grantedMap.put(pair.getFirst(), pair.getSecond());
		}
		synchronousResult = new d.a_2.a_3(grantedMap);
		return synchronousResult;
	}

	@Override
	public Map c(int resultCode, Intent intent) {
		// Any other code gives the same result as a missing intent.
		if (resultCode != Activity.RESULT_OK) {
			return MapsKt.emptyMap();
		}
		if (intent == null) {
			return MapsKt.emptyMap();
		}
		String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
		int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
		// If either extra is missing, the result is an empty map.
		if (intArrayExtra != null && stringArrayExtra != null) {
			Collection collection = new ArrayList<>(intArrayExtra.length);
			for (int grantResult : intArrayExtra) {
				collection.add(grantResult == PackageManager.PERMISSION_GRANTED);
			}
			// zip pairs names with results by index and stops at the shorter list, so names
			// without a result are dropped. toMap keeps the last value for a repeated name. For
			// example, names [A, B] with results [0, -1] give {A=true, B=false}.
			return MapsKt.toMap((Iterable) CollectionsKt.zip((Iterable) ArraysKt.asList(stringArrayExtra), collection));
		}
		return MapsKt.emptyMap();
	}
}
