/*
 * Extension that returns the same menu instance, with nothing changed.
 */
package com.ems.mybox.model

fun ResponseDELIVERYMENU.withSequenceNumber(): ResponseDELIVERYMENU {
    return this
}
