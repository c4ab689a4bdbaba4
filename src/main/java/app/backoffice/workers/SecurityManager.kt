package app.backoffice.workers

import app.backoffice.DefaultPolicyConfig
import app.backoffice.Helper
import app.data.model.UserDetailsEntity
import com.pelmerio.mdm.db.AppDatabase

/**
 * Puts a checked filtering account in place on a device whose SSL certificate is not installed yet.
 */
class SecurityManager {

    /**
     * Stores the account as the filtering user, then fetches this app's SSL certificate from the
     * back end and installs it through the device-policy controller, which posts
     * ReturnSSLCertInstall with the outcome.
     */
    fun applyCredentials(username: String, password: String) {
        AppDatabase.usersRepository.addUser(UserDetailsEntity(DefaultPolicyConfig.FILTERING_ACCOUNT, username, password))
        Helper().setCredentialsRegistered(true)
        Helper().fetchSslCertificate()
    }
}
