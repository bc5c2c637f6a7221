/*
 * Runs every upload on one background thread, so batches and single files go out one after another
 * in call order. Both entry points fetch a token first and pass it to store. store PUTs one file
 * to a fresh URL and returns a new UploadInfo. An IOException anywhere ends the task in onFailure.
 */
package upload

import android.util.Log
import app.api.AppApiFactory
import app.api.Hosts
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Uploads picked files: an upload token from GetAliOssUploadToken, then each file to the storage
 * under the given folder. The stored files' URLs come back in path, in the order given. The
 * callbacks run on a background thread.
 */
class UploadManager private constructor() {

    class UploadInfo {
        @JvmField var fileName: String? = null
        /** the local file before the upload, the stored file's URL after it */
        @JvmField var path: String = ""
        @JvmField var width: Int = 0
        @JvmField var height: Int = 0
    }

    interface UploadCallback {
        fun onSuccess(data: MutableList<UploadInfo>)
        fun onFailure()
    }

    interface VideoUploadCallback {
        fun onSuccess(uploadInfo: UploadInfo)
        fun onProgress(progress: Long, size: Long)
        fun onFailure()
    }

    /**
     * A single worker means a second upload waits until the first one's callback has run.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()

    fun upload(list: List<UploadInfo>, callback: UploadCallback, folder: String) {
        executor.execute {
            val stored = try {
                val token = uploadToken()
                // One token serves the whole batch. map stops at the first failing file, so the
                // batch reports onFailure with no partial list.
                list.map { store(it, token, folder, null) }.toMutableList()
            } catch (e: IOException) {
                Log.w(TAG, "upload failed", e)
                null
            }
            if (stored != null) callback.onSuccess(stored) else callback.onFailure()
        }
    }

    fun uploadFile(info: UploadInfo, callback: VideoUploadCallback, folder: String) {
        executor.execute {
            val stored = try {
                // Progress is reported only on this path, through the callback passed to store.
                store(info, uploadToken(), folder, callback)
            } catch (e: IOException) {
                Log.w(TAG, "upload failed", e)
                null
            }
            if (stored != null) callback.onSuccess(stored) else callback.onFailure()
        }
    }

    private fun uploadToken(): String {
        // A blocking call, which runs on the worker thread. body() is null when the HTTP status is
        // not successful.
        val body = AppApiFactory.createDefault().getAliOssUploadToken().execute().body()
        // Any code other than 1, or an empty token, becomes an IOException carrying the server's
        // msg.
        if (body == null || body.code != 1 || body.data.isNullOrEmpty()) {
            throw IOException("no upload token: " + body?.msg)
        }
        return body.data
    }

    private fun store(info: UploadInfo, token: String, folder: String, progress: VideoUploadCallback?): UploadInfo {
        val file = File(info.path)
        val name = info.fileName ?: file.name
        val dot = name.lastIndexOf('.')
        // The stored name is a random UUID plus the original extension: "clip.mp4" gives ".mp4",
        // and "README" gives none.
        val url = Hosts.api() + "/oss/" + folder + "/" + UUID.randomUUID() + (if (dot >= 0) name.substring(dot) else "")
        val request = Request.Builder()
            .url(url)
            .header("x-oss-security-token", token)
            .put(FileBody(file, progress))
            .build()
        // use closes the response, and a non-2xx status throws and fails the upload.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("storage answered " + response.code())
        }
        // A new object is returned, so the caller's UploadInfo keeps its local path.
        val stored = UploadInfo()
        stored.fileName = name
        stored.path = url
        stored.width = info.width
        stored.height = info.height
        return stored
    }

    private class FileBody(val file: File, val progress: VideoUploadCallback?) : RequestBody() {
        override fun contentType(): MediaType? = MediaType.parse("application/octet-stream")

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val size = file.length()
            var written = 0L
            val buffer = ByteArray(8192)
            FileInputStream(file).use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    written += n
                    // Reports cumulative bytes after each chunk of up to 8192 bytes: a 20000-byte
                    // file reports 8192, 16384, then 20000, each time against size.
                    progress?.onProgress(written, size)
                }
            }
        }
    }

    companion object {
        private const val TAG = "UploadManager"
        /**
         * lazy builds the single instance on first use and is synchronized by default.
         */
        private val manager by lazy { UploadManager() }

        @JvmStatic
        fun getInstance(): UploadManager = manager
    }
}
