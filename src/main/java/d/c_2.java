package d;

import M3.g_2;
import M3.l_2;

import android.content.Context;
import android.content.Intent;

/**
 * Passes the given Intent through unchanged as the launch intent. The result code and data intent
 * are wrapped in c.a_2 without being inspected.
 */
public final class c_2 extends d.a_2 {
	public static final a_2 a = new a_2(null);

	public static final class a_2 {
		private a_2() {}

		public a_2(g_2 marker) {
			this();
		}
	}

	@Override
	public Intent a(Context context, Object input) {
		return d(context, (Intent) input);
	}

	public Intent d(Context context, Intent input) {
		l_2.e(context, "context");
		l_2.e(input, "input");
		return input;
	}

	@Override
	public c.a_2 c(int resultCode, Intent intent) {
		return new c.a_2(resultCode, intent);
	}
}
