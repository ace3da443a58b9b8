package app.contract

/**
 * The member-less marker type that GenericHolder extends; the first commit names it without
 * defining it.
 */
interface Contract
