package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.adapters.FileViewerAdapter;
import com.garvabex.secretvideorecorderhd.view.WrapContentLinearLayoutManager;

/**
 * The recordings tab: lists RecordingDatabase's rows through FileViewerAdapter. A row taken out
 * of the list here leaves its file on disk.
 */
public class RecordingListFragment extends Fragment implements FileViewerAdapter.ItemActionListener {

	private FileViewerAdapter adapter;

	public static RecordingListFragment newInstance(int position) {
		Bundle args = new Bundle();
		args.putInt("position", position);
		RecordingListFragment fragment = new RecordingListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recording_list, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recordingList);
		WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// The adapter casts the activity to MainActivity, the only host of this tab.
		adapter = new FileViewerAdapter(getActivity(), layoutManager, this);
		recyclerView.setAdapter(adapter);
		return view;
	}

	/**
	 * "Remove from file viewer": deletes only the database row, then reloads the list.
	 */
	@Override
	public void onItemAction(RecordingItem item) {
		new RecordingDatabase(getActivity()).deleteRecording(item.getId());
		refresh();
	}

	/**
	 * Reloads the list from the database.
	 */
	public void refresh() {
		adapter.reloadRecordings();
	}

	@Override
	public void onPause() {
		adapter.dismissPopups();
		super.onPause();
	}
}
