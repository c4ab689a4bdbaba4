package mdm.policy

import app.backoffice.EventBus
import app.backoffice.ReturnSSLCertInstall

class DevicePolicyController {

    suspend fun sslInstallEnable() {
        // Posts ReturnSSLCertInstall(true); sslInstallDisable posts the same event with false.
        EventBus.post(ReturnSSLCertInstall(true))
    }

    suspend fun sslInstallDisable() {
        EventBus.post(ReturnSSLCertInstall(false))
    }
}
