/*
 * Shows a paged, searchable list of sites from ListViewModel and lets the user pick one before
 * closing the page. onCreate binds the layout, builds a MoreLoadAdapter seeded with the current
 * selection, and attaches observers that replace the list on a first page and append to it on
 * later pages; only then does it ask for the first page. loadMore, called through the load-more
 * parent-view interface, asks the view model for the next page. Typed text goes through a
 * CoreUtils search flow into SearchQueryListener. onDestroy detaches the listeners that onCreate
 * attached.
 */
package com.quarolor.center

import app.factory.DeferredProvider
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.provider.ProviderFactory
import theme.ThemeHolder
import com.pelvivio.center.R
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.bumptech.glide.Glide
import app.center.binding.PreferredSiteListBinding
import display.DensityUtils
import disposable.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import sites.FilterClickListener
import sites.ListViewModel
import sites.MoreLoadAdapter
import sites.SearchQueryListener
import app.util.CoreUtils
import app.callbacks.ResultHandler
import app.callbacks.UiCallbackLambda

class PreferredSiteListActivity : ContentPageActivity(), LoadMoreRecyclerView.ILoadMoreParentView, DIAware {
    companion object

    // The lazy is registered with the content page so the page can track this view model.
    val viewModel: ListViewModel by ViewModelLazy(
        ListViewModel::class,
        { viewModelStore },
        { ProviderFactory(2, this).invoke() as ViewModelProvider.Factory }
    ).also { contentPageVMList.add(it) }

    override val di: DI by closestDI()
    override val diTrigger: DITrigger? = null
    override fun ignoreTopPadding(): Boolean = true

    /**
     * Set in onCreate; the scroll listener and onDestroy read it, so reaching either before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: PreferredSiteListBinding
    /**
     * Only forwards the request; the result arrives through loadNextPage, and the observer in
     * onCreate appends it.
     */
    override fun loadMore() {
        viewModel.loadMoreRequest()
    }

    /**
     * The scroll listener reads and clears this flag, so the keyboard is hidden on only the first
     * scroll-state change after the flag is set.
     */
    var searchFocusPending = false
    private val disposables = mutableListOf<Disposable>()
    /**
     * Lazy, so the instance first created in onCreate is the same one that onDestroy removes from
     * the list.
     */
    private val scrollListener by lazy { DeferredProvider(6, this).invoke() as PreferredSiteScrollListener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout: Int = R.layout.center_activity_select_preferred_site
        // Inflated with no parent and not attached; setContentView then installs the root.
        binding = DataBindingUtil.inflate(layoutInflater, layout, null, false)
        setContentView(binding.root)

        binding.activity = this@PreferredSiteListActivity
        binding.lifecycleOwner = this@PreferredSiteListActivity
        binding.viewModel = viewModel

        // Defaults to false when the extra is absent. The same value sets showError, goes to
        // FilterClickListener, and decides whether system back is intercepted.
        val isShowBackView = intent.getBooleanExtra("KEY_SHOW_BACK", false)
        binding.showError = isShowBackView
        val finishPage: () -> Unit = { finish() }
        val setPreferredSiteOnClick = View.OnClickListener { finishPage() }
        binding.onSaveClick = setPreferredSiteOnClick

        val finishClick = View.OnClickListener { finish() }
        binding.onBackClick = finishClick
        // An alpha of 230 out of 255 makes the divider about 90% opaque over the theme's primary
        // colour.
        binding.divider.background =
            ColorDrawable(ColorUtils.setAlphaComponent(ThemeHolder._colorTheme.primaryColor, 230))

        val provider = Glide.with(this@PreferredSiteListActivity)

        val loadUrl = provider.load(ThemeHolder._splashTheme.image)
        loadUrl.into(binding.searchIcon)

        // The selection may be null. It seeds the adapter, and showEmpty starts as true only when
        // a site is already chosen. Picking a row stores the site and forces showEmpty to true.
        val pageOffset = viewModel.listState.selectedSite()
        val siteList = MoreLoadAdapter(pageOffset) { site -> viewModel.selectSite(site); binding.showEmpty = true }
        siteList.setHasStableIds(true)
        binding.showEmpty = viewModel.listState.selectedSite() != null
        // With no item animator, replacing or appending rows does not trigger change animations.
        binding.siteList.setItemAnimator(null)

        val stableIdAdapter = siteList
        binding.siteList.setAdapter(stableIdAdapter, true)
        val signal = FilterClickListener(
            this@PreferredSiteListActivity,
            siteList,
            isShowBackView,
            finishPage
        )
        binding.onFilterClick = signal

        // A first page replaces the adapter's data, while each later page is appended after the
        // rows already shown.
        viewModel.loadFirstPage.observe(this@PreferredSiteListActivity) { sites -> siteList.setDataList(sites) }

        viewModel.loadNextPage.observe(this@PreferredSiteListActivity) { sites -> siteList.addDataList(sites) }

        viewModel.loadMoreState.observe(this@PreferredSiteListActivity) { state -> UiCallbackLambda(8, this@PreferredSiteListActivity)(state) }

        viewModel.contentLoading.observe(this@PreferredSiteListActivity) { loading -> showContentLoading(loading) }

        // Requested after every observer is registered, so the first result reaches an observer
        // that is already attached.
        viewModel.requestFirstPageData()

        // Without a back button, the system back press runs the same close action.
        if (!isShowBackView) {
            // Bound to this activity's lifecycle, so the callback goes away when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this@PreferredSiteListActivity) { finishPage() }
        }

        val jobLauncher = lifecycleScope
        // The flow runs in lifecycleScope, so pending search work is cancelled when the activity
        // is destroyed.
        val searchJob = CoreUtils.createSearchFlow(binding.searchView, jobLauncher, ResultHandler(12, this@PreferredSiteListActivity))

        val searchListener = SearchQueryListener(this@PreferredSiteListActivity, searchJob)
        binding.searchView.setOnQueryTextListener(searchListener)
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            viewModel.onSearchFocusChanged(hasFocus)
        }
        binding.siteList.addOnScrollListener(scrollListener)

        val searchTextView: TextView? =
            binding.searchView.findViewById(R.id.search_src_text)
        // Caps the query at 100 characters. If the inner text view is not found, the safe call
        // skips the cap.
        searchTextView?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(100)
        )
    }

    class PreferredSiteScrollListener(
        private val activity: PreferredSiteListActivity
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (activity.searchFocusPending) {
                activity.searchFocusPending = false
                val binding = activity.binding
                val searchView = binding.searchView
                DensityUtils.hideKeyboard(searchView)
            }
        }
    }

    /**
     * Disposes and clears the tracked handles, then removes the scroll and search listeners and
     * drops focus before the base class tears down.
     */
    override fun onDestroy() {
        for (disposer in this@PreferredSiteListActivity.disposables) {
            disposer.dispose()
        }
        val arrayList = this@PreferredSiteListActivity.disposables
        arrayList.clear()

        val binding = this@PreferredSiteListActivity.binding
        val siteList = binding.siteList
        val scrollListener = this@PreferredSiteListActivity.scrollListener
        siteList.removeOnScrollListener(scrollListener)
        val searchView: SearchView = binding.searchView
        searchView.setOnQueryTextListener(null)
        searchView.setOnQueryTextFocusChangeListener(null)
        searchView.setOnCloseListener(null)
        searchView.setOnClickListener(null)
        searchView.clearFocus()
        super.onDestroy()
    }
}
