// Stand-in for the item source of studio.clapp's WheelPicker (not served). A wheel has no ends:
// every index, negative ones too, maps to an item.
package studio.clapp.wheelpicker;

public abstract class WheelAdapter {
    /** The text shown at this index of the wheel. */
    public abstract String getItem(int index);

    /** The index of this value, or -1 when the wheel holds no such value. */
    public abstract int getItemIndex(String value);

    /** A text as wide as the widest item: the wheel is measured with it. */
    public abstract String getPlaceholder();
}
