/*
 * Final, mutable holder of three public int fields implementing IntData.
 */
package app.values;

import base.IntData;

public final class IntTriple implements IntData {
   public int first;
   public int second;
   public int third;
}
