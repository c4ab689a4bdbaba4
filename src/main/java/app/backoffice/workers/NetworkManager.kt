package app.backoffice.workers

/**
 * The device's network as the app sees it.
 */
class NetworkManager {

    /** The network gives no answer the app needs, such as no DNS server while offline. */
    class NetworkException(message: String) : Exception(message)
}
