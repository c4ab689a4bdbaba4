/*
 * Seeds the local database with default rows the first time it runs, then asks the helper to open
 * setup. A shared semaphore from the application object serializes callers, and a call backs out
 * early when more than one thread is already waiting. Each default step checks its table and
 * inserts only when the table is empty, so a repeat run leaves existing rows untouched. The steps
 * run one after another, with the config step on the IO dispatcher and the rest on the Default
 * dispatcher.
 */
package app.backoffice.workers

import app.backoffice.AppLogger
import app.backoffice.Helper
import app.backoffice.SettingsHolder
import com.pelmerio.mdm.PelmerioApp
import com.pelmerio.mdm.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageManager {

    /**
     * Runs the seeding steps in a fixed order (app config, app details, setup settings, policy
     * config, keys) while holding one permit of the shared semaphore.
     */
    suspend fun initiateDB() {

        // queueLength counts threads blocked on the semaphore, so with two or more already waiting
        // this call returns without seeding or opening setup.
        if (PelmerioApp.primarySemaphore.queueLength > 1){
            AppLogger.error(tag = AppLogger.callerTag(), "Too many pending inits. Returning")
            return
        }

        AppLogger.debug(tag = AppLogger.callerTag(), "entering semaphore ${PelmerioApp.primarySemaphore.hashCode()} with threads: ${PelmerioApp.primarySemaphore.hasQueuedThreads()} ")
        // Blocks the thread running this coroutine until a permit is free and ignores interrupts
        // while waiting.
        PelmerioApp.primarySemaphore.acquireUninterruptibly()
        // The permit is released however the steps below end, a throw or a cancellation included.
        try {
            // When the config table has rows, nothing is written; otherwise
            // ConfigManager().getAppConfig() is called and its result is not checked here.
            withContext(Dispatchers.IO) {
                AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app config")
                // Setup Config default values
                if (AppDatabase.configRepository.allConfigs.isNotEmpty()) {
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app config not empty!")
                }else {
                    ConfigManager().getAppConfig()
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app config stored!")
                }
            }

            // Inserts the default app details only when the table is empty. A second run therefore
            // adds nothing and overwrites nothing.
            withContext(Dispatchers.Default) {
                AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app details")
                if (AppDatabase.appDetailsRepository.getAllAppDetails().isNotEmpty()) {
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app details not empty!")
                }else {
                    val defaultDetails = SettingsHolder.defaultAppDetails()
                    AppDatabase.appDetailsRepository.insertAppDetails(defaultDetails)
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default app details stored!")
                }
            }

            // Saves the default setup settings only when none are stored yet.
            withContext(Dispatchers.Default) {
                AppLogger.debug(tag = AppLogger.callerTag(), "Init - default setup settings")
                if (AppDatabase.setupRepository.getAllSettings().isNotEmpty()) {
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default setup settings not empty!")
                } else {
                    val defaultSettings = SettingsHolder.defaultSetupSettings()
                    AppDatabase.setupRepository.saveSettings(defaultSettings)
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default setup settings stored!")
                }
            }

            // Inserts the default policy config only when no policy config row exists.
            withContext(Dispatchers.Default) {
                AppLogger.debug(tag = AppLogger.callerTag(), "Init - default policy config")
                // Setup Config default values
                if (AppDatabase.policyRepository.getAllPolicyConfigs().isNotEmpty()) {
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default policy config not empty!")
                }else {
                    AppDatabase.policyRepository.insertPolicyConfig(SettingsHolder.defaultPolicyConfig())
                    AppLogger.debug(tag = AppLogger.callerTag(), "Init - default policy config stored!")
                }
            }

            // Unlike the earlier steps, storeKeys is called on every run without an emptiness
            // check.
            withContext(Dispatchers.Default) {
                AppLogger.debug(tag = AppLogger.callerTag(), "Init - default keys")

                // Store the default keys
                Helper().storeKeys()
            }

            // Finished init
            AppLogger.error(tag = AppLogger.callerTag(), "Finished loading defaults / fetching data from server!")
        } finally {
            AppLogger.debug(tag = AppLogger.callerTag(), "Releasing init semaphore")
            // Helper().openSetup() runs after this release. It is skipped when a step throws or
            // when the early return above was taken.
            PelmerioApp.primarySemaphore.release()
        }

        // Check for setup
        Helper().openSetup()
    }
}
