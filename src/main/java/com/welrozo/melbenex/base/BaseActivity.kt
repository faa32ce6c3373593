/*
 * Generic base for screens that take a layout id and a binding type. onCreate inflates the layout
 * with data binding, ties the binding to this lifecycle, optionally pads the root by the system
 * bars, then runs the setup hook. Every subclass gets the saved-language context through
 * attachBaseContext.
 */
package com.welrozo.melbenex.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import util.LocaleSettings

/**
 * Base of the data-bound screens: inflates [layoutId] as the content view, pads it by the system
 * bars unless [shouldSkipInsets], then calls [initViews].
 */
abstract class BaseActivity<DB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    /**
     * lateinit, so reading it before onCreate has set it throws.
     */
    lateinit var binding: DB

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleSettings.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in the layout's binding expressions update while this activity is
        // active.
        binding.lifecycleOwner = this
        if (!shouldSkipInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // This replaces any padding the root had from its layout. For example, a 24 px
                // status bar and a 48 px navigation bar give top 24 and bottom 48.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        // Runs after binding is set, so overrides can use it. It runs on every onCreate, including
        // after recreation.
        initViews()
    }

    /** Screen set-up, run once the binding exists; the older screens override [initView]. */
    open fun initViews() = initView()

    open fun initView() {}

    /** True for screens that lay themselves out under the system bars. */
    open fun shouldSkipInsets(): Boolean = false

    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
        // commit is asynchronous, so the fragment isn't attached yet when this returns. replace
        // removes the fragments already in the container.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
