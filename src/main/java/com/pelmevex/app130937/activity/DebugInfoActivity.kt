/*
 * Menu screen for the diagnostic pages. In viewClick, each row id starts DebugDetailInfoActivity
 * with a type extra from 1 to 4, which that activity maps to the basic, device, push and location
 * pages. One more row opens X5SettingActivity. The layout is inflated lazily on the first binding
 * access in init.
 */
package com.pelmevex.app130937.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.Setting.help.X5SettingActivity
import com.pelmevex.app130937.databinding.ActivityDebuginfoBinding
import com.cyrofen.base.base.BaseActivity

class DebugInfoActivity : BaseActivity() {
    // Inflates the view binding reflectively and sets it as the content view
    val binding: ActivityDebuginfoBinding by lazy {
        val inflated = ActivityDebuginfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // As the first binding access, this inflates the layout and sets the content view.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    fun viewClick(view: View?) {
        // The type numbers must stay in step with the when branches in
        // DebugDetailInfoActivity.init. An unmatched or null id falls through, and nothing
        // happens.
        when (view?.id) {
            R.id.rl_finish_debuginfo -> finish()
            R.id.rl_base_debuginfo -> {
                // 基础信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> {
                // 设备信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }
            R.id.rl_push_debuginfo -> {
                //设备推送信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }
            R.id.rl_baidu_lbs_debuginfo -> {
               startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
        }
    }
}
