/*
 * Invokes the given suspending call directly, within the caller's coroutine.
 */
package com.ems.mybox.fragments

@Suppress("FunctionName")
private suspend fun apiCallsCoroutine(
    apiCall: suspend () -> Unit,
) = apiCall()
