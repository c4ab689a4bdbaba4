/*
 * Shares state across the setup screens: it reads and saves setup settings, exposes the remote app
 * config as LiveData, and picks the navigation action that follows each setup screen. Both
 * repositories are built from the app database in init. resolveSetupRedirect takes a destination
 * id and returns an action id based on the setup mode, the running app's package name and whether
 * Helper finds a matching package. On the no-match path it records a migration status before
 * choosing the rules screen.
 */
package ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.backoffice.Helper
import app.data.model.SetupSettings
import app.repository.AppConfigRepository
import app.repository.SetupSettingsRepository
import com.pelmerio.mdm.db.AppDatabase
import com.pelmerio.mdm.mkadosh.R
import kotlinx.coroutines.launch
import app.data.model.AppConfigFromRemote

class SetupSharedViewModel(application: Application) : AndroidViewModel(application) {
    private val setupRepository: SetupSettingsRepository
    private val appConfigRepository: AppConfigRepository

    /**
     * Each read queries the repository again, and nothing is cached here.
     */
    val setupSettings: SetupSettings
        get() = setupRepository.getSettings()

    val settingsLiveData: LiveData<SetupSettings>
        get() = setupRepository.observeSettings()

    fun getAppConfigLiveData(): LiveData<AppConfigFromRemote> {
        return appConfigRepository.getConfigLiveData()
    }

    fun insertSettings(settings: SetupSettings) = viewModelScope.launch {
        setupRepository.saveSettings(settings)
    }

    // Maps the current setup destination to the navigation action that follows it.
    fun resolveSetupRedirect(currentId: Int): Int {
        return when (currentId) {
            R.id.fragmentSetupDevAdmin -> {
                val dashboardMode = Helper.setupPath.getMode()
                // In mode 3 only two package names have a next step, and any other package gets
                // currentId back unchanged.
                if (dashboardMode == 3) {
                    when (com.pelmerio.mdm.PelmerioApp.getInstance().packageName) {
                        "com.pelmerio.mdm.tandt" -> R.id.action_global_fragmentSetupMissingPermissions
                        "com.pelmerio.mdm.gt" -> R.id.action_global_fragmentSetupLocation
                        else -> currentId
                    }
                } else {
                    R.id.action_fragmentSetupDevAdmin_to_fragmentSetupDeviceApi
                }
            }
            // For example, on a package other than the three named here, the result depends on
            // findMatchingPackage. A non-null result leads to migration, while null stores
            // migrationStatus "no" and goes to the rules screen.
            R.id.fragmentSetupDeviceApi -> {
                val packageName = com.pelmerio.mdm.PelmerioApp.getInstance().packageName
                if (packageName == "com.pelmerio.mdm.gt" || packageName == "com.pelmerio.mdm.gtsafe") {
                    R.id.action_global_fragmentSetupLocation
                } else if (packageName == "com.pelmerio.mdm.tandt") {
                    R.id.action_global_fragmentSetupMissingPermissions
                } else {
                    val foundPelmerioApp = Helper().findMatchingPackage()
                    if (foundPelmerioApp != null) {
                        R.id.action_global_setupFragmentMigration
                    } else {
                        Helper().saveSetting("migrationStatus", "no")
                        R.id.action_global_fragmentSetupSetRules
                    }
                }
            }
            // Both screens end the same way as the last branch above, so a change to the migration
            // check belongs in both places.
            R.id.fragmentSetupMissingPermissions, R.id.fragmentSetupLocation -> {
                val foundPelmerioApp = Helper().findMatchingPackage()
                if (foundPelmerioApp != null) {
                    R.id.action_global_setupFragmentMigration
                } else {
                    Helper().saveSetting("migrationStatus", "no")
                    R.id.action_global_fragmentSetupSetRules
                }
            }
            R.id.fragmentSetupPrivacy -> {
                R.id.action_fragmentSetupPrivacy_to_fragmentSetupDevAdmin
            }
            else -> {
                // Ids with no rule come back as is, so callers get a destination id rather than an
                // action id.
                currentId
            }
        }
    }

    init {
        setupRepository = SetupSettingsRepository(AppDatabase.getDatabase(application).setupSettingsDao())
        appConfigRepository = AppConfigRepository(AppDatabase.getDatabase(application).appConfigDao())
    }

}
