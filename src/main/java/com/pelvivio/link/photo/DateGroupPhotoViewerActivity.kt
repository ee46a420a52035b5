package com.pelvivio.link.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.callback.ActionDispatcher
import app.callback.FragmentServiceSupplier
import app.factory.DateGroupPhotoViewerActivityVM
import app.share.ShareHelper
import app.callback.LocationDistanceCallback
import app.photo.binding.DateGroupViewerBinding
import app.tracklog.TrackLogger
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.photo.page.PhotoPage
import com.pelvivio.link.photo.repo.domain.Photo
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The photo viewer: the photos of one day, page by page (later pages prefetched into the shared
 * page cache as the user nears the end), each photo's like detail, saving a photo to the device's
 * pictures, sharing it, and reporting it as inappropriate.
 */
class DateGroupPhotoViewerActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    /** The bars and their actions are on while true; a tap on the photo turns them off and on. */
    @JvmField val isBarShowing = MutableLiveData(true)
    val actionsEnabled: MutableLiveData<Boolean> get() = isBarShowing
    /** True once the shown photo's picture has loaded (LambdaDispatcher kind 1). */
    @JvmField val loadedLive = MutableLiveData(false)

    lateinit var binding: DateGroupViewerBinding
    val adapter = PhotoPagerAdapter()

    private val groupId by lazy { intent.getLongExtra(KEY_GROUP_ID, 0L) }
    val viewModel: DateGroupPhotoViewerActivityVM by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DateGroupPhotoViewerActivityVM(applicationContext, di, groupId) as T
        }
    }

    /** The track-log queue (a saved photo is logged there). */
    val trackLogger: TrackLogger by instance()

    /** The photo on screen, or null while there is none. */
    val currentPhoto: Photo? get() = adapter.photos.getOrNull(binding.photoPager.currentItem)

    /** The page on screen with its picture (null while there is no photo). */
    val currentPage: PhotoPage? get() = currentPhoto?.let { PhotoPage(it, adapter.drawables[it.uuid]) }

    /** The share of the picture on screen (FragmentServiceSupplier kind 0; ActionDispatcher kind 0 shares). */
    @Suppress("UNCHECKED_CAST")
    val shareHelper: ShareHelper by lazy(FragmentServiceSupplier(0) as () -> ShareHelper)

    /** Below Android 10 the share file needs the storage permission; the answer goes to ActionDispatcher kind 0. */
    private val sharePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { allowed ->
        ActionDispatcher(0, this).invoke(allowed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_activity_date_group_photo_viewer)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setTitle(intent.getStringExtra(KEY_TITLE))
        binding.setSelected(false)
        binding.setShareListener { share() }
        binding.setMoreListener { showMoreActions() }
        binding.setItemClickListener { finish() }
        binding.photoPager.adapter = adapter
        adapter.onPhotoClick = { toggleBars() }

        val cached = viewModel.groupRepo.getPhotos(groupId)
        pendingPosition = intent.getIntExtra(KEY_POSITION, 0)
        setPhotos(cached)
        binding.photoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPhoto(position)
        })
        viewModel.pages.observe(this) { list -> if (!list.isNullOrEmpty()) setPhotos(list) }
        // The album's photo count sets the page counter, "n/total" (app/callback LocationDistanceCallback kind 0).
        val counter = LocationDistanceCallback(adapter, binding, this)
        // The total kept beside the cached photos counts at once; a fetched page's total follows.
        viewModel.groupRepo.getPageState(groupId)?.let { counter.invoke(it.totalItems) }
        viewModel.totalPages.observe(this) { total -> counter.invoke(total) }
        viewModel.itemsEvents.observe(this) { event -> event.getContentIfNotHandled()?.let { setPhotos(it) } }
        viewModel.detail.observe(this) { result ->
            if (result is ApiResult.Success && result.data.mediaUuid == currentPhoto?.uuid) {
                updateLikeInfo(binding, result.data.likeCount, result.data.likeStatus)
            }
        }
        viewModel.saved.observe(this) { event ->
            event.getContentIfNotHandled()?.let { result ->
                val text = if (result is ApiResult.Success) R.string.photo_saved else R.string.photo_save_failed
                Toast.makeText(this, getString(text).unify(), Toast.LENGTH_SHORT).show()
            }
        }
        if (cached.isEmpty()) viewModel.loadNextPage()
        showPhoto(binding.photoPager.currentItem)
    }

    /** Shows the photo's like count beside the day's title. */
    fun updateLikeInfo(binding: DateGroupViewerBinding, likeCount: Long, likeStatus: Boolean) {
        binding.dateTextView.text = "${intent.getStringExtra(KEY_TITLE) ?: ""}  \u2665 $likeCount"
    }

    /** The position asked for, kept until the photos up to it are in. */
    private var pendingPosition = 0

    private fun setPhotos(photos: List<Photo>) {
        adapter.setPhotos(photos)
        if (pendingPosition in photos.indices) {
            binding.photoPager.setCurrentItem(pendingPosition, false)
            pendingPosition = -1
        }
    }

    /** Shows the page counter and the photo's like detail, and loads the next page when the end is near. */
    private fun showPhoto(position: Int) {
        val photo = adapter.photos.getOrNull(position)
        // The counter follows the page once the album's count is known.
        if (adapter.totalCount > 0) {
            binding.setDescription("${position + 1}/${adapter.totalCount}")
            binding.setContentDescription("${position + 1} of ${adapter.totalCount}")
        }
        binding.dateTextView.text = intent.getStringExtra(KEY_TITLE)
        if (photo != null) viewModel.detailRequests.value = photo.uuid
        if (position >= adapter.itemCount - PREFETCH_DISTANCE) viewModel.loadNextPage()
    }

    private fun toggleBars() {
        val show = isBarShowing.value != true
        isBarShowing.value = show
        val visibility = if (show) android.view.View.VISIBLE else android.view.View.INVISIBLE
        binding.topBar.visibility = visibility
        binding.bottomBar.visibility = visibility
    }

    private fun showMoreActions() {
        val photo = currentPhoto ?: return
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.photo_save), getString(R.string.photo_mark_as_inappropriate))) { _, which ->
                if (which == 0) save() else ReportInAppropriateActivity.start(this, photo.uuid)
            }
            .show()
    }

    /** Saves the picture on screen to the device's pictures. */
    fun save() {
        val photo = currentPhoto ?: return
        adapter.drawables[photo.uuid]?.let { viewModel.saveRequests.value = it }
    }

    /** Shares the picture on screen through the share sheet, as a file in the app's cache (ActionDispatcher kind 0). */
    fun share() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActionDispatcher(0, this).invoke(true)
        } else {
            sharePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /** The storage permission was refused: nothing is shared. */
    fun onShareDenied() {
        Toast.makeText(this, getString(R.string.photo_share_denied).unify(), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reported photo leaves every list: the day is loaded again without it.
        if (requestCode == ReportInAppropriateActivity.REQUEST_REPORT && resultCode == Activity.RESULT_OK) {
            viewModel.groupRepo.refresh(groupId)
            pendingPosition = binding.photoPager.currentItem
            adapter.setPhotos(emptyList())
            viewModel.loadNextPage()
        }
    }

    companion object {
        const val KEY_GROUP_ID = "KEY_GROUP_ID"
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_TITLE = "KEY_TITLE"
        private const val PREFETCH_DISTANCE = 3

        @JvmStatic
        fun start(context: Context, groupId: Long, position: Int, title: String?) {
            context.startActivity(
                Intent(context, DateGroupPhotoViewerActivity::class.java)
                    .putExtra(KEY_GROUP_ID, groupId)
                    .putExtra(KEY_POSITION, position)
                    .putExtra(KEY_TITLE, title)
            )
        }
    }
}
