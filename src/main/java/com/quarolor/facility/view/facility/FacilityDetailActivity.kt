package com.quarolor.facility.view.facility

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.NavigationClickHandler
import com.pelvivio.facility.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * A facility's detail page (layout facility_activity_facility_detail) with its back button
 * (NavigationClickHandler's last kind). Its DI is the app's (ProviderSupplier's last kind builds
 * the facility screens' view-model provider over it).
 */
class FacilityDetailActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = layoutInflater.inflate(R.layout.facility_activity_facility_detail, null) as LinearLayout
        page.addView(Button(this).apply {
            setText(R.string.common_back)
            setOnClickListener(NavigationClickHandler(3, this@FacilityDetailActivity))
        })
        setContentView(page)
    }

    companion object
}
