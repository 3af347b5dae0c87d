// Stand-in for the support library's DrawerLayout: the child laid out with a gravity (start) is the drawer,
// hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                child.setVisibility(GONE);
            }
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) return getChildAt(i);
        }
        throw new IllegalArgumentException("No drawer with gravity " + gravity);
    }

    public void openDrawer(int gravity) {
        setOpen(gravity, true);
    }

    // closes the drawer
    public void f(int gravity) {
        setOpen(gravity, false);
    }

    // says whether the drawer is open
    public boolean g(int gravity) {
        // With no child of this gravity, drawer() throws here, while the support DrawerLayout's
        // isDrawerOpen returns false.
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    private void setOpen(int gravity, boolean open) {
        View drawer = drawer(gravity);
        // The drawer switches at once and only opened and closed calls are made; the support class
        // animates and also reports slide and state changes.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) listener.onDrawerOpened(drawer);
            else listener.onDrawerClosed(drawer);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
