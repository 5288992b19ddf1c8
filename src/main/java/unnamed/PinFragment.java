package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvabex.secretvideorecorderhd.R;

/**
 * A PIN pad: the title, one mark per digit entered, keys 0 to 9 and a delete key. In create mode
 * the PIN is handed to the PinCallback once it has the configured length. In check mode a full
 * entry is compared with the existing PIN; a wrong one is reported and cleared. In check mode an
 * enrolled fingerprint is also accepted while the pad is showing.
 */
public class PinFragment extends Fragment {
    private static final int[] DIGIT_KEYS = {R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2,
            R.id.pin_key_3, R.id.pin_key_4, R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7,
            R.id.pin_key_8, R.id.pin_key_9};
    private static final String MARK = "\u25CF";

    public interface PinCallback {
        void onPinCreated(String pin);
    }

    public interface DeleteCallback {
        void onDeleteSuccess();

        void onDeleteFingerprintSuccess();

        void onPinFailed();

        void onFingerprintFailed();
    }

    private PinConfig config;
    private String existingPin = "";
    private PinCallback pinCallback;
    private DeleteCallback deleteCallback;

    private final StringBuilder entered = new StringBuilder();
    private TextView marksView;
    private CancellationSignal fingerprintSignal;

    public void setConfig(PinConfig config) {
        this.config = config;
    }

    public void setExistingPin(String existingPin) {
        this.existingPin = existingPin;
    }

    public void setPinCallback(PinCallback pinCallback) {
        this.pinCallback = pinCallback;
    }

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin, container, false);
        ((TextView) view.findViewById(R.id.pin_title)).setText(config.getTitle());
        marksView = view.findViewById(R.id.pin_marks);
        for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
            final String key = String.valueOf(digit);
            view.findViewById(DIGIT_KEYS[digit]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDigit(key);
                }
            });
        }
        view.findViewById(R.id.pin_key_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entered.length() > 0) {
                    entered.deleteCharAt(entered.length() - 1);
                    showMarks();
                }
            }
        });
        return view;
    }

    private void onDigit(String digit) {
        if (entered.length() >= config.getLength()) {
            return;
        }
        entered.append(digit);
        showMarks();
        if (entered.length() < config.getLength()) {
            return;
        }
        String pin = entered.toString();
        if (config.getMode() == PinConfig.MODE_CREATE) {
            pinCallback.onPinCreated(pin);
        } else if (pin.equals(existingPin)) {
            deleteCallback.onDeleteSuccess();
        } else {
            entered.setLength(0);
            showMarks();
            deleteCallback.onPinFailed();
        }
    }

    private void showMarks() {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < entered.length(); i++) {
            marks.append(MARK);
        }
        marksView.setText(marks);
    }

    /**
     * Listens for a fingerprint while the pad is showing, in check mode only and only where the
     * device has the hardware and an enrolled finger.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (config.getMode() != PinConfig.MODE_CHECK) {
            return;
        }
        FingerprintManagerCompat fingerprints = FingerprintManagerCompat.from(getContext());
        if (!fingerprints.isHardwareDetected() || !fingerprints.hasEnrolledFingerprints()) {
            return;
        }
        fingerprintSignal = new CancellationSignal();
        fingerprints.authenticate(null, 0, fingerprintSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        deleteCallback.onDeleteFingerprintSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        deleteCallback.onFingerprintFailed();
                    }
                }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
    }
}
