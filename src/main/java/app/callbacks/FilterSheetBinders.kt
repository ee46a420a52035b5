package app.callbacks

import android.view.View
import app.product.binding.ProductSelectBinding
import app.product.filter.FilterCache
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Status

/** Binds a location of the activity filter sheet; a tap chooses it. */
class OnTypeClickListener(val fragment: FilterBottomSheetFragment) : (ProductSelectBinding, Int, Location, Any?) -> Unit {
    override fun invoke(binding: ProductSelectBinding, position: Int, item: Location, payload: Any?) {
        binding.nameText.text = item.name
        binding.setSelected(fragment.viewModel.filter.value?.isSameLocation(item) == true)
        binding.setClickListener(View.OnClickListener {
            fragment.viewModel.selectLocation(item)
            fragment.binding?.itemListOne?.adapter?.notifyDataSetChanged()
        })
    }
}

/** Binds a category of the activity filter sheet; a tap chooses it. */
class OnCategoryClickListener(val fragment: FilterBottomSheetFragment) : (ProductSelectBinding, Int, Category, Any?) -> Unit {
    override fun invoke(binding: ProductSelectBinding, position: Int, item: Category, payload: Any?) {
        binding.nameText.text = item.name
        binding.setSelected(fragment.viewModel.filter.value?.isSameCategory(item) == true)
        binding.setClickListener(View.OnClickListener {
            fragment.viewModel.selectCategory(item)
            fragment.binding?.itemListTwo?.adapter?.notifyDataSetChanged()
        })
    }
}

/** Binds a status of the activity filter sheet; a tap chooses it. */
class OnStatusClickListener(val fragment: FilterBottomSheetFragment) : (ProductSelectBinding, Int, Status, Any?) -> Unit {
    override fun invoke(binding: ProductSelectBinding, position: Int, item: Status, payload: Any?) {
        binding.nameText.text = item.name
        binding.setSelected(fragment.viewModel.filter.value?.isSameStatus(item) == true)
        binding.setClickListener(View.OnClickListener {
            fragment.viewModel.selectStatus(item)
            fragment.binding?.itemListThree?.adapter?.notifyDataSetChanged()
        })
    }
}

/** The sheet's apply: the choice becomes the applied filter and the sheet closes. */
class OnPrimaryClickListener(val index: Int, val fragment: FilterBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.confirm()
        fragment.dismiss()
    }
}

/** The sheet's reset: every list back to "all", the status back to its first open one. */
class OnSecondaryClickListener(val index: Int, val fragment: FilterBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val open = FilterCache.statuses?.find { it.name == "Open" || it.name == "Ongoing" }
        fragment.bindFilter(ActivityProductsFilter(null, null, open, fragment.viewModel.showStatus.value != false))
    }
}

/** A screen that hosts the activity filter sheet and hears when it closes. */
interface FilterListener {
    fun onFilterDetached()
}
