/*
 * Streams the file through an MD5 digest in 8 KiB chunks, so a large file is never read into
 * memory whole.
 */
package ads.device

import java.io.File
import java.security.MessageDigest

/**
 * Checks downloaded files: the MD5 of a file as lowercase hex.
 */
object FileHasher {

    /** The file's MD5, or null when it can't be read. */
    @JvmStatic
    fun hash(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            // %02x formats a negative byte as its unsigned value, so each byte gives two hex
            // digits; for example, -1 gives ff.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
