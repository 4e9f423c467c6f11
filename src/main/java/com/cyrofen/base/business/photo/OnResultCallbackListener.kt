package com.cyrofen.base.business.photo

import com.cyrofen.base.entity.photo.FileEntity

/** Receives the files the user picked in the photo picker. */
fun interface OnResultCallbackListener {
    fun onResult(images: List<@JvmSuppressWildcards FileEntity>)
}
