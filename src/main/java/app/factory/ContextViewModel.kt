package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kodein.di.DI

/** A view model that needs the app's context and its DI. */
open class ContextViewModel(val context: Context, val di: DI) : ViewModel()
