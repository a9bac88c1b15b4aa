/*
 * Helpers for the location permission and GPS switch flow check grants and the GPS provider,
 * launch permission requests, open system settings, show the settings and rationale dialogs, and
 * persist request timestamps in Prefs. Every helper swallows exceptions, so failures surface only
 * as false or as nothing happening.
 */
package evlenia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

// 定位权限与GPS开关的请求工具

object RequestLocationUtils {
    const val TAG = "RequestLocationUtils"
    // 权限请求 请求KEY
    const val KEY_LOCATION_QX_REQUEST_TIME = "w_l_u_req_loc_qx_time"
    // GPS 开关请求时间戳 请求KEY
    const val KEY_GPS_REQUEST_TIME = "w_l_u_req_gps_time"
    // 定位请求时间戳 请求KEY
    const val KEY_LOCATION_REQUEST_TIME = "w_l_u_req_loc_time"

    // 权限请求 contract 支持一次性申请多个权限
    val permissionsContract = ActivityResultContracts.RequestMultiplePermissions()

    // 显示 定位开关弹窗
    fun showLocationSettingsDialog(activity: FragmentActivity?, listener: LocationSettingsDialog.Listener) {
        try {
            val dialog = LocationSettingsDialog()
            dialog.setListener(listener)
            // The !! turns a null activity into an exception that the empty catch absorbs, so
            // nothing is shown; the fragment tag is empty.
            CommonExtKt.showFragment(dialog, activity!!.supportFragmentManager, "")
        } catch (e: Exception) {
        }
    }

    // 打开定位设置页面
    fun openLocationSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The new-task flag is added for every context, while openAppSettings adds it only for
            // non-Activity contexts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    // 打开应用设置页面
    fun openAppSettings(context: Context) {
        try {
            val localIntent = Intent()
            // 配置 Context.startActivity 在非Activity中使用的代码
            if (context !is Activity) {
                // 非Activity的Context启动Activity需要新任务标志
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The URI has the form package:<this app's package name>, which aims the details
            // screen at this app.
            localIntent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(localIntent)
        } catch (e: Exception) {

        }
    }

    // GPS是否已经开启（GPS开关）
    fun isGpsEnabled() = try {
        (AppEnvironment.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        // A missing or failing location service reports GPS as off instead of throwing.
        false
    }

    // 显示权限说明弹窗
    fun showLocationRationaleDialog(activity: FragmentActivity?, listener: LocationRationaleDialog.AddressPopupListener) {
        try {
            val dialog = LocationRationaleDialog()
            dialog.setListener(listener)
            // This shows through the dialog's own show, not CommonExtKt.showFragment; a null
            // activity again ends in the empty catch.
            dialog.show(activity!!.supportFragmentManager, "")
        } catch (e: Exception) {
        }
    }

    // 判断是否获取了权限
    fun hasPermission(permission: String) = try {
        // Any failure counts as not granted; hasLocationPermission combines two of these checks,
        // so either fine or coarse suffices.
        ContextCompat.checkSelfPermission(AppEnvironment.getContext(), permission) == PackageManager.PERMISSION_GRANTED
    } catch (e: Exception) {
        false
    }

    // 判断是否获取了定位权限
    fun hasLocationPermission() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    // 获取定位权限
    fun requestLocationPermission(launcher: ActivityResultLauncher<Array<String>>?) {
        // A null launcher makes this a no-op; fine and coarse are requested together, and the
        // result goes to the launcher's registered callback.
        launcher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    // 是否应该显示 请求权限的详细说明 定位权限
    fun shouldShowRationale(activity: FragmentActivity?) = try {
        // Only the coarse permission is consulted; a null activity yields false through the catch.
        ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION)
    } catch (e: Exception) {
        false
    }

    // 权限请求 请求时间戳记录
    var locationQxRequestTime: Long
        get() = Prefs.getLong(KEY_LOCATION_QX_REQUEST_TIME, 0L)
        set(value) {
            // Reads return 0 until a value is saved under this key; each timestamp property uses
            // its own key.
            Prefs.saveLong(KEY_LOCATION_QX_REQUEST_TIME, value)
        }

    // 开启 GPS 的时间戳记录
    var gpsRequestTime: Long
        get() = Prefs.getLong(KEY_GPS_REQUEST_TIME, 0L)
        set(value) {
            Prefs.saveLong(KEY_GPS_REQUEST_TIME, value)
        }

    // 定位请求时间戳记录
    var locationRequestTime: Long
        get() = Prefs.getLong(KEY_LOCATION_REQUEST_TIME, 0L)
        set(value) {
            Prefs.saveLong(KEY_LOCATION_REQUEST_TIME, value)
        }
}
