package com.pelvivio.link.photo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.photo.binding.PhotoViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelvivio.link.photo.repo.domain.Photo

/**
 * The viewer's pages, one photo each: the picture loads with a spinner and, when it fails, an error
 * with a reload button. Each page remembers its loaded picture for saving and sharing.
 */
class PhotoPagerAdapter : RecyclerView.Adapter<PhotoPagerAdapter.PageHolder>() {
    var photos: List<Photo> = emptyList()
        private set

    /** The album's photo count the page counter shows (LocationDistanceCallback kind 0). */
    @JvmField
    var totalCount: Int = 0

    /** Told when the user taps a photo. */
    var onPhotoClick: (() -> Unit)? = null

    /** The pictures loaded so far, by photo uuid. */
    val drawables = HashMap<String, Drawable>()

    fun setPhotos(list: List<Photo>) {
        photos = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder = PageHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.photo_layout_photo_view, parent, false)
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(photos[position])

    inner class PageHolder(val binding: PhotoViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: Photo) {
            binding.setContentDescription(photo.alternativeText)
            binding.executePendingBindings()
            binding.reloadButton.setOnClickListener { load(photo) }
            binding.photoView.setOnClickListener { onPhotoClick?.invoke() }
            load(photo)
        }

        private fun load(photo: Photo) {
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.errorContainer.visibility = View.GONE
            Glide.with(binding.photoView).load(photo.url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.loadingIndicator.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.loadingIndicator.visibility = View.GONE
                    if (resource != null) drawables[photo.uuid] = resource
                    return false
                }
            }).into(binding.photoView)
        }
    }
}
