/*
 * Builds a vertical page in code, with a text list and a hidden retry button, puts a UserRepo into
 * a fragment-scoped view model and observes its names and error state. The view model fetches
 * family members on a coroutine. On success it joins each member's non-null first and last names;
 * on failure it reports the exception. The requested flag keeps a recreated view from starting a
 * second fetch, because the view model outlives the view.
 */
package members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.callback.ClickActionListener
import app.user.UserRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.common.R
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The customer's family members, one name a line; when they fail to load, Reload asks again
 * (ClickActionListener kind 4).
 */
class MemberListFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    val memberModel: Lazy<MemberListViewModel> = viewModels()

    class MemberListViewModel : ContentPageViewModel() {
        lateinit var repo: UserRepo
        val names = androidx.lifecycle.MutableLiveData<List<String>>()
        // Set before the launch, so a later onCreateView sees it even while the request is still
        // running.
        var requested = false

        override fun initializeRequest() {
            super.initializeRequest()
            requested = true
            viewModelScope.launch {
                when (val result = repo.getFamilyMembers()) {
                    is ApiResult.Success -> {
                        // A member with only a first name yields that name, and one with neither
                        // name yields an empty line.
                        names.value = result.data.map { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                        // An empty member list reaches showContent as false.
                        showContent(result.data.isNotEmpty())
                    }
                    is ApiResult.Failure -> showContentError(result.exception)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val list = TextView(inflater.context)
        val retry = Button(inflater.context).apply {
            setText(R.string.theme_reload)
            visibility = View.GONE
            setOnClickListener(ClickActionListener(4, this@MemberListFragment))
        }
        page.addView(list)
        page.addView(retry)
        val model = memberModel.value
        val tracker: AnalyticsTracker by di.instance()
        // The repo is assigned on every view creation before the request starts, so the first
        // initializeRequest below finds the lateinit field set.
        model.repo = UserRepo(tracker)
        model.names.observe(viewLifecycleOwner) { list.text = it.joinToString("\n") }
        // contentError is read as a Boolean: true shows Reload and false hides it.
        model.contentError.observe(viewLifecycleOwner) { retry.visibility = if (it) View.VISIBLE else View.GONE }
        if (!model.requested) model.initializeRequest()
        return page
    }
}
