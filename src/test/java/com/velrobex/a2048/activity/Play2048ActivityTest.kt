/*
 * Drives the 2048 activity directly through small helper extensions. One helper clears the game's
 * grid and places chosen tiles, one sends a left key through onKeyDown, and one reads the grid
 * back as a map from (x, y) to tile value. The first test merges two 2s, checks the score and the
 * new tile, then undoes through the menu. The second merges two 1024s into 2048 and checks that a
 * further key leaves the board unchanged.
 */
package com.velrobex.a2048.activity

import android.os.Looper
import android.view.KeyEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.AppStart
import game.Tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 2048 screen: arrow keys move the tiles, equal tiles merge, undo takes the move back. */
@RunWith(RobolectricTestRunner::class)
class Play2048ActivityTest {

    private fun start(): Play2048Activity {
        AppStart.runInitializers()
        val activity = Robolectric.buildActivity(Play2048Activity::class.java).setup().get()
        // Idles the main looper so work posted during setup has run before the test reads the
        // board.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Puts [tiles] (x, y, value) on an otherwise empty board. */
    private fun Play2048Activity.board(vararg tiles: Triple<Int, Int, Int>) {
        // The grid is indexed field[x][y], and moving left pushes tiles toward x = 0.
        val field = mainView.game.grid.field
        field.forEach { it.fill(null) }
        tiles.forEach { (x, y, v) -> field[x][y] = Tile(x, y, v) }
    }

    /**
     * Empty cells are skipped, so the map's size is the number of tiles on the board.
     */
    private fun Play2048Activity.cells(): Map<Pair<Int, Int>, Int> =
        mainView.game.grid.field.flatMapIndexed { x, col ->
            col.mapIndexedNotNull { y, t -> t?.let { (x to y) to it.value } }
        }.toMap()

    private fun Play2048Activity.left() =
        onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))

    @Test
    fun moveMergesAddsATileAndUndoTakesItBack() {
        val activity = start()
        assertEquals(2, activity.cells().size)

        activity.board(Triple(2, 0, 2), Triple(3, 0, 2))
        val before = activity.cells()
        activity.left()
        val after = activity.cells()
        // the two 2s merged into a 4 at the left edge, and one new tile was placed
        assertEquals(4, after[0 to 0])
        assertEquals(2, after.size)
        // The score rises by the merged tile's value: 2 + 2 = 4.
        assertEquals(4L, activity.mainView.game.score)

        shadowOf(activity).clickMenuItem(R.id.menu_undo)
        // before was taken after the tiles were placed, so undo must restore that hand-made board,
        // not the game's opening one.
        assertEquals(before, activity.cells())
        assertEquals(0L, activity.mainView.game.score)
    }

    @Test
    fun reachingTwoThousandFortyEightWinsAndEndsTheGame() {
        val activity = start()
        activity.board(Triple(0, 0, 1024), Triple(1, 0, 1024))
        activity.left()
        assertEquals(2048, activity.cells()[0 to 0])
        assertTrue(activity.mainView.game.isGameOver())
        val board = activity.cells()
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(board, activity.cells())
    }
}
