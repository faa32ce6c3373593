package app.gatekeeper

/**
 * One named flag; within an app, names are unique keys.
 */
data class GateKeeper(
    /**
     * Name of the gate keeper
     */
    val name: String,
    /**
     * Flag to enable gate keeper
     */
    val value: Boolean
)
