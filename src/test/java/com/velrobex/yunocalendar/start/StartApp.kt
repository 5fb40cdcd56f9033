package com.velrobex.yunocalendar.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.viewWithText
import com.velrobex.francecalendar.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * The start command (see README): launches the app's launcher activity from the manifest, as a
 * phone's launcher would, with the backend replacement (stubs/backend) serving as the app's server,
 * on a new install accepts the terms on the onboarding screen as the user would, then
 * prints the texts on the screen and saves a screenshot to target/start/screen.png. Not part of the test run; `-Dtest=StartApp` picks it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        // The app's own server is the backend replacement on this machine.
        val server = BackendServer.start()
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
        try {
            show(launchApp())
        } finally {
            server.stop()
        }
    }

    /** The launcher activity, then the screens it opens by itself (a splash screen hands on). */
    private fun launchApp(): Activity {
        AppStart.runInitializers()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?: error("The manifest declares no launcher activity in the build yet.")
        var next: Intent? = launch.setClassName(context, info.activityInfo.name)
        lateinit var activity: Activity
        repeat(6) {
            val intent = next ?: return activity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            if (activity is OnBoardingActivity) acceptTerms(activity)
            next = shadowOf(activity).nextStartedActivity
        }
        return activity
    }

    /** On a new install, does what the user does on the onboarding screen: opens and accepts the terms. */
    private fun acceptTerms(activity: OnBoardingActivity) {
        val binding = activity.binding!!
        println("== ${activity.javaClass.name}: accepting the terms")
        waitFor { !activity.viewModel.loading.get() && binding.subtitleText.visibility == View.VISIBLE }
        viewWithText(binding.root, activity.getString(R.string.later))!!.performClick()
        waitFor { binding.confirmButton.visibility == View.VISIBLE }
        binding.confirmButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(50) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
    }

    private fun show(activity: Activity) {
        // The screen's data loads in the background.
        repeat(5) { ComposeScreen(activity).settle() }
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semanticsTexts(it) }
}
