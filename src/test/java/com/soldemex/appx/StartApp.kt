package com.soldemex.appx

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldemex.appx.ui.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Not a test: the README's start command. Starts the backend replacement, then the app as its host
 * does (App, then the launcher activity), runs the main looper until the launch flow settles and
 * prints the activity in front and the texts it shows. Run with `mvn -B test -Dtest=StartApp`.
 */
class StartApp : AppTest() {
    @Test fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val target = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.targetActivity
        println("Backend replacement at ${backend.url}; launcher ${launcher.component!!.className} -> $target")
        var front: Activity = launch(Class.forName(target).asSubclass(Activity::class.java), launcher)
        while (true) {
            var next: Intent? = null
            waitFor { next = nextStarted(); next != null }
            // Robolectric hands the latest start first; the one started last ends in front.
            val started = (listOfNotNull(next) + generateSequence { nextStarted() }).reversed().ifEmpty { break }
            for (intent in started) {
                println("Started ${intent.component!!.className}")
                front = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
                (front as? MainActivity)?.let { main -> waitFor { main.serversData != null } }
            }
        }
        println("In front: ${front.javaClass.name}")
        texts(front.window.decorView).forEach { println("  $it") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
