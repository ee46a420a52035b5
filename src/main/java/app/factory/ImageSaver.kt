/*
 * Converts a drawable to a bitmap, writes it into the shared MediaStore images collection and
 * emits the outcome, wrapped in an Event, into a LiveData scope. The row is inserted as pending,
 * filled, then released by an update that clears the pending flag, so other readers do not see a
 * partly written file. A null drawable throws before the try, so only errors raised after the
 * bitmap exists become a Failure.
 */
package app.factory

import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveDataScope
import app.event.Event
import app.util2.ApiResult

class ImageSaver(
    private val vm: DateGroupPhotoViewerActivityVM,
    private val drawable: Drawable?
) {
    /**
     * 비트맵으로 변환 후 MediaStore에 이미지를 저장하고 ApiResult<Unit>을 Event로 감싸 emit
     */
    suspend fun save(scope: LiveDataScope<Event<ApiResult<Unit>>>) {
        // 저장기를 먼저 초기화
        vm.mediaSaver.value
        val ctx = vm.context
        val bmp = drawable!!.toBitmap()
        val result = try {
            // Bitmaps with an alpha channel are saved as PNG to keep transparency; all others
            // become JPEG.
            val isPng = bmp.hasAlpha()
            val vals = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, if (isPng) "image/png" else "image/jpeg")
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            val imageUri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, vals)
            imageUri?.let { uri ->
                try {
                    ctx.contentResolver.openOutputStream(uri)?.use { stream ->
                        val format = if (isPng) android.graphics.Bitmap.CompressFormat.PNG else android.graphics.Bitmap.CompressFormat.JPEG
                        // Quality 100 gives the least JPEG loss; PNG is lossless and ignores the
                        // value.
                        bmp.compress(format, 100, stream)
                    } ?: throw IllegalStateException("output stream unavailable")
                } catch (e: Exception) {
                    // Removes the pending row so a failed write leaves no empty entry, then
                    // rethrows so the outer catch reports Failure.
                    ctx.contentResolver.delete(uri, null, null)
                    throw e
                }
                // The same ContentValues are reused, so the update also rewrites the unchanged
                // MIME type while clearing IS_PENDING.
                vals.put(MediaStore.Images.Media.IS_PENDING, false)
                ctx.contentResolver.update(uri, vals, null, null)
            } ?: throw IllegalStateException("media entry not created")
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            // The original exception is only printed; callers receive a generic Throwable.
            ApiResult.Failure(Throwable("save error"))
        }
        scope.emit(Event(result))
    }
}
