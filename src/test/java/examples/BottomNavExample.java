package examples;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.bottomnav.BottomNavMenuView;

/**
 * Builds a bottom bar of four items at the width given with -Dwidth, prints where each item sits,
 * taps the third item and prints again, left-to-right and then right-to-left.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavExample {
    @Test
    public void run() {
        // Width in pixels from -Dwidth. A missing or unparsable value gives 400.
        int width = Integer.getInteger("width", 400);
        for (int direction : new int[] {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL}) {
            BottomNavMenuView view = new BottomNavMenuView(RuntimeEnvironment.getApplication());
            for (String title : new String[] {"Home", "Search", "Library", "Profile"}) {
                view.getMenu().add(title);
            }
            // With translation enabled the selected item gets more width than the rest, so the tap
            // below moves the widths.
            view.setItemHorizontalTranslationEnabled(true);
            view.setLayoutDirection(direction);
            view.buildMenuView();
            print(view, width, direction == View.LAYOUT_DIRECTION_RTL ? "RTL" : "LTR");
            // Child 2 is "Library". The tap selects it and requests a new layout, which print then
            // performs.
            view.getChildAt(2).performClick();
            print(view, width, "after tapping Library");
        }
    }

    private static void print(BottomNavMenuView view, int width, String heading) {
        // Exact width and unspecified height, so the view picks its own height.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        System.out.println(heading + ", width " + width + ", height " + view.getMeasuredHeight() + ":");
        for (int i = 0; i < view.getChildCount(); i++) {
            View item = view.getChildAt(i);
            TextView label = item.findViewById(android.R.id.title);
            System.out.println("  " + label.getText() + ": left " + item.getLeft() + ", right " + item.getRight());
        }
    }
}
