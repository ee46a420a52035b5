package com.beltarix.basic.fitness

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.health.HealthDataType
import com.pelvivio.link.R
import health.FitnessTypes

/**
 * The fitness screen: Health Connect access for the data types the app reads and writes, a
 * reading to write and a goal to check (FitnessFragment).
 */
class FitnessActivity : AppCompatActivity() {

    private val access = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        (supportFragmentManager.findFragmentById(R.id.fitness_container) as? FitnessFragment)?.refreshView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fitness_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fitness_container, FitnessFragment()).commitNow()
        }
    }

    /** Asks Health Connect for read and write access to every type the screen offers. */
    fun startSignInIntent() {
        access.launch(PERMISSIONS)
    }

    companion object {
        /** Read by the dispatchers' fitness branches when they load this class. */
        const val version = 1

        val PERMISSIONS: Array<String> = listOf(HealthDataType.STEPS, HealthDataType.DISTANCE, HealthDataType.CALORIES)
            .flatMap { listOf(FitnessTypes.permission("READ", it), FitnessTypes.permission("WRITE", it)) }
            .toTypedArray()
    }
}
