/*
 * Maps the photo module's layout ids to their data-binding classes. The static block fills two
 * tables: LAYOUTS maps a layout id to a kind constant, and TAGS maps the root tag string
 * "layout/<name>_0" to the layout id. getDataBinder first checks the root view's tag against TAGS,
 * then takes one of three routes: build the binding from the view array returned by
 * MapperSupport.mapBindings and finish it; construct a binding from the root alone; or, for the
 * error, loading and empty kinds, wrap the root in an array for the array overload. A layout id
 * missing from LAYOUTS yields null, and collectDependencies adds the base-adapters mapper.
 */
package com.pelvivio.link.photo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.photo.binding.DateGroupViewerBindingImpl;
import app.photo.binding.EmptyPhotosBinding;
import app.photo.binding.FocusBorderBindingImpl;
import app.photo.binding.IconItemBinding;
import app.photo.binding.IconItemBindingImpl;
import app.photo.binding.LoadingBindingImpl;
import app.photo.binding.PhotoListBinding2;
import app.photo.binding.PhotoListBindingImpl;
import app.photo.binding.PhotoViewBindingImpl;
import app.photo.binding.ReportBinding;
import app.photo.binding.RetryStateBinding;
import app.photo.binding.RetryStateBindingImpl;
import app.photo.binding.UserAvatarBindingImpl;

