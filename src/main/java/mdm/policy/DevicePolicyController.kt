/*
 * DevicePolicyController wraps the Knox EnterpriseDeviceManager policies: device restrictions, app
 * and component state, global proxy, firewall rules, APN protocol, certificates and the lockscreen
 * overlay. Nearly every method starts with initEnterpriseManager, which refreshes the
 * enterpriseManager field. Calls written with ?. then do nothing when that lookup failed, while
 * calls written with !! throw. Settings come from the settings DAO and fall back to SettingsHolder
 * defaults when the DAO gives null. Most toggle methods read the current policy state and write
 * only when the requested state differs. The outcome of a certificate install is posted as an
 * event from the Main dispatcher.
 */
package mdm.policy

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import app.backoffice.AppLogger
import app.backoffice.EventBus
import app.backoffice.ReturnSSLCertInstall
import app.backoffice.Helper
import app.backoffice.SettingsHolder
import app.data.model.ManagedApp
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.backoffice.receivers.DevAdminReceiver
import com.pelmerio.mdm.db.AppDatabase
import com.samsung.android.knox.AppIdentity
import com.samsung.android.knox.EnterpriseDeviceManager
import com.samsung.android.knox.net.ProxyProperties
import com.samsung.android.knox.net.firewall.Firewall
import com.samsung.android.knox.net.firewall.FirewallRule
import util.collections.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.toast.Toaster
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import javax.security.cert.X509Certificate

class DevicePolicyController {

    /**
     * Set by initEnterpriseManager on every call. It stays null if the first lookup throws.
     */
    private var enterpriseManager: EnterpriseDeviceManager? = null
    /**
     * Created on the first applyProxyMode call and reused by later calls on the same instance, so
     * a port not set in one call keeps the value from the previous call.
     */
    private var proxyProperties: ProxyProperties? = null
    /**
     * Rebuilt on every applyProxyMode call: cleared, then filled with the defaults and then the
     * remote entries.
     */
    private var proxyExclusions: MutableList<String> = mutableListOf()
    private var remoteExclusions: ArrayList<String>? = ArrayList()
    private var wallpaperPath: String = ""

    /**
     * A null status throws at status!!, and the generic catch logs it. setComponentEnabledState
     * catches only SecurityException, so any other failure from the first component also skips the
     * second component.
     */
    fun setWhatsappVideoPreview(status: Boolean?) {
        initEnterpriseManager()
        try {
            setComponentEnabledState("com.whatsapp", "com.whatsapp.VideoDownloadStreamActivity", status!!)
            setComponentEnabledState("com.whatsapp", "com.whatsapp.mediaview.MediaViewActivity", status)
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error while setting status on whatsapp video preview!")
        }
    }

