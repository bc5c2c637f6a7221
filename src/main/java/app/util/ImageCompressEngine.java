/*
 * Compresses picked images for PictureSelector using Luban, which runs asynchronously once launch
 * is called. Each output is renamed with a "CMP_" prefix and keeps its source extension, and a
 * filter chooses which paths are compressed at all. Results are reported per source through the
 * key-value callback: the compressed absolute path on success, or null on error.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressEngine implements CompressFileEngine {
    public ImageCompressEngine() {
    }

    @Override
    public void onStartCompress(Context context, final ArrayList<Uri> source, final OnKeyValueResultCallbackListener callback) {
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                // The extension is taken from the last dot, e.g. "/photos/a.png" yields the "CMP_"
                // name plus ".png"; a path without a dot gets ".jpg".
                int indexOf = filePath.lastIndexOf(".");
                String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }
        }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                //过滤掉gif，不做处理
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    return true;
                } else {
                    return !PictureMimeType.isUrlHasGif(path);
                }

            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String source, Throwable e) {
                if (callback != null) {
                    // Passes null as the result for this source, since no compressed file exists.
                    callback.onCallback(source, null);
                }
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    callback.onCallback(source, compressFile.getAbsolutePath());
                }
            }
        }).launch();
    }

}
