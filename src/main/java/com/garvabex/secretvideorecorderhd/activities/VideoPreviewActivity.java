package com.garvabex.secretvideorecorderhd.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.otaliastudios.cameraview.R;

import java.io.File;

/**
 * Plays the file in "video_path" through the app's FileProvider, with "file_name" as the title.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    private VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.otaliastudios.cameraview.R.layout.activity_video_preview);

        Toolbar toolbar = findViewById(com.otaliastudios.cameraview.R.id.toolbar);
        toolbar.setPopupTheme(com.otaliastudios.cameraview.R.style.AppTheme);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("file_name"));
        }
        videoView = findViewById(R.id.video);

        videoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playVideo();
            }
        });

        final String videoPath = getIntent().getStringExtra("video_path");
        // A path outside the provider's roots throws IllegalArgumentException here, during
        // onCreate.
        Uri uri = FileProvider.getUriForFile(VideoPreviewActivity.this, getApplicationContext().getPackageName() + ".genericProvider", new File(videoPath));

        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        mc.setMediaPlayer(videoView);
        videoView.setMediaController(mc);

        videoView.setVideoURI(uri);

        // On a playback error the raw path is returned as RESULT_OK data. Returning true
        // suppresses VideoView's own error dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(videoPath));
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Keep the video's aspect ratio at the view's width
                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float viewWidth = videoView.getWidth();
                // For example, a 1920x1080 video in a 1080 px wide view gives 1080 * (1080 / 1920)
                // = 607 px.
                lp.height = (int) (viewWidth * (videoHeight / videoWidth));
                videoView.setLayoutParams(lp);
                playVideo();
            }
        });
    }

    /**
     * Reached from both tap and prepare. A tap while playing does nothing, and a tap after pausing
     * resumes playback.
     */
    void playVideo() {
      if(videoView.isPlaying()){
        return;
      }
        videoView.start();
    }

    /**
     * Playback is stopped after the back request, since finishing only begins there and videoView
     * is still usable.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * The Up button stops playback and finishes, but still falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if(id == android.R.id.home){
            if (videoView != null) {
                videoView.stopPlayback();
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
