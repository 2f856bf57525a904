/*
 * Writes image data and downloaded HTTP bodies to files on external storage. A Bitmap can be
 * compressed and saved to a given path or to a generated image path. Bytes already held in a
 * ByteArrayOutputStream can be copied to a path. A ResponseBody stream can be copied to a file
 * under the APK path. Each method opens its own FileOutputStream, closes it in a finally block and
 * logs errors through MakeLog; the image methods return the written path or null, and the download
 * method returns true or false.
 */
package com.lannovia.hippocommune_android.model.file;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.SystemState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 保存文件到SDCard
 */
public class OutputToSDCard {
    /**
     * Log tag used by the MakeLog calls, taken from the simple class name.
     */
    private final static String TAG = OutputToSDCard.class.getSimpleName();

    /**
     * 保存图片到SDCard
     *
     * @param path       路径
     * @param bitmap     bitmap对象
     * @param format     保存图片格式
     * @param quality    保存图片质量
     * @return 保存图片后的全路径
     */
    public static String saveBitmapToSDCard(@Nullable String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Quality outside 0 to 100 is rejected before any file work; both 0 and 100 are accepted.
        if (quality < 0 || quality > 100) {
            throw new IllegalArgumentException("quality 需要在0-100之间");
        }

        // With no path, a name is built from the current time plus an extension that matches the
        // format, e.g. PNG gives the time string followed by .png, and SystemState.getImagePath
        // turns that name into a full path; any other format falls back to .jpg.
        if (TextUtils.isEmpty(path)) {
            String suffix;
            switch (format) {
                case JPEG:
                    suffix = ".jpg";
                    break;
                case PNG:
                    suffix = ".png";
                    break;
                case WEBP:
                    suffix = ".webp";
                    break;

                default:
                    suffix = ".jpg";
                    break;
            }
            path = SystemState.getImagePath(DateUtils.getCurrentTime() + suffix);
        }

        // Checked again because the generated path may also come back null or empty; in that case
        // nothing is written and null is returned.
        if (TextUtils.isEmpty(path)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveBitmapToSDCard", "null", "get path error, path is empty");
            return null;
        }

        File file = new File(path);
        FileOutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            // the result of compress is not checked; only a failure to open the file counts as failure
            bitmap.compress(format, quality, outputStream);
            // Reached only when opening the file and compressing raised no exception; this flag
            // decides between returning the path and returning null.
            success = true;
        } catch (FileNotFoundException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveBitmapToSDCard", "FileNotFoundException", e.getMessage());
        } finally {
            // Runs on both outcomes; the stream is null only when FileOutputStream could not be
            // created, so there is then nothing to flush or close.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveBitmapToSDCard", "IO Exception", e.getMessage());
                }
            }
        }


        // A failed open is logged twice, once with the exception message above and once here.
        if (!success) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveBitmapToSDCard", "failed", "save file failed");
            return null;
        }

        return path;
    }

    /**
     * 保存压缩后的图片到SDCard
     *
     * @param path                    路径
     * @param byteArrayOutputStream   bitmap数据
     * @return 保存图片后的全路径
     */
    public static String saveCompressedBitmapToSDCard(@NonNull String path, ByteArrayOutputStream byteArrayOutputStream) {
        // The path is used exactly as given; unlike saveBitmapToSDCard, no name is generated when
        // it is empty.
        File file = new File(path);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies the whole buffered content to the file in one call; the buffer itself is not
            // cleared.
            byteArrayOutputStream.writeTo(outputStream);
        } catch (FileNotFoundException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveCompressedBitmapToSDCard", "FileNotFoundException", e.getMessage());
            return null;
        } catch (IOException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveCompressedBitmapToSDCard", "IOException", e.getMessage());
            // Returning here still runs the finally block, so a stream opened before a write
            // failure is closed before null is returned.
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "saveCompressedBitmapToSDCard", "IOException", e.getMessage());
                }
            }
        }
        // The path is returned only when both the open and the write succeeded; close errors are
        // logged but do not change the result.
        return path;
    }

    public static boolean writeResponseBodyToDisk(@NonNull ResponseBody body, @Nullable String fileName) {
        // An empty or null fileName is replaced by a fixed default name, which
        // SystemState.getApkPath resolves to a full path.
        if (TextUtils.isEmpty(fileName)) fileName = "PandaApartment.apk";
        InputStream inputStream = body.byteStream();
        File file = new File(SystemState.getApkPath(fileName));
        FileOutputStream foutputStream = null;
        try {
            // Each loop pass reads up to 4096 bytes and writes exactly the count read, so a final
            // short read of, say, 1000 bytes writes only those 1000.
            byte[] fileReader = new byte[4096];
            foutputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                // read returns -1 only at end of stream, which ends the copy.
                if (read == -1) {
                    break;
                }

                foutputStream.write(fileReader, 0, read);

            }

            foutputStream.flush();

            // The finally block still runs after this return and closes both streams.
            return true;
        } catch (IOException e) {
            // Any IOException from reading the body, opening the file or writing to it leads to
            // false.
            MakeLog.createError(TAG, "writeResponseBodyToDisk", "file write error", e.getMessage(), e);
            return false;
        } finally {
            // Errors while closing are only printed and never change the returned value.
            try {
                if (inputStream != null) inputStream.close();
                if (foutputStream != null) foutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
