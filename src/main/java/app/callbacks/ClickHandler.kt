/*
 * A click listener that chooses its behaviour by index and casts action to the type each branch
 * needs, so a wrong pairing throws on click. The branches notify a host activity, toggle password
 * visibility, delegate to MessageInput or another listener, confirm dismissing a chat group, and
 * finish the host activity. Any index above 4 or below 0 takes the last branch.
 */
package app.callbacks

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.chatkit.messages.MessageInput
import com.pelvivio.lib.product.view.GroupProductFragment
import com.pelvivio.lib.product.view.GroupProductListActivity
import com.google.android.material.textfield.TextInputLayout as PasswordToggleDelegate
import androidx.fragment.app.Fragment as CloseableFragment

/**
 * 按索引分派的点击监听器。
 */
class ClickHandler(
  val index: Int,
  val action: Any,
) : View.OnClickListener {

  override fun onClick(view: View?): Unit {
    when (index) {
      0 -> {
        val fragment = action as GroupProductFragment
        val host = fragment.requireActivity()
        // Only a GroupProductListActivity host is notified; any other host makes the click do
        // nothing.
        if (host is GroupProductListActivity) {
          host.onFragmentAction()
        }
      }

      1 -> {
        val vh = action as PasswordToggleDelegate
        val editText = vh.editText
        if (editText != null) {
          // The selection end is saved because swapping the transformation method can move the
          // cursor. It is restored only when non-negative, since -1 means there is no selection.
          val cursor = editText.selectionEnd
          // A password transformation means the text is hidden, so clearing it shows the text;
          // otherwise the shared instance hides it again.
          if (vh.editText?.transformationMethod is PasswordTransformationMethod) {
            editText.transformationMethod = null
          } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (cursor >= 0) {
            editText.setSelection(cursor)
          }
          // Updates the end icon's drawable state to follow the new visibility.
          vh.refreshEndIconDrawableState()
        }
      }

      2 -> {
        MessageInput.handleClick(action as MessageInput, view)
      }

      3 -> {
        val listener = action as View.OnClickListener
        // The clicked view is passed unchanged to the wrapped listener.
        listener.onClick(view)
      }

      4 -> {
        val fragment = action as GroupSettingsFragment
        val context = fragment.requireContext()
        val title = fragment.getString(R.string.chat_dismiss_this_chat_group).unify()
        // The confirm label comes from the chat library's resources, while the title and cancel
        // label come from the biz chat R.
        val confirmText = fragment.getString(com.pelvivio.lib.chat.R.string.ok).unify()
        val cancelText = fragment.getString(R.string.chat_biz_cancel).unify()

        // dismissGroup runs only from the positive button, and the negative button has no action
        // attached.
        ActiveAlertDialog.show(
          context = context,
          message = title,
          positiveText = confirmText,
          positiveAction = { fragment.dismissGroup() },
          negativeText = cancelText
        )
      }

      else -> {
        val fragment = action as CloseableFragment
        fragment.requireActivity().finish()
      }
    }
  }
}
