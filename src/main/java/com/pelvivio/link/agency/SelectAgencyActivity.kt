package com.pelvivio.link.agency

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.agency.binding.AgencyItemBinding
import app.agency.binding.AgencySearchBinding
import app.bootstrap.ScrollToPositionRunnable
import app.ui.viewext.setErrorMessage
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.link.agency.api.domain.AgencyEntity
import app.callbacks.ProviderLambda
import com.pelvivio.link.agency.viewmodel.AgencyViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import app.bootstrap.AgencyBindingAdapter
import app.bootstrap.FocusChangeHandler
import app.bootstrap.CompositeListener
import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter

/**
 * The agency directory with search. Tapping an agency saves it with its server region; once its
 * branding is fetched the screen opens the agency's sign-in (passport web sign-in for login type
 * "CCM", else the native one). The listeners are the bodies of the R8-merged lambdas that name
 * this screen (app/bootstrap ClickHandler, FocusChangeHandler and CompositeListener kind 0,
 * app/callbacks ProviderLambda kind 1), written here as the screen's members since those
 * dispatchers' other branches belong to other screens; its rows are bound by app/bootstrap
 * AgencyBindingAdapter (a tap: ItemClickHandler kind 0).
 */
class SelectAgencyActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: AgencySearchBinding

    @JvmField
    var searchFocused = false

    val viewModel: SelectAgencyViewModel by lazy {
        ViewModelProvider(this, ProviderLambda(1, this)() as AgencyViewModelFactory)[SelectAgencyViewModel::class.java]
    }

    private var agencies: List<AgencyEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.agency_activity_select_agency)
        binding.lifecycleOwner = this
        binding.orgList.layoutManager = LinearLayoutManager(this)
        binding.errorView.retryButton.setOnClickListener { handleButtonClick() }
        binding.searchView.setOnQueryTextFocusChangeListener(FocusChangeHandler(this, 0))
        binding.searchView.setOnCloseListener(CompositeListener(this))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                filterAgencies(newText.orEmpty())
                return true
            }
        })

        viewModel.agencies.observe(this) { result ->
            binding.loadingContainer?.layout?.visibility = View.GONE
            when (result) {
                is ApiResult.Success -> {
                    // "loading" shows the search card, once there is a list to search
                    binding.setLoading(true)
                    agencies = result.data
                    filterAgencies(binding.searchView.query?.toString().orEmpty())
                    val selected = agencies.indexOfFirst { viewModel.isSelected(it) }
                    if (selected >= 0) binding.orgList.post(ScrollToPositionRunnable(this, selected))
                }
                is ApiResult.Failure -> {
                    binding.errorView.root.visibility = View.VISIBLE
                    binding.errorView.errorText.setErrorMessage(result.error, R.string.common_oops_an_error_has_occurred_please_try_again_later)
                }
            }
        }
        // The agency is saved when it is tapped; its branding is fetched, then sign-in opens.
        viewModel.brandingResult.observe(this) {
            binding.progressContainer.visibility = View.GONE
            openSignIn(viewModel.agencyCache.value.loginType())
        }
        load()
    }

    /** The error view's retry button: loads the directory again. */
    fun handleButtonClick() {
        binding.errorView.root.visibility = View.GONE
        load()
    }

    /** Lists the agencies whose name contains the query (any case); an empty query lists all. */
    fun filterAgencies(query: String) {
        val shown = agencies.filter { it.getDisplayName().contains(query.trim(), ignoreCase = true) }
        @Suppress("UNCHECKED_CAST")
        binding.orgList.adapter = BasicViewBindingAdapter(this, shown, R.layout.agency_list_item, AgencyBindingAdapter(this) as (AgencyItemBinding, Int, AgencyEntity, ItemRecyclerViewAdapter) -> Unit)
        binding.errorView.root.visibility = if (shown.isEmpty() && agencies.isNotEmpty()) View.VISIBLE else View.GONE
        if (shown.isEmpty() && agencies.isNotEmpty()) {
            binding.errorView.errorText.setText(R.string.agency_no_organization_found)
        }
    }

    private fun load() {
        binding.setLoading(false)
        binding.loadingContainer?.layout?.visibility = View.VISIBLE
        viewModel.loadTrigger.value = Unit
    }

    private fun openSignIn(loginType: String) {
        val action = if (loginType == "CCM") ACTION_PASSPORT_LOGIN else ACTION_NATIVE_LOGIN
        startActivity(Intent(action).setPackage(packageName))
        finish()
    }

    companion object {
        const val ACTION_NATIVE_LOGIN = "com.beltarix.scikidz.native_login"
        const val ACTION_PASSPORT_LOGIN = "com.beltarix.scikidz.passport_login"
    }
}
