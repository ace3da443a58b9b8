/*
 * Final, mutable holder of a single public int implementing IntData.
 */
package app.values;

import base.IntData;

public final class IntValue implements IntData {
   public int first;
}
