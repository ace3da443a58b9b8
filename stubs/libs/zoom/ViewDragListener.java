// Stand-in for PhotoView's drag listener (com.github.chrisbanes:PhotoView, under the shrunk name
// ui.gallery imports), which is not served: told when the image is dragged.
package zoom;

public interface ViewDragListener {
    void onDrag();
}
