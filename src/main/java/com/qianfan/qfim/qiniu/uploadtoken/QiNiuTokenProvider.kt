package com.qianfan.qfim.qiniu.uploadtoken

/**
 * Upload tokens for the Qiniu storage host. The host is the Qiniu stand-in (stubs/com/qiniu), which
 * takes no token, and the first commit names no token request: the token given is empty.
 */
object QiNiuTokenProvider {

    /** An upload token. */
    class UploadToken(val token: String)

    @JvmStatic
    fun requestToken(
        spaceType: SpaceType,
        position: Position,
        mineTypes: Array<TokenMineType>,
        onSuccess: (UploadToken) -> Unit,
        onFail: () -> Unit
    ) {
        onSuccess(UploadToken(""))
    }
}
