/*
 * Starts the core service, then updates and applies policy with the label rulesUpdate.
 */
package app.backoffice

class SetRulesTask {

    suspend fun run() {
        Helper().startCoreService()
        Helper().updateAndApplyPolicy("rulesUpdate")
    }
}
