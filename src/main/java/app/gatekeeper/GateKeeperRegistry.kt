package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {


    private val gateKeepersByAppId = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    // Get list of gatekeepers by app id
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val keeperMap = gateKeepersByAppId[appId]
        // Null if the app was never set; an empty list if it was set with none.
        return keeperMap?.values?.toList()
    }

    // Set list of gatekeepers by app id
    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val keeperMap = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // With duplicate names, the later entry in the list wins.
            keeperMap[gateKeeper.name] = gateKeeper
        }
        // Built fully before the put, so readers get the old or new set, never a partial one.
        gateKeepersByAppId[appId] = keeperMap
    }
}
