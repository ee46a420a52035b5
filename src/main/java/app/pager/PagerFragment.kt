package app.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/**
 * A page that holds a pager (app/provider ProviderFactory kind 6 sets it up with app.ui.setupPager
 * and app/lambda FragmentCallback kind 13).
 */
open class PagerFragment : Fragment() {
    lateinit var binding: Binding

    class Binding(val root: FrameLayout, val pager: ViewPager2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val pager = ViewPager2(inflater.context)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = Binding(root, pager)
        return root
    }
}
