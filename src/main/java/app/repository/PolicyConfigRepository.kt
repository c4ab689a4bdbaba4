package app.repository

import app.data.dao.PolicyConfigDao
import app.data.model.PolicyConfig

class PolicyConfigRepository(private val policyConfigDao: PolicyConfigDao) {

    fun getAllPolicyConfigs(): List<PolicyConfig> {
        return policyConfigDao.getAllPolicies()
    }

    fun insertPolicyConfig(policyConfig: PolicyConfig) {
        policyConfigDao.insert(policyConfig)
    }

    /** Whether the policy lets the device-info screen show the app id; null while no policy says. */
    fun isIdPermissionEnabled(): Boolean? {
        return getAllPolicyConfigs().firstOrNull()?.allowAppidDisplay
    }
}
