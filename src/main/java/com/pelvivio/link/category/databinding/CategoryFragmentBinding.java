/*
 * Holds direct references to the views of the category_fragment layout. inflate builds the view
 * tree and passes its root, which must be a LinearLayout, to the private constructor, which finds
 * each child by id once.
 */
package com.pelvivio.link.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivio.link.category.R;

/** View binding of the layout category_fragment: the category list with its empty and loading views. */
public final class CategoryFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final LinearLayout contentView;
    public final RecyclerView list;
    public final LinearLayout emptyView;
    public final TextView emptyText;
    public final ProgressBar loadingView;

    private CategoryFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.contentView = rootView.findViewById(R.id.content_view);
        // The field names differ from the ids: list is category_list, and loadingView below is
        // category_loading_view.
        this.list = rootView.findViewById(R.id.category_list);
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.emptyText = rootView.findViewById(R.id.empty_text);
        this.loadingView = rootView.findViewById(R.id.category_loading_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_fragment, parent, attachToParent);
        // The cast needs a LinearLayout root; with attachToParent true, inflate returns the parent
        // instead, which must then be one too.
        return new CategoryFragmentBinding((LinearLayout) root);
    }
}
