package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A support-library AlertDialog behind the few calls the screens make: show, dismiss and
 * isShowing. Built with AppDialogBuilder.
 */
public class AppDialog {

	private final AlertDialog alertDialog;

	AppDialog(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}

	public boolean isShowing() {
		return alertDialog.isShowing();
	}

	public void show() {
		alertDialog.show();
	}

	public void dismiss() {
		alertDialog.dismiss();
	}

	/**
	 * Passes each setting to an AlertDialog.Builder; create() and build() give the same dialog.
	 */
	public static class AppDialogBuilder {

		private final AlertDialog.Builder builder;

		public AppDialogBuilder(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public AppDialogBuilder(Context context, int theme) {
			builder = new AlertDialog.Builder(context, theme);
		}

		public AppDialogBuilder setTitle(int titleId) {
			builder.setTitle(titleId);
			return this;
		}

		public AppDialogBuilder setTitle(String title) {
			builder.setTitle(title);
			return this;
		}

		public AppDialogBuilder setMessage(int messageId) {
			builder.setMessage(messageId);
			return this;
		}

		public AppDialogBuilder setMessage(String message) {
			builder.setMessage(message);
			return this;
		}

		public AppDialogBuilder setIcon(int iconId) {
			builder.setIcon(iconId);
			return this;
		}

		public AppDialogBuilder setCancelable(boolean cancelable) {
			builder.setCancelable(cancelable);
			return this;
		}

		public AppDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(textId, listener);
			return this;
		}

		public AppDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public AppDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(textId, listener);
			return this;
		}

		public AppDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		public AppDialogBuilder setView(View view) {
			builder.setView(view);
			return this;
		}

		public AppDialog create() {
			return new AppDialog(builder.create());
		}

		public AppDialog build() {
			return create();
		}

		/**
		 * Creates the dialog and shows it at once.
		 */
		public AppDialog show() {
			AppDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
