/*
 * Backs up one recording to a Drive folder chosen by the user. signIn reuses the last signed-in
 * account when it already has both the file and app-folder scopes; otherwise it starts the sign-in
 * screen with request code 0, and that result comes back through onSignInResult. onAccountReady
 * builds the two Drive clients. Then loadSavedFolder either uploads into the folder stored as JSON
 * in the default preferences or opens the folder picker, whose task is completed by
 * onFolderSelected or onActivityResult. uploadFile copies the local file into new Drive contents,
 * creates the file in that folder, then marks the database row as saved and calls the upload
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.SettingsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Helper for all Google Drive related functionality: sign in, pick folder, upload file ...
 */
public class DriveBackupHelper implements ActivityResultListener {

    /**
     * Cast to Activity to start sign-in and the picker and to scope task listeners, so it must be
     * an activity; any other context fails with ClassCastException at those casts.
     */
    private Context context;
    /**
     * uploadFile reads this item's file path. When it is null, a folder newly picked in
     * saved-folder mode is only stored, with no upload.
     */
    private RecordingItem recordingItem;
    /**
     * Optional. It is called only after the Drive file exists and the database row has been marked
     * as saved.
     */
    private UploadCallback uploadListener;
    /**
     * A new one is created by each openFolderPicker call and it is null before that.
     * onFolderSelected therefore needs a folder selection to be in progress; onActivityResult takes
     * a result before that as a sign-in that failed.
     */
    private TaskCompletionSource<DriveId> pendingDriveId;
    /**
     * True means reuse the folder stored in preferences and store a newly picked one. False means
     * open the picker every time and store nothing.
     */
    private boolean useSavedFolder;
    /**
     * Both clients stay null until onAccountReady sets them.
     */
    private DriveResourceClient resourceClient;
    private DriveClient driveClient;
    /** The fragment sign-in started from, if any; the folder picker starts from it too. */
    private Fragment fragment;

    /**
     * Registers itself with the host when the host is a MainActivity or SettingsActivity; any
     * other context gets no registration. Nothing starts until signIn is called.
     */
    public DriveBackupHelper(Context context, RecordingItem recordingItem, boolean useSavedFolder) {
        this.context = context;

        if (context instanceof MainActivity) {
            ((MainActivity) context).setDriveHelper(this);
        } else if (context instanceof SettingsActivity) {
            ((SettingsActivity) context).setDriveHelper(this);
        }

        this.recordingItem = recordingItem;
        this.useSavedFolder = useSavedFolder;
    }

    public void setUploadListener(UploadCallback listener) {
        this.uploadListener = listener;
    }

