package com.garvabex.secretvideorecorderhd.activities;

import android.os.Environment;

import com.nononsenseapps.filepicker.AbstractFilePickerActivity;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;

/**
 * File picker activity whose picker fragment is always the library's FilePickerFragment.
 */
public class FastScrollerFilePickerActivity extends AbstractFilePickerActivity {

    /**
     * Every option is passed on to createFilePicker.
     */
    @Override
    public AbstractFilePickerFragment<File> getFragment(final String startPath, final int mode,
                                final boolean allowMultiple,
                                final boolean allowCreateDir,
                                final boolean allowExistingFile,
                                final boolean singleClick) {

        return createFilePicker(startPath, mode, allowMultiple, allowCreateDir, allowExistingFile, singleClick);
    }

    /**
     * Builds a new fragment on every call, so two pickers never share state.
     */
    protected AbstractFilePickerFragment<File> createFilePicker(String startPath, final int mode, final boolean allowMultiple,
                                    final boolean allowCreateDir, final boolean allowExistingFile, final boolean singleClick) {
       AbstractFilePickerFragment<File> filePicker = new FilePickerFragment();
        // Falls back to the external storage root when no start path is given
        filePicker.setArgs(startPath == null ? Environment.getExternalStorageDirectory().getPath() : startPath, mode,allowMultiple, allowCreateDir, allowExistingFile, singleClick);

        return filePicker;
    }
}
