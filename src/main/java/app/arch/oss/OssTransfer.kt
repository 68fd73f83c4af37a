/*
 * Moves objects between local storage and an HTTP object store using HttpURLConnection. It covers
 * a PUT upload from a file, GET downloads into a file or a ByteBuffer, a HEAD lookup, and a paged
 * key listing. When the auth flag is set, a request gets a Date header and an Authorization
 * header, built by httpDate, hmacSha1 and buildAuthHeader as an HMAC-SHA1 over verb, empty MD5,
 * content type, date and bucket resource. Transfers copy through a 102400-byte buffer and report
 * each chunk to an optional ProgressListener, whose false return aborts the call. The object keeps
 * no fields.
 */
package app.arch.oss

import android.accounts.NetworkErrorException
import android.util.Base64
import android.util.Log
import android.util.Xml
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object OssTransfer {

    /**
     * Callback for upload and download progress; returning false from onProgress makes the running
     * transfer throw InterruptedException after the chunk just written.
     */
    abstract class ProgressListener {
        /**
         * nCurrent is the byte count so far; nMax is the file length for uploads, the
         * Content-Length (-1 when unknown) for file downloads, and the current buffer capacity for
         * buffer downloads.
         */
        abstract fun onProgress(nCurrent: Long, nMax: Long): Boolean
    }

    /**
     * Result of upload, download and HEAD calls: key echoes the path passed in and etag is the
     * ETag response header as sent, null when the server sends none.
     */
    class ObjectInfo {
        var key: String? = null
        var etag: String? = null
    }

    /* =============================== UPLOAD ================================ */
    @Throws(NetworkErrorException::class, NullPointerException::class, InvalidParameterException::class,
        InterruptedException::class, IOException::class)
    /**
     * Streams the file to the server with PUT and returns its key and ETag. A null strUrl or
     * strFileName raises NullPointerException. A missing file raises FileNotFoundException and a
     * bad URL InvalidParameterException. A status other than exactly 200 logs the body and raises
     * NetworkErrorException, and a listener abort raises InterruptedException. An I/O failure
     * raises NetworkErrorException if it happens before the request body stream opens, and
     * IOException if it happens after.
     */
    fun uploadFile(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        bOSSAuth: Boolean,
        strUrl: String?, strFileName: String?, cb: ProgressListener?): ObjectInfo {
        if (strUrl == null) throw NullPointerException("OSS.uploadFile: url is null")
        if (strFileName == null) throw NullPointerException("OSS.uploadFile: file name is null")
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null

        try {
            val uploadFile = File(strFileName)
            try {
                inputStream = FileInputStream(uploadFile)
            } catch (e: FileNotFoundException) {
                throw FileNotFoundException("OSS.uploadFile: file does not exist")
            }
            val domain = if (!bOSSAuth) "" else strDomain
            try {
                val url = URL(domain + strUrl)
                // Sets a JVM-wide property that the JDK HTTP client reads to allow restricted
                // headers such as Content-Length to be set by hand; it stays set for the rest of
                // the process.
                System.setProperty("sun.net.http.allowRestrictedHeaders", "true")
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "PUT"
                urlConnection.connectTimeout = 5000
                urlConnection.readTimeout = 15000
                urlConnection.doOutput = true
                urlConnection.setRequestProperty("Content-Type", "application/octet-stream")
                // The declared length is the file size at this moment, while the loop below sends
                // whatever it reads, so the file must not change during the upload.
                urlConnection.setRequestProperty("Content-Length", uploadFile.length().toString())
                if (bOSSAuth) {
                    // trimIndent turns the raw string into "<date>\n", so the signed text reads
                    // "PUT\n\napplication/octet-stream\n<date>\n/bucket/path". The content type
                    // and date signed here must equal the headers sent, which is why the same
                    // httpdate value is reused for the Date header.
                    val signature = "PUT\n" + "\n" + "application/octet-stream\n"
                    val httpdate = httpDate()
                    val signatureData = signature + """
                    $httpdate

                    """.trimIndent() + "/" + strBucket +
                        "/" + strUrl
                    val authheader = buildAuthHeader(strAccessKey, strSecretKey, signatureData)
                    urlConnection.setRequestProperty("Date", httpdate)
                    urlConnection.setRequestProperty("Authorization", authheader)
                }
                // Getting the output stream opens the connection; from here on outputStream is
                // non-null, which the IOException handler uses to tell a connection failure from
                // one mid-transfer.
                outputStream = urlConnection.outputStream
                val totalBytes = uploadFile.length()
                var length: Int
                val buffer = ByteArray(102400)
                var nProgress = 0
                while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                    nProgress += length
                    // Progress is checked after each chunk is written, so an abort leaves a
                    // partial request body; the finally block then closes both streams.
                    if (cb != null && !cb.onProgress(nProgress.toLong(), totalBytes))
                        throw InterruptedException("OSS.uploadFile: uploading is interrupted")
                }
                outputStream.flush()
                // Reading responseCode completes the request and waits for the reply within the 15
                // s read timeout; any status but 200, other 2xx codes included, is treated as
                // failure.
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    // Logs the error response body
                    try {
                        // Any exception while reading the error body, including a null
                        // errorStream, is swallowed so the NetworkErrorException below is the one
                        // raised.
                        val err_buffer = BufferedReader(InputStreamReader(urlConnection.errorStream))
                        val err_stringBuilder = StringBuffer()
                        var err_line: String? = null
                        while (err_buffer.readLine().also { err_line = it } != null) {
                            err_stringBuilder.append(err_line)
                        }
                        Log.e("OSSException", "code:" + urlConnection.responseCode + " error: " + err_stringBuilder)
                    } catch (e: Throwable) {
                        // the upload is reported as failed below either way
                    }
                    // NetworkErrorException is not an IOException, so it passes through the catch
                    // blocks below unchanged, as does InterruptedException.
                    throw NetworkErrorException("OSS.uploadFile: uploading failed")
                }
                val info = ObjectInfo()
                info.key = strUrl
                info.etag = urlConnection.getHeaderField("ETag")
                return info
            } catch (e: FileNotFoundException) {
                throw FileNotFoundException("OSS.uploadFile: file does not exist")
            } catch (e: MalformedURLException) {
                throw InvalidParameterException("OSS.uploadFile: bad url format")
            } catch (e: IOException) {
                // A null outputStream means the request never reached the body stage, so the
                // failure is reported as an unreachable URL; otherwise the transfer broke partway.
                if (outputStream == null) throw NetworkErrorException("OSS.uploadFile: can not connect to url:$strUrl")
                else throw IOException("OSS.uploadFile: error occurred while uploading")
            }
        } finally {
            // Both streams are null-checked because either may never have been opened; the request
            // body is closed before the local file.
            outputStream?.close()
            inputStream?.close()
        }
    }

    /* --- Utils --- */
    @Throws(Exception::class)
    private fun hmacSha1(strText: String, strKey: String): String {
        // Keys HMAC-SHA1 with the UTF-8 bytes of strKey, signs the UTF-8 bytes of strText, and
        // returns the digest as Base64 without line breaks, which a header value cannot contain.
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(strKey.toByteArray(Charset.forName("UTF-8")), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(strText.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
    }

    /**
     * Formats the current time as weekday, day, month, four-digit year and time in GMT. The US
     * locale keeps day and month names in English whatever the device language. A new formatter
     * per call avoids sharing a SimpleDateFormat between threads.
     */
    private fun httpDate(): String {
        val cd = Calendar.getInstance()
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(cd.time)
    }

    /**
     * Builds "OSS <accessKey>:<signature>"; if signing throws, it logs and returns an empty
     * string, and callers still send that empty Authorization header.
     */
    private fun buildAuthHeader(strAccessKey: String, strSecretKey: String, strSignatureData: String): String {
        var authHeader = ""
        try {
            authHeader = "OSS " + strAccessKey + ":" + hmacSha1(strSignatureData, strSecretKey)
        } catch (e: Exception) {
            Log.e("OSSException", "HmacSHA1Encrypt failed!")
        }
        return authHeader
    }

    /* ============================== Only Info  ============================= */
    @Throws(NetworkErrorException::class, InterruptedException::class, IOException::class)
    fun headObject(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        bOSSAuth: Boolean,
        strUrl: String?): ObjectInfo? {
        // Returns key and ETag if the object exists, or null on 404. Any other non-2xx status
        // throws IOException, which the catch below rewraps, so callers see "error occurred while
        // downloading" rather than the access message. Both timeouts are 5 s since no body is
        // transferred.
        if (strUrl == null) throw NullPointerException("Cmn.existObject: url is null")
        val domain = if (!bOSSAuth) "" else strDomain
        try {
            val url = URL(domain + strUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "HEAD"
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            if (bOSSAuth) {
                // Same layout as the PUT signature but with no content type, so the MD5 and type
                // lines are both empty: "HEAD\n\n\n<date>\n/bucket/path".
                val signature = "HEAD\n" + "\n" + "\n"
                val httpdate = httpDate()
                val signatureData = signature + """
                $httpdate

                """.trimIndent() + "/" + strBucket +
                    "/" + strUrl
                val authheader = buildAuthHeader(strAccessKey, strSecretKey, signatureData)
                urlConnection.setRequestProperty("Date", httpdate)
                urlConnection.setRequestProperty("Authorization", authheader)
            }
            urlConnection.connect()
            val responseCode = urlConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) return null
            else if (responseCode / 100 != 2) {
                throw IOException("Cmn.existObject: Access deny!")
            }
            val info = ObjectInfo()
            info.key = strUrl
            info.etag = urlConnection.getHeaderField("ETag")
            return info
        } catch (e: FileNotFoundException) {
            // Rethrown unchanged, ahead of the general IOException handler that would otherwise
            // replace it.
            throw e
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.existObject: bad url format")
        } catch (e: IOException) {
            throw IOException("Cmn.existObject: error occurred while downloading")
        }
    }

    /* =============================== DEOWNLOAD ============================= */
    @Throws(NetworkErrorException::class, IOException::class, InterruptedException::class)
    fun downloadFile(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        ossAuth: Boolean,
        strUrl: String?, strDstFile: String?, cb: ProgressListener?): ObjectInfo {
        // Streams a GET response into strDstFile, overwriting it, and returns key and ETag. There
        // is no explicit status check; for an error status getInputStream throws instead. A
        // failure before the input stream exists becomes NetworkErrorException, and a failure
        // during copying becomes IOException. An aborted or failed copy leaves the partly written
        // file in place.
        if (strUrl == null) throw NullPointerException("Cmn.downloadFile: url is null")
        if (strDstFile == null) throw NullPointerException("Cmn.downloadFile: file name is null")
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val domain = if (!ossAuth) "" else strDomain
            val url = URL(domain + strUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 15000
            if (ossAuth) {
                val signature = "GET\n" + "\n" + "\n"
                val httpdate = httpDate()
                val signatureData = signature + """
                $httpdate

                """.trimIndent() + "/" + strBucket +
                    "/" + strUrl
                val authheader = buildAuthHeader(strAccessKey, strSecretKey, signatureData)
                urlConnection.setRequestProperty("Date", httpdate)
                urlConnection.setRequestProperty("Authorization", authheader)
            }
            urlConnection.connect()
            inputStream = urlConnection.inputStream
            // The destination is opened only after the response stream exists, so a connection or
            // status failure does not create or truncate the file.
            outputStream = FileOutputStream(strDstFile)
            var length: Int
            var total = 0
            val buffer = ByteArray(102400)

            // When the length is unknown, contentLength is -1 and the listener receives -1 as the
            // maximum.
            val totalBytes = urlConnection.contentLength
            while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
                total += length
                if (cb != null && !cb.onProgress(total.toLong(), totalBytes.toLong()))
                    throw InterruptedException("Cmn.downloadFile: downloading is interrupted")
            }
            outputStream.flush()
            val info = ObjectInfo()
            info.key = strUrl
            info.etag = urlConnection.getHeaderField("ETag")
            return info
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadFile: bad url format")
        } catch (e: IOException) {
            // FileNotFoundException, whether from the HTTP stream or from opening the destination
            // file, is passed through; otherwise a null inputStream means no readable response was
            // obtained.
            when (e) {
                is FileNotFoundException -> throw e
                else -> if (inputStream == null) throw NetworkErrorException("Cmn.downloadFile: can not connect to url:$strUrl")
                else throw IOException("Cmn.downloadFile: error occurred while downloading")
            }
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    @Throws(NetworkErrorException::class, NullPointerException::class, InvalidParameterException::class,
        InterruptedException::class, IOException::class)
    /**
     * Downloads the whole object into memory and returns a ByteBuffer sized exactly to the data,
     * positioned at 0. Errors map as in downloadFile, except that an error status raised by
     * getInputStream always becomes NetworkErrorException, because inputStream is still null.
     */
    fun downloadBuffer(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        bOSSAuth: Boolean,
        strUrl: String?, cb: ProgressListener?): ByteBuffer? {
        if (strUrl == null) throw NullPointerException("Cmn.downloadBuffer: url is null")
        var inputStream: InputStream? = null
        try {
            val domain = if (!bOSSAuth) "" else strDomain
            val url = URL(domain + strUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 15000
            if (bOSSAuth) {
                val signature = "GET\n" + "\n" + "\n"
                val httpdate = httpDate()
                val signatureData = signature + """
                $httpdate

                """.trimIndent() + "/" + strBucket +
                    "/" + strUrl
                val authheader = buildAuthHeader(strAccessKey, strSecretKey, signatureData)
                urlConnection.setRequestProperty("Date", httpdate)
                urlConnection.setRequestProperty("Authorization", authheader)
            }
            urlConnection.connect()
            inputStream = urlConnection.inputStream
            var length: Int
            var total = 0
            val buffer = ByteArray(102400)
            // Starts at 256 KB and doubles whenever the running total reaches capacity; since each
            // read adds at most 102400 bytes, one doubling always makes room.
            var newSize = 1024 * 256
            var data = ByteBuffer.allocate(newSize)
            while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
                total += length
                // For example, reads of 102400 bytes give totals of 102400 and 204800 inside the
                // 262144-byte buffer. The third read brings the total to 307200, so capacity
                // becomes 524288, the first 204800 bytes are copied across, and the new chunk is
                // appended.
                if (total >= newSize) {
                    newSize *= 2
                    val newData = ByteBuffer.allocate(newSize)
                    newData.put(data.array(), 0, total - length)
                    data = newData
                }
                data.put(buffer, 0, length)
                // The reported maximum is the current capacity, not the object size, so it jumps
                // whenever the buffer grows.
                if (cb != null && !cb.onProgress(total.toLong(), newSize.toLong()))
                    throw InterruptedException("Cmn.downloadBuffer: downloading is interrupted")
            }
            // Copies into an exact-size buffer and rewinds it so readers start at position 0; an
            // empty object yields a zero-capacity buffer.
            val newData = ByteBuffer.allocate(total)
            newData.put(data.array(), 0, total)
            newData.rewind()
            return newData
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadBuffer: bad url format")
        } catch (e: IOException) {
            if (inputStream == null) throw NetworkErrorException("Cmn.downloadBuffer: can not connect to url:$strUrl")
            else throw IOException("Cmn.downloadBuffer: error occurred while downloading")
        } finally {
            inputStream?.close()
        }
    }

    /**
     * Calls listPage until a page carries no NextMarker and returns every key, sorted and
     * deduplicated in a TreeSet. The marker is reset before each page and set only by the parser,
     * so a missing or empty NextMarker ends the loop. Each later query is rebuilt from params: any
     * "&marker" part the caller included is cut from there to the end, then the encoded marker is
     * appended. For example, NextMarker "a/b" gives "&marker=a%2Fb".
     */
    @Throws(NetworkErrorException::class, IOException::class)
    fun listAllObjects(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        bOSSAuth: Boolean,
        params: String, bOverlapped: Boolean): TreeSet<String> {
        val ret = TreeSet<String>()
        val marker = AtomicReference<String?>(null)
        do {
            var pageParam = params
            if (!marker.get().isNullOrEmpty()) {
                if (params.contains("&marker=")) {
                    val lastMarker = params.indexOf("&marker")
                    pageParam = params.substring(0, lastMarker)
                }
                pageParam += "&marker=" + URLEncoder.encode(marker.get(), "UTF-8")
            }
            marker.set(null)
            val pageObjects = listPage(strDomain, strBucket, strAccessKey, strSecretKey, bOSSAuth, pageParam, marker)
            ret.addAll(pageObjects)
        } while (!marker.get().isNullOrEmpty())
        return ret
    }

    /**
     * Fetches one listing page at strDomain + params, used whatever the auth flag, and signs only
     * the bucket root "/bucket/", without the query. A non-2xx status throws before inputStream is
     * set, so it leaves as NetworkErrorException; parse errors leave as IOException.
     */
    @Throws(NetworkErrorException::class, IOException::class)
    private fun listPage(strDomain: String, strBucket: String, strAccessKey: String, strSecretKey: String,
        bOSSAuth: Boolean,
        params: String, nextMarker: AtomicReference<String?>): TreeSet<String> {
        var inputStream: InputStream? = null

        try {
            val url = URL(strDomain + params)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            if (bOSSAuth) {
                val signature = "GET\n" + "\n" + "\n"
                val httpdate = httpDate()
                val signatureData = signature + """
                    $httpdate

                    """.trimIndent() +
                    "/" + strBucket +
                    "/"
                val authheader = buildAuthHeader(strAccessKey, strSecretKey, signatureData)
                urlConnection.setRequestProperty("Date", httpdate)
                urlConnection.setRequestProperty("Authorization", authheader)
            }
            urlConnection.connect()
            if (urlConnection.responseCode / 100 != 2)
                throw IOException()
            inputStream = urlConnection.inputStream
            return if (inputStream == null) TreeSet() else parseListXml(inputStream, nextMarker)
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadFile: bad url format")
        } catch (e: IOException) {
            if (inputStream == null) throw NetworkErrorException("Cmn.downloadFile: can not connect to url:")
            else throw IOException("Cmn.downloadFile: error occurred while downloading")
        } finally {
            inputStream?.close()
        }
    }

    /**
     * Walks the XML with a pull parser, adding the text of each Key element and storing the text
     * of any NextMarker element in nextMarker. Tag names match case-insensitively, and other
     * elements are skipped. nextText leaves the parser on the end tag, so next() moves on to the
     * following event.
     */
    @Throws(IOException::class)
    private fun parseListXml(content: InputStream, nextMarker: AtomicReference<String?>): TreeSet<String> {
        try {
            val ret = TreeSet<String>()
            val xmlPullParser = Xml.newPullParser()
            xmlPullParser.setInput(content, "UTF-8")
            var eventType = xmlPullParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG ->
                        if ("Key".equals(xmlPullParser.name, ignoreCase = true)) {
                            ret.add(xmlPullParser.nextText())
                        } else if ("NextMarker".equals(xmlPullParser.name, ignoreCase = true)) {
                            nextMarker.set(xmlPullParser.nextText())
                        }
                }
                eventType = xmlPullParser.next()
            }
            return ret
        } catch (e: XmlPullParserException) {
            throw IOException()
        }
    }

    /* =============================== DELETE ================================ */
    private fun buildDeleteBody(listObjects: ArrayList<String>): ByteArray {
        // Serializes a Delete root holding Quiet set to true, then one Object with a Key for each
        // list entry in list order, as UTF-8 XML with a standalone declaration. The serializer
        // escapes key text, so keys containing & or < stay well-formed.
        val outStream = ByteArrayOutputStream()
        try {
            val dos = Xml.newSerializer()
            dos.setOutput(outStream, "UTF-8")
            dos.startDocument("UTF-8", true)
            dos.startTag(null, "Delete")
            dos.startTag(null, "Quiet")
            dos.text("true")
            dos.endTag(null, "Quiet")
            for (item in listObjects) {
                dos.startTag(null, "Object")
                dos.startTag(null, "Key")
                dos.text(item)
                dos.endTag(null, "Key")
                dos.endTag(null, "Object")
            }
            dos.endTag(null, "Delete")
            dos.flush()
            outStream.flush()
        } catch (e: IOException) {
        }
        return outStream.toByteArray()
    }
}
