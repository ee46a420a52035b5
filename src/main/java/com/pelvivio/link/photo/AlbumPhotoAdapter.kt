/*
 * Binds Photo items from LoadMoreAdapter's data list into thumbnail cells. Each cell is inflated
 * with data binding, and Glide loads the photo's thumbnail URL into its image. A tap passes the
 * cell's current adapter position to the callback given at construction.
 */
package com.pelvivio.link.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.photo.binding.FocusBorderBinding
import com.bumptech.glide.Glide
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.pelvivio.link.photo.repo.domain.Photo

/** The thumbnails of a day's photos; a tap opens the photo at its position. */
class AlbumPhotoAdapter(private val onPhotoClick: (Int) -> Unit) : LoadMoreAdapter<Photo>() {

    class ThumbnailHolder(val binding: FocusBorderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * photo_list_cell_photo is the THUMBNAIL kind in the module's binding mapper, which builds a
     * FocusBorderBindingImpl with its imageView set.
     */
    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ThumbnailHolder(DataBindingUtil.inflate(layoutInflater, R.layout.photo_list_cell_photo, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = getDataList()[position]
        val binding = (holder as ThumbnailHolder).binding
        binding.imageView.contentDescription = photo.alternativeText
        Glide.with(binding.imageView).load(photo.thumbnailUrl).into(binding.imageView)
        /**
         * The position is read when the tap happens, not captured at bind time, so a cell shifted
         * by later inserts or removals reports where it is now.
         */
        binding.imageView.setOnClickListener { onPhotoClick(holder.bindingAdapterPosition) }
    }
}
