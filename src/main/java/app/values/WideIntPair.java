/*
 * Final IntPair subtype adding four ints, six public fields total.
 */
package app.values;

public final class WideIntPair extends IntPair {
   public int third;
   public int fourth;
   public int fifth;
   public int sixth;
}
