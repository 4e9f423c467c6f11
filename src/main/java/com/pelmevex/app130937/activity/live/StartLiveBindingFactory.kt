/*
 * Builds the activity's view binding by reflectively calling the static
 * ActivityStartliveBinding.inflate(LayoutInflater) with the activity's inflater. It then runs
 * initExtraViews before making the binding root the content view, and returns the binding.
 */
package com.pelmevex.app130937.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app130937.databinding.ActivityStartliveBinding
import com.cyrofen.base.base.BaseActivity

class StartLiveBindingFactory(private val thisBinding: BaseActivity) : Function0<ViewBinding> {
    override operator fun invoke(): ViewBinding {
        // The null receiver works because inflate is static.
        val binding = ActivityStartliveBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, thisBinding.layoutInflater) as ActivityStartliveBinding
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }
}
