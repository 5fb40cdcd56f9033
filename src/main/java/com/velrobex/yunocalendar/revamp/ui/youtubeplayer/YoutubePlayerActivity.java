/*
 * Plays one YouTube video whose ID arrives in the VIDEO_ID intent extra. onCreate loads the layout
 * and wires the close icon. It finishes at once when no ID is given; otherwise it sets up the
 * player view and attaches a YoutubePlayerListener. The back key and the close icon share one
 * path, which leaves the player's full screen before the activity closes.
 */
package com.velrobex.yunocalendar.revamp.ui.youtubeplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velrobex.francecalendar.R;

import playercallback.YoutubePlayerListener;
import viewutil.ViewHelper;

public class YoutubePlayerActivity extends AppCompatActivity {
    public ViewHelper viewHelper;
    public YouTubePlayerView playerView;
    public String videoId;

    public YoutubePlayerActivity() {
        viewHelper = new ViewHelper(this, 5, new View[0]);
        // Because the default is empty, both a missing extras bundle and a missing VIDEO_ID key
        // lead to the finish branch in onCreate.
        videoId = "";
    }

    @Override
    public final void onBackPressed() {
        // Leave full screen first while the player is in it
        if (playerView.isFullScreen())
            playerView.exitFullScreen();
        else
            super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The player (core 11.x) has no built-in UI controller left to notify of the change.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        this.playerView =
                (YouTubePlayerView) this.findViewById(R.id.youtube_player_view);
        this.findViewById(R.id.icon_text_view_close)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Routed through onBackPressed so that a tap while the player is
                                // in full screen only exits full screen, the same as the back key.
                                onBackPressed();
                            }
                        }
                );
        Intent intent = getIntent();
        Bundle extras;
        if ((extras = intent.getExtras()) != null)
            this.videoId = extras.getString("VIDEO_ID", "");
        if (TextUtils.isEmpty(this.videoId)) {
            finish();
            // Returning here keeps the player from being set up or given a listener for an
            // activity that is already finishing.
            return;
        }
        YoutubePlayerViewSetup.setUp(this.playerView);
        this.playerView.addYouTubePlayerListener(
                new YoutubePlayerListener(this)
        );
    }
}
