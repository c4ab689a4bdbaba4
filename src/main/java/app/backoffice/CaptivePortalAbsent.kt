/*
 * Posts a WifiResult of false on the event bus when run.
 */
package app.backoffice

class CaptivePortalAbsent {

    suspend fun run() {
        EventBus.post(WifiResult(false))
    }
}
