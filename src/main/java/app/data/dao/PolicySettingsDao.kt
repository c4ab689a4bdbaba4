package app.data.dao

import app.data.model.PolicyConfig

/**
 * The stored policy's settings (row 0) as the device policy reads them; null while no policy, or
 * no such value, is stored.
 */
class PolicySettingsDao(private val policyDao: PolicyConfigDao) {
    private val policy: PolicyConfig?
        get() = policyDao.getPolicy()

    val remoteExclusions: ArrayList<String>?
        get() = policy?.fullBypassProxyKnox
    val isFirewallEnabled: Boolean?
        get() = policy?.firerules
    val preventStartList: ArrayList<String>?
        get() = policy?.preventStart
    val forceInstallList: ArrayList<String>?
        get() = policy?.forceInstall
    val forceAppList: ArrayList<String>?
        get() = policy?.forceRestoreAppsList
    val isIpv4Enabled: Boolean?
        get() = policy?.apnEnforce
    val isIpv6Enabled: Boolean?
        get() = policy?.apnEnforceV6
}
