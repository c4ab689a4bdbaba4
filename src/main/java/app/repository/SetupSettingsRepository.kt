package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.SettingsDao
import app.data.model.SetupSettings

class SetupSettingsRepository(private val settingsDao: SettingsDao) {

    /**
     * The stored row with id 0; the database is seeded with it before setup starts.
     */
    fun getSettings(): SetupSettings {
        return settingsDao.getAllSettings().first()
    }

    fun getAllSettings(): List<SetupSettings> {
        return settingsDao.getAllSettings()
    }

    fun observeSettings(): LiveData<SetupSettings> {
        return settingsDao.getSettingsLiveData()
    }

    fun saveSettings(settings: SetupSettings) {
        settingsDao.insert(settings)
    }
}
