/*
 * Shows a privacy settings screen with two history toggles, a personalized-ad toggle, a list of
 * runtime permissions and a button to withdraw privacy consent. The view binding is created
 * lazily, so the first read of `binding` inside `init` inflates the layout and sets the content
 * view before any listener is attached. The history flags are read from and written to the default
 * MMKV store. The ad toggle reads and writes the provider's `personalizedState`. Permission rows
 * check their grant status each time they are bound.
 */
package com.pelmevex.app130937.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ad.GdtProviderHolder
import config.AppConfig
import com.pelmevex.app130937.R
import com.pelmevex.app130937.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app130937.entity.my.PrivatePermissionEntity
import com.cyrofen.base.BaseView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.LoginStateUtil
import permission.PermissionRequest2

class PrivateProtectActivity : BaseActivity() {

    /**
     * Inflates the binding reflectively on first use and sets its root as the content view.
     */
    private val bindingLazy: Lazy<ViewBinding> = lazy {
        val viewBinding = ActivityPrivateProtectBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivateProtectBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Every access goes through the lazy, so only the first call inflates the layout; later calls
     * return the same binding.
     */
    private val binding
        get() = bindingLazy.value as ActivityPrivateProtectBinding

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.rlFinish.setOnClickListener {
            finish()
        }
        initPersonInfoClick()
        initRevokeButton()
        initHistoryToggles()
        initPersonalizedAdToggle()
        initPermissionList()
    }

    override fun setAppTheme() {
    }

    private fun initPersonInfoClick() {
        binding.llPersonInfo.setOnClickListener {
            val intent = Intent(this@PrivateProtectActivity, PersonInfoGuideActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initRevokeButton() {
        binding.tvRevoke.setOnClickListener {
            showRevokeDialog()
        }
    }

    private fun initHistoryToggles() {
        // The switch is on when the "not_save_search_history" flag is true, so on means searches
        // are not kept; a missing key reads as false (off).
        binding.toggleSearchHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!)
        // The listener stores `isOpen` as the flag unchanged: opening writes true and closing
        // writes false.
        binding.toggleSearchHistory.setOnToggleChanged { isOpen ->
            if (isOpen) {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
            }
        }
        binding.toggleReadHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!)
        binding.toggleReadHistory.setOnToggleChanged { isOpen ->
            if (isOpen) {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
            }
        }
    }

    private fun initPersonalizedAdToggle() {
        val adProvider = GdtProviderHolder.getProvider()
        val mmkv: MMKV = MMKV.defaultMMKV()
        // Runs once per install. The first visit sets the provider state to 1 and then records the
        // flag. If the setter throws, `runCatching` skips the flag write, so the step is retried
        // on the next visit. A null provider skips the assignment but still records the flag.
        if (mmkv.getBoolean("personalized_ad_initialized", false).not()) {
            runCatching {
                adProvider?.personalizedState = 1
                mmkv.putBoolean("personalized_ad_initialized", true)
            }
        }
        // A null provider or a throwing getter yields 1. The switch shows on only for state 0, so
        // state 0 turns it on and state 1 turns it off.
        val state = runCatching { adProvider?.personalizedState ?: 1 }.getOrDefault(1)
        binding.togglePersonalizedAd.setToggle(state == 0)
        binding.togglePersonalizedAd.setOnToggleChanged { isOpen ->
            val newState = if (isOpen) 0 else 1
            runCatching { adProvider?.personalizedState = newState }
        }
    }

    private fun initPermissionList() {
        binding.tvAllowApp.text = "允许\"" + getString(R.string.app_name) + "\""
        // Each entry pairs a label, a description and the manifest permission used for the grant
        // check. List order is row order.
        val list = mutableListOf(
            PrivatePermissionEntity("存储空间信息", "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息", Manifest.permission.READ_EXTERNAL_STORAGE),
            PrivatePermissionEntity("音视频信息（摄像头）", "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息", Manifest.permission.CAMERA),
            PrivatePermissionEntity("音视频信息（麦克风）", "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息", Manifest.permission.RECORD_AUDIO),
            PrivatePermissionEntity("精确位置信息", "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控", Manifest.permission.ACCESS_FINE_LOCATION)
        )
        binding.rvPermission.layoutManager = LinearLayoutManager(mContext)
        binding.rvPermission.adapter = PermissionAdapter(this@PrivateProtectActivity, list)
        binding.rvPermission.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    private fun showRevokeDialog() {
        val dialog = Custom2btnDialog(this@PrivateProtectActivity)
        dialog.showInfo(
            "撤回个人信息保护政策同意，您将安全退出App，我们将停止在当前设备收集您的个人信息。",
            "撤回并退出",
            "取消"
        )
        // Cancel only closes the dialog; no flag changes.
        dialog.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.confirmButton.setTextColor(Color.RED)
        // The persisted consent flag and the in-memory `isAgreePrivacy` flag are both cleared
        // before `exitApp`, so the withdrawal is recorded before the app closes.
        dialog.confirmButton.setOnClickListener {
            dialog.dismiss()
            AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false)
            BaseSettingUtils.isAgreePrivacy = false
            LoginStateUtil.exitApp()
        }
    }

    /**
     * Holds the activity both to inflate rows and to query permission status.
     */
    class PermissionAdapter(
        private val activity: Activity,
        private val permissionList: MutableList<PrivatePermissionEntity>
    ) : RecyclerView.Adapter<BaseView>() {
        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val permissionItemBean = permissionList[position]
            holder.setText(R.id.tv_name, permissionItemBean.name)
            holder.setText(R.id.tv_des, permissionItemBean.des)
            // The status is recomputed on every bind, so a row shows "已开启" only when the
            // permission was granted at the time it was last bound.
            if (ContextCompat.checkSelfPermission(activity, permissionItemBean.permission) == PackageManager.PERMISSION_GRANTED) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row opens the same settings screen through `openPermissionSettings`, whatever
            // its permission.
            holder.itemView.setOnClickListener { PermissionRequest2.openPermissionSettings(activity) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            return BaseView(view)
        }

        /**
         * The count is the list size, four here, since nothing in this class adds or removes
         * entries.
         */
        override fun getItemCount(): Int {
            return permissionList.size
        }
    }
}
