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
}
