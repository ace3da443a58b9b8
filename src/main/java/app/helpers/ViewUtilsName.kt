package app.helpers

/**
 * Java calls the helpers of ViewUtils.kt through their class, ViewUtils (see its @file:JvmName),
 * and many Kotlin files import that name while calling the helpers directly. Kotlin cannot import
 * a file's class, so this name lets those imports resolve; it stands for nothing else.
 */
typealias ViewUtils = Any
