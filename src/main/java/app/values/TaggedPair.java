/*
 * Final BasePair subtype adding a third int, three fields total.
 */
package app.values;

public final class TaggedPair extends BasePair {
   public int third;
}
