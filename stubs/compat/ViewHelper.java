// Stand-in for a view-compat library's helper: the layout direction.
package compat;

import android.view.View;

public final class ViewHelper {
    public static final class Direction {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
