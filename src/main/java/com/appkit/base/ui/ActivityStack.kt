/*
 * Works only once registered through Application.registerActivityLifecycleCallbacks; after that it
 * adds each created activity and drops it when destroyed. Activities are held through
 * WeakReference, so the list never keeps one alive.
 */
package com.appkit.base.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** The app's open activities, oldest first, kept by their lifecycle callbacks. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<WeakReference<Activity>>()

    /**
     * Returns a snapshot whose entries may already be cleared, so callers check get() for null.
     */
    fun getActivities(): List<WeakReference<Activity>> = activities.toList()

    fun removeActivity(activity: Activity) {
        // Also prunes references whose activity has been collected; the rest are compared by
        // identity.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
