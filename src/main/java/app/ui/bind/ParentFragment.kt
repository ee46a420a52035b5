package app.ui.bind

import androidx.fragment.app.Fragment
import com.pelvivio.link.category.api.domain.CategoryEntity

/**
 * The screen that hosts the upcoming registrations list (the home tab): the list's rows open
 * their details over its activity, its pull to refresh reloads the list, and its
 * empty state leads to the registrations page.
 */
abstract class ParentFragment : Fragment() {
    /** Loads the hosted list again. */
    abstract fun refresh()

    /** Opens the page where the customer finds activities to register for. */
    abstract fun browseRegistrations()

    /** What the hosted list is about: its category, whose schedule page DialogActionClickListener kind 1 opens. */
    open val state: State = State()

    class State(var item: CategoryEntity? = null)
}
