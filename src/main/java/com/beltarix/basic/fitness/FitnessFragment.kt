package com.beltarix.basic.fitness

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvivio.link.R
import health.HealthFragment
import health.HealthPermissionFragment

/**
 * The fitness screen's page: which Health Connect access the app has (pull to refresh), the
 * access request, the reading to write (HealthPermissionFragment) and the goal to check
 * (HealthFragment).
 */
class FitnessFragment : Fragment() {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var accessText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fitness_fragment, container, false)
        refreshLayout = root.requireViewById(R.id.fitness_refresh)
        accessText = root.requireViewById(R.id.fitness_access_text)
        root.requireViewById<View>(R.id.fitness_access_button).setOnClickListener {
            (requireActivity() as FitnessActivity).startSignInIntent()
        }
        refreshLayout.setOnRefreshListener {
            refreshView()
            setRefreshing(false)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fitness_input_container, HealthPermissionFragment())
                .replace(R.id.fitness_output_container, HealthFragment())
                .commitNow()
        }
        refreshView()
    }

    /** Shows how many of the permissions the screen needs are granted. */
    fun refreshView() {
        val granted = FitnessActivity.PERMISSIONS.count {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        accessText.text = getString(R.string.fitness_access_format, granted, FitnessActivity.PERMISSIONS.size)
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
    }
}
