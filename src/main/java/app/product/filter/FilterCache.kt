package app.product.filter

import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Status

/**
 * The activity filter's choices, loaded once by loadCategoriesAndLocations: categories and
 * locations each led by their "all" entry (-100), and the statuses.
 */
object FilterCache {
    var categories: List<Category>? = null
    var locations: List<Location>? = null
    var statuses: List<Status>? = null
}
