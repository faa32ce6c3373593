package app.compose.lifecycle

import androidx.lifecycle.LifecycleOwner
import em.a_2
import q0.h2_2
import q0.x_2

/**
 * Holds a single lifecycle-owner composition local, resolved once when the object is first loaded.
 */
object LocalLifecycleOwnerHolder {

    private val localLifecycleOwner: h2_2

    private class DefaultLifecycleOwnerProvider private constructor() :
        () -> LifecycleOwner {
        override fun invoke(): LifecycleOwner {
            // Reached only when a lookup finds no owner provided above it in the composition.
            throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        }

        companion object {
            val instance = DefaultLifecycleOwnerProvider()
        }
    }

    @JvmStatic
    val lifecycleOwner: h2_2
        get() = localLifecycleOwner

    // Looks up the LocalLifecycleOwner provided by Compose UI, if it is present
    private fun findLocalLifecycleOwner(): h2_2? {

        // Any reflection failure, such as the class or getter being absent, falls through to the
        // failing default below instead of crashing.
        try {
            val cl = LifecycleOwner::class.java.classLoader!!
            val clazz = cl.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val clazzGetLocalLifecycleOwner = clazz.getMethod("getLocalLifecycleOwner")
            // A getter carrying this annotation is not used
            for (annotation in clazzGetLocalLifecycleOwner.annotations) {
                // One matching annotation is enough to reject the getter and use the fallback.
                if (annotation is a_2) {
                    return null
                }
            }
            val invoke = clazzGetLocalLifecycleOwner.invoke(null)
            // A value of any other type is treated as not found, so the fallback is used.
            return invoke as? h2_2
        } catch (ignore: Throwable) {
        }
        return null
    }


    init {
        localLifecycleOwner = findLocalLifecycleOwner()
        // Fall back to a local that fails when no owner is provided
            ?: x_2.f(DefaultLifecycleOwnerProvider.instance)

    }

}
