package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.garvabex.secretvideorecorderhd.view.SlidingTabLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws the selected indicator, a bar along its
 * bottom edge under the current tab; while the pager scrolls the bar slides towards the next tab
 * by the scroll offset and its color blends into the next tab's color.
 */
public class SlidingTabStrip extends LinearLayout {
    private static final int INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_INDICATOR_COLOR = Color.WHITE;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorThickness;

    private SlidingTabLayout.TabColorizer customTabColorizer;
    private final ColorListColorizer defaultTabColorizer = new ColorListColorizer();

    private int selectedPosition;
    private float selectionOffset;

    public SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
        indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        defaultTabColorizer.colors = new int[]{DEFAULT_INDICATOR_COLOR};
    }

    /** A colorizer takes over from the colors given to setSelectedIndicatorColors. */
    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /** Colors by tab position, repeating when there are more tabs; drops any custom colorizer. */
    public void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultTabColorizer.colors = colors;
        invalidate();
    }

    /** positionOffset is the fraction (0..1) of the way from position towards the next tab. */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int childCount = getChildCount();
        if (childCount == 0 || selectedPosition >= childCount) {
            return;
        }
        SlidingTabLayout.TabColorizer colorizer =
                customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

        View selectedTab = getChildAt(selectedPosition);
        float left = selectedTab.getLeft();
        float right = selectedTab.getRight();
        int color = colorizer.getIndicatorColor(selectedPosition);

        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            View nextTab = getChildAt(selectedPosition + 1);
            left = selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left;
            right = selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right;
            color = blendColors(colorizer.getIndicatorColor(selectedPosition + 1), color, selectionOffset);
        }

        indicatorPaint.setColor(color);
        int height = getHeight();
        canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
    }

    /** ratio of color1 plus (1 - ratio) of color2, per channel. */
    private static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb(
                (int) (Color.alpha(color1) * ratio + Color.alpha(color2) * inverse),
                (int) (Color.red(color1) * ratio + Color.red(color2) * inverse),
                (int) (Color.green(color1) * ratio + Color.green(color2) * inverse),
                (int) (Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }

    private static class ColorListColorizer implements SlidingTabLayout.TabColorizer {
        int[] colors;

        @Override
        public int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }
    }
}
