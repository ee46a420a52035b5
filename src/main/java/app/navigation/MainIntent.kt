package app.navigation

import android.content.Intent

/** An intent for the activity that answers this action (e.g. the home screen's "com.beltarix.scikidz.main"). */
fun String.toMainIntent(): Intent = Intent(this)
