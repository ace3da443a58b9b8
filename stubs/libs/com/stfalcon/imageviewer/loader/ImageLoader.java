// Stand-in for StfalconImageViewer's image loader (com.github.stfalcon-studio:StfalconImageViewer),
// which is not served: the app says how one image goes into a page's ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
