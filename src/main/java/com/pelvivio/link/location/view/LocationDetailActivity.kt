package com.pelvivio.link.location.view

import app.lambda.CallbackDispatcher
import app.factory.DeferredProvider
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.detail.LocationDetailViewModel
import app.util2.ApiResult
import com.pelvivio.link.location.repo.LocationDetailEntity
import errors.ErrorDialog
import locationdetail.LocationDetailBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import unnamed.OpenHoursAdapter

/**
 * A location's detail (extra KEY_LOCATION_ID): its name and address, a map that opens directions,
 * and its open hours grouped by date range. A failed load shows the error dialog.
 */
class LocationDetailActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: LocationDetailBinding

    private val viewModel: LocationDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DeferredProvider(3, this@LocationDetailActivity).invoke() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.openHoursList.layoutManager = LinearLayoutManager(this)
        viewModel.locationDetail.observe(this) { show(it as ApiResult<*>) }
        viewModel.locationId.value = intent.getLongExtra(KEY_LOCATION_ID, 0)
    }

    /** The location's name, address and open days (CallbackDispatcher kind 5); its map opens directions. */
    private fun show(result: ApiResult<*>) {
        CallbackDispatcher(5, this).invoke(result)
        if (result is ApiResult.Success) {
            val location = result.data as LocationDetailEntity
            binding.mapView.setOnClickListener { openMap(location) }
        }
    }

    /** Directions to the location in a maps app: its coordinates when known, else its address. */
    private fun openMap(location: LocationDetailEntity) {
        val query = Uri.encode(location.address())
        val uri = if (location.latitude != null && location.longitude != null) {
            Uri.parse("geo:${location.latitude},${location.longitude}?q=$query")
        } else {
            Uri.parse("geo:0,0?q=$query")
        }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    companion object {
        const val KEY_LOCATION_ID = "KEY_LOCATION_ID"
    }
}
