// Stand-in for the support library's PagerAdapter: makes the pages of a ViewPager.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    // adds the page at the position to the container
    public abstract Object instantiateItem(ViewGroup container, int position);
}
