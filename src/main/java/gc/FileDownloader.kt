/*
 * Downloads a URL over HttpURLConnection into a file, and maps file paths to MIME types. download
 * streams the body into a ".part" file beside the target, reports whole-percent progress to the
 * listener, then moves the part file onto the target name, so the final name is written only after
 * the whole body has arrived. The listener gets onDownloadFinish with the file on success, and
 * onDownloadFail with the elapsed milliseconds on a non-2xx status or an exception. The finally
 * block disconnects the connection on every path out of the try.
 */
package gc

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object FileDownloader {

    /**
     * Downloads [url] into the app's download folder as [fileName] and returns the file path, or
     * null when the download fails.
     */
    @JvmStatic
    fun download(
        context: Context,
        fileName: String,
        url: String,
        headers: LinkedHashMap<String, String?>,
        ignoreSsl: Boolean,
        connectTimeout: Int,
        readTimeout: Int?,
        listener: DownloadListener
    ): String? {
        val start = System.currentTimeMillis()
        // getExternalFilesDir returns null when shared storage is unavailable; internal storage is
        // used then.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val target = File(dir, fileName)
        // The body goes here first; outputStream replaces any part file left over from an earlier
        // run.
        val temp = File(dir, "$fileName.part")
        var connection: HttpURLConnection? = null
        try {
            dir.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            if (ignoreSsl && connection is HttpsURLConnection) {
                val trustAll = arrayOf<TrustManager>(object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
                    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
                    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
                })
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustAll, SecureRandom())
                connection.sslSocketFactory = sslContext.socketFactory
                connection.setHostnameVerifier { _, _ -> true }
            }
            connection.connectTimeout = connectTimeout
            // A null value keeps the connection's default read timeout.
            if (readTimeout != null) connection.readTimeout = readTimeout
            // Headers with null values are skipped, and the rest are set in the LinkedHashMap's
            // insertion order.
            headers.forEach { (key, value) -> if (value != null) connection.setRequestProperty(key, value) }
            connection.connect()
            // Any status outside 200–299, such as 404 or 304, fails with the elapsed time and
            // returns null; the finally block still disconnects.
            if (connection.responseCode !in 200..299) {
                listener.onDownloadFail(System.currentTimeMillis() - start)
                return null
            }
            // This is -1 when the server sends no Content-Length, and then no progress is reported
            // at all.
            val total = connection.contentLengthLong
            var lastPercent = -1
            connection.inputStream.use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // Example: with total 2,000,000 and done 500,000 the percent is 25.
                            // Integer division floors the value, and the listener is called only
                            // when the value changes, so there is at most one call per percent.
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                listener.onProgressUpdate(percent, System.currentTimeMillis() - start)
                            }
                        }
                    }
                }
            }
            // The old target is removed before the move so the new file takes its place.
            if (target.exists()) target.delete()
            // renameTo reports failure with false rather than throwing; the part file is then
            // copied over the target and deleted.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, true)
                temp.delete()
            }
            listener.onDownloadFinish(target)
            return target.path
        } catch (e: Exception) {
            e.printStackTrace()
            // flush is called only when a part file exists at the moment of failure, after it has
            // been deleted.
            if (temp.exists()) {
                temp.delete()
                listener.flush()
            }
            // Any Exception, from a malformed URL to an I/O error in mid-stream, ends here with
            // null.
            listener.onDownloadFail(System.currentTimeMillis() - start)
            return null
        } finally {
            connection?.disconnect()
        }
    }

    @JvmStatic
    fun getMimeType(path: String): String? {
        // Uri.encode percent-encodes the name, so "my report.PDF" becomes "my%20report.PDF", whose
        // extension getFileExtensionFromUrl can read. The extension is lowercased before the
        // lookup.
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(File(path).name))
        // Null for names with no extension; getMimeTypeFromExtension also gives null for unknown
        // extensions.
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
