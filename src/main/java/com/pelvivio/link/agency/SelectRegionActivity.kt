package com.pelvivio.link.agency

import app.launch.LaunchResultHandler
import app.bootstrap.SupplierAction
import app.bootstrap.MultiCallback
import app.bootstrap.NavigationClickHandler
import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter
import app.bootstrap.ItemBinder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.agency.binding.AgencyRegisteredItemBinding
import app.agency.binding.AgencySearchWithTitleBinding
import app.bootstrap.RegionSelectClickListener
import app.bootstrap.ScrollToPositionRunnable2
import app.bootstrap.SearchFocusListener
import app.ui.viewext.setErrorMessage
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import theme.ThemeHolder

/**
 * The region selection of the signed-in agency: its entries in each server region, the ones the
 * customer is registered in marked. Picking another region switches the app to it and signs in
 * there; then the home screen opens. Back cancels (RESULT_CANCELED). The results, the rows and the
 * back button are handled by the bodies of the R8-merged lambdas that name this screen (app/bootstrap
 * MultiCallback, NavigationClickHandler and SupplierAction kind 0), written here as the screen's
 * members since those dispatchers' other branches belong to other screens; the rows are bound by
 * app/bootstrap ItemBinder kind 0.
 */
class SelectRegionActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: AgencySearchWithTitleBinding

    @JvmField
    var searchFocused = false

    /** Tapping the region already selected closes the screen when set (extra KEY_CLOSE_ON_RESELECT). */
    @JvmField
    var closeOnReselect = false

    val viewModel: AgencyFragment by lazy {
        ViewModelProvider(this, SupplierAction(0, this).invoke() as AgencyFragment.Factory)[AgencyFragment::class.java]
    }

    /** The selected region (one at most), which the rows are drawn against. */
    val agencySelector: MutableList<AgencyEntity> = mutableListOf()

    private var regions: List<AgencyEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeOnReselect = intent.getBooleanExtra(KEY_CLOSE_ON_RESELECT, false)
        binding = DataBindingUtil.setContentView(this, R.layout.agency_activity_select_region)
        binding.lifecycleOwner = this
        binding.titleView.text = getString(R.string.agency_select_your_region).unify()
        binding.orgList.layoutManager = LinearLayoutManager(this)
        binding.btnBack.setOnClickListener(NavigationClickHandler(0, this))
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))

        viewModel.regions.observe(this) { MultiCallback(0, this).invoke(it) }
        viewModel.switchResult.observe(this) { result ->
            binding.progressContainer.visibility = View.GONE
            if (result is ApiResult.Success) {
                setResult(Activity.RESULT_OK)
                startActivity(LaunchResultHandler.afterSignIn(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            } else if (result is ApiResult.Failure) {
                binding.errorView.root.visibility = View.VISIBLE
                binding.errorView.errorText.text = result.error.message
            }
        }
        setLoading(true)
        val agencyCache: agency.AgencyCache = di.direct.instance()
        viewModel.regionTrigger.value = agencyCache.agency?.uuid.orEmpty()
    }

    fun setLoading(loading: Boolean) {
        binding.loadingContainer?.layout?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Lists the regions. */
    fun showRegions(list: List<AgencyEntity>) {
        regions = list
        @Suppress("UNCHECKED_CAST")
        binding.orgList.adapter = BasicViewBindingAdapter(this, list, R.layout.agency_list_item_registered, ItemBinder(0, this) as (AgencyRegisteredItemBinding, Int, AgencyEntity, ItemRecyclerViewAdapter) -> Unit)
    }

    /** Selects the region of the saved agency, if it is in the list, and scrolls to it. */
    fun updateSelection(list: List<AgencyEntity>) {
        val current: agency.AgencyCache = di.direct.instance()
        val index = list.indexOfFirst { it.uuid == current.agency?.uuid }
        agencySelector.clear()
        if (index >= 0) {
            agencySelector.add(list[index])
            binding.orgList.post(ScrollToPositionRunnable2(this, index))
        }
    }

    /**
     * After a tap (RegionSelectClickListener): the tapped region becomes the selection and, when
     * it is a change, the switch starts (the view model's selectedRegionLiveData).
     */
    fun updateSelectionState(selected: Boolean) {
        val region = viewModel.selectedRegion ?: return
        agencySelector.clear()
        agencySelector.add(region)
        if (selected) binding.progressContainer.visibility = View.VISIBLE
    }

    companion object {
        const val KEY_CLOSE_ON_RESELECT = "KEY_CLOSE_ON_RESELECT"
    }
}
