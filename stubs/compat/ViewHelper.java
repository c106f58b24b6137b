// Stand-in for a view-compat library's helpers: the property-animator map and the layout direction.
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewPropertyCompat> propertyAnimators = new WeakHashMap<>();

    public static final class Direction {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
