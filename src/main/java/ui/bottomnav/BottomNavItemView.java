package ui.bottomnav;

import android.content.Context;

import com.beingiban.online.R;

import navigation.BaseNavItemView;

/**
 * Bottom navigation item that supplies only its layout and default margin resources to the base
 * item view.
 */
public final class BottomNavItemView extends BaseNavItemView {
    public BottomNavItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
