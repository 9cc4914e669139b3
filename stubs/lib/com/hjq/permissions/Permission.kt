package com.hjq.permissions

// Stand-in for XXPermissions' Permission: the permission names the app requests.
object Permission {
    /**
     * Only these two of the library's permission names exist here.
     */
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
}
