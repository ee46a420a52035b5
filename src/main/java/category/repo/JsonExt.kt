package category.repo

import app.network2.GsonHolder
import com.google.gson.reflect.TypeToken

/**
 * Reads a stored JSON text as T (generic types such as List<CategoryEntity> included); null when
 * the text is null or is not a T.
 */
inline fun <reified T> String?.toOrNull(): T? =
    this?.let { runCatching { GsonHolder.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }.getOrNull() }
