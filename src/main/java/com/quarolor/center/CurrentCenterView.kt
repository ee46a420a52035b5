package com.quarolor.center

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import centerdata.CenterHelper
import app.center.binding.CenterActionsBindingImpl
import app.facility.center.FacilityFragment
import centerui.FocusChangeListener
import centerui.LocationCallback
import com.quarolor.center.repo.model.CenterEntity
import app.center.binding.CenterItemBinding2
import phone.PhoneCallHelper

class CurrentCenterView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
     */
    private val binding = CenterItemBinding2.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * These lateinit fields must be set by the owner before use, or access throws.
     */
    lateinit var presenter: CenterHelper
    lateinit var centerHelper: PhoneCallHelper
    var currentCenter: CenterEntity? = null
    var titleLayoutFocused = false

    /**
     * Shows the center and wires the header's actions for the facilities tab: directions, web
     * site, call, the center's detail, changing the center, and [onLocate] on the location icon.
     * Without a [center] only the change of center shows.
     */
    fun bind(center: CenterEntity?, fragment: FacilityFragment, onLocate: () -> Unit) {
        presenter = CenterHelper(fragment.requireActivity())
        centerHelper = PhoneCallHelper(context, fragment, LocationCallback())
        center?.let(::updateCenter)
        binding.setNavigateClickListener { currentCenter?.let(presenter::directions) }
        binding.setShareClickListener { currentCenter?.let(presenter::website) }
        binding.setSelectClickListener { currentCenter?.phoneNumbers()?.firstOrNull()?.let { centerHelper.dial(it) } }
        binding.setDetailClickListener {
            context.startActivity(Intent(context, CenterDetailActivity::class.java).putExtra("KEY_CENTER", currentCenter))
        }
        binding.setMoreClickListener { fragment.resultOkObserver.launch(Intent(context, CenterListActivity::class.java)) }
        (binding as? CenterActionsBindingImpl)?.headerIcon?.setOnClickListener { onLocate() }
    }

    fun updateCenter(center: CenterEntity) {
        currentCenter = center
        binding.setCenter(center)
        binding.executePendingBindings()
    }

    /** Shows the location icon [res] (a drawable) next to the center's name. */
    fun updateOrigin(res: Int) {
        (binding as? CenterActionsBindingImpl)?.headerIcon?.setImageResource(res)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on attach, once the view is in a window.
        binding.infoLayout.setOnFocusChangeListener(FocusChangeListener(this))
    }
}
