// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, under the shrunk name ui.gallery
// imports), which is not served: an image view that does not zoom, so its scale stays 1 and it is
// never dragged. Only the members the app's copy of StfalconImageViewer's image pager calls.
package zoom;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
    private boolean allowParentInterceptOnEdge = true;
    private ViewDragListener dragListener;

    public ZoomImageView(Context context) {
        super(context);
    }

    public float getScale() {
        return 1f;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnViewDragListener(ViewDragListener listener) {
        dragListener = listener;
    }
}
