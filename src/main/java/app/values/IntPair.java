/*
 * Mutable, non-final holder of two public ints; subclasses add more fields.
 */
package app.values;

import base.IntData;

public class IntPair implements IntData {
   public int first;
   public int second;
}
