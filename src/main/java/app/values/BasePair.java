/*
 * Mutable holder of two public int fields, exposed through IntData.
 */
package app.values;

import base.IntData;

public class BasePair implements IntData {
   public int first;
   public int second;
}
