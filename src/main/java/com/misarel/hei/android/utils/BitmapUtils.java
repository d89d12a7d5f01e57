/*
 * Saves a bitmap as a full-quality JPEG in a folder, creating the folder if needed. It then
 * reports one of three outcomes: the folder could not be made, the write failed, or success with
 * the file it wrote.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.misarel.hei.android.utils.callback.SaveBitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap as dirPath/fileName.jpg (replacing an older file when replace is set, else
     * numbering the new one) and tells the media scanner about it.
     */
    public static void saveBitmapToDir(Context context, String dirPath, String fileName, Bitmap bitmap,
                                       boolean replace, SaveBitmapCallBack callBack) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            callBack.onCreateDirFailed();
            return;
        }
        File file = new File(dir, fileName + ".jpg");
        // Without replace, a free name is searched by counting up: with photo.jpg and photo(1).jpg
        // present, it writes photo(2).jpg. With replace the loop never runs and photo.jpg is
        // overwritten.
        for (int i = 1; !replace && file.exists(); i++) {
            file = new File(dir, fileName + "(" + i + ").jpg");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            callBack.onIOFailed(e);
            return;
        }
        // The scan is requested only after the stream has closed, so the scanner sees the finished
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        callBack.onSuccess(file);
    }
}
