/*
 * One handler serves both rows. It tells them apart by the view clicked and fills a one-field
 * dialog with the current group subject or the user's current nickname. Trimmed, non-empty text
 * then goes to the matching view model call. Blank text closes the dialog with no call.
 */
package handlers

import android.view.View
import app.chat.binding.LayoutChangeNickNameBinding
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R

/**
 * Kind 4: the group settings' name and alias rows. The edit button asks for the group's new name,
 * the alias row for the user's nickname in the group; Save hands a non-blank answer to the view model.
 */
class SettingsClickHandler(private val kind: Int, private val fragment: GroupSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                // A null binding ends the click without a dialog.
                val binding = fragment.binding ?: return
                val vm = fragment.viewModel
                val room = vm.chatRoom
                val field = LayoutChangeNickNameBinding.inflate(fragment.layoutInflater, null, false)
                // Rows are told apart by identity: only editNameButton renames, and any other view
                // edits the alias.
                val rename = view === binding.editNameButton
                // The user's own member entry, matched by jid. It is null when the user is not
                // listed, and then saving an alias does nothing.
                val me = room.members.firstOrNull { it.userJid == vm.userJId }
                field.editText.setText(if (rename) room.subject else me?.nickName)
                ActiveAlertDialog.show(
                    fragment.requireContext(),
                    title = fragment.getString(if (rename) R.string.chat_biz_set_group_name else R.string.chat_set_your_alias_in_group).unify(),
                    contentView = field.root,
                    positiveText = fragment.getString(R.string.chat_biz_save).unify(),
                    positiveAction = {
                        val text = field.editText.text.toString().trim()
                        if (text.isNotEmpty()) {
                            if (rename) {
                                vm.changeGroupName(text)
                            } else if (me != null) {
                                // The index is the member's position in the adapter's list, or -1
                                // if the adapter does not hold that entry.
                                vm.changeNickName(fragment.adapter.members.indexOf(me), me, text, room.openfireRoomJid)
                            }
                        }
                    },
                    negativeText = fragment.getString(R.string.chat_biz_cancel).unify(),
                )
            }
        }
    }
}
