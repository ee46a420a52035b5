package actions

import android.content.Intent
import com.quarolor.center.repo.model.ReservationGroupItem
import com.quarolor.facility.view.ReservationGroupActivity
import com.quarolor.facility.view.ReservationGroupView
import org.kodein.di.DI

/** Kind 1: a tap on a group of the facilities tab's strip opens that group's reservation screen. */
class ReservationItemListener(
    private val di: DI,
    private val view: ReservationGroupView,
    private val kind: Int,
) : (ReservationGroupItem) -> Unit {
    override fun invoke(item: ReservationGroupItem) {
        view.context.startActivity(
            Intent(view.context, ReservationGroupActivity::class.java)
                .putParcelableArrayListExtra(ReservationGroupActivity.KEY_RESERVATION_ITEMS, arrayListOf(item))
        )
    }
}
