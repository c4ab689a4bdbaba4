package app.mdm.core.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The apps store screen's state; the screen keeps none yet.
 */
class AppsStoreViewModel : ViewModel()
