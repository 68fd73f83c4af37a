/*
 * Each URL is built from AppConfig._baseUrl at call time, so a changed base URL shows up on the
 * next call.
 */
package app.buildinfo

import app.shell.AppConfig

/** The legal pages, served beside the shell config. */
object LegalUrls {
    fun disclaimerUrl() = "${AppConfig._baseUrl}/legal/disclaimer.html"
    fun privacyUrl() = "${AppConfig._baseUrl}/legal/privacy.html"
    fun agreementUrl() = "${AppConfig._baseUrl}/legal/agreement.html"
}
