/*
 * Binds a notification banner layout to a BannerNotificationEntity, pushing its subject, content,
 * colours and close-icon state onto the views. The secondary constructor calls mapBindings for
 * nine views and passes the array to the primary one: indices 1, 2, 5 and 6 go to the base class,
 * and 0, 3, 4, 7 and 8 are used here. setEntity and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then applies
 * only the view groups they select.
 */
package notification.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.viewext.setUnifiedText
import app.ui.viewext.setVisible
import com.pelvivio.lib.arch.weidgets.removeViewFocus
import com.pelvivio.lib.arch.weidgets.setBkgFocusBorder
import com.pelvivio.lib.arch.weidgets.setCardFocusWhiteRing
import com.pelvivio.link.notification.R
import com.pelvivio.link.notification.repo.domain.BannerNotificationEntity
import com.pelvivio.link.notification.repo.domain.BannerNotificationUi
import com.google.android.material.card.MaterialCardView
import com.joanzapata.iconify.widget.IconTextView

class NotificationBannerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DataBindingBase(
    component, view,
    os[1] as MaterialCardView,
    os[2] as IconTextView,
    os[5] as TextView,
    os[6] as LinearLayout
) {
    // Pending rebind bits: 1 = entity changed, 2 = full rebind
    var dirtyFlags: Long = -1L

    val contentLayout: LinearLayout = os[3] as LinearLayout
    val subjectText: TextView = os[4] as TextView
    val viewMoreText: TextView = os[7] as TextView
    val closeIcon: IconTextView = os[8] as IconTextView

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, null))

    /**
     * Clears the tag of every mapped view, including the root FrameLayout at index 0, then tags
     * the root with this binding and schedules the first full bind.
     */
    init {
        card.tag = null
        icon.tag = null
        contentText.tag = null
        (os[0] as FrameLayout).tag = null
        contentLayout.tag = null
        subjectText.tag = null
        viewMoreText.tag = null
        closeIcon.tag = null
        container.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The entity is stored before bit 1 is raised, so the pending bind reads the new value; 112 is
     * the same variable id that setVariable accepts.
     */
    override fun setEntity(entity: BannerNotificationEntity?) {
        this.entity = entity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(112)
        super.requestRebind()
    }

    /**
     * Stays true from construction until the first executeBindings clears the mask, and again
     * after each setEntity or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        // Assigns 2 rather than OR-ing, which drops bit 1; this loses nothing, because mask 3 in
        // executeBindings also matches bit 2 and so recomputes the entity values.
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (112 == variableId) {
            setEntity(variable as BannerNotificationEntity?)
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Reading and clearing the flags happen in one locked step, so a setEntity that arrives
        // during the bind sets fresh bits for the next pass instead of being wiped.
        var flag = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val entityObj = entity
        var subject: String? = null
        var content: String? = null
        var ui: BannerNotificationUi? = null
        var textColor = 0
        var backgroundColor = 0
        var enableClose = false
        var paddingStart = 0.0f

        // Mask 3 means either a new entity (1) or a full rebind (2) recomputes every
        // entity-derived value; with a null entity or a null ui, the colours stay 0 and the close
        // icon stays off.
        val mask1 = flag and 3L
        if (mask1 != 0L) {
            if (entityObj != null) {
                subject = entityObj.subject
                content = entityObj.content
                ui = entityObj.ui
            }
            if (ui != null) {
                textColor = ui.textColor
                backgroundColor = ui.backgroundColor
                enableClose = ui.enableClose
            }
            if (mask1 != 0L) {
                flag = flag or if (enableClose) 8L else 4L
            }
            // No start margin when the close icon is shown
            paddingStart = contentLayout.resources.getDimension(
                if (enableClose) R.dimen.notification_padding_0 else R.dimen.notification_padding_10
            )
        }

        // Bit 2 alone runs setup that does not depend on the entity: the focus styles and the
        // localized view-more label.
        val mask2 = flag and 2L
        if (mask2 != 0L) {
            card.setCardFocusWhiteRing(true)
            icon.setBkgFocusBorder(true)
            viewMoreText.setUnifiedText(viewMoreText.resources.getString(R.string.notification_view_more))
            container.removeViewFocus(true)
        }

        if (mask1 != 0L) {
            card.setCardBackgroundColor(backgroundColor)
            icon.setTextColor(textColor)
            icon.setVisible(enableClose)
            contentText.setUnifiedText(content)
            contentText.setTextColor(textColor)
            // The margin is truncated to whole pixels, and the params are assigned back so the
            // view picks up the new margin.
            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = paddingStart.toInt()
            contentLayout.layoutParams = params
            subjectText.setUnifiedText(subject)
            subjectText.setTextColor(textColor)
            viewMoreText.setTextColor(textColor)
            closeIcon.setTextColor(textColor)
        }
    }
}
