/*
 * Final, mutable holder of two public int fields implementing IntData.
 */
package app.values;

import base.IntData;

public final class IntRange implements IntData {
   public int first;
   public int second;
}
