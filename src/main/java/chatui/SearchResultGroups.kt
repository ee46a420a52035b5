package chatui

/**
 * The rows of the chat search's result list with their view types: 1 the people title, 2 a person,
 * 3 the group chats title, 4 a group chat.
 */
class SearchResultGroups(capacity: Int) {
    val items: MutableList<Any> = ArrayList(capacity)
    private val types: MutableList<Int> = ArrayList(capacity)

    fun add(type: Int, item: Any) {
        types.add(type)
        items.add(item)
    }

    fun getItemViewType(position: Int): Int = types[position]

    companion object {
        const val TYPE_PEOPLE_TITLE = 1
        const val TYPE_USER = 2
        const val TYPE_GROUP_TITLE = 3
        const val TYPE_GROUP = 4
    }
}
