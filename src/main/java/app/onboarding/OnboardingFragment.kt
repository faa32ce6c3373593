/*
 * Base for onboarding pages that load their content once. Loading happens either as soon as the
 * view exists or when the pager first selects the page. activate starts the one-time load: visible
 * requests go through the visibleState flow, which is collected after the view is created, and
 * other requests wait for RESUMED. requestLoad marks the page as driven by a pager, which stops
 * onViewCreated from activating it.
 */
package app.onboarding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class OnboardingFragment : Fragment() {
    protected abstract val layoutResId: Int

    private val viewCreatedFlag = AtomicBoolean(false)
    private var loadStartedFlag = AtomicBoolean(false)
    private var loadRequestedFlag = AtomicBoolean(false)
    private val visibleState = MutableStateFlow(false)

    open fun onPrepare() {}

    protected open fun onViewReady() {}

    protected abstract fun loadContent()

    fun requestLoad() {
        loadRequestedFlag.compareAndSet(false, true)
    }

    fun activate(visible: Boolean) {
        if (!loadStartedFlag.compareAndSet(false, true)) return

        if (visible) {
            // A StateFlow keeps its latest value, so setting true before the view exists still
            // reaches the collector started in onViewCreated.
            visibleState.value = true
        } else {
            // This path waits for RESUMED and skips onPrepare, because the pager's selection
            // handler calls onPrepare itself.
            lifecycleScope.launchWhenResumed {
                loadContent()
            }
        }
    }

    private fun observeVisibility(view: View, savedInstanceState: Bundle?) {
        // For example, a fragment that never had requestLoad called loads right away with visible
        // set to true.
        if (!loadRequestedFlag.get()) {
            // No one call "load"
            activate(true)
        }

        visibleState.onEach { visible ->
            if (visible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    onPrepare()
                    loadContent()
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeVisibility(view, savedInstanceState)
        if (viewCreatedFlag.compareAndSet(false, true)) {
            onViewReady()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(layoutResId, null)?.also {
            if (FirstOpenSdk.isFirstOpenEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                it.isForceDarkAllowed = false
        }
    }

    open fun onPageUnselected() {}
}
