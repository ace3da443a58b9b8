/*
 * Flips an ingredient's disliked flag when its row is clicked, then asks the owning adapter to
 * redraw only that row so it shows the new state.
 */
package app.ui.adapter;

import android.view.View;

import com.ems.mybox.model.IngredientsItem;

public final class DislikeClickListener implements View.OnClickListener {
    public final IngredientsItem ingredient;
    public final DislikeAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        IngredientsItem ingredientsItem = this.ingredient;
        DislikeAdapter dislikeAdapter = this.owner;
        int position = this.position;
        ingredientsItem.setDisliked(!ingredientsItem.isDisliked());
        // Only the row at the position given to the constructor is redrawn; the flag itself lives
        // in the shared item object, so it has already changed.
        dislikeAdapter.notifyItemChanged(position);
    }

    public DislikeClickListener(IngredientsItem ingredientsItem, DislikeAdapter dislikeAdapter, int position) {
        this.ingredient = ingredientsItem;
        this.owner = dislikeAdapter;
        this.position = position;
    }
}
