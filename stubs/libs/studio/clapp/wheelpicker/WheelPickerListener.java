// Stand-in for the value listener of studio.clapp's WheelPicker (not served).
package studio.clapp.wheelpicker;

public interface WheelPickerListener {
    /** Called when the user turns the wheel to another item. */
    void onValueChanged(WheelPicker picker, String oldVal, String newVal);
}
