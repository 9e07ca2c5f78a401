package com.alvoto.ctp.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DeviceInfoManager {

    // 采集状态，写入结果头部：'0' 为默认值；'1' 表示结果为空；'3' 表示有信息缺失或没有权限
    private var status = '0'

    private fun setStatus(status: Char) {
        this.status = status
    }

    /**
     * Returns the MAC with ':' and '-' removed, cut to 12 characters and upper-cased. For example,
     * "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". On Q and later, when the helper yields nothing,
     * it falls back to a configured network's randomized MAC.
     */
    private fun getWifiMacAddress(context: Context): String {
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            setStatus('3')
            return ""
        }
        var mac = MacAddressHelper.getMacAddress(context)
        if (mac.isNullOrBlank() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            mac = getRandomizedMacAddress(context)

        return if (!mac.isNullOrBlank()) {
            mac.replace(":", "").replace("-", "").trunAddTabAddress(12).uppercase(Locale.getDefault())
        } else {
            setStatus('3')
            ""
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @Suppress("deprecation")
    private fun getRandomizedMacAddress(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiM = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
            if (wifiM != null) {
                val manager = wifiM as WifiManager
                if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                    && hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    // Reading the configured networks may throw on newer platforms. The exception
                    // is logged and treated as an empty list.
                    val configuredNetworks = try {
                        manager.configuredNetworks
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.instance.log(
                            "DeviceInfoManager",
                            "Occur exception when try to fetch Mac Address on Android Q."
                        )
                        null
                    }
                    if (!configuredNetworks.isNullOrEmpty()) {
                        for (conf in configuredNetworks) {
                            if (conf != null && conf.randomizedMacAddress != null && conf.randomizedMacAddress.toString().isNotEmpty()) {
                                return conf.randomizedMacAddress.toString()
                            }
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Returns a non-loopback IPv4 address cut to 39 characters, or "" with status '3'. On cellular
     * it enumerates interfaces; on Wi-Fi it decodes WifiInfo.ipAddress. Any other network type
     * yields "".
     */
    private fun getIpAddress(context: Context): String {
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get IP Address,does not have required permission."
            )
            setStatus('3')
            return ""
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) ?: return ""
        val networkInfo = (connectivityManager
                as ConnectivityManager).activeNetworkInfo
        val netType = getNetworkType(context)

        val ip = if (networkInfo != null && networkInfo.isConnected) {
            var ipAddress: String? = ""
            if (netType == 1) {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    // 遍历所有网卡，取最后一个网卡上找到的非回环 IPv4 地址
                    while (en.hasMoreElements()) {
                        val intf = en.nextElement() as NetworkInterface
                        val enumIpAddr = intf.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (inetAddress is Inet4Address && !inetAddress.isLoopbackAddress) {
                                ipAddress = inetAddress.getHostAddress()
                                // This break only leaves the current interface's address loop, so
                                // a later interface can overwrite the value.
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IP Address."
                    )
                }
            } else if (netType == 2) {
                val wifiManager =
                    context.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                ipAddress = if (wifiInfo == null) "" else {
                    wifiInfo.ipAddress
                    // ipAddress is packed least significant byte first. For example, 0x0100A8C0
                    // decodes to 192.168.0.1.
                    val ipInt = wifiInfo.ipAddress
                    (ipInt and 0xFF).toString() + "." +
                            (ipInt shr 8 and 0xFF) + "." +
                            (ipInt shr 16 and 0xFF) + "." +
                            (ipInt shr 24 and 0xFF)
                }
            }
            ipAddress
        } else ""

        return if (!ip.isNullOrBlank()) {
            ip.trunAddTabAddress(39)
        } else {
            setStatus('3')
            ""
        }
    }

    /**
     * 判断网络连接的类型(wifi,移动网络或无网络)
     *
     * @return 1代表移动网络 2代表wifi 0代表无网络
     */
    private fun getNetworkType(context: Context): Int {
        var intRet = 0
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return intRet
        }
        val systemService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) ?: return 0
        val connectivityManager = systemService as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network =
                connectivityManager!!.activeNetwork ?: return 0
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities == null) return intRet
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                intRet = 2
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                intRet = 1
            }
        } else {
            val networkInfo =
                connectivityManager!!.activeNetworkInfo ?: return 0
            val netWorkType = networkInfo.type
            if (netWorkType == ConnectivityManager.TYPE_MOBILE) {
                intRet = 1
            } else if (netWorkType == ConnectivityManager.TYPE_WIFI) {
                intRet = 2
            }
        }
        return intRet
    }

    @SuppressLint("MissingPermission")
    private fun getPhoneNumber(context: Context): String {
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)
            && !hasPermission(context, Manifest.permission.READ_SMS)
            && !hasPermission(context, Manifest.permission.READ_PHONE_NUMBERS)
        ) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get LineNumber,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        var number = try {
            tm.line1Number
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.instance.log(
                "DeviceInfoManager",
                "Occur exception when try to fetch LineNumber."
            )
            ""
        }

        return if (!number.isNullOrBlank()) {
            if (number.length > 11) number =
                number.substring(number.length - 11)
            number
        } else {
            setStatus('3')
            ""
        }
    }

    /**
     * On Q and later there is no permission pre-check. A SecurityException from the platform is
     * caught and turned into "" with status '3'.
     */
    @SuppressLint("MissingPermission")
    private fun getImsi(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imsi = try {
                val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?: return ""
                val tm = telecomMamanger as TelephonyManager
                tm.subscriberId
            } catch (e: SecurityException) {
                e.printStackTrace()
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch IMSI on Android Q."
                )
                ""
            }
            return if (imsi.isNullOrBlank()) {
                setStatus('3')
                ""
            } else imsi
        }

        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get IMSI,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager
        val imsi = try {
            tm.subscriberId
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.instance.log(
                "DeviceInfoManager",
                "Occur exception when try to fetch IMSI."
            )
            ""
        }
        return if (imsi.isNullOrBlank()) {
            setStatus('3')
            ""
        } else imsi
    }

    /**
     * The ICCID is cut to 20 characters. On Q and later, as with the IMSI, the result depends only
     * on whether the platform throws.
     */
    @SuppressLint("MissingPermission")
    private fun getIccid(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val iccid = try {
                val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?: return ""
                val tm = telecomMamanger as TelephonyManager
                tm.simSerialNumber
            } catch (e: SecurityException) {
                e.printStackTrace()
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch ICCID on Android Q."
                )
                ""
            }
            return if (iccid != null && iccid.isNotBlank()) {
                iccid.trunAddTabAddress(20)
            } else {
                setStatus('3')
                ""
            }
        }

        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get ICCID,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager
        val simSerialNumber = try {
            tm.simSerialNumber
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.instance.log(
                "DeviceInfoManager",
                "Occur exception when try to fetch ICCID."
            )
            ""
        }
        return if (simSerialNumber != null && simSerialNumber.isNotBlank()) {
            simSerialNumber.trunAddTabAddress(20)
        } else {
            setStatus('3')
            ""
        }
    }


    /**
     * Returns the slot-0 IMEI, falling back to the default IMEI. Any value that is not exactly 15
     * characters is rejected with status '3'.
     */
    @SuppressLint("MissingPermission")
    private fun getImei1(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var meid: String?
            try {
                val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?: return ""
                val tm = telecomMamanger as TelephonyManager
                meid = tm.getImei(0)
                if (meid.isNullOrEmpty()) {
                    meid = tm.imei
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
                meid = ""
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch IMEI-1 on Android Q."
                )
            }

            if (meid.isNullOrBlank() || meid.length != 15 || meid.isBlank()) {
                setStatus('3')
                return ""
            }
            return meid
        }
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get IMEI-1,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager

        // API levels choose the call: getImei from O, getDeviceId(slot) from M, and deviceId
        // before that. Exceptions degrade to "".
        val tempImei: String? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                var meid: String?
                try {
                    meid = tm.getImei(0)
                    if (meid.isNullOrEmpty()) {
                        meid = tm.imei
                    }
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IMEI-1."
                    )
                }

                meid
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                var meid: String?
                try {
                    @Suppress("DEPRECATION") meid = tm.getDeviceId(0)
                    if (meid.isNullOrEmpty()) {
                        @Suppress("DEPRECATION") meid = tm.deviceId
                    }
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IMEI-1."
                    )
                }

                meid
            }

            else -> {
                var meid: String?
                try {
                    @Suppress("DEPRECATION") meid = tm.deviceId
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IMEI-1."
                    )
                }

                meid
            }
        }
        if (tempImei.isNullOrBlank() || tempImei.length != 15 || tempImei.isBlank()) {
            setStatus('3')
            return ""
        }
        return tempImei
    }

    /**
     * Reads slot 1 only. Below M there is no per-slot call, so the result is always "" with status
     * '3'.
     */
    @SuppressLint("MissingPermission")
    private fun getImei2(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val meid = try {
                val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?: return ""
                val tm = telecomMamanger as TelephonyManager
                tm.getImei(1)
            } catch (e: SecurityException) {
                e.printStackTrace()
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch IMEI-2 on Android Q."
                )
                ""
            }
            return if (meid != null && meid.isNotBlank() && meid.length == 15) {
                meid
            } else {
                setStatus('3')
                ""
            }
        }

        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get IMEI-2,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager
        val tempImei = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                try {
                    tm.getImei(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IMEI-2."
                    )
                    ""
                }

            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                try {
                    @Suppress("DEPRECATION") tm.getDeviceId(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch IMEI-2."
                    )
                    ""
                }
            }

            else -> ""
        }
        if (tempImei.isNullOrBlank() || tempImei.length != 15 || tempImei.isBlank()) {
            setStatus('3')
            return ""
        }
        return tempImei
    }


    /**
     * A MEID is accepted only at exactly 14 characters, unlike the 15 required for an IMEI.
     */
    @SuppressLint("MissingPermission")
    private fun getMeid(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var meid: String?
            val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
                ?: return ""
            val tm = telecomMamanger as TelephonyManager
            try {
                meid = tm.meid
                if (meid.isNullOrEmpty()) {
                    meid = tm.getMeid(0)
                }
                if (meid.isNullOrEmpty()) {
                    meid = tm.getMeid(1)
                }
            } catch (e: SecurityException) {
                meid = ""
                e.printStackTrace()
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch MEID on Android Q."
                )
            }

            if (meid.isNullOrBlank() || meid.length != 14 || meid.isBlank()) {
                setStatus('3')
                return ""
            }
            return meid
        }

        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.instance.log(
                "DeviceInfoManager",
                "Can not get MEID,does not have required permission."
            )
            setStatus('3')
            return ""
        }
        val telecomMamanger = context.getSystemService(Context.TELEPHONY_SERVICE)
            ?: return ""
        val tm = telecomMamanger as TelephonyManager

        val tempMeid: String? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                var meid: String?

                try {
                    meid = tm.getMeid(0)
                    if (meid.isNullOrEmpty()) meid = tm.getMeid(1)
                    if (meid.isNullOrEmpty()) meid = tm.meid
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch MEID."
                    )
                }

                meid
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                var meid: String?

                try {
                    meid = tm.getDeviceId(0)
                    if (meid.isNullOrEmpty()) meid = tm.getDeviceId(1)
                    // This fallback runs only on null, so an empty string from slot 1 is kept as
                    // is.
                    if (meid == null) @Suppress("DEPRECATION") meid = tm.deviceId
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch MEID."
                    )
                }

                meid
            }

            else -> {
                var meid: String?

                try {
                    @Suppress("DEPRECATION") meid = tm.deviceId
                } catch (e: Exception) {
                    meid = ""
                    e.printStackTrace()
                    Logger.instance.log(
                        "DeviceInfoManager",
                        "Occur exception when try to fetch MEID."
                    )
                }

                meid
            }
        }
        if (tempMeid.isNullOrBlank() || tempMeid.length != 14 || tempMeid.isBlank()) {
            setStatus('3')
            return ""
        }
        return tempMeid
    }

    /**
     * The serial is cut to 12 characters and upper-cased. On O and P, when getSerial throws, it
     * falls back to Build.SERIAL; without READ_PHONE_STATE the serial is "".
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceSerial(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val serial = try {
                Build.getSerial()
            } catch (e: SecurityException) {
                e.printStackTrace()
                Logger.instance.log(
                    "DeviceInfoManager",
                    "Occur exception when try to fetch Device Serial on Android Q."
                )
                ""
            }
            return if (!serial.isNullOrBlank()) {
                serial.trunAddTabAddress(12).uppercase(Locale.getDefault())
            } else {
                setStatus('3')
                ""
            }
        }

        val tempSerial = when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) -> {
                if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    try {
                        Build.getSerial()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.instance.log(
                            "DeviceInfoManager",
                            "Occur exception when try to fetch Device Serial on Android O+."
                        )
                        Build.SERIAL
                    }

                } else ""
            }

            else -> Build.SERIAL
        }

        return if (tempSerial != null && tempSerial.isNotBlank()) {
            tempSerial.trunAddTabAddress(12).uppercase(Locale.getDefault())
        } else {
            setStatus('3')
            ""
        }
    }

    /**
     * Builds the collected record. The payload is '5' followed by fields each prefixed with '@',
     * in this order: date, IP, location, OS version, device, build type, IMEI-1, IMEI-2, MEID,
     * MAC, phone number, serial, IMSI, ICCID. Empty fields still emit their '@', so field
     * positions never shift. The result is an 8-byte header plus the ByteCodec-encoded payload, or
     * null when encoding returns null.
     */
    @JvmStatic
    fun getCollectInfo(
        context: Context,
        encrypt: Boolean
    ): ByteArray? {
        val buffer = StringBuilder()

        // A null or blank value becomes an empty field but keeps its '@' separator, so readers can
        // split on '@' by position.
        fun StringBuilder.appendInfo(str: String?) {
            append("@")
            if (str.isNullOrBlank()) {
                append("")
            } else {
                append(str)
            }
        }

        // Every record starts with '5' before the first '@'.
        buffer.append('5')
        val calendar = Calendar.getInstance()
        // The same instant is used both for the text date field and for the binary timestamp in
        // the header, so the two always agree.
        val now = calendar.time
        buffer.appendInfo(formatDate(now))
        var `val` = getIpAddress(context)
        buffer.appendInfo(`val`)
        `val` = getLocation(context)
        buffer.appendInfo(`val`)
        `val` = getOsVersion()
        buffer.appendInfo(`val`)
        `val` = deviceModel
        buffer.appendInfo(`val`)
        `val` = getBuildType()
        buffer.appendInfo(`val`)
        // Both IMEIs are read before either is appended, but the field order in the buffer stays
        // IMEI-1 then IMEI-2.
        val imei1 = getImei1(context)
        val imei2 = getImei2(context)
        buffer.appendInfo(imei1)
        buffer.appendInfo(imei2)
        `val` = getMeid(context)
        buffer.appendInfo(`val`)
        `val` = getWifiMacAddress(context)
        buffer.appendInfo(`val`)
        `val` = getPhoneNumber(context)
        buffer.appendInfo(`val`)
        `val` = getDeviceSerial(context)
        buffer.appendInfo(`val`)
        `val` = getImsi(context)
        buffer.appendInfo(`val`)
        `val` = getIccid(context)
        buffer.appendInfo(`val`)
        `val` = buffer.toString()
        val collectArray = `val`.split("@")
        if (collectArray.isEmpty()) {
            status = '1'
        } else status = '0'

        val data_info = ByteCodec.encode(`val`, 1)

        return if (data_info != null) {
            // Header layout: byte 0 is 1, byte 1 is the status character code, then bytes 2..7
            // hold year minus 2000, month 1..12, day, hour 0..23, minute and second. Each value
            // fits in one byte, so the year is stored as an offset from 2000.
            val out = ByteArray(data_info.size + 8)
            val curCal = Calendar.getInstance()
            curCal.time = now
            out[0] = 1.toByte()
            out[1] = status.code.toByte()
            out[2] = (curCal[Calendar.YEAR] - 2000).toByte()
            // Calendar.MONTH is zero-based, hence the +1.
            out[3] = (curCal[Calendar.MONTH] + 1).toByte()
            out[4] = (curCal[Calendar.DAY_OF_MONTH]).toByte()
            out[5] = (curCal[Calendar.HOUR_OF_DAY]).toByte()
            out[6] = (curCal[Calendar.MINUTE]).toByte()
            out[7] = (curCal[Calendar.SECOND]).toByte()
            System.arraycopy(data_info, 0, out, 8, data_info.size)
            // Encryption runs over the whole array, header included, in place on out.
            if (encrypt) ByteCodec.encrypt(out)
            out
        } else null
    }

    private fun getBuildType(): String {
        return if (Build.TYPE.isNullOrBlank()) {
            setStatus('3')
            ""
        } else Build.TYPE.trunAddTabAddress(12)
    }


    /**
     * The release string is cut to 5 characters, so "12.0.1" becomes "12.0.".
     */
    private fun getOsVersion(): String {
        return if (Build.VERSION.RELEASE.isNullOrBlank()) {
            setStatus('3')
            ""
        } else Build.VERSION.RELEASE.trunAddTabAddress(5)
    }

    private fun formatDate(date: Date): String {
        var dateStr = ""
        try {
            val format =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            dateStr = format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateStr
    }


    /**
     * The locator returns "longitude,latitude" and the output is "latitude,longitude" with
     * hemisphere letters in place of signs. For example, "121.5,-31.2" becomes "S31.2,E121.5".
     * Both values must parse as doubles and both parts must be present.
     */
    private fun getLocation(context: Context): String {
        val frontLocation = KeyboardCallback.locator.locate(context)
        val locationStr = StringBuilder()
        if (frontLocation.isNullOrBlank()) {
            setStatus('3')
            locationStr.append("")
        } else {
            val values =
                frontLocation.split(",").toTypedArray()

            val longitude = values[0].toDouble()
            if (values[1].toDouble() >= 0) {
                locationStr.append("N")
            } else {
                locationStr.append("S")
            }
            // The leading '-' is removed because the hemisphere letter already carries the sign.
            if (values[1].contains('-')) {
                val cutLat = values[1].substring(1)
                locationStr.append(cutLat)
            } else locationStr.append(values[1])
            locationStr.append(",")
            if (longitude >= 0) {
                locationStr.append("E")
            } else {
                locationStr.append("W")
            }
            if (values[0].contains('-')) {
                val cutLong = values[0].substring(1)
                locationStr.append(cutLong)
            } else locationStr.append(values[0])
        }
        return locationStr.toString()
    }

    /**
     * Build.DEVICE is cut to 9 characters.
     */
    private val deviceModel: String
        get() {
            return if (Build.DEVICE.isNullOrBlank()) {
                setStatus('3')
                ""
            } else Build.DEVICE.trunAddTabAddress(9)
        }

    /**
     * Below M, permissions are granted at install time, so the check reports true without
     * querying. Every denial is logged.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        val mayRequestPermission =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        if (!mayRequestPermission) return true
        val reslut = context.checkSelfPermission(permission) == PERMISSION_GRANTED
        if (!reslut) Logger.instance.log("DeviceInfoManager", "No permission:$permission")
        return reslut
    }

    /**
     * Shortens the string so its weighted length stays within num. Characters in 0x4E00..0x9FA5
     * count 3 and all others count 1. Truncation only happens when the UTF-8 byte size exceeds
     * num. For example, "中文字" with num 5 is 9 bytes. The first character brings the total to 3;
     * the second would reach 5, so the loop stops and the result is "中".
     */
    private fun String.trunAddTabAddress(num: Int): String {
        if (this.toByteArray(Charsets.UTF_8).size <= num) return this   // UTF-8 字节长度不超过 num, 不改变直接返回
        var totalLength = 0                                 // 记录循环过程中的总字符长度
        val s = StringBuilder()                                    // 定义要返回的字符串
        for (ch in this) {                                 // 循环 this 串中的每一个字符
            // The check runs before the character is appended, so a character is kept only if the
            // running total is still below num at that point.
            val outerBreak = if (isChineseChar(ch)) {               // 如果是中文，先增加2，加上下面的1共计3
                totalLength += 2
                totalLength >= num
            } else totalLength >= num                       // 普通字符则只增加 1
            if (outerBreak) break                               // 超出长度，跳出循环
            s.append(ch)                                        // 没有越界，则追加字符到 s 结尾
            totalLength++                                       // 累计总字符长度
        }
        return s.toString()
    }


    /**
     * Covers only the basic CJK Unified Ideographs block. Characters outside it, including other
     * multi-byte ones, are counted as 1.
     */
    private fun isChineseChar(ch: Char): Boolean {
        return ch.code in 0x4E00..0x9FA5
    }
}
