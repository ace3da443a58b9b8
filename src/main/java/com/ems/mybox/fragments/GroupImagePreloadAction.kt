/*
 * A no-argument callback that asks Glide to preload one group's image, looked up on the image host
 * by group_image. Any exception thrown while building the request is printed and then ignored.
 */
package com.ems.mybox.fragments

import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.Group
import com.bumptech.glide.Glide

class GroupImagePreloadAction(private val group: Group) : () -> Unit {

    override fun invoke() {
        try {
            // Preload the group's image into Glide's cache
            Glide.with(AppApplication.instance)
                .load("https://dcne5ub9du48t.cloudfront.net/image/${group.group_image}")
                .preload()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
