package app.data.dao

import com.pelmerio.mdm.db.AppDatabase

/** The VPN setting of this install's details; null while none are stored. */
class VpnSettingsDao {
    fun isVpnEnabled(): Boolean? = AppDatabase.appDetailsRepository.getAppDetails()?.vpnAlwaysOn
}
