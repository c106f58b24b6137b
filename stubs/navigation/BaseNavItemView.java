// Stand-in for a navigation-bar library's item view: inflates the subclass's layout and shows the
// title in its label, which keeps the subclass's default margin above it.
package navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseNavItemView extends FrameLayout {
    private final TextView label;

    public BaseNavItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        label = findViewById(android.R.id.title);
        ((LayoutParams) label.getLayoutParams()).topMargin =
                getResources().getDimensionPixelSize(getItemDefaultMarginResId());
    }

    public void setTitle(CharSequence title) {
        label.setText(title);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
