/*
 * Exposes one Compose local for the lifecycle owner, picked once when the object initializes and
 * read through lifecycleOwner. The init block first uses reflection to fetch the local that
 * Compose UI defines. If that class or getter cannot be loaded, the getter is marked Deprecated,
 * the call throws, or the result is not a ProvidableCompositionLocal, it builds a static local
 * instead. That local's default throws, so reading it without a provider fails at once.
 */
package app.compose.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalLifecycleOwnerHolder {

    private val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>

    /**
     * Default factory for the fallback local: reading the local with no provider throws
     * IllegalStateException. One shared instance is reused.
     */
    private class DefaultLifecycleOwnerProvider private constructor() :
        () -> LifecycleOwner {
        override fun invoke(): LifecycleOwner {
            throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        }

        companion object {
            val instance = DefaultLifecycleOwnerProvider()
        }
    }

    @JvmStatic
    val lifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
        get() = localLifecycleOwner

    // Looks up the LocalLifecycleOwner provided by Compose UI, if it is present
    private fun findLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? {

        try {
            // Loads through the class loader that loaded LifecycleOwner. A null loader makes the
            // !! throw, which the catch below turns into a null result.
            val cl = LifecycleOwner::class.java.classLoader!!
            val clazz = cl.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val clazzGetLocalLifecycleOwner = clazz.getMethod("getLocalLifecycleOwner")
            // A getter carrying this annotation is not used
            for (annotation in clazzGetLocalLifecycleOwner.annotations) {
                if (annotation is Deprecated) {
                    return null
                }
            }
            // The getter is static, so no receiver is passed.
            val invoke = clazzGetLocalLifecycleOwner.invoke(null)
            return invoke as? ProvidableCompositionLocal<LifecycleOwner>
        } catch (ignore: Throwable) {
        }
        return null
    }


    /**
     * Runs before lifecycleOwner can be read, so the private local is set exactly once.
     */
    init {
        localLifecycleOwner = findLocalLifecycleOwner()
        // Fall back to a local that fails when no owner is provided
            ?: staticCompositionLocalOf(DefaultLifecycleOwnerProvider.instance)

    }

}
