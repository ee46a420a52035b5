/*
 * Holds the views of a loading list screen (a submit button, a title and subtitle, a progress bar
 * and an item list) together with the CheckInListVM bound to them. A subclass must implement
 * setViewModel and the binding pass.
 */
package app.registration.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import viewmodel.CheckInListVM;

public abstract class LoadingListBaseBinding extends ViewDataBinding {

    public static final int UNSET;

    public final MaterialButton submitButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public final RecyclerView itemList;

    public CheckInListVM mViewModel;

    static {
        UNSET = 0;
    }

    public LoadingListBaseBinding(DataBindingComponent bindingComponent, View root, MaterialButton submitButton, TextView titleView, TextView subtitleView, ProgressBar progressBar, RecyclerView itemList) {
        // One observed local field is reserved, giving a subclass one slot for change tracking.
        super((Object) bindingComponent, root, 1);
        this.submitButton = submitButton;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.progressBar = progressBar;

        this.itemList = itemList;
    }









    public abstract void setViewModel(CheckInListVM viewModel);



}
