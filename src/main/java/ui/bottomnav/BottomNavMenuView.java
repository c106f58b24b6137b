package ui.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.beingiban.online.R;

import navigation.BaseNavItemView;
import navigation.BaseNavMenuView;

import compat.ViewHelper;

/**
 * Lays visible children out in one row and sizes each from the available width and the dimension
 * resources read in the constructor.
 */
public final class BottomNavMenuView extends BaseNavMenuView {

    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public final int itemHeight;
    public final int inactiveItemMaxWidth;
    public final int inactiveItemMinWidth;
    public boolean itemHorizontalTranslationEnabled;
    public int[] itemWidths;

    public BottomNavMenuView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        Resources res = getResources();
        inactiveItemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        inactiveItemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        itemHeight = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
        // Holds one width per child, indexed by child position, with room for five children.
        itemWidths = new int[5];
    }

    /**
     * Sets whether the selected item gets its own width when the menu is shifting.
     *
     * @param enabled True to size the selected item separately, false otherwise.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        // Children are placed edge to edge in child order, and "used" is the running offset, so
        // GONE children take no space.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Don't do any layout, it's not visible.
                continue;
            }

            // In RTL the same order is mirrored: the first visible child sits at the right edge
            // and later ones move left.
            if (ViewHelper.Direction.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                int rtlRight = width - used;
                child.layout(rtlRight - child.getMeasuredWidth(), 0, rtlRight, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }

            used += child.getMeasuredWidth();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.getVisibleItems().size();
        int totalCount = getChildCount();

        int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        if (isShifting(getLabelVisibilityMode(), visibleCount)
                && itemHorizontalTranslationEnabled) {
            // In shifting mode the selected child gets its own width between the active min and
            // max, and the others share what remains.
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemWidth = activeItemMinWidth;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            // For example, with width 400, four visible items with the selected one visible, and
            // an inactive min of 56, three are inactive and the active width is capped at 400 -
            // 168 = 232.
            int inactiveCount = visibleCount - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            int activeMaxAvailable = width - inactiveCount * inactiveItemMinWidth;
            activeItemWidth = Math.min(activeMaxAvailable, Math.min(activeItemWidth, activeItemMaxWidth));
            int inactiveMaxAvailable = width - activeItemWidth;
            // This guards against dividing by zero when the selected item is the only visible one.
            int inactiveItemWidth = Math.min(inactiveMaxAvailable / (inactiveCount == 0 ? 1 : inactiveCount),
                    inactiveItemMaxWidth);
            // These are pixels left over from integer division. Visible children get one each, in
            // child order, until they run out, and the selected child is included.
            int extra = inactiveMaxAvailable - inactiveCount * inactiveItemWidth;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = (i == getSelectedItemPosition()) ? activeItemWidth : inactiveItemWidth;
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        } else {
            // Without shifting, all widths are equal and capped at the active max. For example,
            // 401 over four items gives 100 each, and the first child gets 101.
            int maxAvailable = width / (visibleCount == 0 ? 1 : visibleCount);
            int childWidth = Math.min(maxAvailable, activeItemMaxWidth);
            int extra = width - childWidth * visibleCount;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = childWidth;
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < totalCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // The second pass measures each visible child at exactly its computed width and stores
            // that width in its layout params.
            child.measure(MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY), heightSpec);
            child.getLayoutParams().width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // This view's width is the sum of the child widths, not the incoming width, and its height
        // is always itemHeight.
        setMeasuredDimension(resolveSizeAndState(totalWidth,
                MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
                resolveSizeAndState(itemHeight, heightSpec, 0));
    }

    @Override
    public final BaseNavItemView createItemView(Context context) {
        return new BottomNavItemView(context);
    }
}
