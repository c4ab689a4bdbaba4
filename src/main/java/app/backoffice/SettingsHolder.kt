package app.backoffice

import android.os.Build
import android.provider.Settings.Secure
import androidx.core.content.pm.PackageInfoCompat
import app.data.model.AppDetails
import app.data.model.PolicyConfig
import app.data.model.SetupSettings
import app.support.info.SupportContact
import com.google.gson.Gson
import com.pelmerio.mdm.PelmerioApp

/**
 * The app's built-in settings: where the management back end is, and the defaults the database is
 * seeded with on a first run.
 */
class SettingsHolder {

    /** The filtering account's name while none is stored. */
    val defaultUsername: String
        get() = DefaultPolicyConfig.fallbackUser().username

    /** A server the app talks to (the management back end, the geolocation service, the update
     * downloads); a run or
     * test may point it at another host. */
    class ServerConfig(var scheme: String, var host: String, var port: Int) {
        fun baseUrl(): String = "$scheme://$host:$port/"
    }

    /** What the device policy applies while the stored policy does not say. */
    class DeviceSettings(val isFirewallEnabled: Boolean, val isIpv4Enabled: Boolean, val isIpv6Enabled: Boolean)

    class Settings(
        val serverConfig: ServerConfig,
        val locationService: ServerConfig,
        val updateServer: ServerConfig,
        var captiveCheckUrl: String,
        var portalUrl: String,
        val defaultProxyExclusions: List<String>,
        val settings: DeviceSettings
    )

    companion object {
        private val instance = SettingsHolder()

        @JvmStatic
        fun getInstance(): SettingsHolder = instance

        @JvmField
        val settings = Settings(
            ServerConfig("https", "mdm.example", 443),
            ServerConfig("http", "ip-api.com", 80),
            ServerConfig("https", "updates.example", 443),
            "http://connectivitycheck.gstatic.com/generate_204",
            "http://portal.example",
            listOf("localhost", "127.0.0.1"),
            DeviceSettings(isFirewallEnabled = false, isIpv4Enabled = true, isIpv6Enabled = false)
        )

        /** Where each app's users reach support. */
        val supportContacts = mapOf(
            "com.pelmerio.mdm.mkadosh" to SupportContact("+1-555-0100", "support@mdm.example", "https://mdm.example/help")
        )

        /** The packages of the earlier client that setup migrates from; the last is this
         * customer's own. */
        val packageNames = listOf("com.pelmerio", "com.pelmerio.androliv", "com.pelmerio.mkadosh")

        fun defaultAppDetails(): AppDetails {
            val context = PelmerioApp.context
            val androidId = Secure.getString(context.contentResolver, Secure.ANDROID_ID) ?: ""
            val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
            val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"
            return AppDetails(androidId, versionCode, null, null, null, null, null, null, null, true, "stable", deviceInfo, false)
        }

        /** Every setup step still to do. */
        fun defaultSetupSettings(): SetupSettings {
            return SetupSettings(0, false, false, false, 0, false, false)
        }

        /** The setup settings a step falls back on while the stored ones leave a value out. */
        fun getDefaults(): SetupSettings = defaultSetupSettings()

        /**
         * No restriction set until the back end sends the device's policy: the filtering
         * credentials may be changed.
         */
        fun defaultPolicyConfig(): PolicyConfig {
            return Gson().fromJson("{\"allow_change_credentials\":true}", PolicyConfig::class.java)
        }
    }
}
