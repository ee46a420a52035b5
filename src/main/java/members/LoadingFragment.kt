package members

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * A page that shows a spinner while its work loads (app/callback ScreenEventHandler kind 11 shows
 * and hides [viewBinding]'s progressBar). The binding lives while the view does.
 */
open class LoadingFragment : Fragment() {
    var viewBinding: Binding? = null

    class Binding(val root: FrameLayout, val progressBar: ProgressBar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val progressBar = ProgressBar(inflater.context).apply { visibility = View.GONE }
        root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        viewBinding = Binding(root, progressBar)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
