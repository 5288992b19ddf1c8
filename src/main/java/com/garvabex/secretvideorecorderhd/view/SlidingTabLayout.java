/*
 * A horizontally scrolling row of tabs bound to a ViewPager. setViewPager builds one tab per
 * adapter page inside the strip child, either an icon tab or a text tab, and installs an internal
 * page listener on the pager. Pager scroll and selection events move the strip's indicator, scroll
 * this view so the active tab stays in view, and recolor the tabs. They are then passed on to any
 * listener given to setOnPageChangeListener. Tab clicks go back to the pager through
 * setCurrentItem. iconTabs, distributeEvenly and the icon array are read when tabs are built, so
 * set them before setViewPager.
 */
package com.garvabex.secretvideorecorderhd.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SlidingTabStrip;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * When nonzero, this layout resource is inflated for each text tab; zero means the built-in
     * TextView from createDefaultTextView is used instead.
     */
    private int customTabLayoutId;
    /**
     * Id of the TextView inside the custom tab layout that receives the page title.
     */
    private int customTextViewId;
    /**
     * The selected colors go to the tab of the chosen page and the plain colors to every other
     * tab; all four start as light gray.
     */
    private int selectedIconColor = android.graphics.Color.LTGRAY;
    private int iconColor = android.graphics.Color.LTGRAY;
    private int selectedTextColor = android.graphics.Color.LTGRAY;
    private int textColor = android.graphics.Color.LTGRAY;

    /**
     * Pixel margin left before the active tab when scrolling, 24dp converted at construction; at
     * density 2.0 this is 48px.
     */
    private int scrollOffset;
    private final SlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Drawable ids indexed by page position; in icon mode it needs an entry for every adapter
     * page.
     */
    private Integer[] iconResourceArray;
    private boolean iconTabs = false;
    /**
     * Index last chosen in onPageSelected; onPageScrolled reads it only to decide the first tab's
     * color.
     */
    private int selectedPosition = 0;

    /**
     * Per-position accessibility labels; a position with no entry leaves its tab without a content
     * description.
     */
    private SparseArray<String> contentDescriptions = new SparseArray<>();
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24dp in pixels, used by scrollToTab to keep part of the previous tab visible.
        scrollOffset = (int) (24 * getResources().getDisplayMetrics().density);

        // The strip is the single direct child a HorizontalScrollView allows, so every tab is
        // added to it rather than to this view.
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Hands per-position indicator coloring to the strip.
     */
    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Affects only tabs built afterwards, since populateTabStrip reads it while creating each tab.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setTabViewSelectedIconColor(int color) {
        selectedIconColor = color;
    }

    public void setTabViewSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setTabViewIconColor(int color) {
        iconColor = color;
    }

    public void setTabViewTextColor(int color) {
        textColor = color;
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }


    /**
     * Stored rather than registered on the pager, because setViewPager installs its own listener,
     * which forwards every event to this one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Picks icon tabs over text tabs; both page listeners also read it to know whether to cast
     * children to LinearLayout with an ImageView or to TextView.
     */
    public void setIconTabs(boolean iconTabs) {
        this.iconTabs = iconTabs;
    }

    public Integer[] getIconResourceArray() {
        return iconResourceArray;
    }

    public void setIconResourceArray(Integer[] iconResourceArray) {
        this.iconResourceArray = iconResourceArray;
    }

    /**
     * Clears old tabs first so a repeat call rebuilds from scratch; passing null leaves the strip
     * empty and unbound. The internal listener replaces whatever single listener the pager already
     * had.
     */
    public void setViewPager(ViewPager viewPager) {

        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new InternalPageChangeListener());
            populateTabStrip();
        }
    }

    /**
     * Default text tab: centered, bold, 12sp, uppercase, 16dp padding on every side, and colored
     * with the unselected text color until a page is selected.
     */
    protected TextView createDefaultTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Resolves the theme attribute to a drawable id so the tab shows the platform touch
        // highlight.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        textView.setBackgroundResource(outValue.resourceId);

        textView.setAllCaps(true);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * Icon tab: a centered container with 16dp padding holding one ImageView, tinted by MULTIPLY
     * with the unselected icon color. populateTabStrip and the page listeners rely on the image
     * being child zero.
     */
    protected LinearLayout createIconTabView(Context context) {
        LinearLayout layout = new LinearLayout(context);

        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        layout.setBackgroundResource(outValue.resourceId);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        layout.addView(imageView);

        return layout;
    }

    /**
     * Adds one tab per adapter page, giving each its title or icon, the shared click listener, an
     * optional content description and the selected state if it is the pager's current item. Any
     * exception, for example a null adapter or too short an icon array, is caught and printed, and
     * the tabs added so far stay in place.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        // One listener serves every tab; it finds the clicked tab by comparing views.
        final TabClickListener tabClickListener = new TabClickListener();

        try {
            if (iconTabs) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    LinearLayout tabView = createIconTabView(getContext());
                    ImageView iconView = (ImageView) tabView.getChildAt(0);

                    // Zero width with weight one makes the LinearLayout strip share its width
                    // equally among all tabs.
                    if (distributeEvenly) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        lp.width = 0;
                        lp.weight = 1;
                    }

                    // The icon for page i comes from the array at the same index.
                    iconView.setImageDrawable(getContext().getResources().getDrawable(getIconResourceArray()[i]));

                    tabView.setOnClickListener(tabClickListener);
                    String desc = contentDescriptions.get(i, null);
                    if (desc != null) {
                        tabView.setContentDescription(desc);
                    }

                    tabStrip.addView(tabView);
                    // This sets only the selected state; the selected tint or text color is
                    // applied later by the page listeners.
                    if (i == viewPager.getCurrentItem()) {
                        tabView.setSelected(true);
                    }
                }
            } else {
                for (int i = 0; i < adapter.getCount(); i++) {
                    View tabView = null;
                    TextView tabTitleView = null;

                    // Inflating against the strip without attaching still gives the tab
                    // LinearLayout params, which the distributeEvenly cast below needs.
                    if (customTabLayoutId != 0) {
                        tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip,
                                false);
                        tabTitleView = (TextView) tabView.findViewById(customTextViewId);
                    }

                    if (tabView == null) {
                        tabView = createDefaultTextView(getContext());
                    }

                    // If no custom title view was found but the tab itself is a TextView, the tab
                    // doubles as its own title.
                    if (tabTitleView == null && tabView instanceof TextView) {
                        tabTitleView = (TextView) tabView;
                    }

                    if (distributeEvenly) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        lp.width = 0;
                        lp.weight = 1;
                    }

                    // If tabTitleView is still null here, the exception is caught by the catch
                    // below and no further tabs are built.
                    tabTitleView.setText(adapter.getPageTitle(i));
                    tabView.setOnClickListener(tabClickListener);
                    String desc = contentDescriptions.get(i, null);
                    if (desc != null) {
                        tabView.setContentDescription(desc);
                    }

                    tabStrip.addView(tabView);
                    if (i == viewPager.getCurrentItem()) {
                        tabView.setSelected(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once attached, scrolls so the pager's current tab is in view, with no partial offset.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls to the tab's left edge plus the offset, then moves back by scrollOffset unless this
     * is the very start. Example: tab 2 at left 300px, offset 50px and scrollOffset 48px give
     * scrollTo(302). Tab 0 with offset 0 scrolls to its own left edge, so the first tab sits flush
     * left. An index outside the strip does nothing.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= scrollOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Connects pager events to the strip and this scroll view, and keeps the pager's scroll state
     * so onPageSelected knows whether it must scroll by itself.
     */
    class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        private InternalPageChangeListener() {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            try{
                int tabStripChildCount = tabStrip.getChildCount();
                if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                    return;
                }

                tabStrip.onViewPagerPageChanged(position, positionOffset);

                View selectedTitle = tabStrip.getChildAt(position);

                // Turns the swipe fraction into pixels of the current tab; an offset of 0.5 over a
                // 200px tab gives 100px, so the row scrolls in step with the pager.
                int extraOffset = (selectedTitle != null)
                        ? (int) (positionOffset * selectedTitle.getWidth())
                        : 0;

                scrollToTab(position, extraOffset);

                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                // Only child 0 is recolored here: the selected color if page 0 was last selected,
                // the plain color otherwise. All other tabs get their colors in onPageSelected.
                if (iconTabs) {
                    if(selectedPosition == 0) {
                        ((ImageView) ((LinearLayout) tabStrip.getChildAt(0)).getChildAt(0))
                                .setColorFilter(selectedIconColor, PorterDuff.Mode.MULTIPLY);
                    }else {
                        ((ImageView) ((LinearLayout) tabStrip.getChildAt(0)).getChildAt(0))
                                .setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                    }
                } else {
                    if(selectedPosition == 0) {
                        ((TextView) tabStrip.getChildAt(0)).setTextColor(selectedTextColor);
                    }else{
                        ((TextView) tabStrip.getChildAt(0)).setTextColor(textColor);

                    }
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Saved so onPageSelected can tell whether a drag or settle is already moving the
            // indicator.
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // The indicator is moved and scrolled here only while the pager is idle; during a
                // drag or settle, onPageScrolled already does both.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    tabStrip.onViewPagerPageChanged(position, 0f);
                    scrollToTab(position, 0);
                }

                // Marks exactly one tab selected and recolors every tab, saving the chosen index
                // in selectedPosition; the cast used follows iconTabs.
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setSelected(position == i);
                    if (iconTabs) {
                        if (position == i) {
                            selectedPosition = position;
                            ((ImageView) ((LinearLayout) tabStrip.getChildAt(i)).getChildAt(0))
                                    .setColorFilter(selectedIconColor, PorterDuff.Mode.MULTIPLY);
                        } else {
                            ((ImageView) ((LinearLayout) tabStrip.getChildAt(i)).getChildAt(0))
                                    .setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                        }
                    } else {
                        if (position == i) {
                            selectedPosition = position;
                            ((TextView) tabStrip.getChildAt(i)).setTextColor(selectedTextColor);

                        } else {
                            ((TextView) tabStrip.getChildAt(i)).setTextColor(textColor);
                        }
                    }
                }

                // The outside listener hears about the selection only after the tabs are updated.
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Finds the clicked tab's index by comparing it with each strip child, then moves the pager to
     * that page; a view not in the strip is ignored.
     */
    class TabClickListener implements View.OnClickListener {
        private TabClickListener() {}

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

}
