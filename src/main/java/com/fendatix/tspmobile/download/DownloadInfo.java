/*
 * Holds one download's URL, target directory and percent progress; ApkUpdater's task reads the
 * first two and writes progress.
 */
package com.fendatix.tspmobile.download;

public class DownloadInfo {
    /**
     * 下载链接
     */
    public String url;

    public int progress;
    /**
     * 文件名
     */
    public String fileName;

    /**
     * 保存路径
     */
    public String savePath;

    /**
     * 文件长度
     */
    public long length;

    public Runnable onComplete;
}
