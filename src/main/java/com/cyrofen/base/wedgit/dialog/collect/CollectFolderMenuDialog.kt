package com.cyrofen.base.wedgit.dialog.collect

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cyrofen.base.entity.my.CollectFolderEntity

/**
 * The menu of one favourite folder: its name and a close entry. The first commit names no request
 * that edits or deletes a folder, so the menu offers none; onDeleteListener is for the page to hear
 * of a deleted folder.
 */
class CollectFolderMenuDialog() : DialogFragment() {
    var onDeleteListener: (() -> Unit)? = null

    /** The folder goes in the arguments, so the fragment manager can make the menu again. */
    constructor(folder: CollectFolderEntity) : this() {
        arguments = Bundle().apply { putSerializable("folder", folder) }
    }

    private val folder get() = requireArguments().getSerializable("folder") as CollectFolderEntity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (context.resources.displayMetrics.density * 14).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = folder.name
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            })
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { dismiss() }
            })
        }
    }
}
