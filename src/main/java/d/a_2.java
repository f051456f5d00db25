/*
 * Defines a contract that builds an Intent from an input, may give an immediate result instead,
 * and maps a result code and Intent to an output.
 */
package d;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public abstract class a_2 {

    public abstract Intent a(Context context, Object input);

    /**
     * This default never gives an immediate result; b_2 overrides it.
     */
    public a_3 b(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object c(int resultCode, Intent intent);

    /**
     * Wraps one immediate result value, which a() returns unchanged.
     */
    public static final class a_3 {
        private final Object a;

        public a_3(Object value) {
            this.a = value;
        }

        public final Object a() {
            return a;
        }
    }
}
