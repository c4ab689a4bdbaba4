package app.backoffice

import app.backoffice.workers.CredentialsManager

class AuthResultHandler (private val verifyOnly: Boolean): CredentialsManager.CredentialsCallback {

    /**
     * A failed check always publishes ReturnCredentialsResult(false); verifyOnly only decides
     * which event a success publishes.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            Logger.debug(Logger.callerTag(), "User authenticated!")
            if (!verifyOnly) {
                AppEventBus.publish(ReturnCredentialsResult(true))
            }
            else {
                AppEventBus.publish(VerifyCredentialsResult(true))
            }
        } else {
            Logger.debug(Logger.callerTag(), "Username or password incorrect!")
            AppEventBus.publish(ReturnCredentialsResult(false))
        }
    }
}
