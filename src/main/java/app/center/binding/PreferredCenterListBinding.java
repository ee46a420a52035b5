/*
 * Declares the view holder for the screen where a preferred center is chosen: back and done
 * buttons, a load-more center list, search, error, loading and empty-state views. It also declares
 * eight bindable variables: three Boolean display flags, three click listeners, the hosting
 * activity and the view model. The constructor stores the views and tells the base class to track
 * five observed fields; the view model's LiveData occupy those slots. The abstract setters are
 * implemented by PreferredCenterListBindingImpl, and the getters return the stored variables to
 * callers such as Kotlin code.
 */
package app.center.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.quarolor.center.PreferredCenterListActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import centerui.CenterDIHolder;

public abstract class PreferredCenterListBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backButton;

    public final MaterialButton doneButton;

    public final LoadMoreRecyclerView centerList;

    public final FrameLayout contentContainer;

    public final TextView errorText;

    public final ImageView emptyImage;

    public final LinearLayout loadingLayout;

    public final View maskView;

    public final MaterialButton reloadButton;

    public final SearchView searchView;

    public final MaterialCardView strokeCard;

    /**
     * The three Boolean flags are nullable; the implementation unboxes null as false, so an unset
     * flag hides or disables what it controls.
     */
    public Boolean mShowSkip;

    public Boolean mHighlighted;

    public Boolean mDoneEnabled;

    public View.OnClickListener mBackClickListener;

    public View.OnClickListener mSkipClickListener;

    public View.OnClickListener mDoneClickListener;

    public PreferredCenterListActivity mActivity;

    /**
     * Holds the screen's view model; the implementation reads its loading, error, show and empty
     * LiveData and calls initializeRequest on it.
     */
    public CenterDIHolder mViewModel;

    public PreferredCenterListBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView backButton,
            MaterialButton doneButton,
            LoadMoreRecyclerView centerList,
            FrameLayout contentContainer,
            TextView errorText,
            ImageView emptyImage,
            LinearLayout loadingLayout,
            View maskView,
            MaterialButton reloadButton,
            SearchView searchView,
            MaterialCardView strokeCard) {
        // Five observed-field slots are reserved; the implementation registers the view model's
        // LiveData in slots 0 to 4.
        super((Object) _bindingComponent, _root, 5);
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.centerList = centerList;
        this.contentContainer = contentContainer;
        this.errorText = errorText;
        this.emptyImage = emptyImage;
        this.loadingLayout = loadingLayout;
        this.maskView = maskView;
        this.reloadButton = reloadButton;
        this.searchView = searchView;
        this.strokeCard = strokeCard;
    }

    public abstract void setShowSkip(Boolean showSkip);
    public abstract void setHighlighted(Boolean highlighted);
    public abstract void setDoneEnabled(Boolean doneEnabled);
    public abstract void setBackClickListener(View.OnClickListener backClickListener);
    public abstract void setSkipClickListener(View.OnClickListener skipClickListener);
    public abstract void setDoneClickListener(View.OnClickListener doneClickListener);
    public abstract void setActivity(PreferredCenterListActivity activity);
    public abstract void setViewModel(CenterDIHolder viewModel);

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself, for example as the activity's content view.
     */
    public static PreferredCenterListBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelvivio.center.R.layout.center_activity_select_preferred_center, null, false, null);
    }

    // Getters so Kotlin can assign the variables as properties (isShowSkip = ..., viewModel = ...).
    public Boolean isShowSkip() { return mShowSkip; }
    public Boolean isDoneEnabled() { return mDoneEnabled; }
    /**
     * Both this getter and isDoneEnabled return the same field, so either property-access form
     * reads the same value.
     */
    public Boolean getDoneEnabled() { return mDoneEnabled; }
    public View.OnClickListener getBackClickListener() { return mBackClickListener; }
    public View.OnClickListener getSkipClickListener() { return mSkipClickListener; }
    public View.OnClickListener getDoneClickListener() { return mDoneClickListener; }
    public PreferredCenterListActivity getActivity() { return mActivity; }
    public CenterDIHolder getViewModel() { return mViewModel; }
}
