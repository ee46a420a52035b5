package sheet

import anc.feature.registration.view.UpcomingRegistrationsView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The home's "also register" sheet: once it is closed, the upcoming list it was opened from
 * ([upcomingView]) shows the registrations made there ([sheetState]'s ids) (ClickDispatcher kind 2).
 */
class RegistrationSheet : BottomSheetDialogFragment() {
    @JvmField
    var upcomingView: UpcomingRegistrationsView? = null

    val sheetState = SheetState()

    class SheetState {
        val data = Data()
    }

    /** The ids of the registrations made on the sheet. */
    class Data {
        @JvmField
        var ids: LongArray = LongArray(0)
    }
}
