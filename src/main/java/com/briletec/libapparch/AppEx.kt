/*
 * context is set in onCreate and stays null before that, so static readers such as NetworkUtils
 * get null until the Application has started. cache is created with the class and shared by every
 * caller in the process.
 */
package com.briletec.libapparch

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Application base of the app-arch library: keeps the application context and the app-wide cache
 * (status-bar height, view models shared by identify with a use count).
 */
open class AppEx : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        var context: Context? = null
            private set

        @JvmField
        val cache = AppCache()
    }

    class AppCache {
        val vmCache = HashMap<String, CacheEntry>()
        var statusBarHeight: Int? = null
    }

    /** A shared view model and the number of its users. */
    class CacheEntry(var count: Int, val viewModel: Any?) {
        /** mask bit 1: the count takes its default, 1 (the creating user). */
        constructor(count: Int, viewModel: Any?, mask: Int, marker: DefaultConstructorMarker?) :
            this(if (mask and 1 != 0) 1 else count, viewModel)
    }
}
