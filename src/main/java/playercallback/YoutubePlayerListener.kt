package playercallback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.velrobex.yunocalendar.revamp.ui.youtubeplayer.YoutubePlayerActivity

/** Starts the activity's video (its VIDEO_ID extra) from the beginning once the player is ready. */
class YoutubePlayerListener(private val activity: YoutubePlayerActivity) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(activity.videoId, 0f)
    }
}
