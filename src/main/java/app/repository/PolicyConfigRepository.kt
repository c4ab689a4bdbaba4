package app.repository

import app.data.dao.DeviceInfoDao
import app.data.model.PolicyConfig

class PolicyConfigRepository(private val policyConfigDao: DeviceInfoDao) {

    fun getAllPolicyConfigs(): List<PolicyConfig> {
        return policyConfigDao.getAllDeviceInfo()
    }

    fun insertPolicyConfig(policyConfig: PolicyConfig) {
        policyConfigDao.insert(policyConfig)
    }

    /** Whether the policy lets the device-info screen show the app id; null while no policy says. */
    fun isIdPermissionEnabled(): Boolean? {
        return getAllPolicyConfigs().firstOrNull()?.allowAppidDisplay
    }
}
