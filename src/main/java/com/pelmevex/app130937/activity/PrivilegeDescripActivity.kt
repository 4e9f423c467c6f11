/*
 * Shows four privilege description pages in a ViewPager. init inflates each layout once into
 * pages. ViewPagerAdapter then hands these same View instances to the pager, adding and removing
 * them as the pager creates and destroys pages.
 */
package com.pelmevex.app130937.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app130937.R
import com.pelmevex.app130937.databinding.ActivityPrivilegeDescripBinding
import com.cyrofen.base.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {

    // 通过反射调用inflate创建binding，并设置为内容视图
    val binding: ActivityPrivilegeDescripBinding by lazy {
        val viewBinding = ActivityPrivilegeDescripBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivilegeDescripBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    val pages = ArrayList<View>()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {

        pages.apply{
            // The view is inflated without a parent, so the layout_ attributes on the layout root
            // are dropped, and the pager supplies its own layout params when it adds the view.
            add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
            add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
            add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
            add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))
        }
        binding.viewPager.adapter = ViewPagerAdapter (pages)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    class ViewPagerAdapter(viewList:List<View>) : PagerAdapter(){
        val views = viewList
        override fun getCount(): Int {
            return views.size
        }
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key returned by instantiateItem is the view itself, so an identity
            // comparison is enough.
            return view === `object`
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removing the stored view from the container lets the same view be added again when
            // the page is created again.
            container!!.removeView(views.get(position))
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Returns the stored view and not a new one, so scrolling back to a page shows the
            // same instance.
            container!!.addView(views.get(position), 0)
            return views.get(position)
        }
    }
}
