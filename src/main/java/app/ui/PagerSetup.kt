package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Joins a pager to the bottom navigation under [root]: a picked item runs [onItemSelected] with its
 * menu id (which selects the page), and a page shown checks its item. The page callback goes with
 * [owner]'s lifecycle.
 */
fun setupPager(pager: ViewPager2, owner: LifecycleOwner, root: View, onItemSelected: (Any?) -> Any?) {
    val nav = findBottomNav(root)
    nav?.setOnNavigationItemSelectedListener { item ->
        onItemSelected(item.itemId)
        true
    }
    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val menu = nav?.menu ?: return
            if (position < menu.size()) menu.getItem(position).isChecked = true
        }
    }
    pager.registerOnPageChangeCallback(pageCallback)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) pager.unregisterOnPageChangeCallback(pageCallback)
    })
}

private fun findBottomNav(view: View): BottomNavigationView? {
    if (view is BottomNavigationView) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findBottomNav(view.getChildAt(i))?.let { return it }
    return null
}
