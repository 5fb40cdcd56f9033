package com.velrobex.yunocalendar.revamp.ui.youtubeplayer

import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** Ties the player view to its screen's lifecycle, so the player is released with the screen. */
object YoutubePlayerViewSetup {
    @JvmStatic
    fun setUp(playerView: YouTubePlayerView) {
        (playerView.context as? LifecycleOwner)?.lifecycle?.addObserver(playerView)
    }
}
