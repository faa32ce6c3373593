/*
 * Typed remote config keys: each pairs the config key name, also used as the preferences key, with
 * a typed fallback value.
 */
package app.remoteconfig

import configvalue.DefaultValue

/**
 * Each variant is abstract, so concrete keys are declared as subclasses, which cacheRemoteValue
 * tells apart with is checks.
 */
abstract class RemoteKey(open val remoteKey: String) {

    abstract class StringKey(
        remoteKey: String,
        val defaultValue: DefaultValue
    ) : RemoteKey(remoteKey)

    abstract class LongKey(
        remoteKey: String,
        val defaultValue: Long
    ) : RemoteKey(remoteKey)

    abstract class BooleanKey(
        remoteKey: String,
        val defaultValue: Boolean
    ) : RemoteKey(remoteKey)
}
