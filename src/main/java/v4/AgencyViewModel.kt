package v4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvivio.link.agency.api.domain.AgencyEntity
import sitecenter.SiteCenterState

/**
 * The agency card at the top of My Account: the agency's header picture (titleData, a URL) and
 * its name and address line (subtitleData).
 */
class AgencyViewModel : ViewModel() {
    @JvmField
    val titleData = MutableLiveData<String>()

    @JvmField
    val subtitleData = MutableLiveData<String>()

    /** Whether the member's preferred place is a site or a center (the account screen's switch opens that picker). */
    @JvmField
    val siteState = MutableLiveData<SiteCenterState>()

    private var cacheEnabled = true

    /** Header pictures may be kept on disk unless the agency changed since they were loaded. */
    fun isCacheEnabled(): Boolean = cacheEnabled

    fun show(agency: AgencyEntity?, headerUrl: String?) {
        cacheEnabled = titleData.value == null || titleData.value == headerUrl
        titleData.value = headerUrl.orEmpty()
        subtitleData.value = listOfNotNull(agency?.getDisplayName(), agency?.address).joinToString(" · ")
    }
}
