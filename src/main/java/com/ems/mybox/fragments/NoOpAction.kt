/*
 * Shared callback that does nothing, for places that need a no-argument action.
 */
package com.ems.mybox.fragments

object NoOpAction : () -> Unit {

    override fun invoke() {
        // Intentionally empty
    }
}
