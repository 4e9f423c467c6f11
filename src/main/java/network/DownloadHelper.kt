package network

import android.os.Handler
import android.os.Looper
import com.qianfan.qfim.http.download.DownloadListener
import network.ApiClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file to a local path on OkHttp's worker thread: the listener hears onStart, the
 * progress in whole percent on the main thread (100 once the file is whole), then onSuccess with
 * the path, or onFailure with the reason (the partial file is removed), on the worker thread. setting is the site's download
 * setting (BaseSettingUtils.getDownloadSetting); every download here goes the same way.
 */
object DownloadHelper {

    private val main = Handler(Looper.getMainLooper())

    fun download(url: String, path: String, setting: Int, listener: DownloadListener) {
        listener.onStart()
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onFailure("" + e.message)
            return
        }
        ApiClient.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFailure("" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(path)
                try {
                    response.use {
                        if (!it.isSuccessful) {
                            throw IOException("HTTP " + it.code())
                        }
                        val body = it.body()!!
                        val total = body.contentLength()
                        file.parentFile?.mkdirs()
                        var done = 0L
                        var shown = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    val percent = if (total > 0) (done * 99 / total).toInt() else 0
                                    if (percent != shown) {
                                        shown = percent
                                        main.post { listener.onProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                    main.post { listener.onProgress(100) }
                    listener.onSuccess(file.absolutePath)
                } catch (e: IOException) {
                    file.delete()
                    listener.onFailure("" + e.message)
                }
            }
        })
    }
}
