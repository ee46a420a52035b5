package com.quarolor.facility.view.facility

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ClickActionListener
import app.util2.ApiResult
import com.quarolor.facility.repo.model.FacilityDetail
import kotlinx.coroutines.launch
import service.FacilityApi
import app.bootstrap.NavigationClickHandler
import com.pelvivio.facility.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * A facility's detail page (layout facility_activity_facility_detail: name, open now, favourite) with its back button
 * (NavigationClickHandler's last kind). Its DI is the app's (ProviderSupplier's last kind builds
 * the facility screens' view-model provider over it). Reserve (ClickActionListener's last kind)
 * opens the facility's reservation page once its detail (extra [EXTRA_ID]) has loaded.
 */
class FacilityDetailActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    val viewModel: DetailViewModel by viewModels()

    class DetailViewModel : ViewModel() {
        val facilityDetail = MutableLiveData<FacilityDetail?>()

        fun load(id: Long) = viewModelScope.launch {
            val result = FacilityApi().getProductDetails(listOf(id))
            if (result is ApiResult.Success) facilityDetail.value = result.data.records?.firstOrNull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = layoutInflater.inflate(R.layout.facility_activity_facility_detail, null) as LinearLayout
        page.addView(Button(this).apply {
            setText(R.string.common_back)
            setOnClickListener(NavigationClickHandler(3, this@FacilityDetailActivity))
        })
        page.addView(Button(this).apply {
            setText(R.string.facility_reservation)
            setOnClickListener(ClickActionListener(5, this@FacilityDetailActivity))
        })
        setContentView(page)
        // what the view model loads: the name, whether it is open now and whether it is a favourite
        viewModel.facilityDetail.observe(this) { detail ->
            if (detail == null) return@observe
            page.findViewById<TextView>(R.id.facility_name)!!.text = detail.name
            page.findViewById<TextView>(R.id.facility_status)!!.setText(if (detail.openStatus?.open == true) R.string.facility_open else R.string.facility_closed)
            page.findViewById<TextView>(R.id.facility_favorite)!!.visibility = if (detail.isFav) View.VISIBLE else View.GONE
        }
        if (viewModel.facilityDetail.value == null) viewModel.load(intent.getLongExtra(EXTRA_ID, 0L))
    }

    companion object {
        const val EXTRA_ID = "facility_id"
    }
}
