/*
 * Feeds a RecyclerView with recordings from the recording database and turns each row into a
 * playable, manageable entry. The constructor loads the list and registers the adapter as the
 * database's change listener, so added, updated or drive-state events reload the list and redraw
 * every row. A tap on a row first checks for a missing or empty file. Play opens mp4 files in the
 * preview screen and other files through the activity. The menu button opens a popup whose entries
 * lead to editor, share, rename, delete, details and the caller's item listener. The last dialog
 * and popup are kept so dismissPopups can close whichever is still showing.
 */
package com.garvabex.secretvideorecorderhd.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.VideoPreviewActivity;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.RecordingCallback;
import unnamed.RecordingDatabase;

public class FileViewerAdapter extends RecyclerView.Adapter<FileViewerAdapter
		.RecordingViewHolder> implements RecordingCallback {

	/**
	 * Database handle used for counts, name lookups and writes; deleteRecording and
	 * renameRecording replace it with a fresh instance before writing.
	 */
	private RecordingDatabase store;
	MainActivity activity;
	/**
	 * Snapshot of the rows, replaced whole by reloadRecordings; positions given to getItem index
	 * into it.
	 */
	List<RecordingItem> recordings;
	LinearLayoutManager layoutManager;

	/**
	 * Last rename or delete dialog, kept so dismissPopups can close it; the remove and details
	 * dialogs are shown straight from their builders and are not stored here.
	 */
	AppDialog dialog;
	/**
	 * Latest menu popup; each showPopupMenu call replaces it with a new window.
	 */
	PopupWindow popupWindow;

	/**
	 * Either field may still be null if no dialog or popup has been opened yet, so each is checked
	 * before dismissing.
	 */
	public void dismissPopups() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	ItemActionListener listener;

	/**
	 * Receives the item chosen through the menu's remove-from-viewer entry; the adapter itself
	 * removes nothing for that action.
	 */
	public interface ItemActionListener {
		void onItemAction(RecordingItem item);
	}

	public FileViewerAdapter(Context context, LinearLayoutManager lm, ItemActionListener
			listener) {
		// The context must be a MainActivity instance, or this cast throws ClassCastException.
		this.activity = (MainActivity) context;
		store = new RecordingDatabase(activity);
		// Registration goes through a static setter on RecordingDatabase, not through the store
		// instance created just above.
		RecordingDatabase.setChangeListener(this);
		recordings = store.getAllRecordings();
		this.layoutManager = lm;
		this.listener = listener;
	}

	public void bindItem(final FileViewerAdapter.RecordingViewHolder recordingViewHolder, final
			int position) {
		final RecordingItem item = getItem(position);
		final long itemDuration = item.getLength();
		// Splits the length in milliseconds into whole minutes and leftover seconds: 125000 ms
		// gives 2 minutes, then 125 - 120 = 5 seconds, shown as 02:05.
		long minutes = TimeUnit.MILLISECONDS.toMinutes(itemDuration);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(itemDuration)
				- TimeUnit.MINUTES.toSeconds(minutes);
		int isHidden = item.getHidden();

		// Only a hidden value of 1 shows the badge. The GONE branch must still run for other
		// values, because holders are recycled and may carry a visible badge from an earlier row.
		if(isHidden == 1) {
			recordingViewHolder.badgeView.setVisibility(View.VISIBLE);
		} else {
			recordingViewHolder.badgeView.setVisibility(View.GONE);
		}
		recordingViewHolder.titleView.setText(item.getName());
		// A zero length leaves the duration blank instead of showing 00:00.
		recordingViewHolder.durationView.setText(itemDuration == 0 ? "" : String.format("%02d:%02d", minutes, seconds));
		recordingViewHolder.dateView.setText(DateUtils.formatDateTime(activity, item.getTime(),
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE));
		// The item travels as the view tag and is read back in the listener, so the click acts on
		// the item bound when it happens.
		recordingViewHolder.playView.setTag(item);
		recordingViewHolder.playView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecordingItem item = (RecordingItem) v.getTag();
				if(handleMissingFile(item)) {
					return;
				}
				// Mp4 files open the preview activity with request code 4; any exception from
				// starting it is logged to Crashlytics and nothing else happens.
				if(isMp4File(item.getFilePath())) {
					try {
						Intent intent = new Intent(activity, VideoPreviewActivity.class);
						intent.putExtra("video_path", item.getFilePath());
						intent.putExtra("file_name", item.getName());
						activity.startActivityForResult(intent, 4);
					} catch(Exception ex) {
						Crashlytics.logException(ex);
					}
				} else {
					activity.openFile(item.getFilePath());
				}

			}
		});
		recordingViewHolder.menuView.setTag(item);
		recordingViewHolder.menuView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecordingItem item = (RecordingItem) v.getTag();
				if(handleMissingFile(item)) {
					return;
				}
				showPopupMenu(activity, v, item, position);
			}
		});
		// Icon drawable named after the file extension, if one exists
		int id = 0;
		if(item.getName() != null) {
			// The dot is stripped, so "clip.mp4" looks up a drawable named mp4; a result of 0 is
			// treated as no match and gets the file_unknown icon.
			id = AppUtils.getResourceId(activity, getExtension(item.getName()).replace(".", ""), "drawable",
					activity.getPackageName());
		}
		if(id == 0) {
			recordingViewHolder.iconView.setImageResource(R.drawable.file_unknown);
		} else {
			recordingViewHolder.iconView.setImageResource(id);
		}
	}

	/**
	 * Returns the suffix from the last dot with the dot included: "a.b.mp4" gives ".mp4".
	 */
	private String getExtension(String fileName) {
		int indexOfDot = fileName.lastIndexOf(".");
		return fileName.substring(indexOfDot);
	}

	private boolean isMp4File(String name) {
		// The comparison is exact, so only a lowercase ".mp4" suffix counts.
		if(getExtension(name).equals(".mp4")) {
			return true;
		}
		return false;
	}

	/**
	 * Confirms removal of an entry whose file is gone. The positive button deletes without a
	 * toast, and no negative button is set.
	 */
	private void showRemoveDialog(final RecordingItem item) {
		AppDialog.AppDialogBuilder builder = new
				AppDialog.AppDialogBuilder(this.activity, R.style.FileViewerTheme_DialogStyle);
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.remove_dialog_title);
		builder.setPositiveButton(R.string.button_remove, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				deleteRecording(item, false);
			}
		});
		builder.show();
	}

	// Offers to remove the entry when its file is missing or empty; returns true in that case
	private boolean handleMissingFile(final RecordingItem item) {
		// A null path counts as missing and is reported before any File is built.
		if(item.getFilePath() == null) {
			// The dialog is skipped while the activity is finishing, but true is still returned so
			// the caller stops.
			if(!activity.isFinishing()) {
				showRemoveDialog(item);
			}
			return true;
		}
		File file = new File(item.getFilePath());
		// A zero-byte file is treated the same as an absent one.
		if(!file.exists() || file.length() == 0) {
			if(!activity.isFinishing()) {
				showRemoveDialog(item);
			}
			return true;
		}
		return false;
	}

	@Override
	public FileViewerAdapter.RecordingViewHolder onCreateViewHolder(ViewGroup parent,
	                                                                int viewType) {
		return buildViewHolder(parent, viewType);
	}

	public RecordingViewHolder buildViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,
				parent, false);
		return new RecordingViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		// The count is read from the database on each call.
		return this.store.getRecordingCount();
	}

	@Override
	public void onBindViewHolder(RecordingViewHolder recordingViewHolder, int position) {
		bindItem(recordingViewHolder, position);
	}

	public RecordingItem getItem(int index) {
		return recordings.get(index);
	}

	@Override
	public void onRecordingAdded() {
		reloadRecordings();
	}

	@Override
	public void onRecordingUpdated() {
		reloadRecordings();
	}

	@Override
	public void onDriveSaveStateChanged() {
		reloadRecordings();
	}


	/**
	 * Replaces the list from the store, then redraws every row.
	 */
	public void reloadRecordings() {
		this.recordings = this.store.getAllRecordings();
		notifyDataSetChanged();
	}

	/**
	 * Deletes the file if present, then the database row by id, then the item from the in-memory
	 * list, and redraws. The missing-file path passes false for showMessage and the menu delete
	 * passes true, so only the latter shows a toast.
	 */
	void deleteRecording(RecordingItem item, boolean showMessage) {
		if(item.getFilePath() != null) {
			File file = new File(item.getFilePath());
			if(file.exists()) {
				file.delete();
			}
		}
		if(!activity.isFinishing() && showMessage)
			Toast.makeText(activity, activity.getString(R.string.remove_message), Toast
					.LENGTH_SHORT).show();

		store = new RecordingDatabase(activity);
		store.deleteRecording(item.getId());
		// List.remove(Object) drops the first element equal to the item.
		recordings.remove(item);
		notifyDataSetChanged();
	}

	private void renameRecording(RecordingItem item, String newFileName) {
		// Keeps the old directory and swaps the file name: "/x/rec/a.mp4" renamed to "b.mp4" gives
		// "/x/rec/b.mp4".
		String newPath = item.getFilePath().substring(0, item.getFilePath().lastIndexOf('/')) + "/" + newFileName;

		File oldFile = new File(item.getFilePath());
		File newFile = new File(newPath);
		// Refuses with a toast when a regular file already sits at the new path or the store
		// already holds that name. The database is updated only if renameTo succeeds, so a failed
		// rename leaves both the file and the row unchanged.
		if((newFile.exists() && !newFile.isDirectory()) || this.store.hasRecording(newFileName)) {
			if(!activity.isFinishing())
				Toast.makeText(activity, activity.getString(R.string.file_exists_warning), Toast
						.LENGTH_SHORT)
						.show();
		} else if(oldFile.renameTo(newFile)) {
			store = new RecordingDatabase(activity);
			store.updateRecording(item, newFileName, newPath);
		}

	}

	/**
	 * Hands the path to the activity's video editor request; the popup's Open entry reaches this.
	 */
	private void openFile(RecordingItem item) {
		activity.requestVideoEditor(item.getFilePath());
	}

	/**
	 * Shares a FileProvider content URI under the package name plus ".genericProvider", grants the
	 * receiver read access, and always labels the type video/mp4.
	 */
	private void shareRecording(RecordingItem item) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(Intent.ACTION_SEND);
		Uri uri = FileProvider.getUriForFile(activity,
				activity.getApplicationContext().getPackageName() + ".genericProvider",
				new File(item.getFilePath()));
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.setType("video/mp4");
		activity.startActivity(Intent.createChooser(intent, activity.getText(R.string.share)));
	}

	private void showRenameDialog(final RecordingItem item) {
		AppDialog.AppDialogBuilder builder = new
				AppDialog.AppDialogBuilder(this.activity, R.style.FileViewerTheme_DialogStyle);
		LayoutInflater li = LayoutInflater.from(activity);
		View promptsView = li.inflate(R.layout.dialog_editfilename, null);
		String fileName = item.getName();
		int indexOfDot = fileName.lastIndexOf(".");
		// The extension is cut for editing only when a dot sits past the first character:
		// "clip.mp4" shows "clip", while ".mp4" stays whole.
		if(indexOfDot > 0) {
			fileName = fileName.substring(0, indexOfDot);
		}

		final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextFileName);
		userInput.setText(fileName);
		// Puts the cursor at the end of the prefilled name.
		userInput.setSelection(fileName.length());
		final TextView extension = (TextView) promptsView.findViewById(R.id.textFileExtension);
		// The extension sits in a separate label, so the user edits only the base name.
		extension.setText(getExtension(item.getName()));
		builder.setTitle(this.activity.getString(R.string.dialog_title_rename));
		builder.setCancelable(true);
		builder.setPositiveButton(this.activity.getString(R.string.dialog_action_ok), new DialogInterface
				.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Empty trimmed input is ignored. Otherwise the original extension is
					// appended, so typing "trip" for "clip.mp4" renames it to "trip.mp4".
					// Exceptions are logged, and the dialog closes either way.
					String name = userInput.getText().toString().trim();
					if(!TextUtils.isEmpty(name)) {
						name = name + getExtension(item.getName());
						renameRecording(item, name);
					}
				} catch(Exception ex) {
					Crashlytics.logException(ex);
				}
				dialog.cancel();
			}
		});
		builder.setNegativeButton(this.activity.getString(R.string.dialog_action_cancel), new DialogInterface
				.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.setView(promptsView);
		dialog = builder.create();
		dialog.show();
	}

	private void showDeleteDialog(final RecordingItem item) {

		AppDialog.AppDialogBuilder builder = new
				AppDialog.AppDialogBuilder(this.activity, R.style.FileViewerTheme_DialogStyle);
		builder.setTitle(this.activity.getString(R.string.dialog_title_delete));
		builder.setMessage(this.activity.getString(R.string.dialog_text_delete));
		builder.setCancelable(true);
		builder.setPositiveButton(this.activity.getString(R.string.dialog_action_yes), new DialogInterface
				.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Errors from deletion are logged to Crashlytics, and the dialog still closes.
					deleteRecording(item, true);
				} catch(Exception ex) {
					Crashlytics.logException(ex);
				}
				dialog.cancel();
			}
		});
		builder.setNegativeButton(this.activity.getString(R.string.dialog_action_no), new DialogInterface
				.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		dialog = builder.create();
		dialog.show();
	}

	private void showDetailsDialog(final RecordingItem item) {
		AppDialog.AppDialogBuilder builder = new
				AppDialog.AppDialogBuilder(this.activity, R.style.FileViewerTheme_DialogStyle);
		builder.setTitle(R.string.dialog_title_details);
		String detailText = this.activity.getString(R.string.detail_file_name) + " : " +
				item.getName() + '\n';
		// The second line reuses the details title string as the label for the full path.
		detailText += this.activity.getString(R.string.dialog_title_details) + " : " + item.getFilePath();
		builder.setMessage(detailText);
		builder.setPositiveButton(R.string.dialog_action_share, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				shareRecording(item);
			}
		});
		builder.setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.show();
	}

	private void showPopupMenu(final Context context, View anchorView, final RecordingItem item,
	                           int position) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context
				.LAYOUT_INFLATER_SERVICE);
		View popUpView = inflater.inflate(R.layout.popup_view, null, false);
		TextView textOpen = (TextView) popUpView.findViewById(R.id.textOpen);
		TextView textShare = (TextView) popUpView.findViewById(R.id.textShare);
		TextView textRename = (TextView) popUpView.findViewById(R.id.textRename);
		TextView textDelete = (TextView) popUpView.findViewById(R.id.textDelete);
		TextView textRemoveFromFV = (TextView) popUpView.findViewById(R.id
				.textRemoveFromFileViewer);
		TextView textDetails = (TextView) popUpView.findViewById(R.id.textDetails);
		// Items with hidden value 1 lose the remove-from-viewer entry.
		if(item.getHidden() == 1) {
			textRemoveFromFV.setVisibility(View.GONE);
		}
		// This check uses the file path, while the row's icon comes from the item name.
		if(!isMp4File(item.getFilePath())) {
			textOpen.setVisibility(View.GONE);
		}
		// A new window is created on every call and stored in the field so dismissPopups and the
		// entry listeners reach it.
		this.popupWindow = new PopupWindow(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
				.LayoutParams.WRAP_CONTENT, LinearLayout
				.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 5, 0);
		// Width comes from the popup_width dimension, converted to whole pixels by the int cast.
		popupWindow.setFocusable(true);
		popupWindow.setWidth((int) this.activity.getResources().getDimension(R.dimen
				.popup_width));
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setContentView(popUpView);
		// Receives the anchor's screen coordinates; x aligns the popup's left edge, and y plus the
		// anchor height places its top edge, so an anchor at y 300 and 48 high puts the popup at
		// 348.
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// Shown just below the anchor view
		popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
				location[0],
				location[1] + anchorView.getHeight());

		// Each entry runs its action first and then dismisses the popup; rename and delete open
		// dialogs that stay after the popup closes.
		textOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openFile(item);
				popupWindow.dismiss();
			}
		});
		textShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareRecording(item);
				popupWindow.dismiss();
			}
		});

		textRename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRenameDialog(item);
				popupWindow.dismiss();
			}
		});
		textDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeleteDialog(item);
				popupWindow.dismiss();
			}
		});

		textRemoveFromFV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This action goes only to the listener supplied at construction.
				listener.onItemAction(item);
				popupWindow.dismiss();
			}
		});

		textDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDetailsDialog(item);
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Looks up each row's views once per inflated item_video layout, so binding reuses the stored
	 * references instead of searching the view tree again.
	 */
	static class RecordingViewHolder extends RecyclerView.ViewHolder {

		TextView titleView;
		TextView durationView;
		TextView dateView;

		View container;
		View playView;
		View menuView;

		ImageView badgeView;
		ImageView iconView;

		RecordingViewHolder(View itemView) {
			super(itemView);

			titleView = (TextView) itemView.findViewById(R.id.itemTitle);
			durationView = (TextView) itemView.findViewById(R.id.itemSubtitle);
			dateView = (TextView) itemView.findViewById(R.id.itemDateTime);
			container = itemView.findViewById(R.id.container);

			playView = itemView.findViewById(R.id.buttonPlay);
			menuView = itemView.findViewById(R.id.buttonMenu);

			badgeView = (ImageView) itemView.findViewById(R.id.imageHiddenBadge);
			iconView = (ImageView) itemView.findViewById(R.id.imageIcon);
		}
	}
}
