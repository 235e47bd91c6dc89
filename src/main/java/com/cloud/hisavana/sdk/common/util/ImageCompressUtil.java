/*
 * Decodes image bytes into a bitmap downsampled toward the screen width to cut memory use. It
 * first decodes fully to log the original allocation size, then reads only the bounds, and finally
 * decodes again with a sample size and RGB_565. Bytes that do not decode give null, and a zero
 * dimension or zero screen width gives a plain full decode.
 */
package com.cloud.hisavana.sdk.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cloud.hisavana.sdk.common.AdLogger;

import app.core2.DisplayMetricsHelper;

/*********************************************
 * @文件描述: 图片压缩
 *********************************************/

public class ImageCompressUtil {

    /**
     * 压缩图片
     * @param srcBytes 原图的bytes
     */
    public static Bitmap compressBytesArray(byte[] srcBytes) {
        if (srcBytes == null) {
            return null;
        }
        Bitmap compressedBm;
        int allMemory;
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length);
        if (srcBitmap != null) {
            allMemory = srcBitmap.getAllocationByteCount();
            AdLogger.getInstance().d("ssp", "BlurBgUtils ImageCompressUtil compressBytesArray " + "图片原始大小：" + allMemory);
        } else {
            return srcBitmap;
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated.
        BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length, newOpts);
        int screenWidth = DisplayMetricsHelper.getScreenWidth();
        if (newOpts.outWidth == 0 || newOpts.outHeight == 0 || screenWidth == 0) {
            return BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length);
        }
        AdLogger.getInstance().d("ssp", "BlurBgUtils ImageCompressUtil compressBytesArray " +
                "原始图片的宽width：" + newOpts.outWidth  + "原始图片的高height：" +  newOpts.outHeight);
        int scaleHeight = (screenWidth * newOpts.outHeight) / newOpts.outWidth;
        // Integer division gives the sampling factor: a 2160-wide image on a 1080-wide screen
        // gives 2 and decodes at half width and height, while an image narrower than the screen
        // gives 0, which the decoder treats as 1.
        newOpts.inSampleSize = newOpts.outWidth / screenWidth;
        newOpts.outWidth = screenWidth;
        newOpts.outHeight = scaleHeight;
        // 不采用默认的ARGB_8888，而是采用RGB_565
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        // Leaving bounds-only mode makes this last decode allocate pixels using the sample size
        // and format set above.
        newOpts.inJustDecodeBounds = false;
        compressedBm = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length, newOpts);
        AdLogger.getInstance().d("ssp", "BlurBgUtils ImageCompressUtil compressBytesArray " +
                " 压缩后width：" + newOpts.outWidth + "压缩后图片的高height：" + newOpts.outHeight);
        AdLogger.getInstance().d("ssp", "BlurBgUtils ImageCompressUtil compressBytesArray " +
                " bitmap压缩后图片内存大小：" + compressedBm.getByteCount());
        return compressedBm;
    }
}
