/*
 * Lists the songs stored on the device and lets the user pick one, either returning it at once or
 * uploading it to Qiniu storage first. init builds the list, asks for storage permission when it
 * is missing, and sets a pick listener whose branch depends on whether ForumPublishDataManager
 * holds a publishInitConfig. Both branches end the same way: the song goes to
 * ChooseMusicActivity.callBack and MusicSelection, ChooseMusicActivity is closed and this screen
 * finishes. The static position chooses the upload token's position.
 */
package com.pelmevex.app130937.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app130937.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app130937.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app130937.newforum.utils.ForumPublishDataManager
import com.pelmevex.app130937.util.MusicScanner
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.UploadErrorHandler
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import com.wangjing.utilslibrary.LoginStateUtil
import com.wangjing.utilslibrary.ThreadUtils
import date.DateFormats
import music.MusicSelection
import permission.PermissionListener
import permission.PermissionRequest2
import account.UserSession
import java.io.File
import java.text.SimpleDateFormat

class LocalMusicsActivity : BaseActivity() {

    // Inflates the layout and sets it as content view on first access
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        val binding = ActivityLocalMusicsBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    /**
     * Assigned in initView. The permission callback and the pick listener both use it, so initView
     * must run before either can fire.
     */
    private lateinit var adapter: ChooseMusicAdapter

    override fun setAppTheme() {
    }

    private fun initListeners() {
        viewBinding.rlBackLocalMusics.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        viewBinding.rvLocalMusics.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rvLocalMusics.adapter = adapter
        // With permission already held, songs load at once. Otherwise they load only from
        // onGranted, and a denial leaves the list empty and shows a toast.
        if (MusicScanner.hasStoragePermission(mContext)) {
            adapter.updateLocalSongs()
        } else {
            PermissionRequest2(this)
                .permission(*MusicScanner.getStoragePermissions())
                .request(object : PermissionListener {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showToast("未获取音频权限，无法读取本地音乐")
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Songs load only when the all flag is set, so a partial grant leaves the
                        // list unfilled.
                        if (all) {
                            adapter.updateLocalSongs()
                        }
                    }
                })
        }
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // A null publishInitConfig means the song goes back with its local data and is not
                // uploaded. Otherwise uploadMusic is used, because the remote URL prefix comes
                // from that config.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    ChooseMusicActivity.callBack?.getData(song)
                    MusicSelection.onSongChosen(song)
                    LoginStateUtil.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    /**
     * Shows a cancelable progress dialog, asks QiNiuTokenProvider for a public-space token for the
     * current position, then puts the local file under a new key. The dialog is dismissed on token
     * failure and on every upload completion.
     */
    private fun uploadMusic(songEntity: SongEntity) {
        val waiting = ProgressDialog(mContext)
        waiting.setMessage("正在加载...")
        waiting.setCancelable(true)
        waiting.show()
        val configuration: Configuration = Configuration.Builder()
            .connectTimeout(30)
            .responseTimeout(120).build()
        val uploadManager = UploadManager(configuration)
        // The key has the form <yyyyMMdd>_<userId>_<millis>.mp3. For user id 42 it reads
        // <date>_42_<millis>.mp3, and the millisecond part keeps repeat uploads by the same user
        // on the same day distinct.
        QiNiuTokenProvider.requestToken(
            SpaceType.PUBLIC,
            position,
            arrayOf(TokenMineType.IMG),
            onSuccess = {
                var resToken = "" + it.token
                val sdf = SimpleDateFormat("yyyyMMdd")
                val myFile = File(songEntity.filePath)
                val path: String =
                    DateFormats.formatNow(sdf) + "_" + UserSession.getInstance()
                        .getUserId() + "_" + System.currentTimeMillis() + ".mp3"
                uploadManager.put(
                    songEntity.filePath,
                    path, resToken,
                    { _, info, _ ->
                        ThreadUtils.MainThread.getInstance().post {
                            // The completion is posted to the main thread because it touches the
                            // dialog, shows toasts and finishes the activity.
                            waiting.dismiss()
                            if (info.isOK) {
                                // A JSON response without "name", or a publishInitConfig that has
                                // gone null, throws here. The catch shows a failure toast and
                                // leaves the screen open.
                                try {
                                    songEntity.fileUrl = ForumPublishDataManager.getInstance()
                                        .publishInitConfig.qiniu_prefix + info.response.get("name")
                                    ChooseMusicActivity.callBack?.getData(songEntity)
                                    MusicSelection.onSongChosen(songEntity)
                                    LoginStateUtil.finishActivity(ChooseMusicActivity::class.java)
                                    finish()
                                } catch (e: Exception) {
                                    showToast("文件上传失败")
                                }
                            } else {
                                // On a non-OK result the response info also goes to
                                // UploadErrorHandler, beyond the toast.
                                showToast("文件上传失败")
                                UploadErrorHandler.getInstance().handle(info)
                            }
                        }
                    }, null
                )
            },
            onFail = { waiting.dismiss() }
        )
    }


    /**
     * The first viewBinding access in initView inflates the layout and sets the content view, so
     * initListeners finds the views ready.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    companion object Instance {
        /**
         * Shared by all instances and read only when an upload requests its token. It defaults to
         * FORUM, and the last navToActivity call wins.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)
            // The position is set after startActivity. uploadMusic reads it only when a song is
            // picked, so by then it holds the value passed here.
            this.position = position
        }
    }
}
