package com.pelvivio.link.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryListViewModel
import app.category.ui.DeferredAction
import app.lambda.LambdaDispatcher
import app.ui.binding2.CategoryItemBinding
import com.pelvivio.link.category.databinding.CategoryFragmentBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/**
 * The category list (the home's services tab): loads the agency's categories and shows them; a
 * row opens the category's schedule page (app.category.ui.CategoryClickListener).
 */
open class CategoryFragment : Fragment(), DIAware {

    override val di: DI by closestDI()

    lateinit var binding: CategoryFragmentBinding

    val viewModel: CategoryListViewModel by viewModels { DeferredAction(0, this).invoke() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryFragmentBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, LambdaDispatcher(5, this)::invoke)
        setLoading(true)
        viewModel.trigger.value = null
    }

    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            binding.emptyView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }
    }

    /** A failed load: the error's message, and the empty view in place of the list. */
    fun showError(error: Throwable) {
        binding.contentView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyText.text = error.message ?: getString(R.string.common_oops_an_error_has_occurred_please_try_again_later)
        Toast.makeText(requireContext(), binding.emptyText.text, Toast.LENGTH_SHORT).show()
    }

    /** The row's highlight while its page opens: the card is selected and takes the focus. */
    fun applyItemFocus(itemBinding: CategoryItemBinding, focused: Boolean) {
        itemBinding.card.isSelected = focused
        itemBinding.card.isChecked = focused
        if (focused) itemBinding.card.requestFocus()
    }

    companion object {
        @JvmField
        val companion = this
    }
}
