/*
 * Downloads an APK over HTTP on a pool thread while a horizontal progress dialog shows percent
 * done, then opens the system installer on the saved file. showDownloadDialog shows the dialog,
 * packs url and savePath into a DownloadInfo and passes both to startDownload, which queues an
 * ApkDownloadTask on the three-thread download pool. The task updates DownloadInfo.progress and
 * the dialog from the worker thread. It dismisses the dialog when it ends. The task only ever sets
 * the activity field to null.
 */
package com.fendatix.tspmobile.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdater {

    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lazily creates the shared instance; the second null check inside the class lock keeps two
     * racing first calls from each building one.
     */
    public static ApkUpdater getInstance() {
        if (instance == null) {
            synchronized (ApkUpdater.class) {
                if (instance == null) {
                    instance = new ApkUpdater();
                }
            }
        }
        return instance;
    }

    public static ApkUpdater instance=null;


    /**
     * Call on the UI thread, because it shows the dialog; it returns right after queuing the
     * download. With max 100, dialog progress is a percentage.
     */
    public void showDownloadDialog(String url,String savePath,String title, String message, ProgressDialog dialog){

        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setProgressDrawable(AppApplication.getInstance().getResources().getDrawable(R.drawable.progressbar_horizontal));
        //点击对话框外面不能取消
        dialog.setCanceledOnTouchOutside(false);
        //设置标题
        dialog.setTitle(title);
        //设置最大进度
        dialog.setMax(100);
        //设置提示消息
        dialog.setMessage(message);
        //显示对话框
        dialog.show();

        DownloadInfo info=ApkUpdater.getInstance().createDownloadInfo(url,savePath);
        ApkUpdater.getInstance().startDownload(info,dialog);
    }

    public void startDownload(DownloadInfo info, ProgressDialog dialog){
        ApkDownloadTask task=new ApkDownloadTask(info, dialog);
        // The pool queue is unbounded, so a fourth concurrent download waits for a free thread.
        // The returned Future is dropped, so an unchecked exception from run surfaces nowhere.
        ThreadPools.getDownloadPool().submit(task);
    }

    public DownloadInfo createDownloadInfo(String url, String savePath){
        DownloadInfo info=new DownloadInfo();
        info.url=url;
        info.savePath=savePath;
        return info;
    }

    class ApkDownloadTask implements Runnable {
        public ApkDownloadTask(DownloadInfo info,ProgressDialog dialog) {
            this.info = info;
            this.dialog=dialog;
        }

        private DownloadInfo info;
        private ProgressDialog dialog;

        @Override
        public void run() {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                //判断SD卡是否已挂载
                String storage = Environment.getExternalStorageState();
                // If external storage is not mounted, nothing is fetched and only the finally
                // block runs, which dismisses the dialog.
                if (storage.equals(Environment.MEDIA_MOUNTED)) {
                    URL url=new URL(info.url);
                    HttpURLConnection connection= (HttpURLConnection) url.openConnection();
                    //连接服务器
                    connection.connect();

                    // getContentLength is -1 when the server sends no length; progress then keeps
                    // its starting value and only the byte count is logged.
                    int length=connection.getContentLength();
                    input=connection.getInputStream();
                    //创建保存目录
                    File file = new File(info.savePath);
                    // mkdir creates just the last path segment; if a parent is missing, the
                    // FileOutputStream below throws FileNotFoundException and the download ends
                    // with a stack trace.
                    if (!file.exists())
                        file.mkdir();

                    // The file name is fixed, so each download overwrites the previous one in the
                    // same directory.
                    File apkFile = new File(info.savePath, "zhongchexiaozhi.apk");
                    output = new FileOutputStream(apkFile);


                    byte data[] = new byte[4096];
                    //用来记录已经下载的文件长度
                    int count=0;

                    //循环写入读出
                    for (int numread; (numread=input.read(data))!=-1;){
                        //统计已下载的数据长度
                        count+=numread;
                        output.write(data, 0, numread);

                        if (length > 0) {
                            // The float cast avoids integer division, which would give 0 until the
                            // end: 2048 of 8192 bytes gives 0.25 * 100 = 25.
                            info.progress=(int)((float)count/length*100);
                            dialog.setProgress(info.progress);
                        }
                        LogUtils.logi("progress:",""+info.progress);
                        LogUtils.logi("count:",""+count);
                    }

                    LogUtils.logi("下载完成:" + info.savePath);
                    dialog.dismiss();
                    installApk(AppApplication.getInstance(), apkFile);
                    if(activity!=null){
                        activity=null;
                    }
                }


            }catch (MalformedURLException e) {
                // Failures are only printed; the caller gets no signal beyond the dialog closing
                // in finally.
                e.printStackTrace();

            }catch (FileNotFoundException e) {
                e.printStackTrace();

            }catch (IOException e) {
                e.printStackTrace();

            }finally {
                IOUtils.b(input);
                IOUtils.safeClose(output);
                dialog.dismiss();
            }


        }
    }


    /**
     * 安装apk
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent();
        // From Android N on, a file URI in an intent throws FileUriExposedException, so a
        // FileProvider content URI with a read grant is used; the authority must match a provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.fendatix.tspmobile.provider",
                    file);
            //创建intent用于安装apk
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity的Context启动activity必须设置此flag
        }


        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }
}