/**
 * The photo module's binding mapper: picks the binding of each photo layout by its id and its
 * root's tag. The layouts whose binding takes its views ready-mapped are mapped here; the merge
 * layouts (error, loading and empty states) bind their root views as an array.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The kinds start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not one of this module's.
     */
    private static final int ALBUM = 1;
    private static final int LIST = 2;
    private static final int VIEWER = 3;
    private static final int PAGE = 4;
    private static final int THUMBNAIL = 5;
    private static final int REPORT = 6;
    private static final int TOOLBAR = 7;
    private static final int TAB_TOOLBAR = 8;
    private static final int ERROR = 9;
    private static final int LOADING = 10;
    private static final int EMPTY = 11;

    /**
     * Both tables are filled once in the static block and only read after that.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray();
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    static {
        put(R.layout.photo_activity_date_group_album, "photo_activity_date_group_album", ALBUM);
        put(R.layout.photo_fragment_date_group_list_album, "photo_fragment_date_group_list_album", LIST);
        put(R.layout.photo_activity_date_group_photo_viewer, "photo_activity_date_group_photo_viewer", VIEWER);
        put(R.layout.photo_layout_photo_view, "photo_layout_photo_view", PAGE);
        put(R.layout.photo_list_cell_photo, "photo_list_cell_photo", THUMBNAIL);
        put(R.layout.photo_activity_report_in_appropriate, "photo_activity_report_in_appropriate", REPORT);
        put(R.layout.photo_layout_toolbar, "photo_layout_toolbar", TOOLBAR);
        put(R.layout.photo_layout_tab_toolbar, "photo_layout_tab_toolbar", TAB_TOOLBAR);
        put(R.layout.photo_layout_error_view, "photo_layout_error_view", ERROR);
        put(R.layout.photo_layout_loading_view, "photo_layout_loading_view", LOADING);
        put(R.layout.photo_layout_empty_view, "photo_layout_empty_view", EMPTY);
    }

    /**
     * Registers a layout in both tables; for example, photo_list_cell_photo is stored in TAGS
     * under "layout/photo_list_cell_photo_0", the form that checkTag and getLayoutId look up.
     */
    private static void put(int layoutId, String name, int kind) {
        LAYOUTS.put(layoutId, kind);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    /**
     * A root without a tag throws RuntimeException; a tag whose string is not in TAGS, or that
     * names another layout, throws IllegalArgumentException.
     */
    private static void checkTag(View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer expected = TAGS.get(tag.toString());
        // Comparing the Integer with the int layoutId unboxes it, so the values are compared, not
        // the references.
        if (expected == null || expected != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id reads as 0 and returns null before any tag is checked.
        int kind = LAYOUTS.get(layoutId);
        if (kind <= 0) {
            return null;
        }
        checkTag(view, layoutId);
        switch (kind) {
            case ALBUM: {
                // Collects six views (indices 0 to 5) from the root, including the included
                // layouts listed in PhotoListBindingImpl.sIncludes. Index 1 is the swipe-refresh
                // layout, 3 the list, 4 the toolbar binding and 5 the retry-state binding.
                Object[] b = MapperSupport.mapBindings(component, view, 6, PhotoListBindingImpl.sIncludes, null);
                PhotoListBindingImpl binding = new PhotoListBindingImpl(component, view, (LoadMoreRecyclerView) b[3],
                        (RetryStateBinding) b[5], (SwipeRefreshLayout) b[1], (IconItemBinding) b[4]);
                ((View) b[0]).setTag(null);
                ((View) b[2]).setTag(null);
                // b[0] and b[2] are not fields of the binding, so their tags are cleared directly
                // above; the fields' views are cleared here.
                binding.swipeRefresh.setTag(null);
                binding.recyclerView.setTag(null);
                return finish(binding, view);
            }
            // These bindings are constructed from the component and root view only, with no view
            // array mapped here.
            case LIST:
                return new PhotoListBinding2(component, view);
            case TAB_TOOLBAR:
                return new UserAvatarBindingImpl(component, view);
            case VIEWER:
                return new DateGroupViewerBindingImpl(component, view);
            case PAGE: {
                // Passes PhotoViewBindingImpl.sViewsWithIds instead of an includes table. The
                // array indices feed the constructor: 1 the photo view, 2 the text view, 3 the
                // button, 4 the progress bar and 5 the LinearLayout.
                Object[] b = MapperSupport.mapBindings(component, view, 6, null, PhotoViewBindingImpl.sViewsWithIds);
                PhotoViewBindingImpl binding = new PhotoViewBindingImpl(component, view, (TextView) b[2],
                        (LinearLayout) b[5], (PhotoView) b[1], (ProgressBar) b[4], (MaterialButton) b[3]);
                ((View) b[0]).setTag(null);
                binding.photoView.setTag(null);
                binding.errorMessageView.setTag(null);
                binding.reloadButton.setTag(null);
                return finish(binding, view);
            }
            case THUMBNAIL: {
                // A thumbnail cell maps a single view, at index 0, which becomes imageView; both
                // photo adapters inflate this layout.
                Object[] b = MapperSupport.mapBindings(component, view, 1, null, null);
                FocusBorderBindingImpl binding = new FocusBorderBindingImpl(component, view, (ImageView) b[0]);
                binding.imageView.setTag(null);
                return finish(binding, view);
            }
            case REPORT:
                return new ReportBinding(component, view);
            case TOOLBAR: {
                // The toolbar maps four views: 0 is the ConstraintLayout held as rootLayout, 1 the
                // image, 2 the icon text and 3 the text.
                Object[] b = MapperSupport.mapBindings(component, view, 4, null, null);
                IconItemBindingImpl binding = new IconItemBindingImpl(component, view, (ImageView) b[1],
                        (IconTextView) b[2], (TextView) b[3], (ConstraintLayout) b[0]);
                binding.rootLayout.setTag(null);
                binding.imageView.setTag(null);
                binding.iconTextView.setTag(null);
                binding.textView.setTag(null);
                return finish(binding, view);
            }
            // ERROR, LOADING and EMPTY land here, as would any other kind without a case. A kind
            // that the array overload does not handle comes back null.
            default:
                // A merge layout with a single root view.
                return getDataBinder(component, new View[]{view}, layoutId);
        }
    }

    /**
     * The last step shared by the mapped cases: it ties the binding to its root with
     * MapperSupport.setRootTag, then marks every expression dirty so the next rebind evaluates
     * them all.
     */
    private static ViewDataBinding finish(ViewDataBinding binding, View root) {
        MapperSupport.setRootTag(binding, root);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before anything is read, so views[0] below exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int kind = LAYOUTS.get(layoutId);
        if (kind <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the remaining views are passed on unchecked.
        checkTag(views[0], layoutId);
        switch (kind) {
            case ERROR:
                return new RetryStateBindingImpl(component, views);
            case LOADING:
                return new LoadingBindingImpl(component, views);
            case EMPTY:
                return new EmptyPhotosBinding(component, views);
            // Kinds that have a single-view binding are not built from an array, so they return
            // null here.
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag or an unregistered tag gives 0, the same "no layout" value that LAYOUTS
        // returns.
        if (tag == null) {
            return 0;
        }
        Integer id = TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper gives no names for BR ids; it returns null for each one.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is the only dependency returned.
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
