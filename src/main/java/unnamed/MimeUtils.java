package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME types for files, looked up by extension.
 */
public class MimeUtils {

	/**
	 * Gives the type MimeTypeMap knows for the text after the name's last dot, so "/dir/a.mp4"
	 * gives "video/mp4". A directory, a name without an extension or an unknown extension gives
	 * null.
	 */
	public static String getMimeType(String path, boolean isDirectory) {
		if (isDirectory) {
			return null;
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		int indexOfDot = name.lastIndexOf('.');
		if (indexOfDot < 0) {
			return null;
		}
		String extension = name.substring(indexOfDot + 1).toLowerCase(Locale.ROOT);
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
	}
}
