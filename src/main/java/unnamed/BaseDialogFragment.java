package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Base of the app's fragments: shows confirm dialogs and hands the activity results that reach
 * the fragment to its {@link ActivityResultListener}.
 */
public class BaseDialogFragment extends Fragment {

    /**
     * Receives the results of activities started from this fragment. Set it before starting one.
     */
    protected ActivityResultListener resultListener;

    /**
     * Runs when the dialog's positive button is pressed.
     */
    public interface ConfirmCallback {
        void onConfirmed();
    }

    /**
     * Request 0 answered RESULT_OK with data is a sign-in result; every other result goes to
     * onActivityResult of the listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            resultListener.onSignInResult(data);
        } else {
            resultListener.onActivityResult(resultCode, data);
        }
    }

    /**
     * Shows an alert whose positive button runs the callback and whose negative button closes it.
     *
     * @param cancelable   whether back or a touch outside closes the dialog
     * @param singleButton whether only the positive button is offered
     */
    public void showDialog(String title, String message, String positive, String negative,
                           final ConfirmCallback callback, boolean cancelable, boolean singleButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmed();
                    }
                });
        if (!singleButton) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }
}
