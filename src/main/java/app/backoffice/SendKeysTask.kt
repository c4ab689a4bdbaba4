/*
 * Sends unique keys through a new NetworkManager and returns a status string embedding the result.
 */
package app.backoffice

import app.backoffice.workers.NetworkManager

class SendKeysTask {

    suspend fun run(): String {
        val sent = NetworkManager().sendUniqueKeys()
        return "complete send keys: ${sent}"
    }
}
