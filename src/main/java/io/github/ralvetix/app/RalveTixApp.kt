package io.github.ralvetix.app

import android.app.Application

/** The Application class named in the manifest: builds the process-wide services before any screen and keeps crash reports. */
class RalveTixApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGraph.INSTANCE.init(this)
        CrashReport.install()
    }
}
