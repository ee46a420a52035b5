/*
 * Abstract base for a list binding with three RecyclerViews, each with its own label TextView,
 * plus selector layouts and an info text, all handed in by the subclass constructor. It also holds
 * two click listeners and a FilterViewModel, and leaves their setters for the subclass to
 * implement.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.product.viewmodel.FilterViewModel;

public abstract class ProductListBindingBase extends ViewDataBinding {
	// variables
	public final static int NONE = 0;

	@Nullable
	public View.OnClickListener itemLister;
	@Nullable
	public View.OnClickListener localItemViewModelListener;
	@Nullable
	public FilterViewModel itemViewModel;

	public final RecyclerView itemListOne;
	public final RecyclerView itemListThree;
	public final RecyclerView itemListTwo;
	public final TextView labelOne;
	public final TextView labelThree;
	public final TextView labelTwo;
	public final LinearLayout selectorOne;
	public final LinearLayout selectorTwo;
	public final LinearLayout selectorView;
	public final TextView infoText;

	public ProductListBindingBase (@Nullable DataBindingComponent bindingComponent, @NonNull View root
		, RecyclerView itemListOne
		, RecyclerView itemListThree
		, RecyclerView itemListTwo
		, TextView labelOne
		, TextView labelThree
		, TextView labelTwo
		, LinearLayout selectorOne
		, LinearLayout selectorTwo
		, LinearLayout selectorView
		, TextView infoText
	) {
		// Passes 7 as the number of observable fields that a subclass can register and watch
		// through ViewDataBinding.
		super((Object) bindingComponent, root, 7);
		this.itemListOne = itemListOne;
		this.itemListThree = itemListThree;
		this.itemListTwo = itemListTwo;
		this.labelOne = labelOne;
		this.labelThree = labelThree;
		this.labelTwo = labelTwo;
		this.selectorOne = selectorOne;
		this.selectorTwo = selectorTwo;
		this.selectorView = selectorView;
		this.infoText = infoText;
	}

	/**
	 * The setters are abstract, so each concrete binding decides how storing a value leads to a
	 * rebind.
	 */
	public abstract void setItemLister(@Nullable View.OnClickListener ItemLister);
	public abstract void setItemViewModelListener(@Nullable View.OnClickListener ItemViewModelListener);
	public abstract void setItemViewModel(@Nullable FilterViewModel ItemViewModel);
}
