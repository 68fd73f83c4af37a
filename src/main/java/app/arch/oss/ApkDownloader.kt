/*
 * Wraps OssTransfer for plain fetches by URL. get defers the fetch until subscription and turns
 * the bytes into a text response. download runs synchronously, forwarding progress to the callback
 * and reporting success only when the transfer returns.
 */
package app.arch.oss

import app.net.client.DownloadCallback
import app.net.list.HttpResponse
import io.reactivex.Single

/**
 * Plain (unsigned) GETs through OssTransfer: a body as text, or a file with its progress.
 */
class ApkDownloader private constructor() {

    /** The body of url, fetched when subscribed. */
    fun get(url: String): Single<HttpResponse> = Single.fromCallable {
        // The !! throws when no buffer comes back, which surfaces as an error on the Single.
        val buffer = OssTransfer.downloadBuffer("", "", "", "", false, url, null)!!
        // The bytes are decoded as UTF-8 text.
        HttpResponse(String(buffer.array(), Charsets.UTF_8))
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String) = ApkDownloader()

        /** Downloads url into the file path, blocking; throws when it fails. */
        @JvmStatic
        fun download(url: String, path: String, callback: DownloadCallback) {
            // Blocks the calling thread, so callers should run this off the main thread.
            OssTransfer.downloadFile("", "", "", "", false, url, path, object : OssTransfer.ProgressListener() {
                override fun onProgress(nCurrent: Long, nMax: Long): Boolean {
                    callback.onProgress(nCurrent, nMax)
                    return true
                }
            })
            // Reached only if downloadFile did not throw, so a failure never calls onSuccess.
            callback.onSuccess(path)
        }
    }
}
