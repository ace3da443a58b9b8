package com.ems.mybox.fragments

import android.widget.EditText
import android.widget.ImageView
import app.databinding.SwipeListBinding

// The restaurants screen's names for views of fragment_restaurants that SwipeListBinding binds
// under other names.

/** The basket icon (id basket). */
val SwipeListBinding.basket: ImageView
    get() = backImage

/** The search field (id searchEditText). */
val SwipeListBinding.searchEditText: EditText
    get() = searchField

/** The search field's clear icon (id searchClear). */
val SwipeListBinding.searchClear: ImageView
    get() = iconImage
