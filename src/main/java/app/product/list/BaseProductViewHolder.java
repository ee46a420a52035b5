/*
 * Common base type for product list rows, so ProductAdapter can cast any holder once.
 */
package app.product.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseProductViewHolder extends RecyclerView.ViewHolder {
    public BaseProductViewHolder(View view) {
        super(view);
    }
}
