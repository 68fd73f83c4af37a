/*
 * Two positions, each named by the slotId string it carries.
 */
package com.appkit.shell.config

/** The splash ad positions: cold start, and the return to a running app. */
enum class SplashSlot(val slotId: String) {
    Splash("splash"),
    SplashResume("splash_resume")
}
