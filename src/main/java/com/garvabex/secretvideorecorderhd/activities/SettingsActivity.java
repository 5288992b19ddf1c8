package com.garvabex.secretvideorecorderhd.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.otaliastudios.cameraview.R;
import com.google.android.gms.drive.DriveId;
import com.nononsenseapps.filepicker.Utils;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DriveBackupHelper;
import unnamed.RecordingSettingsFragment;

/**
 * Hosts the preferences fragment and handles results for Drive sign-in (0), a Drive folder pick
 * (1) and a storage folder pick (2).
 */
public class SettingsActivity extends AppCompatActivity {
    private DriveBackupHelper driveHelper;
    private RecordingSettingsFragment mSettingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setPopupTheme(R.style.AppTheme);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Looking the fragment up by tag lets a recreated activity reuse the restored fragment
        // instead of adding a second copy.
        FragmentManager mFragmentManager = getFragmentManager();
        mSettingsFragment = (RecordingSettingsFragment) mFragmentManager.findFragmentByTag("SettingsFragment");
        if (mSettingsFragment == null) {
            mSettingsFragment = RecordingSettingsFragment.newInstance(R.xml.preferences);
            // Add the Settings fragment to the main layout
            mFragmentManager.beginTransaction()
                    .replace(R.id.setting_frame, mSettingsFragment, "SettingsFragment")
                    .commit();
        }
        else
        {
            mFragmentManager.beginTransaction()
                    .show(mSettingsFragment)
                    .commit();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops sub-screens pushed on the fragment back stack before leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void setDriveHelper(DriveBackupHelper helper) {
        driveHelper = helper;
    }

    /**
     * Cancelled or data-less results skip everything, including the super call.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    if (driveHelper != null) {
                        driveHelper.onSignInResult(data);
                    }
                    break;
                case 1:
                    DriveId driveId = data.getParcelableExtra(
                            "response_drive_id"
                    );
                    driveHelper.onFolderSelected(driveId);
                    break;
                // Only the first picked folder is used, and an empty pick changes nothing. An
                // unwritable folder shows a toast and leaves the preference untouched.
                case RecordingSettingsFragment.REQUEST_STORAGE_DIR:
                    final List<Uri> uris = Utils.getSelectedFilesFromResult(data);
                    if (uris.size() > 0) {
                        File pickedDir = Utils.getFileForUri(uris.get(0));
                        if(!pickedDir.canWrite()){
                            Toast.makeText(this, getString(R.string.string_no_write_permission), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String path = pickedDir.getAbsolutePath();
                        // The chosen path is stored as "key_storage_dir", where StorageUtils reads
                        // it, and shown as the storage summary.
                        AppUtils.getDefaultPrefs(this).edit().putString("key_storage_dir", path).apply();
                        mSettingsFragment.setStorageSummary(path);
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
