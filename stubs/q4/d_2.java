// Stand-in: Material's MaterialAttributes under a minified name; q(context, default, attr) = resolveBoolean(context, attr, default).
package q4;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class d_2 {
    private d_2() {
    }

    public static boolean q(Context context, boolean defaultValue, int attr) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
