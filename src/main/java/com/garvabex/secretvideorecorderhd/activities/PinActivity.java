package com.garvabex.secretvideorecorderhd.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.otaliastudios.cameraview.R;

import unnamed.AppUtils;
import unnamed.PinConfig;
import unnamed.PinFragment;

/**
 * With no stored PIN, a 4-digit PIN is set; otherwise the stored one is checked. When the
 * "deletePin" extra is true, a successful check also clears the PIN and turns off "key_pin_code".
 */
public class PinActivity extends AppCompatActivity {
  boolean deletePin;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pin);
    // The callbacks fire only on later user input, so reading deletePin after this still reaches
    // them.
    showPinFragment();
    if(getIntent().getExtras() != null){
      deletePin = getIntent().getExtras().getBoolean("deletePin");
    }
  }

  private void showPinFragment() {
    String existingPin = AppUtils.getPinCode(this);
    // An empty stored PIN means none is set. MODE_CREATE creates a PIN, MODE_CHECK verifies it
    // against the existing one.
    boolean isPinExist = !existingPin.equals("");
    String title = "";
    if (isPinExist){
      title = getString(R.string.enter_pin);
    } else {
      title = getString(R.string.set_pin);
    }
    PinConfig.Builder configBuilder = new PinConfig.Builder(this).setTitle(title).setLength(4);
    PinFragment pinFragment = new PinFragment();

    int mode = PinConfig.MODE_CREATE;
    if (isPinExist){
      mode = PinConfig.MODE_CHECK;
    }
    configBuilder.setMode(mode);
    if (isPinExist){
      pinFragment.setExistingPin(AppUtils.getPinCode(this));
      pinFragment.setDeleteCallback(fingerprintCallback);
    }

    final PinConfig config = configBuilder.build();
    pinFragment.setConfig(config);
    pinFragment.setPinCallback(pinCallback);

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content_frame, pinFragment)
        .commit();
  }

  private PinFragment.PinCallback pinCallback = new PinFragment.PinCallback() {
    @Override public void onPinCreated(String pin) {
      Toast.makeText(PinActivity.this, "Pin created", Toast.LENGTH_SHORT).show();
        AppUtils.setPinCode(PinActivity.this, pin);
        closePinScreen();
    }
  };

    private PinFragment.DeleteCallback fingerprintCallback = new PinFragment.DeleteCallback() {
        @Override public void onDeleteSuccess() {
            if(deletePin) {
                Toast.makeText(PinActivity.this, "Delete pin successfully", Toast.LENGTH_SHORT).show();
            }
            closePinScreen();
        }

        @Override public void onDeleteFingerprintSuccess() {
            if(deletePin) {
                Toast.makeText(PinActivity.this, "Delete fingerprint successfully", Toast.LENGTH_SHORT).show();
            }
            closePinScreen();
        }

        @Override public void onPinFailed() {
            Toast.makeText(PinActivity.this, "Pin failed", Toast.LENGTH_SHORT).show();
        }

        @Override public void onFingerprintFailed() {
            Toast.makeText(PinActivity.this, "Fingerprint failed", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * finish() only schedules closing, so the preference changes below still run.
     */
    private void closePinScreen(){
      finish();
      if(deletePin){
        SharedPreferences sharedPreferences = AppUtils.getDefaultPrefs(this);
        sharedPreferences.edit().putBoolean("key_pin_code", false).apply();
        AppUtils.clearPinCode(this);
      }
    }

  /**
   * Back sends the whole task to the background instead of closing this screen, so what lies
   * underneath is not reached without the PIN.
   */
  @Override
  public void onBackPressed() {
    moveTaskToBack(true);
  }
}
