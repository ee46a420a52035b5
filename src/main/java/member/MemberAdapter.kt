package member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/** Rows of people; a row's tap goes to its holder's [MemberViewHolder.onItemClick] (app/location/detail MultiActionClickListener mode 2). */
class MemberAdapter {
    class MemberViewHolder(view: View, @JvmField val onItemClick: (Int, ChatUser) -> Any?) : RecyclerView.ViewHolder(view)
}
