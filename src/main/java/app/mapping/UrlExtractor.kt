package app.mapping

import app.schedule.api.ScheduleUrlEntity
import com.pelvivio.link.category.data.EmbedCuiUrlEntity

/**
 * Takes the page address out of an answer; id selects the answer's kind: 0 an embedded form,
 * 1 a schedule page.
 */
class UrlExtractor(private val id: Int) : (Any?) -> String? {
    override fun invoke(entity: Any?): String? = when (id) {
        0 -> (entity as EmbedCuiUrlEntity).url
        else -> (entity as ScheduleUrlEntity).url
    }
}
