package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatFileSizePicksUnit() {
        assertEquals("0 B", AppUtils.formatFileSize(0));
        assertEquals("1023 B", AppUtils.formatFileSize(1023));
        assertEquals("1.0 KB", AppUtils.formatFileSize(1024));
        assertEquals("1.5 MB", AppUtils.formatFileSize(1536L * 1024));
        assertEquals("2.0 GB", AppUtils.formatFileSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void pinCodeIsEmptyUntilSetAndAfterClear() {
        assertEquals("", AppUtils.getPinCode(context));
        AppUtils.setPinCode(context, "1234");
        assertEquals("1234", AppUtils.getPinCode(context));
        AppUtils.clearPinCode(context);
        assertEquals("", AppUtils.getPinCode(context));
    }

    @Test
    public void indicatorSlidesAndBlendsBetweenTabs() {
        SlidingTabStrip strip = new SlidingTabStrip(context);
        strip.addView(new View(context), 100, 10);
        strip.addView(new View(context), 100, 10);
        strip.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
        strip.layout(0, 0, 200, 10);
        strip.setSelectedIndicatorColors(Color.RED, Color.BLUE);

        strip.onViewPagerPageChanged(0, 0.5f);
        int[] bar = drawnBar(strip);
        assertEquals(50, bar[0]);
        assertEquals(150, bar[1]);
        assertEquals(Color.rgb(127, 0, 127), bar[2]);

        strip.onViewPagerPageChanged(1, 0f);
        bar = drawnBar(strip);
        assertEquals(100, bar[0]);
        assertEquals(Color.BLUE, bar[2]);
    }

    /** left, right and color of the indicator bar. */
    private static int[] drawnBar(View strip) {
        final int[] bar = new int[3];
        strip.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                bar[0] = Math.round(l);
                bar[1] = Math.round(r);
                bar[2] = paint.getColor();
            }
        });
        return bar;
    }
}
