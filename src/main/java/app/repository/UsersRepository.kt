/*
 * Reads stored user accounts, falling back to policy defaults when none is stored, and adds
 * accounts on the IO dispatcher.
 */
package app.repository

import app.backoffice.DefaultPolicyConfig
import app.data.dao.UserDetailsDao
import app.data.model.UserDetailsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UsersRepository(private val userDetailsDao: UserDetailsDao) {
    init {
        userDetailsDao.observeAccounts()
    }

    fun addUser(user: UserDetailsEntity) = GlobalScope.launch(Dispatchers.IO) {
        userDetailsDao.insert(user)
    }

    fun getUser(): UserDetailsEntity {
        // Takes the first secondary account. An empty list yields the policy fallback user
        // instead.
        return userDetailsDao.getSecondaryAccounts()!!.firstOrNull() ?: DefaultPolicyConfig.fallbackUser()
    }

    fun getDefaultUser(): UserDetailsEntity {
        // Follows the same pattern for primary accounts, using the policy default account when the
        // list is empty.
        return userDetailsDao.getPrimaryAccounts()!!.firstOrNull() ?: DefaultPolicyConfig.defaultAccount()
    }

    /** The filtering account's name, or null while none is stored. */
    fun getLoginInfo(): String? {
        return userDetailsDao.getSecondaryAccounts().firstOrNull()?.username
    }
}
