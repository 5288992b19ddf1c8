// Stand-in for the tooltip library SimpleTooltip, which is not served: shows a message in a
// PopupWindow beside an anchor view, with the builder calls ToolTipHelper makes.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip: show() shows it beside the anchor, dismiss() dismisses it. Build it with {@link Builder}.
 */
public class SimpleTooltip {

    private final View anchor;
    private final int gravity;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        TextView text = new TextView(builder.context);
        text.setText(builder.message);
        text.setTextColor(Color.WHITE);
        int padding = Math.round(8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popup.setFocusable(builder.modal);
    }

    /**
     * Shows the message beside the anchor, vertically centred on it: on its start side for
     * Gravity.START, otherwise on its end side.
     */
    public void show() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = gravity == Gravity.START ? -content.getMeasuredWidth() : anchor.getWidth();
        int y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        popup.showAsDropDown(anchor, x, y);
    }

    /**
     * Dismisses the tooltip; nothing happens when it is not showing.
     */
    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Builder: the anchor, the message, the gravity, whether a touch outside dismisses it, and
     * whether it is modal (takes focus).
     */
    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence message;
        private int gravity = Gravity.START;
        private boolean dismissOnOutsideTouch;
        private boolean modal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
