package com.ems.mybox.fragments

import com.google.gson.JsonObject

/**
 * A host activity that takes a screen's finished work: [onResult] receives what the screen
 * produced.
 */
interface ResultComunicator {
    fun onResult(result: Result1)
}

/** One screen's result: the sending screen's tag and its request payload. */
data class Result1(val tag: String?, val payload: JsonObject)
