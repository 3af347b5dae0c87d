// Stand-in for the support library's ViewPager: shows one page of its adapter at a time; a horizontal swipe
// moves one page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showCurrentItem();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    // an index past the last page shows the last one
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) return;
        currentItem = item;
        showCurrentItem();
        if (listener != null) listener.a(item);
    }

    private void showCurrentItem() {
        // Only the current page is built, and old pages are dropped without asking the adapter to
        // destroy them; the support ViewPager also keeps neighbouring pages and calls destroyItem.
        removeAllViews();
        if (adapter.getCount() > 0) adapter.instantiateItem(this, currentItem);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distance = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(distance) > touchSlop) {
            setCurrentItem(currentItem + (distance < 0 ? 1 : -1), true);
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        // a page is selected
        void a(int position);

        // the scroll state changed
        void b(int state);
    }
}
