package d;

import A3.m_2;
import A3.q_2;

import B3.E_2;
import B3.g_2;
import B3.n_2;

import M3.l_2;

import R3.j_2;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contract whose input is a String[] of permission names. The casts below throw ClassCastException
 * for any other input type.
 */
public final class b_2 extends d.a_2 {
	public static final a_2 a = new a_2(null);

	public static final class a_2 {
		private a_2() {}

		public a_2(M3.g_2 marker) {
			this();
		}

		public final Intent a(String[] input) {
			l_2.e(input, "input");
			// These action and extra names must match the keys read back when the result is
			// parsed.
			Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
					.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
			l_2.d(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
			return intent;
		}
	}

	@Override
	public Intent a(Context context, Object input) {
		return d(context, (String[]) input);
	}

	@Override
	public d.a_2.a_3 b(Context context, Object input) {
		return e(context, (String[]) input);
	}

	public Intent d(Context context, String[] input) {
		l_2.e(context, "context");
		l_2.e(input, "input");
		return a.a(input);
	}

	public d.a_2.a_3 e(Context context, String[] input) {
		l_2.e(context, "context");
		l_2.e(input, "input");
		// An empty array returns a wrapped result at once, without checking any permission.
		if (input.length == 0) {
			return new d.a_2.a_3(E_2.d());
		}
		d.a_2.a_3 synchronousResult;
		for (String permission : input) {
			// 0 is PackageManager.PERMISSION_GRANTED. A single permission that is not granted
			// makes the result null.
			if (androidx.core.content.a_2.checkSelfPermission(context, permission) != 0) {
				synchronousResult = null;
				return synchronousResult;
			}
		}
		// every permission is already granted
		int capacity = j_2.b(E_2.a(input.length), 16);
		// LinkedHashMap keeps the input order. A permission name that appears twice ends up as a
		// single entry.
		Map grantedMap = new LinkedHashMap<>(capacity);
		for (String permission : input) {
			m_2 pair = q_2.a(permission, Boolean.TRUE);
			grantedMap.put(pair.c(), pair.d());
		}
		synchronousResult = new d.a_2.a_3(grantedMap);
		return synchronousResult;
	}

	@Override
	public Map c(int resultCode, Intent intent) {
		// -1 is Activity.RESULT_OK. Any other code gives the same result as a missing intent.
		if (resultCode != -1) {
			return E_2.d();
		}
		if (intent == null) {
			return E_2.d();
		}
		String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
		int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
		if (intArrayExtra != null && stringArrayExtra != null) {
			Collection collection = new ArrayList<>(intArrayExtra.length);
			for (int grantResult : intArrayExtra) {
				// A grant result of 0 means granted and becomes true. Every other value becomes
				// false.
				collection.add(grantResult == 0);
			}
			return E_2.j((Iterable) n_2.W((Iterable) g_2.m(stringArrayExtra), collection));
		}
		return E_2.d();
	}
}
