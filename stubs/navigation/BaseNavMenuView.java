// Stand-in for a navigation-bar library's menu view: one item view per menu item, hidden items GONE,
// in a row that the subclass measures and lays out; a tap selects an item and lays the row out again.
package navigation;

import android.content.Context;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class BaseNavMenuView extends ViewGroup {
    public static final int LABEL_VISIBILITY_AUTO = -1;
    public static final int LABEL_VISIBILITY_SELECTED = 0;

    private final MenuBuilder menu;
    private int selectedItemPosition;

    public BaseNavMenuView(Context context) {
        super(context);
        menu = new MenuBuilder(context);
    }

    public MenuBuilder getMenu() {
        return menu;
    }

    public int getLabelVisibilityMode() {
        return LABEL_VISIBILITY_AUTO;
    }

    public boolean isShifting(int labelVisibilityMode, int childCount) {
        return labelVisibilityMode == LABEL_VISIBILITY_AUTO
                ? childCount > 3
                : labelVisibilityMode == LABEL_VISIBILITY_SELECTED;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void buildMenuView() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            BaseNavItemView child = createItemView(getContext());
            child.setTitle(item.getTitle());
            child.setVisibility(item.isVisible() ? VISIBLE : GONE);
            int position = i;
            child.setOnClickListener(view -> {
                selectedItemPosition = position;
                requestLayout();
            });
            addView(child);
        }
    }

    public abstract BaseNavItemView createItemView(Context context);
}
