/*
 * Static wrappers that create an ImageWriter on a surface, queue images into it and close it.
 */
package app.media;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

abstract class ImageWriterUtil {

    static ImageWriter createWriter(Surface surface, int maxImages, int imageFormat) {
        return ImageWriter.newInstance(surface, maxImages, imageFormat);
    }

    /**
     * Call between createWriter and closeWriter on the same writer instance.
     */
    static void queueImage(ImageWriter imageWriter, Image image) {
        imageWriter.queueInputImage(image);
    }

    static void closeWriter(ImageWriter imageWriter) {
        imageWriter.close();
    }

}
