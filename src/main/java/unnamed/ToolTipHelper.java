package unnamed;

import android.view.Gravity;
import android.view.View;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;

/**
 * <p>
 * Show tool tip messages on top of views giving more information
 * about views functionality.
 */
public class ToolTipHelper {

    /***
     * Shows a counter tool tip pointing at the given view in the main activity.
     * Stops showing after a few calls.
     *
     * @param view - view the tooltip points at.
     */
    public static dzd showCounterTooltip(final MainActivity context, View view) {

        // key_tooltip defaults to true. Once it is false, both show methods return null for good.
        if (!AppUtils.getDefaultPrefs(context).getBoolean("key_tooltip", true)) {
            return null;
        }

        // The counter rises on every call that passes the key_tooltip check, even when the mode
        // check below then returns null.
        int toolTipCounter = AppUtils.getDefaultPrefs(context).getInt("toolTipCounter", 0);
        AppUtils.getDefaultPrefs(context).edit().putInt("toolTipCounter", ++toolTipCounter).apply();

        // Calls 1 to 4 may show the tooltip. The fourth also clears the counter and turns
        // key_tooltip off, so nothing shows from the fifth call on.
        if (toolTipCounter > 3) {
            AppUtils.getDefaultPrefs(context).edit().remove("toolTipCounter").apply();
            AppUtils.getDefaultPrefs(context).edit().putBoolean("key_tooltip", false).apply();
        }

        if (context.getCurrentTabIndex() != MainActivity.settingsTabIndex)
            return null;

        String message = context.getString(R.string.counter_touch_instructions);
        if (AppUtils.getDefaultPrefs(context).getBoolean("key_enable_power_button", false)) {
            message = context.getString(R.string.counter_touch_instructions_if_power_button);
        }

        dzd toolTipRecordings = new dzd.a(context)
                .a(view)
                .a(message)
                .a(Gravity.START)
                .b(true)
                .a(false)
                .a();

        // Shown immediately. The returned handle is for dismissTooltip.
        toolTipRecordings.a();

        return toolTipRecordings;
    }

    public static dzd showTooltip(final MainActivity context, View view) {

        // Doesn't advance the counter, but stops once showCounterTooltip has turned key_tooltip
        // off.
        if (!AppUtils.getDefaultPrefs(context).getBoolean("key_tooltip", true)) {
            return null;
        }
        if (context.getCurrentTabIndex() != MainActivity.settingsTabIndex)
            return null;

        String message = context.getString(R.string.touch_instructions);
        if (AppUtils.getDefaultPrefs(context).getBoolean("key_enable_power_button", false)) {
            message = context.getString(R.string.touch_instructions_if_power_button);
        }

        dzd tooltip = new dzd.a(context)
                .a(view)
                .a(message)
                .a(Gravity.START)
                .b(true)
                .a(false)
                .a();

        tooltip.a();

        return tooltip;
    }

    /**
     * Accepts the null that the show methods return when nothing was shown.
     */
    public static void dismissTooltip(dzd toolTip) {
        if (toolTip != null) {
            toolTip.b();
        }
    }
}
