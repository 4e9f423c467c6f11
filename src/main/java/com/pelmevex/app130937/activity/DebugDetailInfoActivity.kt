/*
 * Shows one page of diagnostic rows chosen by the integer "type" extra: build and host details,
 * device details, push registration state, or a location lookup. init fills the shared list with
 * DebugBean label/value rows for the chosen type and hands it to DebugDetailInfoAdapter in one
 * setData call. The location page works differently: its rows arrive later, through a permission
 * check and then a location callback, and each of these appends to the same list and calls setData
 * again with the whole list.
 */
package com.pelmevex.app130937.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrofen.base.util.DeviceIdUtils

import com.pelmevex.app130937.MyApplication
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app130937.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app130937.entity.DebugBean
import com.pelmevex.app130937.util.AppNavigator
import com.pelmevex.app130937.util.PermissionUtils
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.util.OsUtils
import com.cyrofen.base.util.UmengUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.DimenUtils

import kotlin.properties.Delegates

import location.LocationHelper

import com.pelmevex.app130937.base.retrofit.HostManager

class DebugDetailInfoActivity : BaseActivity() {
    /**
     * Nullable only until init creates it; the later callbacks still check it before refreshing.
     */
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * The single backing list for the page: rows are only appended, and the adapter is always
     * given this same instance in full.
     */
    var list: MutableList<DebugBean> = mutableListOf()
    /**
     * The notNull delegate makes any read of type before init assigns it throw
     * IllegalStateException.
     */
    var type by Delegates.notNull<Int>()

    // Inflates the view binding reflectively and sets it as the content view
    val binding: ActivityDebuginfoDetailBinding by lazy {
        val inflated = ActivityDebuginfoDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoDetailBinding
        // Whichever access to binding comes first triggers the inflate and setContentView, so the
        // content view is set at that moment.
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // This is the first binding access, so the layout is inflated and set as the content view
        // here, after setSlideBack and before any other view is touched.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // A missing extra falls back to 1, the basic-info page. A value outside 1–4 matches no
        // branch, leaves the title as laid out and shows an empty list.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", DimenUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", DimenUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", AppNavigator.getChannel()))
                list.add(DebugBean("当前host地址:", HostManager.HOST))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // The resource integer picks the label: 0, 1 and 2 each have their own text, and
                // any other value, for example 3, shows "All".
                list.add(DebugBean("当前穿山甲集成:", when (this.resources.getInteger(R.integer.cloud_content_open)) {
                            0 -> "无"
                            1 -> "云小说"
                            2 -> "云视频-云内容"
                            else -> "All"
                        }))
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", OsUtils.getSystemName()))
                list.add(DebugBean("手机厂商名称:", OsUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceIdUtils.getDeviceId()))
                list.add(DebugBean("UMID：", MyApplication.getUmid()))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                list.add(DebugBean("友盟的DeviceToken:", UmengUtils.deviceToken, true))
                // This row has an empty label and value, with the raw token passed as the fourth
                // argument; the vendor token below repeats the pattern.
                list.add(DebugBean("", "", false, UmengUtils.deviceToken))
                // Push counts as on only when the app-level flag is set and system notifications
                // are enabled. If either is false, the row shows the off text followed by
                // errorStr.
                val pushStatus: Boolean = MyApplication.pushStatus && com.wangjing.utilslibrary.NotificationUtil.isNotificationEnabled(mContext)
                val tempStr = MyApplication.pushErrStr
                // When notifications are disabled, a permission notice is put in front of the
                // stored error. For example, a true flag with notifications off gives the off
                // label, then the notice, then pushErrStr.
                var errorStr: String = if (!com.wangjing.utilslibrary.NotificationUtil.isNotificationEnabled(mContext)) {
                    "手机系统通知权限未开启  $tempStr"
                } else {
                    tempStr
                }
                list.add(DebugBean("设备推送开启状态:", if (pushStatus) "开启" else "关闭 ==>$errorStr"))
                // 厂商支持情况
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "${MyApplication.thirdPushTokenErr}"))
                }
            }
            4 -> {
                // This returns at once and rows are added asynchronously, so the setData below
                // first sends the still-empty list.
                requestLocation()
            }
        }
        infoAdapter?.setData(list)
    }

    /**
     * Depending on the permission result, exactly one of the two display methods runs; both set
     * the same title and append to list.
     */
    fun requestLocation() {
        PermissionUtils.checkLocationPermission(this, "", object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                showBaiduLocation()
            }

            override fun noPermission() {
                showLocationDenied()
            }
        })
    }

    fun showLocationDenied() {
        // The title matches the success path, so the page looks the same whether or not permission
        // was granted.
        binding.tvTitle.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null) {
            infoAdapter?.apply {
                infoAdapter?.setData(list)
            }
        }
    }

    fun showBaiduLocation() {
        binding.tvTitle.text = "百度定位"
        LocationHelper.getInstance().getLocation(mContext, object : LocationListener {
            override fun locationError(errorMessage: String?) {
            }

            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    // A null resultEntity is not filtered out: the safe calls make longitude,
                    // latitude and address all read "null".
                    list.add(DebugBean("经纬度:", "经度Longitude=>${resultEntity?.longitude}\n纬度Latitude=>${resultEntity?.latitude}", true))
                    list.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                if (infoAdapter != null) {
                    infoAdapter?.let {
                        // The whole list is sent again, so each success appends two more rows
                        // after any rows already present.
                        infoAdapter?.setData(list)
                    }
                }
            }
        }, true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the close control is handled; any other view, or a null view, does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> finish()
            else -> {}
        }
    }
}
