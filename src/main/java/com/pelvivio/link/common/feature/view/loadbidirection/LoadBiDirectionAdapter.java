/*
 * Base RecyclerView adapter that places a load-more state cell before and after the data cells
 * that a subclass supplies. Positions shift by one: position 0 is the head cell, the last position
 * is the tail cell, and each position between them reaches the subclass as position minus one. The
 * head and tail cells show a LoadMoreState read from loadHeadStateView and loadTailStateView, and
 * both must be assigned before the first bind, or binding throws. Subclasses provide the data list
 * and create, bind and type their own cells.
 */
package com.pelvivio.link.common.feature.view.loadbidirection;

import app.lambda.ZeroArgDispatcher;

import theme.ColorBinder;
import theme.ColorTheme;

import loadmore.RetryClickListener;
import loadmore.RetryDispatcher;

import theme.ThemeHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.link.common.feature.AppResources;

import java.util.List;

public abstract class LoadBiDirectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both values must differ from every type getCellViewType returns, or onCreateViewHolder would
     * route a data cell to a load-more branch.
     */
    private static final int CELL_VIEW_TYPE_HEAD_STATE = 763;
    private static final int CELL_VIEW_TYPE_TAIL_STATE = 888;

    /**
     * Note that this property is initialized in [onCreateViewHolder].
     */
    public LayoutInflater inflater;

    public /*lateinit*/ LoadBiDirectionRecyclerView loadHeadStateView;
    public /*lateinit*/ LoadBiDirectionRecyclerView loadTailStateView;

    public final Object placeholder = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later holder, including
        // those handed to onCreateCellViewHolder.
        if (this.inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case CELL_VIEW_TYPE_HEAD_STATE:
                // The head and tail cells share one layout and differ only in the retry action
                // passed to the holder.
                return new LoadMoreViewHolder(
                        inflater.inflate(AppResources.layout.common_list_cell_load_more, parent, false),
                        new ZeroArgDispatcher(2, this)
                );

            case CELL_VIEW_TYPE_TAIL_STATE:
                return new LoadMoreViewHolder(
                        inflater.inflate(AppResources.layout.common_list_cell_load_more, parent, false),
                        new RetryDispatcher(0, this)
                );

            default:
                return onCreateCellViewHolder(inflater, parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case CELL_VIEW_TYPE_HEAD_STATE:
                ((LoadMoreViewHolder) holder).bindState(getLoadHeadStateView().getLoadHeadState());
                break;

            case CELL_VIEW_TYPE_TAIL_STATE:
                ((LoadMoreViewHolder) holder).bindState(getLoadTailStateView().getLoadTailState());
                break;

            default:
                // Skips the head cell: adapter position 3 binds data index 2.
                onBindCellViewHolder(holder, position - 1);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Adds two rows for head and tail; an empty list still gives 2, so the tail cell then sits
        // at position 1.
        return getDataList().size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return CELL_VIEW_TYPE_HEAD_STATE;

        } else if (position == (getItemCount() - 1)) {
            return CELL_VIEW_TYPE_TAIL_STATE;

        } else {
            // With 3 data items the count is 5: position 0 is the head, 4 is the tail, and 1 to 3
            // become cell positions 0 to 2.
            return getCellViewType(position - 1);
        }
    }

    /**
     * Returns the field typed as the head-state host, and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public final LoadHeadStateHost getLoadHeadStateView() {
        LoadBiDirectionRecyclerView view = this.loadHeadStateView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadHeadStateView");
            throw null;
        }
        return view;
    }

    /**
     * Same rule as the head getter: the tail host must be assigned before any tail cell is bound.
     */
    public final LoadTailStateHost getLoadTailStateView() {
        LoadBiDirectionRecyclerView view = this.loadTailStateView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadTailStateView");
            throw null;
        }
        return view;
    }

    public abstract List<T> getDataList();

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getCellViewType(int position);

    public interface LoadHeadStateHost {
        void setLoadHeadState(LoadBiDirectionRecyclerView.LoadMoreState state);

        LoadBiDirectionRecyclerView.LoadMoreState getLoadHeadState();
    }

    public interface LoadTailStateHost {
        void setLoadTailState(LoadBiDirectionRecyclerView.LoadMoreState state);

        LoadBiDirectionRecyclerView.LoadMoreState getLoadTailState();
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final Function0<?> retryAction;
        public final ProgressBar progressBar;
        public final TextView titleView;

        public LoadMoreViewHolder(View view, Function0<?> retryAction) {
            super(view);

            this.retryAction = retryAction;
            this.progressBar = view.findViewById(AppResources.IdResources.progress_bar);
            this.titleView = view.findViewById(AppResources.IdResources.title);
        }

        public final void bindState(LoadBiDirectionRecyclerView.LoadMoreState state) {
            // ThemeHolder must hold a color theme before any load-more cell is bound, or this
            // throws; the progress bar takes its accent color on every bind.
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            ColorBinder.apply(progressBar, colorTheme.accentColor, false);
            LoadBiDirectionRecyclerView.LoadMoreState loadMoreState = state;

            // Each state ordinal decides what the load-more cell shows.
            switch (loadMoreState.ordinal()) {
                case 0: // progress only
                    setItemVisible(true);

                    progressBar.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    break;

                case 1: // empty title that ignores clicks
                    setItemVisible(true);

                    progressBar.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    // Clicks are switched off, but a listener left by an earlier error bind stays
                    // attached to the reused view.
                    titleView.setText("");
                    titleView.setClickable(false);
                    break;

                case 2: // error title that can be clicked
                    setItemVisible(true);

                    progressBar.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    // The error string is passed through LocalizationManagerKt.unify before it is
                    // shown, and clicks are switched back on with a listener built from this
                    // holder.
                    titleView.setText(LocalizationManagerKt.unify(itemView.getResources().getString(AppResources.string.common_load_more_error)));
                    titleView.setClickable(true);
                    titleView.setOnClickListener(new RetryClickListener(0, this));
                    break;

                case 3: // progress only
                    setItemVisible(true);

                    progressBar.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    break;

                case 4: // cell collapsed
                    setItemVisible(false);
                    break;

                default:
                    // Only ordinals 0 to 4 are handled, so adding a LoadMoreState constant needs a
                    // new case here or binding throws.
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final void setItemVisible(boolean visible) {
            View view = itemView;
            // The layout params exist because the cell was inflated against its parent with
            // attachToRoot false.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A hidden cell keeps its list position but gets height 0; a visible one uses the
            // common_load_more_item_height dimension, truncated to whole pixels by the int cast.
            params.height = visible ? (int) itemView.getContext().getResources().getDimension(AppResources.dimen.common_load_more_item_height) : 0;
            view.setLayoutParams(params);
        }
    }
}
