/*
 * Item animator that always lets RecyclerView reuse the same view holder for change animations.
 */
package com.ems.mybox.fragments

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

private class NoReuseItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
