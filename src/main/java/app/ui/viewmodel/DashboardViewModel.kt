package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.model.PolicyConfig
import app.data.model.UserDetailsEntity
import com.pelmerio.mdm.db.AppDatabase

/**
 * What the dashboard's screens redraw from: the stored accounts and the stored policy.
 */
class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    val credentials: LiveData<List<UserDetailsEntity>> = AppDatabase.userDetailsDao().observeAccounts()

    /** The policy is stored as row 0. */
    val policies: LiveData<List<PolicyConfig>> = AppDatabase.getInstance(application).policyConfigDao().getPoliciesLiveData(0)
}
