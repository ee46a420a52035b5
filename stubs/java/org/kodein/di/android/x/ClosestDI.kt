/*
 * Stand-in for kodein-di's AndroidX module, which no registry serves: the same lookup as
 * org.kodein.di.android.closestDI, for fragments.
 */
package org.kodein.di.android.x

import org.kodein.di.DI
import kotlin.properties.ReadOnlyProperty

fun closestDI(): ReadOnlyProperty<Any?, DI> = ReadOnlyProperty { thisRef, _ -> org.kodein.di.android.closest(thisRef) }
