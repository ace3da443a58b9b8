/*
 * Marker interface, typed by T, that adds no members to Contract.
 */
package app.contract

interface GenericHolder<T> : Contract
