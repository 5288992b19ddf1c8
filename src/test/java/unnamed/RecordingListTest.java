/*
 * Tests of the recordings tab. Each test writes files into the app's files dir, inserts matching
 * rows with RecordingDatabase and only then starts MainActivity, so the list is built from those
 * rows in insertion order. Rows show name, length and date. Play opens VideoPreviewActivity for a
 * result with a content URI from the app's file provider; an error there comes back to
 * MainActivity, which opens the file in an external viewer. Empty or missing files lead to a
 * removal dialog, and the row menu shares, shows details, renames, deletes the file or removes
 * only the row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.VideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** The recordings tab (MainActivity page 1): rows, playback, and the row menu. */
@RunWith(RobolectricTestRunner.class)
public class RecordingListTest {
	/**
	 * Authority expected on every content URI the tab and the preview hand out.
	 */
	private static final String PROVIDER = "com.garvabex.secretvideorecorderhd.genericProvider";

	private Context ctx;
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// The change listener is static: drop an adapter left over from an earlier test.
		RecordingDatabase.setChangeListener(null);
		AppUtils.setTermsAccepted(ctx, true);
	}

	/** A row in the database; content null leaves the file missing. */
	private File addRecording(String name, String content, long length) throws IOException {
		File file = new File(ctx.getFilesDir(), name);
		// An empty string still creates a zero-length file, which
		// emptyOrMissingFileOffersToRemoveRow relies on.
		if (content != null) {
			try (FileWriter w = new FileWriter(file)) {
				w.write(content);
			}
		}
		RecordingDatabase db = new RecordingDatabase(ctx);
		db.insertRecording(name, file.getPath(), length);
		// Each helper closes its own database instance after use.
		db.close();
		return file;
	}

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		idle();
		// Starts made during launch are discarded, so later reads of started activities see only
		// what the test itself triggers.
		shadowOf(main).clearNextStartedActivities();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private RecyclerView list() {
		return main.getFragmentByPosition(MainActivity.videoTabIndex).getView().findViewById(R.id.recordingList);
	}

	private View row(int position) {
		// findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
		// throws for a position past the list.
		return list().findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the row's menu and taps one entry. */
	private void menu(int position, int entryId) {
		row(position).findViewById(R.id.buttonMenu).performClick();
		// The popup is looked up on the application as the latest one created, and its entry is
		// tapped by view id.
		latestPopup().getContentView().findViewById(entryId).performClick();
		idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private static void clickPositive() {
		// Idling after the click lets the list refresh and any toast posted by the dialog reach
		// the shadows.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void rename(int position, String name) {
		menu(position, R.id.textRename);
		((EditText) dialog().findViewById(R.id.editTextFileName)).setText(name);
		clickPositive();
	}

	private List<RecordingItem> rows() {
		RecordingDatabase db = new RecordingDatabase(ctx);
		// Rows are read fresh from the database on each call, apart from whatever the list shows.
		List<RecordingItem> rows = db.getAllRecordings();
		db.close();
		return rows;
	}

	@Test
	public void listsRecordingsPlaysMp4AndHandsPlaybackErrorToViewer() throws IOException {
		File clip = addRecording("clip.mp4", "data", 125000);
		start();

		View row = row(0);
		assertEquals("clip.mp4", text(row, R.id.itemTitle));
		// 125000 ms is 125 s, that is 2 minutes and 5 seconds, shown as 02:05.
		assertEquals("02:05", text(row, R.id.itemSubtitle));
		// Only the current year is checked, which holds whatever date format the row uses.
		assertTrue(text(row, R.id.itemDateTime).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
		ImageView icon = row.findViewById(R.id.imageIcon);
		assertEquals(R.drawable.mp4, shadowOf(icon.getDrawable()).getCreatedFromResId());

		row.findViewById(R.id.buttonPlay).performClick();
		ShadowActivity.IntentForResult play = shadowOf(main).getNextStartedActivityForResult();
		// MainActivity starts playback with request code 4.
		assertEquals(4, play.requestCode);
		assertEquals(VideoPreviewActivity.class.getName(), play.intent.getComponent().getClassName());

		VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, play.intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) preview.findViewById(R.id.video));
		// The preview plays a content URI from the provider rather than the raw file path.
		Uri played = Uri.parse(video.getVideoURIString());
		assertEquals(PROVIDER, played.getAuthority());
		assertTrue(played.getPath().endsWith("/clip.mp4"));

		// A playback error returns the path; MainActivity opens it in a viewer.
		video.getOnErrorListener().onError(null, 1, 0);
		assertTrue(preview.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
		// The result goes back to MainActivity against the same intent it started. The viewer it
		// opens is an ACTION_VIEW of video/mp4 with read permission granted on the provider URI.
		shadowOf(main).receiveResult(play.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
		Intent viewer = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("video/mp4", viewer.getType());
		assertEquals(PROVIDER, viewer.getData().getAuthority());
		assertTrue(viewer.getData().getPath().endsWith("/clip.mp4"));
		assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The file survives the failed playback.
		assertTrue(clip.exists());
	}

	@Test
	public void previewShowsNameAndUpOrBackStopPlayback() throws IOException {
		// The preview reads the path and the display name from the video_path and file_name
		// extras.
		Intent intent = new Intent(ctx, VideoPreviewActivity.class)
				.putExtra("video_path", addRecording("clip.mp4", "data", 0).getPath())
				.putExtra("file_name", "clip.mp4");
		VideoPreviewActivity up = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
		assertEquals("clip.mp4", up.getSupportActionBar().getTitle().toString());
		// The title is light on the dark bar.
		ViewGroup toolbar = up.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof TextView) {
				assertEquals(Color.WHITE, ((TextView) toolbar.getChildAt(i)).getCurrentTextColor());
			}
		}
		shadowOf(up).clickMenuItem(android.R.id.home);
		// Both up and back stop the video before the screen finishes.
		assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) up.findViewById(R.id.video)).getCurrentVideoState());
		assertTrue(up.isFinishing());

		VideoPreviewActivity back = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
		back.onBackPressed();
		assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) back.findViewById(R.id.video)).getCurrentVideoState());
		assertTrue(back.isFinishing());
	}

	@Test
	public void emptyOrMissingFileOffersToRemoveRow() throws IOException {
		addRecording("empty.mp4", "", 0);
		addRecording("gone.mp4", null, 0);
		start();

		// Row 0 is empty.mp4, the zero-length file: play shows the removal dialog and starts no
		// preview.
		row(0).findViewById(R.id.buttonPlay).performClick();
		assertEquals(ctx.getString(R.string.remove_dialog_title), message(dialog()));
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		clickPositive();
		// Confirming removes only that row, leaving gone.mp4 as the sole row.
		assertEquals(1, rows().size());
		assertEquals("gone.mp4", text(row(0), R.id.itemTitle));

		// The menu of a missing file offers the same removal instead of the popup.
		row(0).findViewById(R.id.buttonMenu).performClick();
		// No popup was created in this test, so null shows the menu went straight to the dialog.
		assertNull(latestPopup());
		clickPositive();
		assertTrue(rows().isEmpty());
		// After the last removal the list has no child views.
		assertEquals(0, list().getChildCount());
	}

	@Test
	public void rowMenuSharesShowsDetailsRenamesDeletesAndRemoves() throws IOException {
		File a = addRecording("a.mp4", "data", 1000);
		File b = addRecording("b.mp4", "data", 1000);
		File c = addRecording("c.mp4", "data", 1000);
		start();

		menu(0, R.id.textShare);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND, whose stream is a provider URI.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(PROVIDER, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

		menu(0, R.id.textDetails);
		assertTrue(message(dialog()).contains("a.mp4"));
		assertTrue(message(dialog()).contains(a.getPath()));
		clickPositive();
		// The details dialog's positive button shares the recording, so another chooser is
		// started.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

		menu(0, R.id.textRename);
		// The rename field is filled in with the name minus its .mp4 extension.
		assertEquals("a", ((EditText) dialog().findViewById(R.id.editTextFileName)).getText().toString());
		((EditText) dialog().findViewById(R.id.editTextFileName)).setText(" renamed ");
		// " renamed " is trimmed and .mp4 added back, so the file is moved to renamed.mp4 and the
		// row's name and path follow.
		clickPositive();
		File renamed = new File(ctx.getFilesDir(), "renamed.mp4");
		assertTrue(renamed.exists());
		assertFalse(a.exists());
		assertEquals("renamed.mp4", rows().get(0).getName());
		assertEquals(renamed.getPath(), rows().get(0).getFilePath());
		assertEquals("renamed.mp4", text(row(0), R.id.itemTitle));

		// Deleting needs confirmation: b.mp4 is kept until the positive button.
		menu(1, R.id.textDelete);
		assertEquals(ctx.getString(R.string.dialog_text_delete), message(dialog()));
		assertTrue(b.exists());
		clickPositive();
		assertFalse(b.exists());
		assertEquals(2, rows().size());
		assertEquals(ctx.getString(R.string.remove_message), ShadowToast.getTextOfLatestToast());
		// The list shifts up, so c.mp4 now sits at position 1.
		assertEquals("c.mp4", text(row(1), R.id.itemTitle));

		// Removing from the viewer drops the row but keeps c.mp4 on disk.
		menu(1, R.id.textRemoveFromFileViewer);
		assertTrue(c.exists());
		assertEquals(1, rows().size());
		assertEquals(1, list().getChildCount());
	}

	@Test
	public void renameIgnoresBlankAndWarnsOnTakenName() throws IOException {
		File a = addRecording("a.mp4", "data", 1000);
		addRecording("b.mp4", "data", 1000);
		// Taken only in the database: its file is missing.
		addRecording("c.mp4", null, 1000);
		start();

		// A name that is blank after trimming is ignored: no rename and no toast.
		rename(0, "   ");
		assertTrue(a.exists());
		assertNull(ShadowToast.getTextOfLatestToast());
		rename(0, "b");
		// A name already taken by another file is refused with a warning.
		assertEquals(ctx.getString(R.string.file_exists_warning), ShadowToast.getTextOfLatestToast());
		// Clearing toasts makes the next check prove a fresh warning.
		ShadowToast.reset();
		// c.mp4 has a row but no file, and its name still counts as taken.
		rename(0, "c");
		assertEquals(ctx.getString(R.string.file_exists_warning), ShadowToast.getTextOfLatestToast());
		assertTrue(a.exists());
		assertEquals("a.mp4", rows().get(0).getName());
	}

	@Test
	public void uploadCompleteReloadsListAndPauseClosesPopup() throws IOException {
		addRecording("a.mp4", "data", 1000);
		addRecording("b.mp4", "data", 1000);
		start();

		// Deleting through the database notifies nobody; the upload callback reloads.
		new RecordingDatabase(ctx).deleteRecording(rows().get(0).getId());
		main.onUploadComplete();
		idle();
		assertEquals(1, list().getChildCount());
		assertEquals("b.mp4", text(row(0), R.id.itemTitle));

		row(0).findViewById(R.id.buttonMenu).performClick();
		assertTrue(latestPopup().isShowing());
		// Pausing MainActivity dismisses the open row menu.
		controller.pause();
		assertFalse(latestPopup().isShowing());
	}
}
