package com.cyrofen.base.base.kt

/** Where a page's load stands: loading, nothing to show, failed (with the server's or the HTTP code), or done. */
sealed class LoadState {
    object Loading : LoadState()
    object Empty : LoadState()
    class Failed(val code: Int) : LoadState()
    object Finished : LoadState()
}
