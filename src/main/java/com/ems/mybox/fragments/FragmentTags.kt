package com.ems.mybox.fragments

import androidx.fragment.app.Fragment

/** The tag a screen logs under: its class name. */
val Fragment.cTag: String
    get() = javaClass.simpleName
