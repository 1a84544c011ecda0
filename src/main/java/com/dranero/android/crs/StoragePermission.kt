package com.dranero.android.crs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The storage read permission that the attachment pickers need before opening the gallery.
 */
object StoragePermission {
    const val REQUEST_CODE = 101

    /**
     * True from Android 13 on, where picked files need no storage permission, and when the
     * permission is held; otherwise asks the user for it and returns false.
     */
    @JvmStatic
    fun check(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
        return false
    }
}
