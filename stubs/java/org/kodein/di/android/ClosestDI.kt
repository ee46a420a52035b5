/*
 * Stand-in for kodein-di's Android module (kodein-di-framework-android-x), which no registry
 * serves: closestDI() finds the DI of the nearest enclosing DIAware - the parent fragments, then
 * the activity, then the Application.
 */
package org.kodein.di.android

import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import kotlin.properties.ReadOnlyProperty

/** `override val di by closestDI()` in an Activity, Fragment, View or other Context holder. */
fun closestDI(): ReadOnlyProperty<Any?, DI> = ReadOnlyProperty { thisRef, _ -> closest(thisRef) }

internal fun closest(thisRef: Any?): DI {
    if (thisRef is Fragment) {
        var parent = thisRef.parentFragment
        while (parent != null) {
            if (parent is DIAware) return parent.di
            parent = parent.parentFragment
        }
        val activity = thisRef.requireActivity()
        if (activity is DIAware) return activity.di
        return closest(activity.applicationContext)
    }
    val context = when (thisRef) {
        is Context -> thisRef
        is android.view.View -> thisRef.context
        else -> throw IllegalStateException("closestDI() needs a Context, View or Fragment: $thisRef")
    }
    val app = context.applicationContext
    if (context !== app && context is DIAware) {
        // an activity asking for its own DI goes up to the application
        if (thisRef !== context) return context.di
    }
    return (app as DIAware).di
}
