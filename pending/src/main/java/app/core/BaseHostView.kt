package app.core

import lb.c1_2
import lb.e0_2

/**
 * Shared base type for host views; declares no members of its own.
 */
abstract class BaseHostView : c1_2(), e0_2
