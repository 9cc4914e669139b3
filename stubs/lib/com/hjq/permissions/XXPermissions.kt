package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

// Stand-in for XXPermissions: what is already granted is answered at once, the rest is asked for
// through the activity's own permission request (its result registry).
class XXPermissions private constructor(private val context: Context) {

    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions {
        permissions.add(permission)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ComponentActivity>().first()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher!!.unregister()
            val granted = permissions.filter { it !in missing || result[it] == true }.toMutableList()
            val denied = permissions.filter { it !in granted }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(
                denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            )
        }
        // All missing names, MANAGE_EXTERNAL_STORAGE included, go into one runtime request here;
        // XXPermissions sends that special permission to its settings page instead.
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private var requestCount = 0

        fun with(context: Context) = XXPermissions(context)

        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        /** Opens the app's page in the system settings, where the denied permissions can be granted. */
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is ignored, so the app-details page always opens;
            // XXPermissions picks the settings page from the permissions given.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
