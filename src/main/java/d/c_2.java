package d;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Passes the given Intent through unchanged as the launch intent. The result code and data intent
 * are wrapped in ActivityResult without being inspected.
 */
public final class c_2 extends d.a_2 {
	public static final a_2 a = new a_2(null);

	public static final class a_2 {
		private a_2() {}

		public a_2(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public Intent a(Context context, Object input) {
		return d(context, (Intent) input);
	}

	public Intent d(Context context, Intent input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		return input;
	}

	@Override
	public ActivityResult c(int resultCode, Intent intent) {
		return new ActivityResult(resultCode, intent);
	}
}
