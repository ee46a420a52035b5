/*
 * Binds an equipment-list screen layout to an EquipmentViewModel and an EquipmentFragment click
 * handler, using a bit mask of dirty flags to track which inputs changed. Setters and LiveData
 * callbacks only set bits under a lock and request a rebind. executeBindings then takes and clears
 * the mask, reads just the LiveData values the set bits need, and updates only the affected views.
 * Each LiveData gets a fixed local id (0 to 5) that links its observer registration to its dirty
 * bit. The nested RefreshListener turns swipe-to-refresh gestures into load-state posts on the
 * fragment's view model and, when present, on the parent facilities view model.
 */
package equipment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickListener
import com.pelvivio.facility.R
import com.pelvivio.lib.arch.weidgets.errorText
import com.quarolor.facility.view.equipment.EquipmentFragment
import com.quarolor.facility.view.equipment.EquipmentViewModel
import com.google.android.material.button.MaterialButton
import app.facility.center.FacilityFragment as FacilitiesFragment
import state.LoadState
import theme.ThemeHolder
import app.ui.viewext.setRefreshColors
import app.ui.viewext.setUnifiedText
import app.ui.viewext.setVisible

/**
 * The seven views found by mapBindings are passed to the superclass by index, with index 0 as the
 * root ConstraintLayout. Dirty bits: 1 hasEquipment, 2 hasNoData, 4 listLoaded, 8 refreshing, 16
 * error, 32 applyEnabled, 64 click handler, 128 view model, 256 full rebind.
 */