    /**
     * Writes only when the current state differs from the request. Example: current true and
     * status false leads to setWifiStateChangeAllowed(false). If the current state is null because
     * the manager or policy is missing, neither branch runs. A null status throws inside the try
     * and is logged.
     */
    fun setWifiStateChangeAllowed(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.wifiPolicy?.isWifiStateChangeAllowed
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.wifiPolicy?.setWifiStateChangeAllowed(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Wifi state change already allowed!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.wifiPolicy?.setWifiStateChangeAllowed(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Wifi state change already denied!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Builds the exclusion list as the defaults followed by any remote entries, points the proxy
     * at the loopback host, chooses the port and installs the global proxy. Returns true only when
     * setGlobalProxy returns 1. Any exception or other result gives false.
     */
    fun applyProxyMode(isSslInstalled: Boolean, retryCount: Int): Boolean {
        initEnterpriseManager()
        val isDuplicate = Helper().isDuplicateImei()
        var wasProxySet = false
        AppLogger.debug(AppLogger.callerTag(), "Applying proxy mode")

        if (proxyProperties == null) {
            proxyProperties = ProxyProperties()
        }

        proxyExclusions.clear()
        proxyExclusions.addAll(SettingsHolder.settings.defaultProxyExclusions)
        AppLogger.debug(AppLogger.callerTag(), "Proxy exclusion local -> $proxyExclusions")

        remoteExclusions?.clear()
        // The DAO is queried twice. A null result adds no remote exclusions.
        if (AppDatabase.instance.settingsDao().remoteExclusions != null) {
            remoteExclusions?.addAll(AppDatabase.instance.settingsDao().remoteExclusions!!)
        }
        AppLogger.debug(AppLogger.callerTag(), "Proxy exclusion remote -> $remoteExclusions")

        if (CollectionUtils.isNotEmpty(remoteExclusions)) {
            remoteExclusions?.let { proxyExclusions.addAll(it) }
        }
        AppLogger.debug(AppLogger.callerTag(), "Proxy exclusion list -> $proxyExclusions")

        proxyProperties!!.hostname = "127.0.0.1"

        // Local proxy port depends on the duplicate check, the SSL state and the retry count
        if (!isDuplicate) {
            if (isSslInstalled) {
                when (retryCount) {
                    0 -> proxyProperties!!.portNumber = 23435
                    1 -> proxyProperties!!.portNumber = 23445
                }
            } else {
                proxyProperties!!.portNumber = 23435
            }
        } else {
            proxyProperties!!.portNumber = 23445
        }

        proxyProperties!!.exclusionList = proxyExclusions
        AppLogger.debug(AppLogger.callerTag(), "Proxy setup -> ${proxyProperties?.hostname} : ${proxyProperties?.portNumber}")

        try {
            // Clears the exclusion list of the proxy that is currently set before the new
            // properties are installed.
            enterpriseManager?.globalProxy?.globalProxy?.exclusionList?.clear()
            val result = enterpriseManager?.globalProxy?.setGlobalProxy(proxyProperties)
            AppLogger.error(AppLogger.callerTag(), "Proxy setup result: $result")
            AppLogger.debug(AppLogger.callerTag(), "Proxy setup exclusion: ${enterpriseManager?.globalProxy?.globalProxy?.exclusionList}")
            wasProxySet = result == 1
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error while setting proxy!\n$e\n${e.message}\n${e.cause}")
            e.printStackTrace()
        }

        return wasProxySet
    }

    /**
     * A null componentName targets this app's own package. Any exception, including a missing
     * manager at the !!, is swallowed and the method returns false.
     */
    fun setAdminRemovableForPackage(enable: Boolean, componentName: String?): Boolean {
        initEnterpriseManager()
        var result = false
        AppLogger.debug(AppLogger.callerTag(), "Package is ${componentName ?: PelmerioApp.applicationContext().packageName}. Setting status: $enable")
        try {
            result = enterpriseManager!!.setAdminRemovable(enable, componentName ?: PelmerioApp.applicationContext().packageName)
        } catch (e: Exception) {}
        return result
    }

    /**
     * true enables uninstallation of the package and false disables it. A null componentName
     * targets this app's own package. enterpriseManager!! is read outside the try, so a missing
     * manager throws to the caller.
     */
    fun setApplicationUninstallation(enableUninstall: Boolean, componentName: String?) {
        initEnterpriseManager()
        val appPolicy = enterpriseManager!!.applicationPolicy
        try {
            AppLogger.debug(AppLogger.callerTag(), "Forcing install with $enableUninstall on $componentName")
            if (enableUninstall) {
                appPolicy.setApplicationUninstallationEnabled(componentName ?: PelmerioApp.applicationContext().packageName)
            } else {
                appPolicy.setApplicationUninstallationDisabled(componentName ?: PelmerioApp.applicationContext().packageName)
            }
        } catch (e: Exception) {
            AppLogger.debug(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Always turns the firewall off and clears its rules first. As a result, when the policy flag
     * is false or no entries exist, the device is left with the firewall disabled and no rules.
     * The DAO flag overrides the SettingsHolder default. If both are null, isFwEnabled!! throws
     * and nothing catches it.
     */
    fun applyFirewallRules() {
        initEnterpriseManager()
        val firewall = enterpriseManager!!.firewall
        firewall.enableFirewall(false)
        firewall.clearRules(0xF)

        var isFwEnabled: Boolean? = SettingsHolder.settings.settings.isFirewallEnabled
        if (AppDatabase.instance.settingsDao().isFirewallEnabled != null) {
            isFwEnabled = AppDatabase.instance.settingsDao().isFirewallEnabled
        }

        if (isFwEnabled!!) {
            val entriesAllow = Helper().loadEntriesByType(0)
            val entriesDeny = Helper().loadEntriesByType(1)
            val entriesRedirect = Helper().loadEntriesByType(2)
            val entriesRedirectExceptions = Helper().loadEntriesByType(3)

            var al = 0
            var dl = 0
            var rl = 0
            var rel = 0

            // A null list makes its !! throw, and the catch treats that list as having zero
            // entries.
            try {
                al = entriesAllow!!.size
            } catch (e: Exception) {
                al = 0
            }
            try {
                dl = entriesDeny!!.size
            } catch (e: Exception) {
                dl = 0
            }
            try {
                rl = entriesRedirect!!.size
            } catch (e: Exception) {
                rl = 0
            }
            try {
                rel = entriesRedirectExceptions!!.size
            } catch (e: Exception) {
                rel = 0
            }

            val count = al + dl + rl + rel

            // The array is sized to the total entry count. x counts the rules that were fully
            // built, and an entry that throws does not advance x.
            val rules = arrayOfNulls<FirewallRule>(count)
            var x = 0

            if (al > 0) {
                for (i in 0 until entriesAllow!!.size) {
                    AppLogger.error(AppLogger.callerTag(), "FIREWALL allow list - $i : ${entriesAllow[i]}")
                    // Entry format: ipVersion|ip|port|portLocation|package|interface|direction|protocol
                    var ip_version: String?
                    var ip_address: String?
                    var port: String?
                    var port_direction: String?
                    var pkg_name: String?
                    var interfce: String?
                    var direction_sd: String?
                    var protocol: String?

                    val params = entriesAllow[i]!!.split("|")
                    try {
                        ip_version = params[0]
                        ip_address = params[1]
                        port = params[2]
                        port_direction = params[3]
                        pkg_name = params[4]
                        interfce = params[5]
                        direction_sd = params[6]
                        protocol = params[7]

                        when (ip_version) {
                            "0" -> rules[x] = FirewallRule(FirewallRule.RuleType.ALLOW, Firewall.AddressType.IPV4)
                            "1" -> rules[x] = FirewallRule(FirewallRule.RuleType.ALLOW, Firewall.AddressType.IPV6)
                        }
                        rules[x]!!.ipAddress = ip_address
                        rules[x]!!.portNumber = port

                        when (port_direction) {
                            "*" -> rules[x]!!.portLocation = Firewall.PortLocation.ALL
                            "0" -> rules[x]!!.portLocation = Firewall.PortLocation.LOCAL
                            "1" -> rules[x]!!.portLocation = Firewall.PortLocation.REMOTE
                        }

                        // "*" leaves the rule without an application, so it applies to every app.
                        if (pkg_name != "*") {
                            rules[x]!!.setApplication(AppIdentity(pkg_name, null))
                        } else {
                            AppLogger.debug(AppLogger.callerTag(), "Apply for all apps")
                        }

                        when (interfce) {
                            "*" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.ALL_NETWORKS
                            "0" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.MOBILE_DATA_ONLY
                            "1" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.WIFI_DATA_ONLY
                        }

                        when (direction_sd) {
                            "*" -> rules[x]!!.direction = Firewall.Direction.ALL
                            "0" -> rules[x]!!.direction = Firewall.Direction.INPUT
                            "1" -> rules[x]!!.direction = Firewall.Direction.OUTPUT
                        }

                        when (protocol) {
                            "*" -> rules[x]!!.protocol = Firewall.Protocol.ALL
                            "0" -> rules[x]!!.protocol = Firewall.Protocol.TCP
                            "1" -> rules[x]!!.protocol = Firewall.Protocol.UDP
                        }
                        x += 1
                    } catch (e: Exception){
                        AppLogger.error(AppLogger.callerTag(), "Error $e")
                        e.printStackTrace()
                    }
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Allow list empty")
            }

            if (dl > 0) {
                for (i in 0 until entriesDeny!!.size) {
                    AppLogger.error(AppLogger.callerTag(), "FIREWALL deny list - $i : ${entriesDeny[i]}")
                    // Entry format: ipVersion|ip|port|portLocation|package|interface|direction|protocol
                    var ip_version: String?
                    var ip_address: String?
                    var port: String?
                    var port_direction: String?
                    var pkg_name: String?
                    var interfce: String?
                    var direction_sd: String?
                    var protocol: String?

                    try {
                        // Unlike the allow loop, the split happens inside the try, so a null entry
                        // is logged and skipped here instead of escaping the method.
                        val params1 = entriesDeny[i]!!.split("|")
                        ip_version = params1[0]
                        ip_address = params1[1]
                        port = params1[2]
                        port_direction = params1[3]
                        pkg_name = params1[4]
                        interfce = params1[5]
                        direction_sd = params1[6]
                        protocol = params1[7]

                        when (ip_version) {
                            "0" -> rules[x] = FirewallRule(FirewallRule.RuleType.DENY, Firewall.AddressType.IPV4)
                            "1" -> rules[x] = FirewallRule(FirewallRule.RuleType.DENY, Firewall.AddressType.IPV6)
                        }
                        rules[x]!!.ipAddress = ip_address
                        rules[x]!!.portNumber = port

                        when (port_direction) {
                            "*" -> rules[x]!!.portLocation = Firewall.PortLocation.ALL
                            "0" -> rules[x]!!.portLocation = Firewall.PortLocation.LOCAL
                            "1" -> rules[x]!!.portLocation = Firewall.PortLocation.REMOTE
                        }

                        if (pkg_name != "*") {
                            rules[x]!!.setApplication(AppIdentity(pkg_name, null))
                        } else {
                            AppLogger.debug(AppLogger.callerTag(), "Apply for all apps")
                        }

                        when (interfce) {
                            "*" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.ALL_NETWORKS
                            "0" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.MOBILE_DATA_ONLY
                            "1" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.WIFI_DATA_ONLY
                        }

                        when (direction_sd) {
                            "*" -> rules[x]!!.direction = Firewall.Direction.ALL
                            "0" -> rules[x]!!.direction = Firewall.Direction.INPUT
                            "1" -> rules[x]!!.direction = Firewall.Direction.OUTPUT
                        }

                        when (protocol) {
                            "*" -> rules[x]!!.protocol = Firewall.Protocol.ALL
                            "0" -> rules[x]!!.protocol = Firewall.Protocol.TCP
                            "1" -> rules[x]!!.protocol = Firewall.Protocol.UDP
                        }
                        x += 1
                    } catch (e: Exception) {
                        AppLogger.error(AppLogger.callerTag(), "Error $e")
                        e.printStackTrace()
                    }
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Deny list empty")
            }

            if (rl > 0) {
                for (i in 0 until entriesRedirect!!.size) {
                    AppLogger.error(AppLogger.callerTag(), "FIREWALL redirect list - $i : ${entriesRedirect[i]}")
                    // Entry format: ip|port|targetIp|targetPort|package|interface|protocol
                    var ip_address: String?
                    var port: String?
                    var ip_address_redirect: String?
                    var port_redirect: String?
                    var pkg_name: String?
                    var interfce: String?
                    var protocol: String?

                    val params = entriesRedirect[i]!!.split("|")
                    // Redirect entries have seven fields and are always built as IPv4 rules. The
                    // target address and port are set from the third and fourth fields.
                    try {
                        ip_address = params[0]
                        port = params[1]
                        ip_address_redirect = params[2]
                        port_redirect = params[3]
                        pkg_name = params[4]
                        interfce = params[5]
                        protocol = params[6]

                        rules[x] = FirewallRule(FirewallRule.RuleType.REDIRECT, Firewall.AddressType.IPV4)
                        rules[x]!!.ipAddress = ip_address
                        rules[x]!!.portNumber = port
                        rules[x]!!.setTargetIpAddress(ip_address_redirect)
                        rules[x]!!.setTargetPortNumber(port_redirect)

                        if (pkg_name != "*") {
                            rules[x]!!.setApplication(AppIdentity(pkg_name, null))
                        } else {
                            AppLogger.debug(AppLogger.callerTag(), "Apply for all apps")
                        }

                        when (interfce) {
                            "*" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.ALL_NETWORKS
                            "0" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.MOBILE_DATA_ONLY
                            "1" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.WIFI_DATA_ONLY
                        }

                        when (protocol) {
                            "*" -> rules[x]!!.protocol = Firewall.Protocol.ALL
                            "0" -> rules[x]!!.protocol = Firewall.Protocol.TCP
                            "1" -> rules[x]!!.protocol = Firewall.Protocol.UDP
                        }
                        x += 1
                    } catch (e: Exception) {
                        AppLogger.error(AppLogger.callerTag(), "Error $e")
                        e.printStackTrace()
                    }
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Redirect list empty")
            }

            if (rel > 0) {
                for (i in 0 until entriesRedirectExceptions!!.size) {
                    AppLogger.error(AppLogger.callerTag(), "FIREWALL redirect exception list - $i : ${entriesRedirectExceptions[i]}")
                    // Entry format: ip|port|package|interface|protocol
                    var ip_address: String?
                    var port: String?
                    var pkg_name: String?
                    var interfce: String?
                    var protocol: String?

                    val params = entriesRedirectExceptions[i]!!.split("|")
                    // Redirect-exception entries have five fields, carry no direction or port
                    // location, and are always built as IPv4 rules.
                    try {
                        ip_address = params[0]
                        port = params[1]
                        pkg_name = params[2]
                        interfce = params[3]
                        protocol = params[4]

                        rules[x] = FirewallRule(FirewallRule.RuleType.REDIRECT_EXCEPTION, Firewall.AddressType.IPV4)
                        rules[x]!!.ipAddress = ip_address
                        rules[x]!!.portNumber = port

                        if (pkg_name != "*") {
                            rules[x]!!.setApplication(AppIdentity(pkg_name, null))
                        } else {
                            AppLogger.debug(AppLogger.callerTag(), "Apply for all apps")
                        }

                        when (interfce) {
                            "*" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.ALL_NETWORKS
                            "0" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.MOBILE_DATA_ONLY
                            "1" -> rules[x]!!.networkInterface = Firewall.NetworkInterface.WIFI_DATA_ONLY
                        }

                        when (protocol) {
                            "*" -> rules[x]!!.protocol = Firewall.Protocol.ALL
                            "0" -> rules[x]!!.protocol = Firewall.Protocol.TCP
                            "1" -> rules[x]!!.protocol = Firewall.Protocol.UDP
                        }
                        x += 1
                    } catch (e: Exception) {
                        AppLogger.error(AppLogger.callerTag(), "Error $e")
                        e.printStackTrace()
                    }
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Redirect exception list empty")
            }

            // count is the number of entries, not the number of rules built. Only the first
            // response is logged.
            if (count != 0) {
                val responses = firewall.addRules(rules)

                AppLogger.error(AppLogger.callerTag(), "FIREWALL ADD RULES:" +
                        "\nResult: ${responses[0].result}" +
                        "\nMessage: ${responses[0].message}")

                // The firewall is enabled only after the rules have been added.
                val response = firewall.enableFirewall(true)

                AppLogger.error(AppLogger.callerTag(), "FIREWALL ENABLE RULES:" +
                        "\n: ${response.errorCode} - ${response.message} - ${response.result}")
            } else {
                AppLogger.error(AppLogger.callerTag(), "No firewall rules to apply")
            }

        } else {
            AppLogger.error(AppLogger.callerTag(), "Firewall rules disabled by policy")
        }
    }

    /**
     * Copies the wallpaper through Helper. Nothing happens when the returned path is empty or the
     * literal "error". The overlay comes from a fresh EnterpriseDeviceManager lookup, not from the
     * enterpriseManager field.
     */
    fun applyLockscreenOverlay() {

        initEnterpriseManager()

        wallpaperPath = Helper().copyWallpaperAndGetPath()

        if (wallpaperPath.isNotEmpty() && wallpaperPath != "error") {

            val knoxLockscreenOverlay = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext()).lockscreenOverlay
            val response: Int? = knoxLockscreenOverlay.setWallpaper(wallpaperPath)

            // Any response other than 0, including null, is logged as a failure and shown as a
            // toast.
            if (response != 0) {
                AppLogger.info(AppLogger.callerTag(), "Lockscreen overlay fail")
                Toaster.show(PelmerioApp.applicationContext(), "Not one of the select apps for lockscreen overlay")
            } else {
                AppLogger.info(AppLogger.callerTag(), "Lockscreen overlay appplied")
            }

        }
    }

    /**
     * Delegates to applyProxyMode and discards its boolean result.
     */
    fun reapplyProxyMode(isSslInstalled: Boolean, retryCount: Int) {
        applyProxyMode(isSslInstalled, retryCount)
    }

    /**
     * Writes only on a change between the current and requested states. A null current state does
     * nothing, and a null status throws inside the try and is logged.
     */
    fun setUsbDebugging(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isUsbDebuggingEnabled
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.setUsbDebuggingEnabled(false)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "ADB already enabled!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.setUsbDebuggingEnabled(true)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "ADB already disabled!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * enterpriseManager?.adminRemovable!! is evaluated outside the try, so a missing manager
     * throws to the caller instead of being logged.
     */
    fun setDeviceAdminRemovable(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.adminRemovable!!
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.setAdminRemovable(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Device admin toggle already enabled!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.setAdminRemovable(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Device admin toggle already disabled!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * status!! and any failure in setComponentState other than SecurityException reach the caller,
     * because this method has no try. The boolean result is discarded.
     */
    fun setGmsMdmReceiverEnabled(status: Boolean?) {
        setComponentState(
                "com.google.android.gms",
                "com.google.android.gms.mdm.receivers.MdmDeviceAdminReceiver",
                status!!)
    }

    /**
     * Same change-only pattern: allowMultipleUsers is called only when the requested state differs
     * from multipleUsersAllowed().
     */
    fun setMultiUser(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.multiUserManager?.multipleUsersAllowed()
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.multiUserManager?.allowMultipleUsers(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Multiuser already enabled!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.multiUserManager?.allowMultipleUsers(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Multiuser already disabled!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Same change-only pattern over the restriction policy's non-market-apps setting.
     */
    fun setUnknownSources(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isNonMarketAppAllowed
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.setAllowNonMarketApps(false)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Unknown sources already allowed!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.setAllowNonMarketApps(true)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Unknown sources already denied!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Returns the policy's result. Any exception, including a missing manager at the !!, gives
     * false. The second argument is passed as false.
     */
    fun uninstallApp(packageName: String): Boolean {
        initEnterpriseManager()
        AppLogger.debug(AppLogger.callerTag(), "Uninstalling app: $packageName")
        var response: Boolean
        try {
            response = enterpriseManager!!.applicationPolicy.uninstallApplication(packageName, false)
            AppLogger.error(AppLogger.callerTag(), "Uninstalled $packageName with result $response")
        } catch (e: Exception) {
            response = false
            AppLogger.debug(AppLogger.callerTag(), "Error while uinstalling the app: $packageName")
        }
        return response
    }

    /**
     * Passes 1 to wipeDevice. Only SecurityException is caught, and a missing manager makes the
     * call a no-op.
     */
    fun wipeDevice() {
        initEnterpriseManager()
        try {
            enterpriseManager?.deviceSecurityPolicy?.wipeDevice(1)
        } catch (se: SecurityException) {
            AppLogger.error(AppLogger.callerTag(), "SecurityException while wiping device: $se")
        }
    }

    /**
     * Adds this app's own package, as an AppIdentity with a null second argument, to the
     * battery-optimisation whitelist and logs the result.
     */
    fun addToBatteryOptimizationWhitelist() {
        initEnterpriseManager()
        val pkg = AppIdentity(PelmerioApp.applicationContext().packageName, null)
        try {
            val response = enterpriseManager?.applicationPolicy?.addPackageToBatteryOptimizationWhiteList(pkg)
            AppLogger.debug(AppLogger.callerTag(), "MDM added to battery optimisation whitelist with result: $response")
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Err $e")
        }
    }

    /**
     * A null response makes response!! throw inside the try, and the exception is logged like any
     * other failure.
     */
    fun addToForceStopBlacklist() {
        initEnterpriseManager()
        val packages: MutableList<String> = ArrayList()
        packages.add(PelmerioApp.applicationContext().packageName)
        try {
            val response = enterpriseManager?.applicationPolicy?.addPackagesToForceStopBlackList(packages)
            if (response!!) {
                AppLogger.debug(AppLogger.callerTag(), "MDM added to force stop blacklist")
            } else {
                AppLogger.debug(AppLogger.callerTag(), "MDM failed to add self to force stop blacklist")
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Err $e")
        }
    }

    /**
     * The package is removed from the opposite list before being added, so it ends up on only one
     * of the two clear-data lists. A null status changes nothing.
     */
    fun setClearDataAllowed(status: Boolean?) {
        initEnterpriseManager()
        val packages: MutableList<String> = ArrayList()
        packages.add(PelmerioApp.applicationContext().packageName)
        try {
            var response: Boolean? = null
            if (status == true) {
                enterpriseManager?.applicationPolicy?.removePackagesFromClearDataBlackList(packages)
                response = enterpriseManager?.applicationPolicy?.addPackagesToClearDataWhiteList(packages)
                AppLogger.error(AppLogger.callerTag(), "Clear data enabled: $response")
            } else if (status == false) {
                enterpriseManager?.applicationPolicy?.removePackagesFromClearDataWhiteList(packages)
                response = enterpriseManager?.applicationPolicy?.addPackagesToClearDataBlackList(packages)
                AppLogger.error(AppLogger.callerTag(), "Clear data disabled: $response")
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * isFactoryResetAllowed!! is evaluated outside the try, so a missing manager throws to the
     * caller.
     */
    fun setFactoryResetAllowed(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isFactoryResetAllowed!!
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.allowFactoryReset(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Factory reset already enabled!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.allowFactoryReset(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Factory reset already disabled!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Unlike the other toggles, a null status matches neither branch, so nothing is written and
     * nothing throws. Only the allowSafeMode calls are inside a try.
     */
    fun setSafeModeAllowed(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isSafeModeAllowed!!
        if (status == true) {
            if (!currentStatus) {
                AppLogger.debug(AppLogger.callerTag(), "Safe mode will switch to enable!")
                try {
                    enterpriseManager?.restrictionPolicy?.allowSafeMode(true)
                } catch (e: Exception) {
                    AppLogger.error(AppLogger.callerTag(), "Error while setting safemode to: $status from $currentStatus")
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Safe mode already enabled!")
            }
        } else if (status == false) {
            if (currentStatus) {
                AppLogger.debug(AppLogger.callerTag(), "Safe mode will switch to disable!")
                try {
                    enterpriseManager?.restrictionPolicy?.allowSafeMode(false)
                } catch (e: Exception) {
                    AppLogger.error(AppLogger.callerTag(), "Error while setting safemode to: $status from $currentStatus")
                }
            } else {
                AppLogger.debug(AppLogger.callerTag(), "Safe mode already disabled!")
            }
        }
    }

    /**
     * Returns the policy's result, or false on SecurityException. A missing manager makes the !!
     * throw a NullPointerException, which is not caught.
     */
    fun setComponentState(packageName: String, componentName: String, state: Boolean): Boolean {
        initEnterpriseManager()
        var ret: Boolean
        val applicationComponentName = ComponentName(packageName, componentName)

        try {
            AppLogger.info(AppLogger.callerTag(), "Changing state of $packageName; component: $componentName")
            ret = enterpriseManager?.applicationPolicy?.setApplicationComponentState(applicationComponentName, state)!!
        } catch (se: SecurityException) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Failed talking with application policy", se)
            ret = false
        }

        return ret
    }

    /**
     * Unlike setComponentState, this returns nothing. The result is only logged, and only
     * SecurityException is caught.
     */
    fun setComponentEnabledState(componentName: String, activityName: String, state: Boolean) {
        initEnterpriseManager()

        val applicationComponentName = ComponentName(componentName, activityName)

        try {
            val status = enterpriseManager?.applicationPolicy?.setApplicationComponentState(applicationComponentName, state)
            AppLogger.info(AppLogger.callerTag(), "Disable the $componentName component: $activityName status: $status")
        } catch (se: SecurityException) {
            AppLogger.errorWithException(AppLogger.callerTag(), "Failed talking with application policy", se)
        }

    }

    /**
     * Uses a fresh manager instead of the field. Returns false only when setCameraState throws
     * SecurityException; the call's own result is just logged.
     */
    fun enableCamera() : Boolean {
        var knoxProContainer = true

        val enterpriseDeviceManager: EnterpriseDeviceManager = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext())
        val restrictionPolicy = enterpriseDeviceManager.restrictionPolicy

        try {
            val knoxUsage = restrictionPolicy.setCameraState(true)
            AppLogger.debug(AppLogger.callerTag(), "Knox usage: $knoxUsage")
        } catch (se: SecurityException) {
            knoxProContainer = false
        }

        return knoxProContainer
    }

    /**
     * Performs the same disable-and-clear steps that applyFirewallRules starts with, without
     * adding any rules.
     */
    fun clearFirewallRules() {
        initEnterpriseManager()
        val firewall = enterpriseManager!!.firewall
        firewall.enableFirewall(false)
        firewall.clearRules(0xF)
    }

    /**
     * Every public method calls this first, so enterpriseManager is looked up again on each call.
     * The two DevAdminReceiver reads discard their values. An exception from them is logged after
     * enterpriseManager has already been assigned.
     */
    fun initEnterpriseManager() {
        try {
            enterpriseManager = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext())
            DevAdminReceiver.componentName
            DevAdminReceiver.devicePolicyManager
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception while creating components")
        }
    }

    /**
     * Runs sslInstallEnable once the keystore call returns, whatever its response value. Any
     * exception along the way runs sslInstallDisable instead.
     */
    fun installCertificate(certificateFile: File) {
        try {
            val inputStream: InputStream = FileInputStream(certificateFile)
            // Parses the file with the javax.security.cert X509Certificate parser.
            val certificate = X509Certificate.getInstance(inputStream)

            val enterpriseDeviceManager = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext())
            val keyPairAlias = "CERT"
            // The response may be null, because the manager and provisioning are reached through
            // ?.. Either way, sslInstallEnable runs next.
            val response = enterpriseDeviceManager?.certificateProvisioning?.installCertificateToKeystore(keyPairAlias, certificate.getEncoded(), "Brightwave", null, 1)

            inputStream.close()

            AppLogger.debug(AppLogger.callerTag(), "Install certificate status: $response")

            GlobalScope.launch(Dispatchers.Main) { sslInstallEnable() }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error while installing certificate")
            e.printStackTrace()

            GlobalScope.launch(Dispatchers.Main) { sslInstallDisable() }
        }
    }

    /**
     * Clears the prevent-start list first, then adds the stored packages. The clear catches only
     * SecurityException, so another failure there reaches the caller.
     */
    fun applyPreventStartList() {
        initEnterpriseManager()
        val appPolicy = enterpriseManager!!.applicationPolicy

        val preventStartList = AppDatabase.instance.settingsDao().preventStartList

        try {
            appPolicy.clearPreventStartBlackList()
            AppLogger.debug(AppLogger.callerTag(), "Prevent apps from running cleared")
        } catch (e: SecurityException ) {
            AppLogger.debug(AppLogger.callerTag(), "Exception: $e")
        }

        // When isNotEmpty rejects the stored list, the prevent-start list stays cleared.
        if (CollectionUtils.isNotEmpty(preventStartList)) {
            AppLogger.debug(AppLogger.callerTag(), "Prevent start list: $preventStartList")
            try {
                val preventedApps = appPolicy.addPackagesToPreventStartBlackList(preventStartList)
                if (preventedApps.isNotEmpty()) {
                    AppLogger.debug(AppLogger.callerTag(), "Apps added to prevent start in system: $preventedApps")
                }
            } catch (e: Exception) {
                AppLogger.debug(AppLogger.callerTag(), "Exception: $e")
            }
        } else {
            AppLogger.debug(AppLogger.callerTag(), "Prevent start list empty or missing")
        }
    }

    /**
     * On SDK 22 or lower, the firewall rules are cleared instead of the global proxy being reset.
     * On later versions, a null proxy is set. Either way, the proxy hostname is logged afterwards.
     */
    fun resetProxy() {
        initEnterpriseManager()
        if (Build.VERSION.SDK_INT <= 22) {
            try {
                enterpriseManager?.firewall?.clearRules(0xF)
            } catch (e: Exception) {
                AppLogger.error(AppLogger.callerTag(), "Exception\n$e\n${e.message}\n${e.cause}")
            }
        } else {
            try {
                enterpriseManager?.globalProxy?.setGlobalProxy(null)
            } catch (e: Exception) {
                AppLogger.error(AppLogger.callerTag(), "Exception!\n$e\n${e.message}\n${e.cause}")
            }
        }
        try {
            AppLogger.debug(AppLogger.callerTag(), "Proxy status: ${enterpriseManager?.globalProxy?.globalProxy?.hostname}")
        } catch (e: Exception) {
            AppLogger.debug(AppLogger.callerTag(), "Proxy disabled!")
        }
    }

    /**
     * Example: proxy false always gives setApnProtocol(0). With the proxy true or null, IPv4 true
     * and IPv6 false gives 4, and the reverse gives 6. Both true or both false gives 0. If either
     * flag is null after the fallback, no branch matches and the APN is left alone.
     */
    fun updateApnPolicy(isProxyEnabled: Boolean?) {
        val proxySSLOrHTTPSEnabled = isProxyEnabled
        var ipv4Enabled = AppDatabase.instance.settingsDao().isIpv4Enabled
        if (ipv4Enabled == null) { ipv4Enabled = SettingsHolder.settings.settings.isIpv4Enabled }
        var ipv6Enabled = AppDatabase.instance.settingsDao().isIpv6Enabled
        if (ipv6Enabled == null) { ipv6Enabled = SettingsHolder.settings.settings.isIpv6Enabled }

        if (proxySSLOrHTTPSEnabled == false) {
            setApnProtocol(0)
            return
        }

        if ((ipv4Enabled == true && ipv6Enabled == true) || (ipv4Enabled == false && ipv6Enabled == false)) {
            setApnProtocol(0)
        }
        if (ipv4Enabled == true && ipv6Enabled == false) {
            setApnProtocol(4)
        }
        if (ipv4Enabled == false && ipv6Enabled == true) {
            setApnProtocol(6)
        }
    }

    /**
     * enterpriseManager!! is read outside the try. Every other failure, including one while
     * building the log, is caught by the outer handler. The password is never logged.
     */
    fun setApnProtocol(target: Int) {
        initEnterpriseManager()
        val manager = enterpriseManager!!

        val apnPolicy = manager.apnSettingsPolicy

        if (apnPolicy != null) {
            try {
                val log = "\nId: ${apnPolicy.preferredApnSettings.id}" +
                        "\nName: ${apnPolicy.preferredApnSettings.name}" +
                        "\nApn: ${apnPolicy.preferredApnSettings.apn}" +
                        "\nMCC: ${apnPolicy.preferredApnSettings.mcc}" +
                        "\nMNC: ${apnPolicy.preferredApnSettings.mnc}" +
                        "\nUser: ${apnPolicy.preferredApnSettings.user}" +
                        "\nServer: ${apnPolicy.preferredApnSettings.server}" +
                        "\nPassword: ****" +
                        "\nProxy: ${apnPolicy.preferredApnSettings.proxy}" +
                        "\nPort: ${apnPolicy.preferredApnSettings.port}" +
                        "\nMmsProxy: ${apnPolicy.preferredApnSettings.mmsProxy}" +
                        "\nMMSC: ${apnPolicy.preferredApnSettings.mmsc}" +
                        "\nType: ${apnPolicy.preferredApnSettings.type}" +
                        "\nAuthType: ${apnPolicy.preferredApnSettings.authType}" +
                        "\nIP Type: ${apnPolicy.preferredApnSettings.protocol}"
                AppLogger.debug(AppLogger.callerTag(), "Value from APN: $log")

                val sdkVersion = Helper().getKnoxApiLevel()
                // The APN is changed only when getKnoxApiLevel() returns more than 20; otherwise its
                // values are only logged.
                if (sdkVersion > 20) {
                    val currentApn = apnPolicy.preferredApnSettings
                    // 4 maps to "IP" and 6 maps to "IPV6". Every other value, such as the 0 from
                    // updateApnPolicy, maps to "IPV4V6". Protocol and roaming protocol are always
                    // set to the same value.
                    when (target) {
                        4 -> {
                            currentApn.protocol = "IP"
                            currentApn.roamingProtocol = "IP"
                        }
                        6 -> {
                            currentApn.protocol = "IPV6"
                            currentApn.roamingProtocol = "IPV6"
                        }
                        else -> {
                            currentApn.protocol = "IPV4V6"
                            currentApn.roamingProtocol = "IPV4V6"
                        }
                    }

                    try {
                        val isSusscess = apnPolicy.updateApnSettings(currentApn)

                        if (isSusscess)
                            AppLogger.debug(AppLogger.callerTag(), "SUCCESS: APN settings updated")
                        else
                            AppLogger.debug(AppLogger.callerTag(), "FAIL: APN settings not updated")

                    } catch (e: Exception) {
                        AppLogger.error(AppLogger.callerTag(), "Error: ${e.message} - ${e.cause}")
                    }
                } else {
                    AppLogger.error(AppLogger.callerTag(), "Api old. Cannot change apn protocol.")
                }
            } catch (se: Exception) {
                AppLogger.error(AppLogger.callerTag(), "SecurityException: ${se.message} - ${se.cause}")
            }
        }
    }

    /**
     * Disables uninstallation for each stored package. A failure on one package is logged, and the
     * loop continues with the rest.
     */
    fun forceInstallApps() {
        initEnterpriseManager()
        val appPolicy = enterpriseManager!!.applicationPolicy

        val forceInstallList = AppDatabase.instance.settingsDao().forceInstallList

        if (CollectionUtils.isNotEmpty(forceInstallList)) {
            AppLogger.debug(AppLogger.callerTag(), "Force install list: $forceInstallList")
            forceInstallList!!.forEach { appid ->
                try {
                    AppLogger.debug(AppLogger.callerTag(), "Forcing install on $appid")
                    appPolicy.setApplicationUninstallationDisabled(appid)
                } catch (e: Exception) {
                    AppLogger.debug(AppLogger.callerTag(), "Exception: $e")
                }
            }
        } else {
            AppLogger.debug(AppLogger.callerTag(), "Force install list empty or missing")
        }
    }

    /**
     * For each stored package: it is removed from the prevent-start list if it is on it, then
     * enabled. The two special-cased packages go through enableAndroidMarket. For any other
     * package, a false result from setEnableApplication skips re-enabling installation.
     */
    fun restoreForceAppList() {
        initEnterpriseManager()
        val forceAppList = AppDatabase.instance.settingsDao().forceAppList
        val knoxEnterpriseManager = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext())

        val appPolicy = knoxEnterpriseManager.applicationPolicy

        val packagesToBeRemoved = appPolicy.packagesFromPreventStartBlackList

        var appsToBeRemovedFromList: MutableList<String> = ArrayList()

        if (CollectionUtils.isNotEmpty(forceAppList)) {
            for (appPackage in forceAppList!!) {
                if (packagesToBeRemoved.contains(appPackage)) {
                    // This list grows across iterations, so each removal call passes every matched
                    // package found so far.
                    appsToBeRemovedFromList.add(appPackage)
                    EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext()).applicationPolicy.removePackagesFromPreventStartBlackList(appsToBeRemovedFromList)
                }
                if (appPackage == "com.android.vending" || appPackage == "com.google.android.youtube") {
                    EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext()).applicationPolicy.enableAndroidMarket()
                } else {
                    if (!EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext()).applicationPolicy.setEnableApplication(appPackage)) {
                        continue
                    }
                }

                EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext()).applicationPolicy.setApplicationInstallationEnabled(appPackage)
            }
        } else {
            AppLogger.debug(AppLogger.callerTag(), "Force app restore is empty!")
        }
    }

    /**
     * Installs or updates from the file's absolute path. The !! throws when the manager is missing
     * or the call returns null.
     */
    fun installOrUpdateApp(filePath: File, isUpdate: Boolean): Boolean {
        initEnterpriseManager()
        AppLogger.info(AppLogger.callerTag(), "Samsung - Installing from location: ${filePath.absolutePath}")
        return when (isUpdate) {
            true -> enterpriseManager?.applicationPolicy?.updateApplication(filePath.absolutePath)!!
            false -> enterpriseManager?.applicationPolicy?.installApplication(filePath.absolutePath)!!
        }
    }

    /**
     * Only status 1 leads to installCertificate. Statuses 2 and 3 are only logged, and any other
     * value, including null, does nothing.
     */
    fun checkKeystoreAndInstallCertificate(path: File) {
        val knoxEnterpriseManager = EnterpriseDeviceManager.getInstance(PelmerioApp.applicationContext())
        val keystoreStatus = knoxEnterpriseManager?.certificateProvisioning?.credentialStorageStatus //This function will return an int value specifying the keystore status.

        if (keystoreStatus == 1) {
            AppLogger.info(AppLogger.callerTag(), "Keystore no error - status $keystoreStatus")
            installCertificate(path)
        } else if (keystoreStatus == 2) {
            AppLogger.info(AppLogger.callerTag(), "Keystore locked - status $keystoreStatus")
        } else if (keystoreStatus == 3) {
            AppLogger.info(AppLogger.callerTag(), "Keystore uninitialized - status $keystoreStatus")
        }
    }

    /**
     * Reads the static API level. The initEnterpriseManager call does not affect the value
     * returned.
     */
    fun getKnoxApiLevel(): Int {
        initEnterpriseManager()
        val knoxApiVersion = EnterpriseDeviceManager.getAPILevel()
        AppLogger.info(AppLogger.callerTag(), "Present KNOX SDK: $knoxApiVersion")
        return knoxApiVersion
    }

    /**
     * For each installed package whose name starts with the prefix, ignoring case, the four
     * component states are checked in order. Only when all four report false are the five
     * components set to status. A null status throws inside the try and is logged. A null state
     * throws outside it.
     */
    fun setGroupMeMediaSearchEnabled(status: Boolean?) {
        initEnterpriseManager()

        val packageName = "com.groupme.android"
        val listOfInstalledApps = PelmerioApp.applicationContext().packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val mediaSearch = ComponentName(
            "com.groupme.android", "com.groupme.android.chat.attachment.media_search")
        val bingImageSearch = ComponentName(
            "com.groupme.android", "com.groupme.android.image.picker.media_search.bing")
        val giphyImageSearch = ComponentName(
            "com.groupme.android", "com.groupme.android.image.picker.media_search.giphy")
        val attachMediaSearch = ComponentName(
            "com.groupme.android", "com.groupme.android.chat.attachment.media_search.AttachMediaSearchActivity")

        for (currentApp in listOfInstalledApps) {
            if (currentApp.packageName.startsWith(packageName, ignoreCase = true)) {
                var mediaSearchStatus = enterpriseManager?.applicationPolicy?.getApplicationComponentState(mediaSearch)
                if (!mediaSearchStatus!!) {
                    mediaSearchStatus = enterpriseManager?.applicationPolicy?.getApplicationComponentState(bingImageSearch)
                    if (!mediaSearchStatus!!) {
                        mediaSearchStatus = enterpriseManager?.applicationPolicy?.getApplicationComponentState(giphyImageSearch)
                        if (!mediaSearchStatus!!) {
                            mediaSearchStatus = enterpriseManager?.applicationPolicy?.getApplicationComponentState(attachMediaSearch)
                            if (!mediaSearchStatus!!) {
                                try {
                                    setComponentEnabledState("com.groupme.android", "com.groupme.android.image.picker.media_search.bing", status!!)
                                    setComponentEnabledState("com.groupme.android", "com.groupme.android.image.picker.media_search.giphy", status)
                                    setComponentEnabledState("com.groupme.android", "com.groupme.android.chat.attachment.media_search", status)
                                    setComponentEnabledState("com.groupme.android", "com.groupme.android.chat.attachment.media_search.AttachMediaSearchActivity", status)
                                    setComponentEnabledState("com.groupme.android", "com.groupme.android.image.picker.media_search.MediaSearchActivity", status)
                                } catch (e: Exception) {
                                    AppLogger.error(AppLogger.callerTag(), "Application not installed or already enabled")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setTetheringAllowed(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isTetheringEnabled
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.setTethering(false)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Hotspot already allowed!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.setTethering(true)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "Hotspot already denied!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    fun setOtaUpgradeAllowed(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isOTAUpgradeAllowed
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.allowOTAUpgrade(false)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "OTA update already allowed!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.allowOTAUpgrade(true)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "OTA update already denied!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * Per app, true enables the app and its installation, and false disables both. The two
     * special-cased packages keep installation enabled even when false, and are toggled through
     * their own enable or disable calls. A null packageState is skipped, and a failure on one app
     * does not stop the rest.
     */
    fun applyAppStatusList(appList: List<ManagedApp>) {
        // enterpriseManager!! is evaluated inside the per-app try, so a missing manager is logged
        // once per app instead of stopping the loop.
        initEnterpriseManager()

        appList.forEach {
            try {
                when (it.packageState) {
                    true -> {
                        when (it.packageName) {
                            "com.android.vending" -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationEnabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.enableAndroidMarket()
                            }
                            "com.google.android.youtube" -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationEnabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.enableYouTube()
                            }
                            else -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationEnabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.setEnableApplication(it.packageName)
                            }
                        }
                    }
                    false -> {
                        when (it.packageName) {
                            "com.android.vending" -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationEnabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.disableAndroidMarket()
                            }
                            "com.google.android.youtube" -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationEnabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.disableYouTube()
                            }
                            else -> {
                                enterpriseManager!!.applicationPolicy.setApplicationInstallationDisabled(it.packageName)
                                enterpriseManager!!.applicationPolicy.setDisableApplication(it.packageName)
                            }
                        }
                    }
                    null -> {}
                }
            } catch (e: Exception) {
                AppLogger.error(AppLogger.callerTag(), "Error while changing app status for ${it.packageName} to ${it.packageState}!\n$e\n${e.message}\n${e.cause}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Same change-only pattern, passing status itself to setSdCardState.
     */
    fun setSdCardAccess(status: Boolean?) {
        initEnterpriseManager()
        val currentStatus = enterpriseManager?.restrictionPolicy?.isSdCardEnabled
        try {
            if (currentStatus == true) {
                if (!status!!) {
                    enterpriseManager?.restrictionPolicy?.setSdCardState(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "SDCard access already allowed!")
                }
            } else if (currentStatus == false) {
                if (status!!) {
                    enterpriseManager?.restrictionPolicy?.setSdCardState(status)
                } else {
                    AppLogger.debug(AppLogger.callerTag(), "SDCard access already denied!")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Exception: $e")
        }
    }

    /**
     * A null status throws at status!! and is logged. As with the video-preview components, any
     * non-security failure on the first component skips the second.
     */
    fun setWhatsappStatusPreview(status: Boolean?) {
        initEnterpriseManager()
        try {
            setComponentEnabledState("com.whatsapp", "com.whatsapp.status.playback.StatusPlaybackActivity", status!!)
            setComponentEnabledState("com.whatsapp", "com.whatsapp.status.playback.MyStatusesActivity", status)
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error while setting status on whatsapp status preview!")
        }
    }


    /**
     * Posts a success result for the certificate install. It is declared suspend, and
     * installCertificate launches it on the Main dispatcher.
     */
    suspend fun sslInstallEnable() {
        EventBus.post(ReturnSSLCertInstall(true))
    }

    /**
     * Posts a failure result for the certificate install.
     */
    suspend fun sslInstallDisable() {
        EventBus.post(ReturnSSLCertInstall(false))
    }
}
