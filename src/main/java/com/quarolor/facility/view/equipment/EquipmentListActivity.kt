/*
 * Hosts EquipmentListFragment for one request passed in the intent and shares an
 * EquipmentListViewModel with it. The fragment looks up the request and books; this screen reacts
 * to the booking result.
 */
package com.quarolor.facility.view.equipment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.util2.ApiResult
import com.pelvivio.facility.R
import com.quarolor.facility.repo.model.EquipmentListReq
import errors.ErrorDialog
import app.actions.ValueFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * The equipment free for a preference (EquipmentListFragment); booking one closes the screen with
 * RESULT_OK, a failed booking shows the error.
 */
class EquipmentListActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    val viewModel: EquipmentListViewModel by lazy {
        // The fragment asks for EquipmentListViewModel from this activity's store, so it gets this
        // instance, which onCreate creates first.
        ViewModelProvider(this, ValueFactory(2, this).invoke() as ViewModelProvider.Factory)[EquipmentListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.facility_activity_equipment_list)
        viewModel.request.value = intent.getParcelableExtra(KEY_REQUEST)
        title = viewModel.request.value?.type?.name
        // After recreation, the FragmentManager restores the fragment itself; adding it again
        // would give two lists.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.equipment_list_container, EquipmentListFragment()).commit()
        }
        // After recreation, validated still holds the last booking, and LiveData hands it to the
        // new observer at once. Capturing that object and skipping it by identity keeps an old
        // success from finishing the screen again, or an old failure from reopening the dialog. A
        // booking made later is a new object and is handled.
        val handled = if (savedInstanceState != null) viewModel.validated.value else null
        viewModel.validated.observe(this) { done ->
            if (handled != null && done === handled) return@observe
            when (done) {
                is ApiResult.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ApiResult.Failure -> ErrorDialog(this, done.error).show(null)
            }
        }
    }

    companion object {
        const val KEY_REQUEST = "KEY_EQUIPMENT_REQUEST"

        fun intent(context: Context, req: EquipmentListReq) = Intent(context, EquipmentListActivity::class.java).putExtra(KEY_REQUEST, req)
    }
}
