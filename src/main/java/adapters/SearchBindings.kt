package adapters

import android.content.res.ColorStateList
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources

/** Binding adapters of search fields. */
object SearchBindings {
    /** Puts the search icon at the field's start, tinted with the given colour. */
    @JvmStatic
    fun bindSearchIcon(editText: EditText, color: Int, iconRes: Int) {
        val icon = AppCompatResources.getDrawable(editText.context, iconRes)?.mutate() ?: return
        icon.setTintList(ColorStateList.valueOf(color))
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}
