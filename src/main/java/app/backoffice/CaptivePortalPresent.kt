/*
 * Posts a WifiResult of true on the event bus when run.
 */
package app.backoffice

class CaptivePortalPresent {

    suspend fun run() {
        EventBus.post(WifiResult(true))
    }
}
