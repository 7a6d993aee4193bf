package com.evvitor.niuniu.widget.receiver;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本 apk 下载服务：下载 extras 中 apkUrl 到 apkName 文件，通知栏显示进度
 */
public class DownloadService extends IntentService {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 0x646c;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String apkUrl = intent.getStringExtra("apkUrl");
        String apkName = intent.getStringExtra("apkName");
        if (apkUrl == null || apkName == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(apkName)
                .setContentText("正在下载")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());

        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(dir != null ? dir : getCacheDir(), apkName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            if (total <= 0) {
                // 长度未知时显示不确定进度
                manager.notify(NOTIFICATION_ID, builder.setProgress(0, 0, true).build());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // 每变化 1% 更新一次通知
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        builder.setProgress(100, percent, false).setContentText("正在下载 " + percent + "%");
                        manager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
            }
            builder.setContentText("下载完成：" + apkFile.getAbsolutePath());
        } catch (IOException e) {
            apkFile.delete();
            builder.setContentText("下载失败，请稍后重试");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        builder.setProgress(0, 0, false)
                .setOngoing(false)
                .setSmallIcon(android.R.drawable.stat_sys_download_done);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
