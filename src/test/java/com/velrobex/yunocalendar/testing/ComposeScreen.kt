package com.velrobex.yunocalendar.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reads and clicks a Compose screen shown by an activity and by the dialogs it opens. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
class ComposeScreen(private val activity: Activity) {

    /** Lets pending work (DataStore writes, flows) finish, then lays the windows out. */
    fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
        roots().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles the screen until it shows [text], at most [tries] times. */
    fun waitForText(text: String, tries: Int) = repeat(tries) { if (text !in texts()) { Thread.sleep(200); settle() } }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Where the first node holding [text] lies in its window. */
    fun bounds(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot

    /** Where the first node described as [description] (an icon or an image) lies in its window. */
    fun imageBounds(description: String) = nodes().first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot

    /** Clicks the innermost clickable node holding [text] or described so (the last window first, so a dialog wins), then settles unless told not to. */
    fun click(text: String, settled: Boolean = true) {
        val node = nodes().reversed().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { all(it).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } ||
                text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .minByOrNull { all(it).size } ?: error("no clickable \"$text\" in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        if (settled) settle()
    }

    /** Clicks the clickable node without text (an icon or an image) that [pick] chooses by the bounds of all of them. */
    fun clickImage(pick: (List<Rect>) -> Int) {
        val images = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }
        images[pick(images.map { it.boundsInRoot })].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Whether each switch or checkbox is on, in screen order. */
    fun switches(): List<Boolean> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }.map { it == ToggleableState.On }

    /** Clicks the [index]th switch or checkbox. */
    fun toggle(index: Int) {
        nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun roots(): List<ViewRootForTest> = (listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { roots(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
