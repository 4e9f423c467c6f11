package com.pelmevex.app130937.entity.my

/** One system permission of the privacy screen's list: its name, what it is for, and the permission. */
data class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