    @Override
    public void onSignInResult(Intent data) {
        // The returned task is read at once rather than awaited. On success the account goes to
        // onAccountReady; otherwise only a log line is written and no upload or picker follows.
        Task<GoogleSignInAccount> getAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (getAccountTask.isSuccessful()) {
            onAccountReady(getAccountTask.getResult());
        } else {
            Log.e("Drive", "Sign-in failed.");
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Any result other than RESULT_OK fails the pending selection with an exception instead of
        // leaving it open. With no selection pending, the result is a sign-in that did not finish.
        if (pendingDriveId == null) {
            Log.e("Drive", "Sign-in failed.");
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen id under this extra. A missing extra completes the
            // task with null, which the success listener in loadSavedFolder treats as no
            // selection.
            DriveId driveId = data.getParcelableExtra(
                    "response_drive_id");
            pendingDriveId.setResult(driveId);
        } else {
            pendingDriveId.setException(new RuntimeException("Unable to open file"));
        }
    }

    /**
     * The fragment kept here also decides, later in openFolderPicker, which component starts the
     * picker and so which one receives its result.
     */
    public void signIn(Fragment fragment) {
        this.fragment = fragment;

        Set<Scope> requiredScopes = new HashSet<>(2);
        requiredScopes.add(Drive.SCOPE_FILE);
        requiredScopes.add(Drive.SCOPE_APPFOLDER);
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(context);
        // A cached account missing either scope goes through the interactive sign-in again. With
        // both scopes present no screen is shown and the upload flow starts right away.
        if (signInAccount != null && signInAccount.getGrantedScopes().containsAll(requiredScopes)) {
            onAccountReady(signInAccount);
        } else {
            // Each requestScopes call adds one scope, so the request asks for both scopes checked
            // above.
            GoogleSignInOptions signInOptions =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestScopes(Drive.SCOPE_FILE)
                            .requestScopes(Drive.SCOPE_APPFOLDER)
                            .build();
            GoogleSignInClient client = GoogleSignIn.getClient(context, signInOptions);

            // Request code 0 marks the sign-in result, while the picker uses 1. Without a fragment
            // the context must be the activity that gets the result.
            if (fragment == null)
                ((Activity) context).startActivityForResult(client.getSignInIntent(), 0);
            else
                fragment.startActivityForResult(client.getSignInIntent(), 0);
        }
    }

    /**
     * Starts sign-in, and later the picker, from the activity held in context.
     */
    public void signIn() {
        signIn(null);
    }

    /**
     * Both clients are set here. uploadFile and openFolderPicker use them, so this must run before
     * any Drive call.
     */
    private void onAccountReady(GoogleSignInAccount signInAccount) {

        driveClient = Drive.getDriveClient(context, signInAccount);
        resourceClient = Drive.getDriveResourceClient(context, signInAccount);

        loadSavedFolder();
    }

    /**
     * A TaskCompletionSource takes one result, so this method and onActivityResult must not both
     * complete the same picker task; a second setResult throws IllegalStateException.
     */
    public void onFolderSelected(DriveId pickedDirectoryId) {
        pendingDriveId.setResult(pickedDirectoryId);
    }


    /**
     * The stored value is a DriveId written by Gson in this method's success listener. When it
     * reads back as null, or saved-folder mode is off, the picker opens instead of uploading
     * directly.
     */
    private void loadSavedFolder() {

        try {
            String savedDriveId = AppUtils.getDefaultPrefs(context).
                    getString("DRIVE_SELECTED_FOLDER_ID", "");
            Gson gson = new Gson();
            DriveId driveId = gson.fromJson(savedDriveId, DriveId.class);
            if (useSavedFolder && driveId != null) {
                uploadFile(driveId.asDriveFolder());
            } else {
                // Listeners are tied to the activity, so they are removed when it stops, and a
                // selection arriving after that is not acted on.
                selectFolder()
                        .addOnSuccessListener((Activity) context, new OnSuccessListener<DriveId>() {
                            @Override
                            public void onSuccess(DriveId driveId) {
                                if (driveId == null)
                                    // selection failed
                                    return;
                                // save selected drive id for future use
                                if (useSavedFolder) {
                                    // Only saved-folder mode stores the pick, so the next
                                    // saved-folder run uploads straight into that folder without a
                                    // picker.
                                    SharedPreferences.Editor edit = AppUtils.getDefaultPrefs(context).edit();

                                    Gson gson = new Gson();
                                    String jsonDriveId = gson.toJson(driveId);
                                    edit.putString("DRIVE_SELECTED_FOLDER_ID", jsonDriveId);
                                    edit.apply();

                                    // With no recording, this branch only stores the chosen
                                    // folder.
                                    if (recordingItem != null)
                                        uploadFile(driveId.asDriveFolder());
                                } else {
                                    uploadFile(driveId.asDriveFolder());
                                }
                            }
                        })
                        .addOnFailureListener((Activity) context, new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.e("Drive", "No folder selected", e);
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while reading, parsing or starting the picker clears the stored id.
            // putString with null removes the key, so the next run opens the picker.
            AppUtils.getDefaultPrefs(context).edit().putString("DRIVE_SELECTED_FOLDER_ID", null).apply();
        }
    }

    /**
     * Runs two Drive steps in order: createContents, then a continuation that writes the file
     * bytes and calls createFile. continueWithTask makes createFile's task the upload task, so the
     * listeners below see either the created file or the first failure.
     */
    private void uploadFile(final DriveFolder driveFolder) {
        final Task<DriveContents> createContentsTask =
                getResourceClient().createContents();

        final Continuation<DriveContents, Task<DriveFile>> then = new Continuation<DriveContents, Task<DriveFile>>() {
            @Override
            public Task<DriveFile> then(Task<DriveContents> task) throws Exception {
                // getResult rethrows if createContents failed, which fails the whole chain.
                DriveContents contents = task.getResult();
                OutputStream os = contents.getOutputStream();

                File file = new File(recordingItem.getFilePath());

                FileInputStream is = null;
                // If the file can't be opened or read, the exception fails the chain and no file
                // is created.
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                }
                // Copies in 1024-byte chunks until read returns -1. For example, a 2,500-byte file
                // is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int length = 0;
                if (is != null) {
                    try {
                        while ((length = is.read(buffer)) > 0) {
                            os.write(buffer, 0, length);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        // The input stream closes whether or not the copy failed. The written
                        // contents then go on to createFile.
                        is.close();
                    }
                }

                // The title is the local file name and the description is the app name. The MIME
                // type is fixed to video/mp4 whatever the file holds.
                MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                        .setMimeType("video/mp4")
                        .setTitle(file.getName())
                        .setDescription(context.getString(R.string.app_name))
                        .build();
                return getResourceClient().createFile(driveFolder, changeSet, contents);
            }
        };
        Task<DriveFile> uploadTask = createContentsTask.continueWithTask(then);
        uploadTask
                .addOnSuccessListener((Activity) context, new OnSuccessListener<DriveFile>() {
                    @Override
                    public void onSuccess(DriveFile driveFile) {
                        // Sets is_saved_in_drive to 1 for this recording's id. That also fires the
                        // database listener's onDriveSaveStateChanged before the upload listener
                        // runs.
                        RecordingDatabase recordingDatabase = new RecordingDatabase(context);
                        recordingDatabase.updateDriveSaveState(recordingItem, 1);
                        if (uploadListener != null)
                            uploadListener.onUploadComplete();

                    }
                })
                .addOnFailureListener((Activity) context, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Any failure in the chain ends here. The row keeps its save state and the
                        // upload listener is not called.
                        Log.e("Drive", "Unable to create file", e);
                    }
                });
    }

    @SuppressWarnings("UnusedReturnValue")
    protected Task<DriveId> selectFolder() {
        // The filter allows only items with the folder MIME type, so the picker cannot return a
        // plain file.
        OpenFileActivityOptions openOptions =
                new OpenFileActivityOptions.Builder()
                        .setSelectionFilter(Filters.eq(SearchableField.MIME_TYPE, "application/vnd.google-apps.folder"))
                        .setActivityTitle(context.getString(R.string.select_desired_folder))
                        .build();
        return openFolderPicker(openOptions);
    }

    private Task<DriveId> openFolderPicker(OpenFileActivityOptions options) {
        // Each call replaces the pending source, so a later picker result completes only the most
        // recent call's task.
        pendingDriveId = new TaskCompletionSource<>();
        getDriveClient()
                .newOpenFileActivityIntentSender(options)
                .continueWith(
                        new Continuation<IntentSender, Void>() {

                            @Override
                            public Void then(Task<IntentSender> task) throws Exception {
                                // Both paths use request code 1, which is distinct from sign-in's
                                // 0. The fragment method takes a trailing options Bundle that the
                                // activity method lacks.
                                if (fragment == null)
                                    ((Activity) context).startIntentSenderForResult(
                                            task.getResult(), 1, null,
                                            0, 0, 0);
                                else
                                    fragment.startIntentSenderForResult(
                                            task.getResult(), 1, null,
                                            0, 0, 0, null);
                                // The continuation's return value is unused. The selection arrives
                                // later with request code 1: from the activity through
                                // onFolderSelected, from the fragment through onActivityResult.
                                return null;
                            }
                        });
        return pendingDriveId.getTask();
    }

    /**
     * Returns null before onAccountReady has run.
     */
    private DriveClient getDriveClient() {
        return driveClient;
    }

    private DriveResourceClient getResourceClient() {
        return resourceClient;
    }
}
