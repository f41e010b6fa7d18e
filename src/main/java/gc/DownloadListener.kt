/*
 * Callbacks that FileDownloader.download makes for progress, completion, failure and the removal
 * of a partial file.
 */
package gc

import java.io.File

interface DownloadListener {
    fun onProgressUpdate(percent: Int, timeMs: Long)

    fun onDownloadFinish(file: File?)

    fun onDownloadFail(totalTimeMs: Long)

    fun flush()
}
