// Stand-in for the tooltip library the app's code calls under the name dzd, which is not served:
// shows a message in a PopupWindow beside an anchor view, under the names ToolTipHelper uses.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip: a() shows it beside the anchor, b() dismisses it. Build it with {@link a}.
 */
public class dzd {

    private final View anchor;
    private final int gravity;
    private final PopupWindow popup;

    private dzd(a builder) {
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
    public void a() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = gravity == Gravity.START ? -content.getMeasuredWidth() : anchor.getWidth();
        int y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        popup.showAsDropDown(anchor, x, y);
    }

    /**
     * Dismisses the tooltip; nothing happens when it is not showing.
     */
    public void b() {
        popup.dismiss();
    }

    /**
     * Builder: a(View) anchor, a(CharSequence) message, a(int) gravity, b(boolean) dismiss on a
     * touch outside, a(boolean) modal (takes focus), a() builds.
     */
    public static class a {
        private final Context context;
        private View anchor;
        private CharSequence message;
        private int gravity = Gravity.START;
        private boolean dismissOnOutsideTouch;
        private boolean modal;

        public a(Context context) {
            this.context = context;
        }

        public a a(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public a a(CharSequence message) {
            this.message = message;
            return this;
        }

        public a a(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public a b(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public a a(boolean modal) {
            this.modal = modal;
            return this;
        }

        public dzd a() {
            return new dzd(this);
        }
    }
}
