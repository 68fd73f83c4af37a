/*
 * Reads a device identifier from two stored places, a file on shared external storage and a key in
 * system settings, and separately reads the telephony device ID when the phone-state permission is
 * granted. getDeviceId calls both readers on every call and caches nothing between calls. It
 * returns the settings value when there is one, otherwise the file value, otherwise null. isHuawei
 * is a separate manufacturer check that uses no other member.
 */
package ads.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * 设备标识读取：外部存储中的文件、系统设置以及 IMEI
 */
object DeviceIdProvider {

    private fun readIdFromFile(): String? {
        val path =
                Environment.getExternalStorageDirectory().path +
                        "/Android/ZHVzY2Lk"
        val configFile = File(path)
        if (configFile.exists()) {
            try {
                val inputReader = InputStreamReader(FileInputStream(configFile))
                val bufReader = BufferedReader(inputReader)
                // use closes the buffered reader, and with it the FileInputStream, after readLine.
                // Only the first line is taken, and an empty file yields null; an IOException is
                // printed and also ends in null.
                return bufReader.use { it.readLine() }
            } catch (ignore: IOException) {
                ignore.printStackTrace()
            }
        }
        return null
    }

    private fun readIdFromSettings(context: Context): String? {
        return try {
            val key = "ZHVzY2Lk"

            // A key with no stored value gives null, and any exception while reading, such as a
            // denied read, is also mapped to null.
            val id = Settings.System.getString(context.contentResolver, key)
            id
        } catch (ignore: Exception) {
            null
        }
    }

    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String? {
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without READ_PHONE_STATE granted this returns null and never touches deviceId; from
        // Android 10 the platform refuses deviceId to ordinary apps, which also gives null.
        return if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                ) !=
                        PackageManager.PERMISSION_GRANTED
        )
                null
        else try {
            telManager.deviceId
        } catch (e: SecurityException) {
            null
        }
    }

    fun getDeviceId(context: Context): String? {
        val idFromFile = readIdFromFile()
        val idFromSetting0 = readIdFromSettings(context)

        // The three checks reduce to settings first, then file. For example, file "A" with no
        // settings value returns "A", and both missing returns null.
        if (idFromFile == null && idFromSetting0 == null) return null
        // 两者都存在时优先使用系统设置中的值
        if (idFromFile != null && idFromSetting0 != null) return idFromSetting0
        if (idFromFile != null) return idFromFile
        return idFromSetting0
    }


    fun isHuawei(): Boolean {
        // The comparison ignores case, so both "HUAWEI" and "Huawei" match.
        return Build.MANUFACTURER.equals("huawei", true)
    }
}
