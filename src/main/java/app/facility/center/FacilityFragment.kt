/*
 * Hosts a header showing the current center above a tabbed pager of child pages, and keeps those
 * pages in step with the center held by the view model's repository. onViewCreated wires the
 * header, the pager and tabs, the observers and the LocationManager, then posts the first load
 * signal. The LocationManager turns each location result into a view state, and the observers turn
 * view states and actions into header, pager or dialog updates. applyCenter is the single path
 * that pushes a new center to the header and the child pages; it runs after a RESULT_OK result,
 * after a user choice and on resume.
 */
package app.facility.center

import app.lambda.CallbackDispatcher
import app.lambda.UiActionLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.facility.tab.FacilityTabStrategy
import app.facility.viewmodel.CenterAction
import app.facility.viewmodel.CenterViewState
import app.facility.viewmodel.FacilityViewModel
import app.location.LocationManager
import app.result.ResultOkListener
import app.result.ResultOkObserver
import app.ui.updateStatusBar
import com.quarolor.center.repo.model.CenterEntity
import com.quarolor.facility.view.equipment.EquipmentFragment
import com.quarolor.facility.view.facility.FacilityListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import equipment.FacilityFragmentFacilitiesBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

class FacilityFragment : Fragment(), DIAware, ResultOkListener {

    companion object {}

    lateinit var binding: FacilityFragmentFacilitiesBinding

    /**
     * firstResume：仅在首次 onResume 时调用 requestPermission()，之后的 onResume 不再重复请求。
     */
    private var firstResume: Boolean = true

    /**
     * The factory is resolved from the Kodein container found by closestDI, on first access of
     * viewModel.
     */
    val viewModel: FacilityViewModel by viewModels { direct.instance() }

    /**
     * Assigned only in onViewCreated; onResume, onDestroy and the header's callback all read it
     * afterwards.
     */
    private lateinit var locationManager: LocationManager

    lateinit var resultOkObserver: ResultOkObserver

    override val di: DI by closestDI()

    /**
     * 收到 RESULT_OK 结果后，按当前选中的中心刷新页面。
     */
    override fun onResultOk() {
        // Does nothing when the repository has no current center.
        viewModel.centerRepository.getCurrentCenter()?.let(::applyCenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FacilityFragmentFacilitiesBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // 页面销毁时停止定位
        locationManager.stopLocate()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            locationManager.requestPermission()
        }
        // Re-applies only when the shown center's uuid differs from the repository's current one,
        // so a plain resume does not reload the child pages. Without a current center the header
        // offers only the change of center.
        val current = viewModel.centerRepository.getCurrentCenter()
        if (current != null && this.binding.currentCenterView.currentCenter?.uuid != current.uuid) {
            applyCenter(current)
        }
        updateStatusBar(this, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer follows this fragment's lifecycle and reports results to onResultOk through
        // this listener.
        resultOkObserver =
            ResultOkObserver("RESULT_OK_KEY", this, requireActivity().activityResultRegistry)
        lifecycle.addObserver(resultOkObserver)

        // 读取页面参数，控制头部返回按钮可见性；未传参时默认不显示。
        val showBack = arguments?.getBoolean("KEY_SHOW_BACK") ?: false
        binding.setShowBack(showBack)
        binding.setOnBackClick { requireActivity().finish() }
        // The current center may be null here; the callback asks for location permission again.
        binding.currentCenterView.bind(viewModel.centerRepository.getCurrentCenter(), this) {
            locationManager.requestPermission()
        }

        // Pages are hosted by childFragmentManager, which is why applyCenter can reach them
        // through childFragmentManager.fragments.
        val adapter = MerchandiseBaseBinding(childFragmentManager, lifecycle)
        binding.facilityPager.adapter = adapter

        val tabLayout = binding.facilityTab
        // Links each tab to the pager page at the same position, with tab content supplied by
        // FacilityTabStrategy.
        TabLayoutMediator(tabLayout, binding.facilityPager, FacilityTabStrategy(this)).attach()
        binding.searchInput.onFocusChangeListener = SearchFocusChangeListener(this)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // The first callback's arguments are ignored; the second maps result.succeeded to
        // LocationChanged or LocationFailed. postValue lets the result arrive from any thread.
        locationManager = LocationManager(
            requireContext(), this@FacilityFragment, false, { _, _ -> }
        ) { result ->
            viewModel.viewState.postValue(
                if (result.succeeded) CenterViewState.LocationChanged else CenterViewState.LocationFailed
            )
        }

        with(viewModel.actionEvent) {
            // A CenterAction.Index moves the pager to that page; every other action is ignored.
            observe(viewLifecycleOwner){ action ->
                when(action){
                    is CenterAction.Index -> binding.facilityPager.currentItem = action.index
                    else -> Unit
                }
            }
        }

        with(viewModel.viewState) {
            observe(viewLifecycleOwner) { action->
                when(action) {
                    is CenterViewState.LocationOrigin -> {
                        binding.currentCenterView.updateOrigin(action.res)
                    }
                    // Offers the nearest center (app/lambda UiActionLambda's last kind).
                    is CenterViewState.NearestCenter -> UiActionLambda(12, this@FacilityFragment).invoke(action.center)
                    else -> Unit
                }
            }
        }

        // Each new list of reservation groups is handed to a CallbackDispatcher created for that
        // emission.
        viewModel.reservationGroups.observe(viewLifecycleOwner) { groups ->
            CallbackDispatcher(10, this).invoke(groups)
        }

        // A null value serves only as a signal to load; applyCenter posts the same signal.
        viewModel.loadTrigger.postValue(null)
    }

    /** The nearby center the user confirmed (UiActionLambda's last kind) becomes the current one. */
    fun selectCenter(centerEntity: CenterEntity) {
        // Saving before applying keeps the repository and header in agreement, so a later onResume
        // skips reloading. For example, the header shows uuid "a" and the user picks "b"; both
        // become "b", and the uuid check in onResume finds them equal.
        viewModel.centerRepository.save(centerEntity)
        applyCenter(centerEntity)
    }

    /**
     * 更新中心视图，并让已加载的子页按新中心重新请求。
     */
    fun applyCenter(centerEntity: CenterEntity) {
        binding.currentCenterView.updateCenter(centerEntity)
        viewModel.loadTrigger.postValue(null)
        // Only attached child pages are reached. An EquipmentFragment always re-requests, while a
        // FacilityListFragment re-requests only once it is initialized, and it shows its loading
        // state first.
        childFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is EquipmentFragment -> {
                    fragment.viewModel.initializeRequest()
                }
                is FacilityListFragment -> {
                    if (fragment.isInitialized) {
                        fragment.setLoading(true)
                        fragment.viewModel.initializeRequest()
                    }
                }
            }
        }
    }
}
