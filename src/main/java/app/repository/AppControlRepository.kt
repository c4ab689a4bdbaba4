package app.repository

import app.data.dao.PolicyConfigDao

/**
 * Which apps the stored policy allows, blocks or restricts, and in which mode it controls them; a
 * list the policy leaves out is empty.
 */
class AppControlRepository(private val policyDao: PolicyConfigDao) {

    class AppControl(
        val appMode: String?,
        val allowedPackages: ArrayList<String>?,
        val blockedPackages: MutableList<String>?,
        val restrictedPackages: MutableList<String>?
    )

    val appControl: AppControl
        get() {
            val policy = policyDao.getPolicy()
            return AppControl(policy?.appMode, policy?.appInstallAllowRules ?: arrayListOf(),
                policy?.appInstallBlockRules ?: arrayListOf(), policy?.blist ?: arrayListOf())
        }
}
