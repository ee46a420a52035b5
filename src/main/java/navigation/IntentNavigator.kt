package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Opens the schedule page of a category from outside the category list. */
object IntentNavigator {
    /** The page of category [id] (titled [name]); [extras], if any, go along with it. */
    @JvmStatic
    fun launch(context: Context, name: String?, id: Long, extras: Bundle?) {
        val intent = Intent("com.beltarix.scikidz.schedule_web")
            .setPackage(context.packageName)
            .putExtra("KEY_CATEGORY_ID", id)
            .putExtra("KEY_TITLE", name)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
