/*
 * Registers an app Glide module so Glide's annotation processor generates the app's Glide API.
 */
package com.ems.mybox.application

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class YourAppGlideModule: AppGlideModule()
