/*
 * Stores and reads JPEG bitmaps in one cache directory that getCacheDirectory picks on every call:
 * a folder under external storage when it is mounted, otherwise one under the app's internal
 * cache. saveBitmap writes files there, loadBitmap reads them back downsampled towards 300 by 300
 * pixels, and clearCache empties the folder. The sampling helpers decode in two passes, reading
 * the bounds first and then the pixels with a computed inSampleSize.
 */
package com.fendatix.tspmobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.fendatix.tspmobile.app.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileCache {

    private final static String CACHE_DIR_NAME = "/ccclubsdk";
    /**
     * Both paths are read once, when the class is initialized, so the application context must
     * already be available by then.
     */
    private static String externalPath = Environment.getExternalStorageDirectory().getPath();
    private static String cachePath = AppApplication.getAppContext().getCacheDir().getPath();

    /**
     * The mount state is checked on each call, so a save and a later load can resolve to different
     * folders if storage is mounted or removed in between.
     */
    public static String getCacheDirectory() {
        String dirString;
        String stage = Environment.getExternalStorageState();
        if (stage.equals(Environment.MEDIA_MOUNTED)) {
            dirString = externalPath + CACHE_DIR_NAME;
        } else {
            dirString = cachePath + CACHE_DIR_NAME;
        }
        return dirString;
    }

    /**
     * 根据文件名称和Bitmap对象将Bitmap保存到缓存目录
     *
     * @param pictureName 需要保存的文件名
     * @param bm          需要保存的Bitmap对象
     * @throws IOException
     */
    public void saveBitmap(String pictureName, Bitmap bm) throws IOException {
        if (bm == null) {
            return;
        }

        String dirString = getCacheDirectory();
        File dirFolder = new File(dirString);
        if (!dirFolder.exists()) {
            // mkdir creates only the last folder level, so the parent path must already exist.
            dirFolder.mkdir();
        }
        File myCaptureFile = new File(dirString + File.separator + pictureName);
        // If the file already exists createNewFile does nothing and the output stream below
        // truncates it, so saving under an existing name overwrites the old image.
        myCaptureFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(myCaptureFile);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 根据要加载文件的路径和文件名称加载图片
     *
     * @param pictureName 需要加载的文件名
     * @return Bitmap返回加载的图片的Bitmap对象
     */
    public Bitmap loadBitmap(String pictureName) {
        String path = getCacheDirectory();
        return decodeSampledBitmap(path + File.separator + pictureName);
    }

    public Bitmap decodeSampledBitmap(String file) {
        // 目的是只读其头文件以获得长宽
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(file, options);

        int indexSize = calculateInSampleSize(options, 300, 300);
        // 根据Options取适当的InSampleSize,并读取文件
        options.inJustDecodeBounds = false; // 读取文件，一定要配置此参数
        options.inSampleSize = indexSize;
        return BitmapFactory.decodeFile(file, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 1200x900 image against 300x300 gives heightRatio round(3.0)=3 and widthRatio
        // round(4.0)=4, so 3 is used. If the header could not be read the dimensions are -1, this
        // branch is skipped and 1 is returned.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public boolean isFileCached(String pictureName) {
        String path = getCacheDirectory();
        File myCaptureFile = new File(path + File.separator + pictureName);
        return myCaptureFile.exists();
    }

    public long getCachedFileSize(String pictureName) {
        String path = getCacheDirectory();
        File myCaptureFile = new File(path + File.separator + pictureName);
        // File.length returns 0 when the file does not exist, so a missing entry and an empty file
        // give the same result.
        return myCaptureFile.length();
    }

    public static long getFileSizeBytes(String filePath) throws Exception {
        long size = 0;

        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            // When the path does not exist, an empty file is created there and 0 is returned.
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    public static Bitmap decodeBitmapScaled(String filePath, int destWidth, int destHeight, int mode) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        int width = opt.outWidth;
        int height = opt.outHeight;
        opt.inSampleSize = 1;
        // Integer division: 1000x800 scaled to 300x300 gives wratio 3 and hratio 2, so
        // inSampleSize is 2. destWidth and destHeight must be non-zero, or this throws
        // ArithmeticException.
        int wratio = width / destWidth;
        int hratio = height / destHeight;
        opt.inSampleSize = wratio < hratio ? wratio : hratio;
        // mode 1 selects ALPHA_8, mode 3 selects ARGB_8888, and mode 2 or any other value selects
        // RGB_565.
        switch (mode) {
            case 1:
                opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
                break;
            case 2:
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                break;
            case 3:
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                break;
            default:
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                break;
        }

        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, opt);
    }

    public static void clearCache() {
        File f = new File(getCacheDirectory());
        if (f.exists()) {
            if (f.isDirectory()) {
                String[] allFiles = f.list();
                for (int i = 0; i < allFiles.length; i++) {
                    File delf = new File(f, allFiles[i]);
                    // Only direct children are deleted here. File.delete fails on a subfolder that
                    // is not empty, and in that case the delete of the directory itself below
                    // fails as well.
                    delf.delete();
                }
            }
            f.delete();
        }
    }

}
