/*
 * Turns a credentials check result into an event bus message. Success posts a verify or a return
 * result, depending on the flag given at construction. Failure always posts a failed return
 * result.
 */
package app.backoffice

import app.backoffice.workers.CredentialsManager

class AuthResultHandler (private val verifyOnly: Boolean): CredentialsManager.CredentialsCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            AppLogger.debug(AppLogger.callerTag(), "User authenticated!")
            if (!verifyOnly) {
                EventBus.post(ReturnCredentialsResult(true))
            }
            else {
                EventBus.post(VerifyCredentialsResult(true))
            }
        } else {
            AppLogger.debug(AppLogger.callerTag(), "Username or password incorrect!")
            EventBus.post(ReturnCredentialsResult(false))
        }
    }
}
