/*
 * Extension that returns the ServiceManager singleton and does not use its receiver.
 */
package util

fun Services.getManager(): ServiceManager {
    return ServiceManager.getInstance()
}
