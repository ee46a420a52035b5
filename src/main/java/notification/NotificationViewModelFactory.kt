package notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelvivio.track.tracknotification.repo.domain.ReqUrlClick
import kotlinx.coroutines.launch
import notification.track.NotificationRepo
import org.kodein.di.DI

/** Builds the view model of a notification's detail screen. */
class NotificationViewModelFactory(private val di: DI) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationDetailViewModel(NotificationRepo()) as T
}

/** A notification's detail: following its link is reported for the customer notification. */
class NotificationDetailViewModel(private val repo: NotificationRepo) : ViewModel() {
    fun reportLinkClick(customerNotificationUuid: String, url: String) {
        viewModelScope.launch { repo.reportUrlClicks(ReqUrlClick(customerNotificationUuid, url)) }
    }
}
