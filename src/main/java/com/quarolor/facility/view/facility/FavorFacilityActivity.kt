/*
 * Keeps the favourite facilities in a local list that the adapter and the drag helper both work on
 * directly. Loads are asked for by setting favorTrigger, at start and on pull to refresh, and the
 * facilities observer either replaces the list or shows an ErrorDialog. Removing a row edits the
 * list first and then calls deleteFavorite; a drag that moved rows sends a copy of the new order
 * to updateFavorOrders when the row is let go.
 */
package com.quarolor.facility.view.facility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lambda.FavorFacilityVM
import app.lambda.deleteFavorite
import app.lambda.updateFavorOrders
import app.util2.ApiResult
import com.pelvivio.facility.R
import com.quarolor.facility.biz.data.FavorFacilityEntity
import equipment.FacilityItemBinding
import errors.ErrorDialog
import java.util.Collections

/**
 * The customer's favourite facilities: a facility that cannot be booked now says so; the remove
 * button drops it from the favourites; dragging a row (long press) reorders them, and the new
 * order is saved. Pull to refresh loads them again.
 */
class FavorFacilityActivity : AppCompatActivity() {
    private val viewModel: FavorFacilityVM by viewModels()
    /**
     * The adapter's only data; each change to it here is followed by a notify call, or the rows
     * fall out of step with it.
     */
    private val favorites = ArrayList<FavorFacilityEntity>()
    private val adapter = FavorAdapter()

    lateinit var list: RecyclerView
    lateinit var empty: TextView
    private lateinit var refresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.facility_activity_favor_facility)
        setTitle(R.string.facility_favorite_facilities)
        list = findViewById<RecyclerView>(R.id.favorite_list)!!
        empty = findViewById<TextView>(R.id.favorite_empty)!!
        refresh = findViewById<SwipeRefreshLayout>(R.id.favorite_refresh)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        ItemTouchHelper(ReorderCallback()).attachToRecyclerView(list)
        // LiveData notifies its observers on every set, even of the same null, so one line serves
        // both the first load and each refresh.
        refresh.setOnRefreshListener { viewModel.favorTrigger.value = null }
        viewModel.facilities.observe(this) { result ->
            refresh.isRefreshing = false
            when (result) {
                is ApiResult.Success -> show(result.data)
                is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
        viewModel.favorTrigger.value = null
    }

    private fun show(items: List<FavorFacilityEntity>) {
        favorites.clear()
        favorites.addAll(items)
        adapter.notifyDataSetChanged()
        empty.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun remove(position: Int) {
        // The row goes at once, before deleteFavorite is called, and its result is not awaited
        // here.
        val favorite = favorites.removeAt(position)
        adapter.notifyItemRemoved(position)
        viewModel.deleteFavorite(favorite)
        empty.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class FavorAdapter : RecyclerView.Adapter<FavorAdapter.Holder>() {
        inner class Holder(val binding: FacilityItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = favorites.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.facility_favor_facility_list_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val favorite = favorites[position]
            holder.binding.nameText.text = favorite.name
            // The label is the same for every row; only its visibility depends on whether the
            // facility is available.
            holder.binding.statusIcon.setText(R.string.facility_unavailable)
            holder.binding.statusIcon.visibility = if (favorite.available) View.GONE else View.VISIBLE
            holder.binding.arrowIcon.setOnClickListener {
                // The position is read at click time because removals and drags shift rows after
                // binding; NO_POSITION, for a row with no known position, is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) remove(pos)
            }
            // Applies the binding now so a recycled row shows this facility before it is drawn.
            holder.binding.executePendingBindings()
        }
    }

    /** Rows move with a drag; the order is saved when the row is let go. */
    private inner class ReorderCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        /**
         * Set by any move and cleared once saved, so a long press let go without moving sends
         * nothing.
         */
        private var moved = false

        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            // Each reported move swaps the two rows, keeping favorites in row order: [A,B,C] with
            // moves 0 to 1 then 1 to 2 becomes [B,C,A].
            Collections.swap(favorites, from.bindingAdapterPosition, to.bindingAdapterPosition)
            adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
            moved = true
            return true
        }

        /**
         * Swipe directions are 0, so there is nothing to do here.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (moved) {
                moved = false
                // The copy is a separate list, so later edits to favorites by remove or show do
                // not reach what was handed over.
                viewModel.updateFavorOrders(ArrayList(favorites))
            }
        }
    }

    companion object
}