class FacilityEquipmentBinding private constructor(
     bindingComponent: DataBindingComponent?,
     view: View,
     `object`: Array<Any?>
) : FacilityEquipmentListBinding(
    bindingComponent, view, `object`[3] as LinearLayout, `object`[4] as TextView, `object`[2] as RecyclerView, `object`[6] as LinearLayout,
    `object`[5] as MaterialButton, `object`[1] as SwipeRefreshLayout
), ClickListener.ClickListenerHost {
    /**
     * Created lazily in executeBindings and reused across binds, so the SwipeRefreshLayout keeps
     * the same listener instance.
     */
    var mRefreshListener: RefreshListener? = null
    var mDirtyFlags: Long = -1
    val mCallback50: ClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
    )

    /**
     * Clears the tag on every bound view and sets the root tag, then invalidateAll schedules the
     * first full bind.
     */
    init {
        emptyContainer.setTag(null)
        titleText.setTag(null)
        equipmentList.setTag(null)
        listContainer.setTag(null)
        (`object`[0] as ConstraintLayout).setTag(null)
        applyButton.setTag(null)
        refreshLayout.setTag(null)
        setRootTag(view)
        // The same ClickListener is set on applyButton during each full bind, and its clicks come
        // back through onCallbackClick.
        mCallback50 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored because applyButton is the only callback source; nothing happens until a
     * view model is set.
     */
    override fun onCallbackClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.initializeRequest()
        }
    }

    /**
     * Marks bit 128, which every view mask includes, so a new view model rebinds all its
     * LiveData-driven views and re-registers their observers.
     */
    override fun setViewModel(viewModel: EquipmentViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Setting exactly 256, not OR-ing, is enough because every mask in executeBindings includes
     * bit 256.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable is not part of this
     * layout.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (64 == variableId) {
            mClickHandler = variable as EquipmentFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            notifyPropertyChanged(64)
            super.requestRebind()
            return true
        }
        if (266 == variableId) {
            setViewModel(variable as EquipmentViewModel?)
            return true
        }
        return false
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration, so each case maps one observed
     * LiveData to its dirty bit.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHasEquipment(`object` as LiveData<Boolean?>?, fieldId)
            1 -> return onChangeViewModelHasNoData(`object` as LiveData<Boolean?>?, fieldId)
            2 -> return onChangeViewModelListLoaded(`object` as LiveData<Boolean?>?, fieldId)
            3 -> return onChangeViewModelRefreshing(`object` as LiveData<Boolean?>?, fieldId)
            4 -> return onChangeViewModelError(`object` as LiveData<Throwable?>?, fieldId)
            5 -> return onChangeViewModelApplyEnabled(`object` as LiveData<Boolean?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelHasEquipment(
        ViewModelHasEquipment: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // A LiveData change arrives with fieldId 0, so only that marks the bit and reports a
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasNoData(
        ViewModelHasNoData: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelListLoaded(
        ViewModelListLoaded: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRefreshing(
        ViewModelRefreshing: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelError(
        ViewModelError: LiveData<Throwable?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelApplyEnabled(
        ViewModelApplyEnabled: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * The mask is copied and cleared inside the lock, so a change that arrives during binding sets
     * fresh bits and triggers another pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val fragment = mClickHandler
        val viewModel = mViewModel
        var refreshListener: RefreshListener?
        if ((dirtyFlags and 320L) != 0L && fragment != null) {
            refreshListener = mRefreshListener
            if (refreshListener == null) {
                refreshListener = RefreshListener()
                mRefreshListener = refreshListener
            }
            refreshListener.viewModel = fragment
        } else {
            refreshListener = null
        }
        // Mask 400 is error (16), view model (128) or full rebind, the same condition under which
        // titleText.errorText runs.
        var emptyErrorStringRes = 0
        if ((dirtyFlags and 400L) != 0L) {
            emptyErrorStringRes = R.string.facility_no_available_equipment
        }
        var refreshColor = 0
        // The theme colour is read only on a full rebind, so a later theme change reaches the
        // refresh spinner only after invalidateAll.
        if ((dirtyFlags and 256L) != 0L) {
            refreshColor = ThemeHolder._colorTheme.color
        }
        var safeUnboxViewModelHasEquipmentGet = false
        var safeUnboxViewModelHasNoDataGet = false
        var safeUnboxViewModelListLoadedGet = false
        var viewModelListLoadedGetValue: Boolean? = null
        var viewModelRefreshingGet = false
        var error: Throwable? = null
        var safeUnboxViewModelApplyEnabledGet = false
        var viewModelApplyEnabledGetValue: Boolean? = null
        var viewModelListLoadedGet: LiveData<Boolean>? = null
        var viewModelApplyEnabledGet: LiveData<Boolean>? = null
        // Mask 447 is every bit except 64, meaning some LiveData-driven view may need updating.
        if ((dirtyFlags and 447L) != 0L) {
            // Mask 389 covers hasEquipment and listLoaded, the inputs of equipmentList visibility.
            if ((dirtyFlags and 389L) != 0L) {
                val viewModelHasEquipmentGet: LiveData<Boolean>? = viewModel?.hasEquipment
                updateLiveDataRegistration(0, viewModelHasEquipmentGet)
                safeUnboxViewModelHasEquipmentGet =
                    ViewDataBinding.safeUnbox(viewModelHasEquipmentGet?.value)
                // the high bits record which branch the equipment list visibility depends on
                if ((dirtyFlags and 389L) != 0L) {
                    if (safeUnboxViewModelHasEquipmentGet) {
                        dirtyFlags = dirtyFlags or 4096L
                    } else {
                        dirtyFlags = dirtyFlags or 2048L
                    }
                }
            }
            if ((dirtyFlags and 418L) != 0L) {
                val viewModelHasNoDataGet: LiveData<Boolean>? = viewModel?.hasNoData
                updateLiveDataRegistration(1, viewModelHasNoDataGet)
                safeUnboxViewModelHasNoDataGet = ViewDataBinding.safeUnbox(viewModelHasNoDataGet?.value)
                if ((dirtyFlags and 418L) != 0L) {
                    if (safeUnboxViewModelHasNoDataGet) {
                        dirtyFlags = dirtyFlags or 1024L
                    } else {
                        dirtyFlags = dirtyFlags or 512L
                    }
                }
            }
            // The value is kept separately so the 4096 branch can fall back to it if the LiveData
            // reference is null.
            if ((dirtyFlags and 388L) != 0L) {
                viewModelListLoadedGet = viewModel?.listLoaded
                updateLiveDataRegistration(2, viewModelListLoadedGet)
                viewModelListLoadedGetValue = viewModelListLoadedGet?.value
                safeUnboxViewModelListLoadedGet = ViewDataBinding.safeUnbox(viewModelListLoadedGetValue)
            }
            if ((dirtyFlags and 392L) != 0L) {
                val viewModelRefreshing: LiveData<Boolean>? = viewModel?.refreshing
                updateLiveDataRegistration(3, viewModelRefreshing)
                viewModelRefreshingGet = ViewDataBinding.safeUnbox(viewModelRefreshing?.value)
            }
            if ((dirtyFlags and 400L) != 0L) {
                val viewModelErrorGet: LiveData<Throwable?>? = viewModel?.error
                updateLiveDataRegistration(4, viewModelErrorGet)
                error = viewModelErrorGet?.value
            }
            if ((dirtyFlags and 416L) != 0L) {
                viewModelApplyEnabledGet = viewModel?.applyEnabled
                updateLiveDataRegistration(5, viewModelApplyEnabledGet)
                viewModelApplyEnabledGetValue = viewModelApplyEnabledGet?.value
                safeUnboxViewModelApplyEnabledGet = ViewDataBinding.safeUnbox(viewModelApplyEnabledGetValue)
            }
        }
        var safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledGet = false
        if ((dirtyFlags and 4096L) != 0L) {
            if (viewModel != null) {
                viewModelListLoadedGet = viewModel.listLoaded
            }
            updateLiveDataRegistration(2, viewModelListLoadedGet)
            safeUnboxViewModelListLoadedGet = ViewDataBinding.safeUnbox(
                if (viewModelListLoadedGet != null) viewModelListLoadedGet.value else viewModelListLoadedGetValue
            )
            safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledGet = !safeUnboxViewModelListLoadedGet
        }
        // Example: if only hasNoData changed to false, mask 416 skipped applyEnabled above, so it
        // is read here to finish hasNoData OR applyEnabled.
        if ((dirtyFlags and 512L) != 0L) {
            if (viewModel != null) {
                viewModelApplyEnabledGet = viewModel.applyEnabled
            }
            updateLiveDataRegistration(5, viewModelApplyEnabledGet)
            safeUnboxViewModelApplyEnabledGet = ViewDataBinding.safeUnbox(
                if (viewModelApplyEnabledGet != null) viewModelApplyEnabledGet.value else viewModelApplyEnabledGetValue
            )
        }
        // Example: hasNoData false and applyEnabled true gives emptyContainer visible; hasNoData
        // true shows it whatever applyEnabled holds.
        val emptyContainerFlags = dirtyFlags and 418L
        val safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledHasNoDataGet =
            if (emptyContainerFlags != 0L) {
                if (safeUnboxViewModelHasNoDataGet) true else safeUnboxViewModelApplyEnabledGet
            } else {
                false
            }
        // equipmentList shows only when hasEquipment is true and listLoaded is false. Example:
        // hasEquipment true and listLoaded true hides it.
        val equipmentListFlags = dirtyFlags and 389L
        // This check covers the case where the 4096 branch did not run, so the value left over
        // from an earlier step cannot show the list.
        if (equipmentListFlags == 0L || !safeUnboxViewModelHasEquipmentGet) {
            safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledGet = false
        }
        if (emptyContainerFlags != 0L) {
            emptyContainer.setVisible(safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledHasNoDataGet)
        }
        // Static text, the click listener and refresh colours are set only on a full rebind.
        // Within one pass they come before errorText, so the error call runs after the title is
        // first set.
        if ((dirtyFlags and 256L) != 0L) {
            titleText.setUnifiedText(titleText.getResources().getString(R.string.facility_no_available_equipment)
            )
            applyButton.setOnClickListener(mCallback50)
            applyButton.setUnifiedText(applyButton.getResources().getString(R.string.theme_reload))
            refreshLayout.setRefreshColors(refreshColor)
        }
        if ((dirtyFlags and 400L) != 0L) {
            titleText.errorText(
                error,
                emptyErrorStringRes
            )
        }
        if (equipmentListFlags != 0L) {
            equipmentList.setVisible(safeUnboxViewModelEmptyButtonVisibleListLoadedApplyEnabledGet
            )
        }
        if ((dirtyFlags and 388L) != 0L) {
            listContainer.setVisible(safeUnboxViewModelListLoadedGet)
        }
        if ((dirtyFlags and 416L) != 0L) {
            applyButton.setVisible(safeUnboxViewModelApplyEnabledGet)
        }
        // Runs when the click handler changes or on a full rebind, so swapping fragments replaces
        // or clears the listener.
        if ((dirtyFlags and 320L) != 0L) {
            refreshLayout.setOnRefreshListener(refreshListener)
        }
        // The spinner state follows the refreshing LiveData, and an unset value unboxes to false.
        if ((dirtyFlags and 392L) != 0L) {
            refreshLayout.isRefreshing = viewModelRefreshingGet
        }
    }

    /**
     * Its viewModel field holds the fragment, not a view model, and is set by executeBindings
     * before the listener is installed on the layout.
     */
    class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        var viewModel: EquipmentFragment? = null

        /**
         * Relies on executeBindings having assigned a non-null fragment before the listener is
         * attached, because the !! throws otherwise.
         */
        override fun onRefresh() {
            val fragment = viewModel!!
            // postValue lets the gesture callback update the load state without requiring the main
            // thread; the value is delivered to observers later.
            fragment.viewModel.swipeLoadState.postValue(LoadState.SWIPE_LOADING)
            // A refresh of the parent centre is requested only when the parent is the facilities
            // fragment; with any other parent or none, only the local load state changes.
            if (fragment.getParentFragment() is FacilitiesFragment) {
                val parent: Fragment? = fragment.getParentFragment()
                (parent as FacilitiesFragment).viewModel.centerRefresh.postValue(null)
            }
        }
    }
}
