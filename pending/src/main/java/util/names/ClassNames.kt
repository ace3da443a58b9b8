/*
 * Holds the canonical class names of TraceLogger and TraceConfig as strings.
 */
package util.names

import tracing.TraceConfig
import tracing.TraceLogger

object ClassNames {
    val firstClassName: String = TraceLogger::class.java.canonicalName as String
    val secondClassName: String = TraceConfig::class.java.canonicalName as String
}
