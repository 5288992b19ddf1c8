package com.garvabex.secretvideorecorderhd.activities;

import android.os.Environment;

import com.nononsenseapps.filepicker.AbstractFilePickerActivity;

import java.io.File;

import unnamed.FilePickerFragment;
import unnamed.ItemListFragment;

/**
 * File picker activity whose picker fragment is always an ItemListFragment.
 */
public class FastScrollerFilePickerActivity extends AbstractFilePickerActivity {

    /**
     * Only the start path, mode and the two allow flags are passed on. createFilePicker supplies
     * its own values for the rest.
     */
    @Override
    public FilePickerFragment getFragment(final String startPath, final int mode,
                                final boolean allowMultiple,
                                final boolean allowCreateDir,
                                final boolean allowExistingFile,
                                final boolean singleClick) {

        return createFilePicker(startPath, mode, allowMultiple, allowCreateDir );
    }

    /**
     * Builds a new fragment on every call, so two pickers never share state.
     */
    protected FilePickerFragment<File> createFilePicker(String startPath, final int mode, final boolean allowMultiple,
                                    final boolean allowCreateDir) {
       FilePickerFragment<File> filePicker = new ItemListFragment();
        // Falls back to the external storage root when no start path is given
        filePicker.setup(startPath == null ? Environment.getExternalStorageDirectory().getPath() : startPath, mode,allowMultiple, allowCreateDir, true, false);

        return filePicker;
    }
}
