/*
 * Records the last reported video id, playback position, playing flag and HTML5 player error from
 * player listener callbacks, so callers can read them as plain properties.
 */
package youtube.player

import playercore.PlayerError
import playercore.PlayerState
import playercore.YouTubePlayer
import playerlistener.AbstractYouTubePlayerListener

class YoutubePlayerTracker : AbstractYouTubePlayerListener() {
    var isReady = false
    var isPlaying = false
    var playerError: PlayerError? = null
    var videoId: String? = null
    var currentSecond = 0f

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        // Only the HTML5 player error is kept; other errors are ignored, and a stored error is not
        // reset here.
        if (error == PlayerError.HTML_5_PLAYER) {
            playerError = error
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // Paused and ended both clear the flag; any other state leaves it as it was.
        when (state) {
            PlayerState.PAUSED -> {
                isPlaying = false
            }

            PlayerState.PLAYING -> {
                isPlaying = true
            }

            PlayerState.ENDED -> {
                isPlaying = false
            }

            else -> Unit
        }
    }
}
