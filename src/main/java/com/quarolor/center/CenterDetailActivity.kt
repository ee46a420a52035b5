/*
 * Shows the detail screen for one CenterEntity passed in the launching intent under KEY_CENTER.
 * onCreate inflates the binding, fills it with the entity and with a distance string formatted in
 * the user's saved unit, then attaches click handlers. It also creates the phone and dialog
 * helpers, and the handlers receive the activity, the entity or the binding.
 */
package com.quarolor.center

import android.os.Bundle
import base.BaseActivity
import centerdata.CenterHelper
import centerui.CardPostRunnable
import centerui.CenterImageOptions
import centerui.FirstClickListener
import centerui.FourthClickListener
import centerui.LocationCallback
import clicks.ClickListener
import com.quarolor.center.repo.model.CenterEntity
import app.center.binding.CenterItemBinding
import distance.DistanceFormatter
import distance.DistanceUnitPrefs
import settings.DistanceUnit
import handlers.SecondClickListener
import handlers.ThirdClickListener
import phone.PhoneCallHelper

class CenterDetailActivity : BaseActivity() {

    private lateinit var locationHelper: PhoneCallHelper
    private lateinit var dialogHelper: CenterHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the entity extra is missing, the method returns before setContentView, so the
        // activity stays open with an empty screen.
        val entity = intent?.getParcelableExtra<CenterEntity?>("KEY_CENTER") ?: return
        CenterItemBinding.inflate(layoutInflater).run {
            setContentView(root)
            lifecycleOwner = this@CenterDetailActivity
            this.entity = entity
            // The unit code comes from the KEY_DISTANCE_UNIT preference. When nothing is stored,
            // it falls back to 1 if DistanceUnitPrefs.useFirstUnit is set and to 2 otherwise, and
            // the code is mapped through DistanceUnit.fromValue.
            this.distance = DistanceFormatter.format(
                context = this@CenterDetailActivity,
                unit = DistanceUnit.fromValue(
                    DistanceUnitPrefs.sp.getInt(
                        "KEY_DISTANCE_UNIT",
                        if (DistanceUnitPrefs.useFirstUnit) 1 else 2
                    )
                ),
                miles = entity.distance
            )
            favoriteIcon.setOnClickListener(ClickListener(6, this@CenterDetailActivity))
            this.imageOptions = CenterImageOptions(this)
            cardView.post(CardPostRunnable(0, this))
            // Both helpers are lateinit and are assigned only here, so they are unset until
            // onCreate passes the entity check.
            locationHelper = PhoneCallHelper(this@CenterDetailActivity, this@CenterDetailActivity, LocationCallback())
            dialogHelper = CenterHelper(this@CenterDetailActivity)
            this.onThirdClick = ThirdClickListener(1, this@CenterDetailActivity, entity)
            this.onSecondClick = SecondClickListener(2, entity, this@CenterDetailActivity)
            this.onFirstClick = FirstClickListener(entity, this@CenterDetailActivity, this)
            this.onFourthClick = FourthClickListener(0, entity, this@CenterDetailActivity)
        }
    }
}
