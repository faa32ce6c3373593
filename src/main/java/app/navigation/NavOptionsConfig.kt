/*
 * Gathers navigation options through mutable properties and DSL-style methods, then turns them
 * into a NavOptions in build(). Animations go straight into the shared NavOptions.Builder when
 * anim is called, while the launch-single-top, restore-state and pop-up-to values are held in
 * fields and applied only at build time. The pop-up-to target is either an id or a route, and a
 * non-null route is chosen over the id.
 */
package app.navigation

import androidx.annotation.IdRes
import androidx.navigation.AnimBuilder as Builders
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder as PopUpToBuilderHolder

class NavOptionsConfig {

    var singleTop: Boolean = false

    var restoreState: Boolean = false

    var popUpToId: Int = -1
        @IdRes
        get() = field
        set(@IdRes value) {
            field = value
            // Changing the target clears inclusive, so popUpTo has to read the builder's inclusive
            // flag after assigning the id.
            popUpToInclusive = false
        }

    var popUpToRoute: String? = null
        private set(value) {
            if (value != null) {
                require(value.isNotBlank()) {
                    "Cannot pop up to an empty route"
                }
                field = value
                popUpToInclusive = false
            }
        }
    private val builder = NavOptions.Builder()
    private var popUpToInclusive = false
    private var popUpToSaveState = false

    fun anim(animBuilder: Builders.() -> Unit) {
        val anim = Builders().apply(animBuilder)
        this.builder
            .setEnterAnim(anim.enter)
            .setExitAnim(anim.exit)
            .setPopEnterAnim(anim.popEnter)
            .setPopExitAnim(anim.popExit)
    }

    /**
     * Configuración para una operación `popUpTo` a un destino específico en el backstack.
     *
     * Nota: Si se proporciona una ruta mediante [popUpToRoute], tendrá prioridad sobre
     * el valor de [popUpToId].
     */
    fun popUpTo(@IdRes popUpToId: Int, popUpToBuilder: PopUpToBuilderHolder.() -> Unit) {
        this.popUpToId = popUpToId
        this.popUpToRoute = null
        val popUpToOptions = PopUpToBuilderHolder().apply(popUpToBuilder)
        this.popUpToInclusive = popUpToOptions.inclusive
        this.popUpToSaveState = popUpToOptions.saveState
    }

    fun build(): NavOptions = with(builder) {
        setLaunchSingleTop(singleTop)
        setRestoreState(restoreState)
        // If there is no route and popUpTo was never called, the default id -1 is passed with
        // inclusive and saveState both false.
        popUpToRoute?.let {
            setPopUpTo(it, popUpToInclusive, popUpToSaveState)
        } ?: setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)

        build()
    }
}
