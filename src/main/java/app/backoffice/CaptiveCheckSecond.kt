package app.backoffice

class CaptiveCheckSecond {

    /**
     * Always publishes a WifiResult with isCaptivePortal true, regardless of network state.
     */
    suspend fun run() {
        EventBus.post(WifiResult(true))
    }
}
