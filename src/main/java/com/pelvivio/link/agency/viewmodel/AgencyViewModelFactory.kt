package com.pelvivio.link.agency.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.link.agency.SelectAgencyViewModel
import org.kodein.di.DI

/** Builds the agency selection's view model from the screen's DI. */
class AgencyViewModelFactory(private val di: DI) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectAgencyViewModel(di) as T
}
