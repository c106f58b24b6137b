package ui.bottomnav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beingiban.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavMenuViewTest {
    /**
     * hidden is the index of the item to hide, or -1 for none.
     */
    private static BottomNavMenuView menuView(int hidden, boolean translation, String... titles) {
        BottomNavMenuView view = new BottomNavMenuView(RuntimeEnvironment.getApplication());
        for (String title : titles) {
            view.getMenu().add(title);
        }
        if (hidden >= 0) {
            view.getMenu().getItem(hidden).setVisible(false);
        }
        view.setItemHorizontalTranslationEnabled(translation);
        view.buildMenuView();
        return view;
    }

    /** Measures and lays the row out at the given width and returns each child's left and right. */
    private static int[] layOut(BottomNavMenuView view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int[] edges = new int[view.getChildCount() * 2];
        for (int i = 0; i < view.getChildCount(); i++) {
            edges[2 * i] = view.getChildAt(i).getLeft();
            edges[2 * i + 1] = view.getChildAt(i).getRight();
        }
        return edges;
    }

    @Test
    public void equalWidthsCappedAtActiveMaxWithLeftoverToFirstItems() {
        BottomNavMenuView view = menuView(-1, false, "Home", "Search", "Library", "Profile");
        // At 401 px the four equal items get 100 each, and the one spare pixel goes to the first.
        // The bar is 56 px tall.
        assertArrayEquals(new int[] {0, 101, 101, 201, 201, 301, 301, 401}, layOut(view, 401));
        assertEquals(56, view.getMeasuredHeight());
        // At 700 px each item is capped at 169, so only 676 px are used.
        assertArrayEquals(new int[] {0, 169, 169, 338, 338, 507, 507, 676}, layOut(view, 700));
    }

    @Test
    public void shiftingGivesSelectedItemItsOwnWidthAndTapMovesIt() {
        BottomNavMenuView view = menuView(-1, true, "Home", "Search", "Library", "Profile");
        // Shifting at 300 px: the selected item, the first by default, gets 96 and the others 68
        // each, so 96 + 3 × 68 = 300.
        assertArrayEquals(new int[] {0, 96, 96, 164, 164, 232, 232, 300}, layOut(view, 300));

        view.getChildAt(2).performClick();
        assertEquals(2, view.getSelectedItemPosition());
        assertTrue(view.isLayoutRequested());
        // The 96 px width has moved to the tapped third item.
        assertArrayEquals(new int[] {0, 68, 68, 136, 136, 232, 232, 300}, layOut(view, 300));
    }

    @Test
    public void goneItemTakesNoSpace() {
        BottomNavMenuView view = menuView(1, true, "Home", "Search", "Library", "Profile");
        int[] edges = layOut(view, 400);
        assertEquals(View.GONE, view.getChildAt(1).getVisibility());
        // The gone second item is skipped. 400 over three is 133 with 1 spare, which goes to the
        // first.
        assertArrayEquals(new int[] {0, 134, 134, 267, 267, 400}, new int[] {edges[0], edges[1], edges[4], edges[5], edges[6], edges[7]});
    }

    @Test
    public void rightToLeftMirrorsTheOrder() {
        BottomNavMenuView view = menuView(-1, false, "Home", "Search", "Profile");
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The first item sits rightmost.
        assertArrayEquals(new int[] {200, 300, 100, 200, 0, 100}, layOut(view, 300));
    }

    @Test
    public void itemShowsItsTitleAndKeepsItsDefaultMargin() {
        BottomNavMenuView view = menuView(-1, false, "Home");
        TextView label = view.getChildAt(0).findViewById(android.R.id.title);
        assertEquals("Home", label.getText().toString());
        assertEquals(view.getResources().getDimensionPixelSize(R.dimen.design_bottom_navigation_margin),
                ((FrameLayout.LayoutParams) label.getLayoutParams()).topMargin);
    }
}
