package io.github.ralvetix.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the report of an uncaught exception: the handler that install sets writes it to its own
 * preferences and then hands the exception on to the handler it replaced. Root shows the kept
 * report on the next start (MainActivityKt.CrashDialog) until it is dismissed.
 */
object CrashReport {
    /** A kept report: the text that the dialog shows and copies. */
    data class Report(val text: String)

    @JvmStatic
    fun preferences(): SharedPreferences = AppGraph.INSTANCE.app.getSharedPreferences("crash", Context.MODE_PRIVATE)

    /** Called where the app starts (RalveTixApp). */
    fun install() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            runCatching { keep(thread, e) }
            previous?.uncaughtException(thread, e)
        }
    }

    private fun keep(thread: Thread, e: Throwable) {
        val trace = StringWriter().also { e.printStackTrace(PrintWriter(it)) }
        val text = "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(Date())}\n" +
            "${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})\n" +
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "thread ${thread.name}\n\n$trace"
        // commit, not apply: the process ends right after this.
        preferences().edit().putString("report", text).commit()
    }

    /** The kept report, if there is one. */
    fun pending(): Report? = preferences().getString("report", null)?.let { Report(it) }

    fun clear() {
        preferences().edit().remove("report").apply()
    }
}
