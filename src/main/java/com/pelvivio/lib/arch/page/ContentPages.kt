package com.pelvivio.lib.arch.page

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.bootstrap.CompositeListener
import com.pelvivio.lib.arch.compatibility.AndroidVersionCompatibilityProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.ProgressDialog

/**
 * What the content pages share: the page's view models (registered in contentPageVMList) are
 * watched for foreground loading (a modal spinner) and foreground errors (an alert).
 */
internal class ContentPageStates(private val activity: () -> Activity) {
    val viewModels = mutableListOf<Lazy<ViewModel>>()
    private var progress: ProgressDialog? = null

    /** Also takes the spinner down when the owner is destroyed, so no dialog outlives its page. */
    fun observe(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) showLoading(false)
        })
        viewModels.map { it.value }.filterIsInstance<ContentPageViewModel>().forEach { vm ->
            vm.foregroundLoading.observe(owner) { showLoading(it == true) }
            vm.foregroundError.observe(owner) { error ->
                if (error != null) {
                    showError(error)
                    vm.foregroundError.value = null
                }
            }
        }
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            if (progress == null) progress = ProgressDialog(activity()).also { it.show() }
        } else {
            progress?.dismiss()
            progress = null
        }
    }

    fun showError(error: Throwable) = ErrorHelper(activity(), error).showError()

    /** A (loading, error) pair: the spinner follows loading, a non-null error is shown. */
    fun handlePair(pair: Pair<*, *>?) {
        showLoading(pair?.first == true)
        (pair?.second as? Throwable)?.let { showError(it) }
    }
}

/** An activity whose content follows its page view models; see ContentPageStates. */
abstract class ContentPageActivity : BaseActivityVersionCompatibility() {
    private val states = ContentPageStates { this }
    val contentPageVMList: MutableList<Lazy<ViewModel>> get() = states.viewModels

    /** True lets the content draw under the status bar instead of below it. */
    override fun ignoreTopPadding(): Boolean = false

    /** The status bar's colour (0 keeps the theme's). */
    open fun provideStatusBarColor(): Int = 0

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        provideStatusBarColor().takeIf { it != 0 }?.let { window.statusBarColor = it }
        val content = findViewById<View>(android.R.id.content)
        if (!ignoreTopPadding() && content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, CompositeListener(this))
        }
        states.observe(this)
    }

    fun showContentLoading(loading: Boolean) = states.showLoading(loading)

    fun showError(throwable: Throwable) = states.showError(throwable)

    fun handlePair(pair: Pair<*, *>?) = states.handlePair(pair)

    /** The page's foreground-loading flag: the modal spinner follows it (null counts as off). */
    fun onFlagChanged(flag: Boolean?) = states.showLoading(flag == true)
}

/** A fragment whose content follows its page view models; see ContentPageStates. */
abstract class ContentPageFragment : Fragment() {
    private val states = ContentPageStates { requireActivity() }
    val contentPageVMList: MutableList<Lazy<ViewModel>> get() = states.viewModels

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.observe(viewLifecycleOwner)
    }

    companion object {
        @JvmStatic
        fun onLoadingChanged(fragment: ContentPageFragment, loading: Boolean) = fragment.states.showLoading(loading)

        @JvmStatic
        fun onRefreshingChanged(fragment: ContentPageFragment, refreshing: Boolean) = fragment.states.showLoading(refreshing)

        @JvmStatic
        fun onLoadError(fragment: ContentPageFragment, throwable: Throwable) = fragment.states.showError(throwable)

        @JvmStatic
        fun handleError(fragment: ContentPageFragment, throwable: Throwable) = fragment.states.showError(throwable)

        @JvmStatic
        fun handlePageResult(fragment: ContentPageFragment, pair: Pair<*, *>?) = fragment.states.handlePair(pair)
    }
}

/** A bottom sheet whose content follows its page view models; see ContentPageStates. */
abstract class ContentPageBottomSheetFragment : BottomSheetDialogFragment() {
    private val states = ContentPageStates { requireActivity() }
    val contentPageVMList: MutableList<Lazy<ViewModel>> get() = states.viewModels

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.observe(viewLifecycleOwner)
    }

    companion object {
        /** The sheet's foreground loading changed. */
        @JvmStatic
        fun handleResult(fragment: ContentPageBottomSheetFragment, loading: Boolean) = fragment.states.showLoading(loading)
    }
}
