package app.backoffice

import app.data.model.UserDetailsEntity

/**
 * The accounts used while none of a type is stored: no username and no password.
 */
object DefaultPolicyConfig {
    const val PRIMARY_ACCOUNT = 1
    const val FILTERING_ACCOUNT = 2

    fun fallbackUser(): UserDetailsEntity {
        return UserDetailsEntity(FILTERING_ACCOUNT, "", "")
    }

    fun defaultAccount(): UserDetailsEntity {
        return UserDetailsEntity(PRIMARY_ACCOUNT, "", "")
    }

    /** The accounts are built on every call, so nothing is cached here to reload. */
    fun refresh() {
    }
}
