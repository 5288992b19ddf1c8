package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class StorageUtils {
    private static final Pattern INVALID_FILENAME_CHARS = Pattern.compile("[\\\\\\/:\\*\\?\"<>\\|\\x01-\\x1F\\x7F]", Pattern.CASE_INSENSITIVE);

    public static final Pattern SLASH_PATTERN = Pattern.compile("/");

    /**
     * Gets the roots of the additional external file directories. These
     * methods are only available on Android KitKat+
     *
     * @param context the context
     * @return the roots
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String[] getStorageRoots(Context context) {
        List<String> roots = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null) {
                // The root is the path before the last "/Android/data". For example,
                // ".../emulated/0/Android/data/x/files/external" gives ".../emulated/0".
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    Log.w("AmazeFileUtils", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    roots.add(path);
                }
            }
        }
        // Never returns an empty array. It falls back to a fixed path instead.
        if (roots.isEmpty()) {
            roots.add("/storage/sdcard1"); //This is an unexpected state
        }
        return roots.toArray(new String[0]);
    }

    /*
    Get the first available storage from list of storage directories
     */
    public static String getStorageDirectory(Context application) {
        ArrayList<String> writableDirs = getWritableStorageDirs(application);
        // At least one writable directory is needed here, because get(0) throws on an empty list.
        String defaultDir = writableDirs.get(0);
        String selectedDir = AppUtils.getDefaultPrefs(application).getString("key_storage_dir", defaultDir);
        // A saved choice that is no longer writable is replaced in the preferences by the first
        // writable directory.
        if (isWritable(new File(selectedDir))) {
            return selectedDir;
        } else {
            //update pref key if not writable i.e not available
            AppUtils.getDefaultPrefs(application).edit().putString("key_storage_dir", defaultDir).apply();
            return defaultDir;
        }
    }

    public static boolean isWritable(File dir) {
        return dir != null && dir.exists() && dir.canRead() && dir.canWrite();
    }

    public static ArrayList<String> getWritableStorageDirs(Context context) {
        // Tries the app's external dirs first, then the storage candidates, then the internal
        // files dir. Each later step runs only if the earlier ones found nothing, and the result
        // can still be empty.
        synchronized (StorageUtils.class) {
            File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
            ArrayList<String> writeableDirs = new ArrayList<>();
            for (File f : dirs) {
                if (isWritable(f)) {
                    writeableDirs.add(f.getAbsolutePath());
                }
            }
            if (writeableDirs.isEmpty()) {
                //then check candidates for atleast 1 Writable dir found
                for (String path : getStorageCandidates(context)) {
                    File dir = new File(path);
                    if (isWritable(dir)) {
                        writeableDirs.add(dir.getAbsolutePath());
                    }
                }
            }
            if (writeableDirs.isEmpty()) {
                //then fall back to the app's internal files dir
                String path = context.getFilesDir().getAbsolutePath();
                File dir = new File(path);
                if (isWritable(dir)) {
                    writeableDirs.add(dir.getAbsolutePath());
                }
            }
            return writeableDirs;
        }
    }

    //list storage dirs of sdcard
    public static ArrayList<String> getStorageCandidates(Context context) {
        synchronized (StorageUtils.class) {
            // Builds candidate paths from the EXTERNAL_STORAGE, SECONDARY_STORAGE and
            // EMULATED_STORAGE_TARGET environment variables, then adds the external-files roots,
            // USB and OTG.
            final ArrayList<String> rv = new ArrayList<String>();
            // first always consider EXTERNAL_STORAGE
            final String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
            final String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
            final String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
            if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
                // no emulated storage
                if (TextUtils.isEmpty(rawExternalStorage)) {
                    if (new File("/storage/sdcard0").exists()) {
                        //add sdcard0 as default external storage only if exists
                        rv.add("/storage/sdcard0");
                    } else {
                        //add what is returned
                        rv.add(Environment.getExternalStorageDirectory().getAbsolutePath());
                    }
                } else {
                    rv.add(rawExternalStorage);
                }
            } else {
                // emulated storage found
                String rawUserId = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String[] folders = SLASH_PATTERN.split(path);
                    // The user id is the last path segment when it is numeric. For example,
                    // "/storage/emulated/0" gives "0", so the candidate is the target plus "/0".
                    String lastFolder = folders[folders.length - 1];
                    boolean isDigit = false;
                    try {
                        Integer.valueOf(lastFolder);
                        isDigit = true;
                    } catch (NumberFormatException ignored) {
                    }
                    rawUserId = isDigit ? lastFolder : "";
                }
                // /storage/emulated/0[1,2,...]
                if (TextUtils.isEmpty(rawUserId)) {
                    //if no rawuserId generated then set 1st storage candidate as emulated storage target
                    rv.add(rawEmulatedStorageTarget);
                } else {
                    //add raw user id to emulated storage target
                    rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
                }
            }
            // Add all secondary storages
            if (!TextUtils.isEmpty(rawSecondaryStorage)) {
                // all Secondary SD-CARDs split into array
                final String[] rawSecondaryStorages = rawSecondaryStorage.split(File.pathSeparator);
                Collections.addAll(rv, rawSecondaryStorages);
            }
            // On M and later with write permission, everything gathered from the environment is
            // discarded, and only the roots, USB and OTG remain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasWritePermission(context)) {
                rv.clear();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // check if we got stuff from getExternalFilesDirs()
                String storageRoots[] = getStorageRoots(context);
                for (String file : storageRoots) {
                    File f = new File(file);
                    // Roots already in the list are skipped, and unreadable ones are not added.
                    if (!rv.contains(file)) {
                        if (isReadableDir(f)) {
                            rv.add(file);
                        }
                    }
                }
            }
            File usb = findUsbStorage();
            if (usb != null && !rv.contains(usb.getPath()))
                rv.add(usb.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && OtgManager.getInstance().hasOtgStorage()) {
                rv.add("otg://");
            }
            return rv;
        }
    }

    public static boolean isReadableDir(File dir) {
        return dir.canRead() && dir.isDirectory();
    }

    // check whether the app holds the write external storage permission
    public static boolean hasWritePermission(Context context) {
        return ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static File findUsbStorage() {
        // Returns the first entry under /storage whose name contains "usb" and is executable, then
        // tries two fixed mount points. Returns null if none match, and a failed listing is
        // ignored.
        File storage = new File("/storage");
        try {
            for (File f : storage.listFiles()) {
                if (f.exists() && f.getName().toLowerCase().contains("usb") &&
                        f.canExecute()) {
                    return f;
                }
            }
        } catch (Exception e) {
        }
        // not found? try the known usb mount points
        File usb2 = new File("/mnt/sdcard/usbStorage");
        if (usb2.exists() && usb2.canExecute())
            return usb2;
        usb2 = new File("/mnt/sdcard/usb_storage");
        if (usb2.exists() && usb2.canExecute())
            return usb2;
        return null;
    }

    public static long getAvailableMegabytes(String path) {
        StatFs statFs = new StatFs(path);
        // The long-valued StatFs methods exist from JELLY_BEAN_MR2. Older int values are cast to
        // long before multiplying. Integer division drops partial megabytes, so 4096 bytes times
        // 262144 blocks gives 1024.
        long size = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() :
                (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        //convert in megabytes
        return size / (1024*1024);
    }
}
