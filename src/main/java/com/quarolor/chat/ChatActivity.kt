package com.quarolor.chat

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.push.ServiceFactory
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/** The app's chat screen; its view model works with the backend's chat operations. */
class ChatActivity : BaseChatActivity(), DIAware {
    override val di: DI by closestDI()

    override val chatViewModel: ChatViewModel by viewModels { ServiceFactory(2).invoke() as ViewModelProvider.Factory }

    companion object
}
