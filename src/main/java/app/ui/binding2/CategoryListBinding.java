/*
 * Declares the typed view handles of the category list screen: the recycler, a container holder,
 * the loading view, the empty-state texts, the reload button and the root layout. No bound
 * variables are declared, so a subclass can only fill fixed text and styling into these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class CategoryListBinding extends ViewDataBinding {
    public static final int ZERO_FLAG = 0;
    // --- Binding components ---
    public final RecyclerView listView;
    public final ContainerHolder contentHolder;
    public final LinearLayout loadingView;
    public final TextView textViewEmptyTitle;
    public final TextView textViewEmptySubtitle;
    public final MaterialButton buttonReload;
    public final ConstraintLayout rootLayout;

    public CategoryListBinding(
    	DataBindingComponent component,
        View view,
        RecyclerView recyclerView,
        ContainerHolder contentHolder,
        LinearLayout loadingView,
        TextView textViewEmptyTitle,
        TextView textViewEmptySubtitle,
        MaterialButton buttonReload,
        ConstraintLayout rootLayout
    ) {
        // ZERO_FLAG is the local field count handed to ViewDataBinding, so no observable fields
        // are tracked.
        super((Object) component, view, ZERO_FLAG);
        // The recycler is exposed as listView rather than under its parameter name.
        listView = recyclerView;
        this.contentHolder = contentHolder;
        this.loadingView = loadingView;
        this.textViewEmptyTitle = textViewEmptyTitle;
        this.textViewEmptySubtitle = textViewEmptySubtitle;
        this.buttonReload = buttonReload;
        this.rootLayout = rootLayout;
    }
}
