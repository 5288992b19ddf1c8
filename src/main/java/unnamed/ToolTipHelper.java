/*
 * Shows hint tooltips to the start side of a view, but only on MainActivity's record tab and only
 * while the key_tooltip preference is on. The counter variant also counts its calls and turns
 * key_tooltip off on the fourth, which silences both methods from then on. Each method returns the
 * tooltip it showed, or null, for dismissTooltip to close.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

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
    public static SimpleTooltip showCounterTooltip(final MainActivity context, View view) {

        if (!AppUtils.getDefaultPrefs(context).getBoolean("key_tooltip", true)) {
            return null;
        }

        // The count happens before the tab check, so calls on other tabs use up showings too. For
        // example, stored values go 1, 2, 3 over three calls. The fourth call stores 4, which
        // exceeds 3, so the counter is removed and tooltips are turned off, though this fourth
        // call still shows one.
        int toolTipCounter = AppUtils.getDefaultPrefs(context).getInt("toolTipCounter", 0);
        AppUtils.getDefaultPrefs(context).edit().putInt("toolTipCounter", ++toolTipCounter).apply();

        if (toolTipCounter > 3) {
            AppUtils.getDefaultPrefs(context).edit().remove("toolTipCounter").apply();
            AppUtils.getDefaultPrefs(context).edit().putBoolean("key_tooltip", false).apply();
        }

        if (context.getCurrentTabIndex() != MainActivity.recordTabIndex)
            return null;

        String message = context.getString(R.string.counter_touch_instructions);
        // The power-button setting swaps in a different instruction text.
        if (AppUtils.getDefaultPrefs(context).getBoolean("key_enable_power_button", false)) {
            message = context.getString(R.string.counter_touch_instructions_if_power_button);
        }

        // Not modal, and dismissed by a touch outside it.
        SimpleTooltip toolTipRecordings = new SimpleTooltip.Builder(context)
                .anchorView(view)
                .text(message)
                .gravity(Gravity.START)
                .dismissOnOutsideTouch(true)
                .modal(false)
                .build();

        toolTipRecordings.show();

        return toolTipRecordings;
    }

    public static SimpleTooltip showTooltip(final MainActivity context, View view) {

        if (!AppUtils.getDefaultPrefs(context).getBoolean("key_tooltip", true)) {
            return null;
        }
        if (context.getCurrentTabIndex() != MainActivity.recordTabIndex)
            return null;

        String message = context.getString(R.string.touch_instructions);
        if (AppUtils.getDefaultPrefs(context).getBoolean("key_enable_power_button", false)) {
            message = context.getString(R.string.touch_instructions_if_power_button);
        }

        SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                .anchorView(view)
                .text(message)
                .gravity(Gravity.START)
                .dismissOnOutsideTouch(true)
                .modal(false)
                .build();

        tooltip.show();

        return tooltip;
    }

    /**
     * Accepts null, so the null returns above can be passed straight in.
     */
    public static void dismissTooltip(SimpleTooltip toolTip) {
        if (toolTip != null) {
            toolTip.dismiss();
        }
    }
}
