/*
 * Gives first-open screens a fixed creation order and a launch flag. Subclasses supply a layout id
 * and override one setup hook plus afterCreate. Three equivalent names set the status bar color,
 * and findRequiredView fails early with the view's name when a layout lacks an id.
 */
package com.elrino.firstopen.core

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the first-open screens (splash, language, onboarding): sets the layout from getLayoutId,
 * runs the view setup hook, then afterCreate.
 */
abstract class CoreFirstOpenActivity : AppCompatActivity() {

    /**
     * Stays 0 when onCreate returns early, so getLaunchState shows whether the layout and view
     * setup actually ran.
     */
    private var launchState = 0

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 1 once the layout is set and the views are set up; 0 when the screen is already finishing. */
    fun getLaunchState(): Int = launchState

    /** The view setup hook; subclasses override one of the three names (each calls the next). */
    open fun onInitViews(savedInstanceState: Bundle?) = initViews(savedInstanceState)

    open fun initViews(savedInstanceState: Bundle?) = setupView(savedInstanceState)

    /**
     * The default is empty, so a subclass that overrides none of the three names gets its layout
     * with no setup.
     */
    open fun setupView(savedInstanceState: Bundle?) {}

    open fun afterCreate(bundle: Bundle?) {}

    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun applyStatusBarColor(@ColorInt color: Int) = setStatusBarColor(color)

    fun applyThemeColor(@ColorInt color: Int) = setStatusBarColor(color)

    /** The view with this id; a layout without it fails at once, naming the missing id. */
    fun <T : View> findRequiredView(@IdRes id: Int, name: String): T =
        requireNotNull(findViewById<T>(id)) { "Require id $name in the layout of ${javaClass.simpleName}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When finish was already called, no layout is set and neither the setup hook nor
        // afterCreate runs.
        if (isFinishing) return
        setContentView(getLayoutId())
        onInitViews(savedInstanceState)
        // Set after the setup hook and before afterCreate, so afterCreate already sees 1.
        launchState = 1
        afterCreate(savedInstanceState)
    }
}
