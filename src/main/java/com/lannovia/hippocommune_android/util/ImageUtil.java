/*
 * Shrinks a picture file in place in two stages: first by pixel size, then by JPEG quality. The
 * pixel size is reduced with a power-of-two sample while decoding and then an exact scale. The
 * result is written to a side file and renamed over the original. Each failure is logged through
 * MakeLog and reported as false.
 */
package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件压缩
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    // 长边不超过该像素
    private static final int MAX_SIDE = 1280;
    // 压缩后文件不超过该大小（字节）
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 压缩图片并写回原文件: the image is decoded at most MAX_SIDE pixels on its long side, then saved
     * as JPEG, lowering the quality in steps of 10 (not below 30) until it fits in MAX_BYTES.
     * Returns false, leaving the file untouched, when it cannot be decoded or written.
     */
    public static boolean compress(String path) {
        File file = new File(path);
        // A missing file is logged and rejected before any decoding.
        if (!file.exists()) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "compress", "path", "file not exists: " + path);
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without pixels, to choose the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample while the halved side still reaches MAX_SIDE. For a 4000-pixel long
        // side, 4000/2 = 2000 passes and 4000/4 = 1000 stops, so sampleSize is 2 and about 2000
        // pixels are decoded. If the size could not be read, the side is negative and the sample
        // stays at 1.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "compress", "decode", "decode failed: " + path);
            return false;
        }
        // The sample only brings the side near MAX_SIDE, and this exact scale brings it down to
        // it, e.g. 2000 to 1280 at scale 0.64.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_SIDE) {
            float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same bitmap, which must not be recycled while
            // still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // Quality goes 90, 80 and so on down to 30, and stops there even when the data is still
        // over MAX_BYTES.
        while (stream.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        // The compressed bytes are already in the stream, so the bitmap can be freed before the
        // file work.
        bitmap.recycle();

        // Writing to a side file first means a failed write leaves the original as it was.
        File temp = new File(path + ".tmp");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(temp);
            stream.writeTo(outputStream);
            outputStream.close();
            outputStream = null;
            // On a failed rename the side file is removed and the original is left as it was.
            if (!temp.renameTo(file)) {
                temp.delete();
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "compress", "rename", "rename failed: " + path);
                return false;
            }
            return true;
        } catch (IOException e) {
            temp.delete();
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "compress", "IOException", e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "compress", "IOException", e.getMessage());
                }
            }
        }
    }
}
