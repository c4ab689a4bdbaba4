package app.backoffice

import app.prefs.GlobalSharedPreferences

/**
 * The app's central facade. Members come in with the files that call them.
 */
class Helper {

    fun isCredentialsRegistered(): Boolean {
        return GlobalSharedPreferences.instance.getBoolean(CREDENTIALS_REGISTERED, false)
    }

    /**
     * Starts the core service that runs the local filtering proxy. Left open until that service
     * is in the build.
     */
    fun startCoreService() {
    }

    companion object {
        const val CREDENTIALS_REGISTERED = "credentialsRegistered"
    }
}
