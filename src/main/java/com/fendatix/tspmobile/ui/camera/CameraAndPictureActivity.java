/* Gets one picture for the caller: takes a photo with the camera app (modes 8 and 9) or picks one
   from the gallery (modes 6 and 7), copies it to a file of the app's cache and returns its path
   as the "path" extra. Cancelled or failed, it returns RESULT_CANCELED with no extra. */
package com.fendatix.tspmobile.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.util.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraAndPictureActivity extends Activity {

    private static final String EXTRA_MODE = "mode";
    private static final String STATE_PHOTO = "photoFile";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /** The file the camera app writes the photo into. */
    private File photoFile;

    /**
     * 8 and 9 take a photo, 6 and 7 pick one from the gallery (9 and 7 are the avatar variants;
     * the picture is returned as it is in every mode).
     */
    public static Intent createIntent(int mode) {
        return ApiUrls.newIntent(CameraAndPictureActivity.class).putExtra(EXTRA_MODE, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_and_picture);
        int mode = getIntent().getIntExtra(EXTRA_MODE, 6);
        boolean camera = mode == 8 || mode == 9;
        ((TextView) findViewById(R.id.tv_camera_tip)).setText(camera ? "正在打开相机…" : "正在打开相册…");
        if (savedInstanceState != null) {
            // Back from the other app after this screen was recreated: wait for its result.
            String saved = savedInstanceState.getString(STATE_PHOTO);
            photoFile = saved == null ? null : new File(saved);
            return;
        }
        try {
            if (camera) {
                photoFile = newImageFile();
                Uri uri = FileProvider.getUriForFile(this, "com.fendatix.tspmobile.provider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        } catch (ActivityNotFoundException e) {
            ToastUitl.showShort(camera ? "没有可用的相机" : "没有可用的相册");
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.length() > 0) {
            finishWith(photoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try {
                File file = newImageFile();
                copy(data.getData(), file);
                finishWith(file);
            } catch (IOException e) {
                ToastUitl.showShort("读取图片失败");
                cancel();
            }
        } else {
            cancel();
        }
    }

    private File newImageFile() {
        File dir = new File(getCacheDir(), "pictures");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot open " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void finishWith(File file) {
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
