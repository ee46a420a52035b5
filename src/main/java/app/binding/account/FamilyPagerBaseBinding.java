/*
 * Abstract base for the family pager layout. It keeps the container, empty label, pager, progress
 * bar and page label supplied by a subclass. It also holds the selected flag, the previous and
 * next click listeners and the FamilyViewModel presenter, which the subclass's setters store
 * before binding. The 3 passed to ViewDataBinding reserves three local observer slots for the
 * subclass's registrations.
 */
package app.binding.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.family.FamilyViewModel;

public abstract class FamilyPagerBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView emptyLabel;
    public final ViewPager2 viewPager;
    public final ProgressBar progressBar;
    public final AppCompatTextView pageLabel;

    public Boolean selected;

    public View.OnClickListener nextClickListener;

    public View.OnClickListener prevClickListener;

    public FamilyViewModel presenter;

    public FamilyPagerBaseBinding(DataBindingComponent _bindingComponent, View _root,
                                     LinearLayout container, TextView emptyLabel, ViewPager2 viewPager,
                                     ProgressBar progressBar, AppCompatTextView pageLabel) {
        super((Object) _bindingComponent, _root, 3);
        this.container = container;
        this.emptyLabel = emptyLabel;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.pageLabel = pageLabel;
    }

    public abstract void setPrevClickListener(View.OnClickListener prevClickListener);

    public abstract void setNextClickListener(View.OnClickListener nextClickListener);

    public abstract void setPresenter(FamilyViewModel Presenter);

    public abstract void setSelected(Boolean selected);

    /**
     * A compile-time constant of 0; the family list base holds the same value, assigned in a
     * static block.
     */
    public static final int NO_VISIBLE = 0;
}
