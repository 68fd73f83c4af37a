/*
 * Progress gives the count so far against the total; success passes the file as a nullable string.
 */
package app.net.client

/**
 * Progress and end of a file download.
 */
interface DownloadCallback {
    fun onProgress(current: Long, total: Long)

    fun onSuccess(file: String?)
}
