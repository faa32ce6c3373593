/*
 * Plays a video whose path comes from the "data" intent extra, with a play/pause button, a seek
 * bar and elapsed and total time labels. onCreate sets edge-to-edge padding, a toolbar with an up
 * button and the listeners. Once the video is prepared, it shows the duration, sizes the seek bar
 * in milliseconds and starts a once-a-second refresh loop on a main-looper Handler. updateProgress
 * and scheduleProgressUpdate keep calling each other until onDestroy removes the pending callback
 * and stops playback.
 */
package com.welrozo.melbenex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.trustedapp.photo.video.recovery.R;

import utils.EdgeToEdgeUtils;
import app.ads4.FileFormatUtils;

public class VideoViewerActivity extends Hilt_VideoViewerActivity  {
    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView currentDurationView;
    private TextView durationView;
    private String dataPath;
    /**
     * Bound to the main looper, so updateProgress changes views on the UI thread.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly this pending update.
     */
    private final Runnable progressRunnable = this::updateProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EdgeToEdgeUtils.INSTANCE.shouldEnableEdgeToEdge()) {
            EdgeToEdge.enable(this);
            ViewCompat.setOnApplyWindowInsetsListener(
                    findViewById(android.R.id.content),
                    (android.view.View v, WindowInsetsCompat insets) -> {
                        Insets systemBars = insets.getInsets(
                                WindowInsetsCompat.Type.systemBars()
                        );

                        // Reserve space for status bar + remove bottom inset
                        v.setPadding(
                                systemBars.left,
                                systemBars.top,
                                systemBars.right,
                                0
                        );

                        // Insets are passed on unconsumed, so child views can still react to them.
                        return insets;
                    }
            );
        }
        FileFormatUtils.applyWindowSettings(getWindow());
        setContentView(R.layout.activity_videoviewer);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.restored_video));
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        videoView = findViewById(R.id.video);
        playButton = findViewById(R.id.iv_play);
        seekBar = findViewById(R.id.seekbar);
        currentDurationView = findViewById(R.id.tv_current_duration);
        durationView = findViewById(R.id.tv_duration);
        seekBar = findViewById(R.id.seekbar);
        // After a tap the icon is ic_pause when paused and ic_plays when playing, the same pairing
        // the prepared listener uses.
        playButton.setOnClickListener(view -> {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButton.setImageResource(R.drawable.ic_pause);
                    } else {
                        videoView.start();
                        playButton.setImageResource(R.drawable.ic_plays);
                    }
                }
        );
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the setProgress calls in updateProgress report
                // fromUser false, so the refresh loop never triggers a seek.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Any exception while setting the path or listener is printed, and the screen stays up
        // without playback.
        try {
           this.dataPath = getIntent().getStringExtra("data");
            videoView.setVideoPath(this.dataPath);
            // On prepare the video is started and then paused at once, so it waits for the play
            // button. The seek bar max is the duration in milliseconds, e.g. 90,000 for a
            // 90-second clip, the same unit as getCurrentPosition.
            videoView.setOnPreparedListener(mediaPlayer -> {
                videoView.start();
                durationView.setText(FileFormatUtils.INSTANCE.convertDuration(videoView.getDuration()));
                seekBar.setMax(videoView.getDuration());
                // The loop starts while the video is still paused, so the labels update but the
                // position stays put until play is pressed.
                scheduleProgressUpdate();
                videoView.pause();
                playButton.setImageResource(R.drawable.ic_pause);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending update stops the loop from reading the VideoView after playback
        // has been stopped.
        progressHandler.removeCallbacks(progressRunnable);
        videoView.stopPlayback();

    }

    private void updateProgress() {
        int currentPosition = videoView.getCurrentPosition();
        seekBar.setProgress(currentPosition);
        currentDurationView.setText(FileFormatUtils.INSTANCE.convertDuration(currentPosition));
        // Each refresh queues the next one, so the loop runs until its callback is removed.
        scheduleProgressUpdate();
    }

    // Refreshes the seek bar and the current time once a second.
    private void scheduleProgressUpdate() {
        // One shared Handler on the main looper; any pending update is replaced, so only one
        // chain runs.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 1000L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity-level settings are reapplied on every resume.
        FileFormatUtils.applyActivitySettings(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window settings are reapplied on every focus change, as well as in onCreate.
        FileFormatUtils.applyWindowSettings(getWindow());
    }

}
