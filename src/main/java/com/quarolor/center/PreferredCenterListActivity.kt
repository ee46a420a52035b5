/*
 * Lets the user pick preferred centers from a paged, searchable list. onCreate binds the view
 * model to the layout, builds the adapter from the current state and observes the first-page,
 * next-page, load-more and content-loading streams. Only then does it request the first page, and
 * loadMore forwards later page requests to the view model. Search text goes through a flow tied to
 * the activity's scope. A scroll listener hides the keyboard while a focus flag is pending, and
 * onDestroy disposes subscriptions and detaches the listeners set in onCreate.
 */
package com.quarolor.center

import actions.FirstPageHandler
import actions.NextPageHandler
import app.callback.ScreenEventHandler
import app.lambda.LambdaDispatcher
import app.lambda.ZeroArgDispatcher
import adapters.SkipClickAdapter
import android.graphics.drawable.ColorDrawable
import androidx.activity.addCallback
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import callbacks.BackPressCallback
import callbacks.SearchCallback
import centerui.CenterAdapter
import centerui.CenterDIHolder
import centerui.CenterViewModelFactory
import centerui.DoneClickListener
import centerui.SearchFocusListener
import centerui.SearchQueryListener
import com.pelvivio.center.R
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.bumptech.glide.Glide
import app.center.binding.PreferredCenterListBinding
import disposable.Disposable
import graphics.ColorUtil
import handlers.ContentLoadingAction
import keyboard.hideKeyboard
import navigation.BackClickListener
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import scopes.ScopeProvider
import theme.ThemeHolder
import app.util.CoreUtils

class PreferredCenterListActivity : ContentPageActivity(), LoadMoreRecyclerView.ILoadMoreParentView, DIAware {
    override val di: DI by closestDI()

    override fun ignoreTopPadding(): Boolean = true

    /**
     * This is assigned at the start of onCreate, and ScrollListener and onDestroy both read it, so
     * neither may run before onCreate.
     */
    lateinit var binding: PreferredCenterListBinding

    // The view model lazy is also registered with the content page so the base page can observe it.
    private val centerViewModel: CenterDIHolder by ViewModelLazy(
        CenterDIHolder::class,
        { viewModelStore },
        CenterViewModelFactory(this, 0)
    ).also { contentPageVMList.add(it) }

    override fun loadMore() {
        centerViewModel.loadMoreRequest()
    }

    private val disposables = ArrayList<Disposable>()
    /**
     * Being lazy keeps one instance, so the listener added in onCreate is the same object removed
     * in onDestroy.
     */
    private val scrollListener by lazy { ScrollListener(this) }
    /**
     * While this is true, the list's next scroll state change hides the search keyboard and resets
     * the flag, so the keyboard is hidden once per pending request.
     */
    var searchFocusPending = false

    class ScrollListener(private val activity: PreferredCenterListActivity) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (activity.searchFocusPending) {
                activity.searchFocusPending = false
                activity.binding.searchView.hideKeyboard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreferredCenterListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activity = this
        binding.lifecycleOwner = this
        binding.viewModel = centerViewModel

        // This extra defaults to false. It both shows the skip control and decides below whether
        // back presses are intercepted.
        val isBackShow = intent.getBooleanExtra("KEY_SHOW_BACK", false)
        binding.isShowSkip = isBackShow
        val skipAction = ZeroArgDispatcher(7, this)
        binding.skipClickListener = SkipClickAdapter(4, skipAction)
        binding.backClickListener = BackClickListener(1, this)

        binding.maskView.background = ColorDrawable(
            ColorUtil.withAlpha(
                ThemeHolder.colorTheme.primaryColor,
                230
            )
        )
        Glide.with(this)
            .load(ThemeHolder.splashTheme.url)
            .into(binding.emptyImage)

        // The adapter starts from whatever items the state already holds, which may be null before
        // any page has loaded.
        val centerList = centerViewModel.centerState.value.items

        CenterAdapter(centerList, ScreenEventHandler(10, this)).run {
            setHasStableIds(true)
            // Done starts enabled only if the state held a non-null item list when the screen was
            // created.
            binding.isDoneEnabled = centerViewModel.centerState.value.items != null
            binding.centerList.itemAnimator = null
            binding.centerList.setAdapter(this, true)
            binding.doneClickListener = DoneClickListener(
                this@PreferredCenterListActivity,
                this, isBackShow, skipAction
            )
            centerViewModel.loadFirstPage.observe(
                this@PreferredCenterListActivity,
                FirstPageHandler(13, this)
            )
            centerViewModel.loadNextPage.observe(
                this@PreferredCenterListActivity,
                NextPageHandler(12, this)
            )
            centerViewModel.loadMoreState.observe(
                this@PreferredCenterListActivity,
                LambdaDispatcher(13, this@PreferredCenterListActivity)::invoke
            )
            centerViewModel.contentLoading.observe(
                this@PreferredCenterListActivity,
                ContentLoadingAction(8, this@PreferredCenterListActivity)
            )
            // The first page is requested only after all the observers above are attached.
            centerViewModel.requestFirstPageData()
        }
        // When the back control is hidden, a registered callback replaces the default back
        // handling. It routes back presses through the same skip action that the skip button uses.
        if (!isBackShow) {
            onBackPressedDispatcher.addCallback(
                owner = this,
                onBackPressed = BackPressCallback(4, skipAction)
            )
        }
        binding.searchView.run {
            val scope = ScopeProvider.scopeOf(
                this@PreferredCenterListActivity
            )
            // The flow runs in the scope ScopeProvider returns for this activity, and the query
            // listener set below pushes text into keyFlow.
            val keyFlow = CoreUtils.createSearchFlow(
                this,
                scope,
                SearchCallback(8, this@PreferredCenterListActivity)
            )
            this.setOnQueryTextListener(SearchQueryListener(this@PreferredCenterListActivity, keyFlow))
            this.setOnQueryTextFocusChangeListener(SearchFocusListener(this@PreferredCenterListActivity))
        }

        binding.centerList.addOnScrollListener(scrollListener)
        // This caps typed search text at 100 characters. The ?. leaves filters unchanged when the
        // search view has no search_src_text child.
        binding.searchView.findViewById<TextView>(R.id.search_src_text)
            ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
    }

    override fun onDestroy() {
        // Each disposable is disposed and the list is then cleared, so a later pass finds nothing
        // left to dispose.
        disposables.forEach { it.dispose() }
        disposables.clear()
        // Listeners are detached and focus is cleared before super.onDestroy, so the list and the
        // search view drop their references to this activity's handlers.
        binding.centerList.removeOnScrollListener(scrollListener)
        binding.searchView.apply {
            setOnQueryTextListener(null)
            setOnQueryTextFocusChangeListener(null)
            setOnCloseListener(null)
            setOnClickListener(null)
            clearFocus()
        }
        super.onDestroy()
    }

    companion object
}
