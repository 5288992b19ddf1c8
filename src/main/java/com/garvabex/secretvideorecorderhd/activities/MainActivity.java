package com.garvabex.secretvideorecorderhd.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.garvabex.secretvideorecorderhd.KeyDetectService;
import com.otaliastudios.cameraview.R;
import com.garvabex.secretvideorecorderhd.view.SlidingTabLayout;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.drive.DriveId;

import java.io.File;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.DriveBackupHelper;
import unnamed.FabricInitializer;
import unnamed.LocaleHelper;
import unnamed.MimeUtils;
import unnamed.ModuleCompat;
import unnamed.ModuleManager;
import unnamed.ModuleManagerFactory;
import unnamed.ModuleRequest;
import unnamed.ModuleState;
import unnamed.ModuleStateListener;
import unnamed.ProtectedAppsPrompt;
import unnamed.RecordingDatabase;
import unnamed.RecordingFragment;
import unnamed.RecordingListFragment;
import unnamed.UploadCallback;

/**
 * Hosts the two-tab pager (recording and recording list). It also handles billing results, Drive
 * sign-in and folder picks, and on-demand install of the video editor module.
 */
public class MainActivity extends AppCompatActivity implements BillingHelper.Listener, UploadCallback {
	private static final String TAG = "MainActivity";

	/**
	 * Pager positions used with getFragmentByPosition. They must match the cases in
	 * SectionsPagerAdapter.getItem, where position 0 is a RecordingFragment.
	 */
	public static int recordTabIndex = 0;
	public static int videoTabIndex = 1;

	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;

	private BillingHelper billingProcessor;
	private DriveBackupHelper driveHelper;

	private ModuleManager splitInstallManager;
	private RecordingDatabase recordingDatabase;

	private ProgressDialog progressDialog;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be created before the installed-module check below, which reads from it.
		splitInstallManager = ModuleManagerFactory.create(this);

		// An editor module that is already installed at start-up counts as restarted, so
		// requestVideoEditor opens it directly without the restart dialog.
		if (isModuleInstalled("videoeditor")) {
			AppUtils.getDefaultPrefs(this).edit().putBoolean("videoeditor_restarted", true).apply();
		}

		if ("release".equals("release")) {
			FabricInitializer.init(this, new Crashlytics());
		}

		setContentView(R.layout.activity_main);

		viewPager = findViewById(R.id.container);
		viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
		// With only two pages, this limit keeps both tab pages alive when switching between them.
		viewPager.setOffscreenPageLimit(4);

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setPopupTheme(R.style.AppTheme);

