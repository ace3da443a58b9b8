/*
 * Typed by R, this interface adds no members of its own to Function.
 */
package app.contract

interface ResultHolder<R> : Function<R>
