/*
 * Final IntPair subtype adding third and fourth ints, four fields total.
 */
package app.values;

public final class ExtendedPair extends IntPair {
   public int third;
   public int fourth;
}