		tabLayout = findViewById(R.id.tabs);
		tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.white));
		tabLayout.setDistributeEvenly(true);
		tabLayout.setViewPager(viewPager);

		tabLayout.setIconTabs(true);
		// Icons follow tab order: camera for position 0, folder for position 1.
		tabLayout.setIconResourceArray(new Integer[]{R.drawable.ic_vector_video_camera_tab, R.drawable.ic_vector_folder_tab});

		tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.white));
		tabLayout.setDistributeEvenly(true);
		tabLayout.setViewPager(viewPager);

		recordingDatabase = new RecordingDatabase(this);
		tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				getFragmentByPosition(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		setSupportActionBar(toolbar);
		// Uses "1" when no icon was ever chosen. The choice is re-applied on every launch.
		String selectedIcon = AppUtils.getDefaultPrefs(this).getString("key_change_launcher_icon", "1");
		AppUtils.switchLauncherActivity(this, selectedIcon);

		new ProtectedAppsPrompt().showProtectedAppsPrompt(this);
		AppUtils.showFeedbackDialog(this);
		// When both screens are needed, the PIN screen is started last and so sits above the terms
		// screen.
		if (!AppUtils.isTermsAccepted(this)){
			openTermsAndConditions();
		}
		boolean openPinScreen = AppUtils.getDefaultPrefs(this).getBoolean("key_pin_code", false);
		if(openPinScreen){
			Intent intent = new Intent(this, PinActivity.class);
			startActivity(intent);
		}

		String licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
		billingProcessor = new BillingHelper(this, licenseKey, this);
		billingProcessor.initialize();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.wrap(newBase));
	}

	private void openTermsAndConditions() {
		Intent intent = new Intent(this, TermsAndConditionsActivity.class);
		startActivity(intent);
	}

	public void setDriveHelper(DriveBackupHelper helper) {
		driveHelper = helper;
	}

	/**
	 * Billing gets the first look at every result. Only results it does not handle reach the codes
	 * below: 0 is Drive sign-in, 1 is a Drive folder pick, 4 is a file to open. Cancelled or
	 * data-less results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);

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
					case 4:
						openFile(data.getData().toString());
				}
			}
		}
	}

	/**
	 * Goes through the app's ".genericProvider" FileProvider, so the viewer receives a content URI
	 * with read permission. A path outside the provider's roots or a missing viewer app is only
	 * printed.
	 */
	public void openFile(String filePath) {
		try {
			Uri uri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".genericProvider", new File(filePath));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, MimeUtils.getMimeType(filePath, false));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getCurrentTabIndex(){
		return viewPager.getCurrentItem();
	}

	@Override
	public void onBillingInitialized() {
	}

	/**
	 * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", and
	 * getFragmentByPosition depends on that format.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return RecordingFragment.newInstance(position);
				case 1:
					return RecordingListFragment.newInstance(position);
			}

			return null;
		}

		@Override
		public int getCount() {
			return 2;
		}
	}

	/**
	 * Install updates are listened to only while resumed. onPause removes the listener and closes
	 * any progress dialog.
	 */
	@Override
	public void onResume() {
		splitInstallManager.registerListener(moduleListener);
		super.onResume();
	}

	@Override
	public void onPause() {
		splitInstallManager.unregisterListener(moduleListener);
		dismissProgress();
		super.onPause();
	}

	public boolean isModuleInstalled(String moduleName) {
		return splitInstallManager.getInstalledModules().contains(moduleName);
	}

	public void installModule(String moduleName) {
		ModuleRequest request = ModuleRequest.newBuilder().addModule(moduleName).build();
		splitInstallManager.installModule(request);
	}

	/**
	 * Call only after requestVideoEditor has confirmed that the module is installed and the
	 * restart flag is set.
	 */
	public void openVideoEditor(String videoPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("file_path", videoPath);
		intent.setClassName(getPackageName(), "protect.videotranscoder.activity.VideoEditorActivity");
		startActivity(intent);
	}

	/**
	 * Status 2 updates download progress, 5 offers a restart, 6 logs the error code and 8 launches
	 * the resolution intent. Other statuses are ignored. Handling runs once per module name in the
	 * update.
	 */
	class ModuleInstallListener implements ModuleStateListener {
		@Override
		public void onStateUpdate(ModuleState state) {
			for (String moduleName : state.getModuleNames()) {
				switch (state.getStatus()) {
					case 2:
						updateProgress(state, getString(R.string.string_downloading) + " " + getString(R.string.string_video_editor));
						break;
					// updateProgress sets the message only when it creates a dialog, so the old
					// one is dismissed first to show the new text.
					case 4:
						dismissProgress();
						updateProgress(state, getString(R.string.string_installing) + " " + getString(R.string.string_video_editor));
						break;
					case 5:
						dismissProgress();
						if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
							Log.d("Sdk version", String.valueOf(Build.VERSION.SDK_INT));
							ModuleCompat.prepare(getApplicationContext());
						}
						showRestartDialog();
						break;
					case 6:
						dismissProgress();
						Log.e("Download Module", "Error " + state.getErrorCode() + " for module " + moduleName);
						break;
					case 8:
						try {
							startIntentSender(state.getResolutionIntent().getIntentSender(), null, 0, 0, 0);
						} catch (IntentSender.SendIntentException ex) {
							ex.printStackTrace();
						}
						break;
				}
			}
		}
	}

	ModuleInstallListener moduleListener = new ModuleInstallListener();

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * The first call creates the dialog with max set to the total bytes. Later calls only update
	 * progress and the byte text, and only while the dialog is showing. Counts are cast to int, so
	 * they stay meaningful only up to Integer.MAX_VALUE bytes.
	 */
	private void updateProgress(ModuleState state, String text) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setMax((int) state.getTotalBytes());
			progressDialog.setProgress(0);
			progressDialog.setMessage(text);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.show();
		} else {
			if (progressDialog.isShowing()) {
				progressDialog.setProgress((int) state.getBytesDownloaded());
				progressDialog.setProgressNumberFormat(AppUtils.formatFileSize(state.getBytesDownloaded()) + "/" + AppUtils.formatFileSize(state.getTotalBytes()));
			}
		}
	}

	/**
	 * The key service is stopped unless the tab-0 fragment's isRecording returns true or
	 * "key_run_always_background" is on. Billing is released afterwards.
	 */
	@Override
	public void onDestroy() {
		RecordingFragment recordingFragment = (RecordingFragment) getFragmentByPosition(recordTabIndex);
		if ((recordingFragment == null || !recordingFragment.isRecording()) &&
				!AppUtils.getDefaultPrefs(this).getBoolean(
						"key_run_always_background", false)) {
			stopService(new Intent(this, KeyDetectService.class));
		}
		dismissProgress();
		if (billingProcessor != null) {
			billingProcessor.release();
		}
		super.onDestroy();
	}

	/**
	 * The positive button uses commit(), which writes synchronously, so "videoeditor_restarted" is
	 * stored before restartApp runs.
	 */
	private void showRestartDialog() {

		AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(this);
		builder.setTitle(getString(R.string.string_dialog_retry_panama));
		builder.setMessage(R.string.string_app_restart);
		builder.setIcon(R.mipmap.ic_video_editor);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.string_install, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				AppUtils.getDefaultPrefs(MainActivity.this).edit().putBoolean("videoeditor_restarted", true).commit();
				AppUtils.restartApp(MainActivity.this);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.string_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.build().show();
	}

	/**
	 * invalidateOptionsMenu reruns onCreateOptionsMenu, where isAdsRemoved hides the ad-free
	 * entry. The tab-0 fragment must already exist for the cast and call.
	 */
	@Override
	public void onProductPurchased(String productID, TransactionDetails details){
        invalidateOptionsMenu();

        ((RecordingFragment)getFragmentByPosition(recordTabIndex)).removeAdView();
	}

	@Override
	public void onPurchaseHistoryRestored(){
	}

	@Override
	public void onBillingError(int errorCode, Throwable error){
		Toast.makeText(this, getString(R.string.string_purchase_not_successful), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Expects the list fragment to have been created. isAdded only skips a fragment that is not
	 * attached.
	 */
	@Override
	public void onUploadComplete() {
		RecordingListFragment listFragment = (RecordingListFragment)getFragmentByPosition(videoTabIndex);
		if(listFragment.isAdded()){
			listFragment.refresh();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		if (isAdsRemoved()){
			menu.findItem(R.id.menu_action_ad_free).setVisible(false);
		}
		return true;
	}

	public boolean isAdsRemoved(){
		return billingProcessor.isPurchased("remove_ads");
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_action_ad_free:
				billingProcessor.purchase(this, "remove_ads");
				return true;
			case R.id.menu_video_editor:
                requestVideoEditor("");
				return true;
			case R.id.action_settings:
				final Intent settIntent = new Intent(this, SettingsActivity.class);
				startActivity(settIntent);
				return true;
			case R.id.menu_about:
				final Intent aboutIntent = new Intent(this, AboutActivity.class);
				startActivity(aboutIntent);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A missing module starts an install, with progress shown by ModuleInstallListener. An
	 * installed module without the restart flag shows the restart dialog. Otherwise the editor
	 * opens, and the menu passes "" as the path.
	 */
	public void requestVideoEditor(String videoPath) {
		if (isModuleInstalled("videoeditor")) {
			boolean isRestarted = AppUtils.getDefaultPrefs(MainActivity.this).getBoolean("videoeditor_restarted", false);
			if (!isRestarted) {
				showRestartDialog();
			} else {
				openVideoEditor(videoPath);
			}
		} else {
			installModule("videoeditor");
		}
	}

    /**
     * Returns null for a page the adapter has not created yet.
     */
    public Fragment getFragmentByPosition(int pos){
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + pos);
    }
}
