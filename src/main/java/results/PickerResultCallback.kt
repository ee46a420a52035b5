package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pelvivio.lib.biz.chat.GroupSettingsFragment

/** The people picker's answer: people were added, so the member list is loaded again. */
class PickerResultCallback(private val fragment: GroupSettingsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.reloadChatRoomMemberList()
        }
    }
}
