/*
 * Runs the app's version-update flow as a lazily created singleton. checkForUpdate asks ApiService
 * for the latest version, and the reply is passed to updateHandler, which stores the version,
 * download URL, description and force flag and shows the update dialog when the version is newer.
 * Confirming the dialog downloads the APK on a background thread into a .tmp file, renames it to
 * .apk and reports through downloadHandler with message codes 0 to 4. A forced upgrade shows a
 * RopeProgressBar dialog; a non-forced one shows progress in a notification. The cancelled,
 * downloading and checking flags are shared between the UI code and the download thread, and reset
 * ends a flow by dropping the singleton.
 */
package com.allevex.health.util.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.UpdateInfo;
import com.allevex.health.storage.StoragePaths;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.widget.CustomAlertDialog;
import com.allevex.health.widget.ropeprogressview.RopeProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.text.DecimalFormat;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 版本更新管理类
 */
public class UpdateManager {

    /**
     * Set to null by reset, so the next getInstance call after a finished or cancelled flow builds
     * a fresh manager.
     */
    private static UpdateManager instance;

    /**
     * Values other than 0 and 1 match neither branch in showUpdateDialog or confirmDownload, so no
     * download path is chosen for them.
     */
    private int forceUpgrade = 0; // 是否强制升级 0：非强制 1：强制
    private Context context;
    private RopeProgressBar progressBar;
    private CustomAlertDialog downloadDialog;
    private ProgressDialog loadingDialog;
    /**
     * Percentage from 0 to 100, written by the download thread and read by downloadHandler when it
     * handles message 1.
     */
    private int progress;
    private UpdateListener listener;
    /**
     * Checked by the download loop after each chunk. Setting it to true (back key, handleError or
     * reset) stops the loop after its current read.
     */
    private boolean cancelled;
    private Thread downloadThread;
    private String apkPath = ""; // apk文件完整的存储路径
    private String tmpPath = ""; // apk临时文件完整的存储路径
    private String totalSizeStr;
    private String downloadedSizeStr;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Last percentage drawn in the notification, used to skip redundant notify calls.
     */
    private int lastProgress = 0;
    /**
     * True while downloadTask runs, and cleared in its finally block; checkForUpdate only shows a
     * toast while it is set.
     */
    private boolean downloading = false;
    /**
     * Blocks a second version check until the current flow ends. It is cleared on cancel, on
     * error, on "already newest" and when a download is confirmed.
     */
    private boolean checking = false;
    private boolean showPrompt = false;
    private Object lock = new Object();
    private String downloadUrl;
    private String version;
    private String description; // 升级说明
    private Handler updateHandler; // 检查升级消息响应

    /**
     * Filled by the inject call at the start of checkForUpdate, so checkUpdate must not run before
     * it.
     */
    ApiService updateService;

    /**
     * Shared by every dialog this class shows. Back-key-down dismisses the dialog, stops any
     * download and notifies the listener, then either calls ToastUtil.exitApp for a forced upgrade
     * or resets the manager.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dialog.dismiss();
                cancelled = true;
                if (listener != null)
                    listener.onDismissed();
                if (forceUpgrade == 1)
                    ToastUtil.exitApp();
                else
                    reset();
            }
            // Returns true for every key, so the dialogs never get the system's default key
            // handling.
            return true;
        }
    };

    /**
     * 获取实例
     */
    public static UpdateManager getInstance() {
        // Creates the instance on first use or after a reset, and clears cancelled on every call
        // so a new flow can download again.
        if (instance == null)
            instance = new UpdateManager();
        instance.cancelled = false;
        return instance;
    }

    /**
     * 确认更新回调
     */
    private void confirmDownload(CustomAlertDialog dialog) {
        // Clears checking, because the user has moved from the check to the download. If
        // prepareDownloadPath fails, it has already posted message 0 and the dialog stays open.
        checking = false;
        // 准备下载APK文件路径
        if (prepareDownloadPath()) {
            if (apkExists()) { // 若APK文件已存在，直接安装
                // A file already at apkPath for this version skips the network and goes straight
                // to the install path of downloadHandler.
                downloadHandler.sendEmptyMessage(2);
                dialog.dismiss();

                if (forceUpgrade == 0 && listener != null)
                    listener.onDismissed();
            } else {
                if (forceUpgrade == 1) // 强制升级使用进度条下载
                    showDownloadDialog();
                else if (forceUpgrade == 0) {
                    if (listener != null)
                        listener.onDismissed();
                    showDownloadNotification();
                }
                dialog.dismiss();
            }
        }
    }

    /**
     * 下载发生错误时的回调
     */
    private void handleError(String errorMsg, boolean isDownloadError) {
        // Download errors (message 4) offer a retry. Other errors show the message and then close
        // the app for a forced upgrade, or dismiss the progress dialog and reset for a normal one.
        if (isDownloadError)
            showRetryDialog(isDownloadError);
        else {
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtil.showToast(errorMsg);

            if (forceUpgrade == 1) {
                cancelled = true;
                if (listener != null)
                    listener.onDismissed();
                ToastUtil.exitApp();
            } else {
                if (downloadDialog != null)
                    downloadDialog.dismiss();
                reset();
            }
        }
    }

    /**
     * 下载异常时显示重试对话框
     */
    private void showRetryDialog(boolean isForceDownload) {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        // A forced upgrade uses button mode 2 with no cancel button, so the only choices are retry
        // or back-key exit through keyListener.
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.build();
        dialog.setFullWidth(true);
        dialog.setTitle("重新下载新版本");
        dialog.setMessage(" 下载过程中出现异常，是否重新下载？");
        dialog.setCancelable(false);
        if (forceUpgrade == 1) {
            dialog.setButtonMode(2);
            dialog.setKeyListener(keyListener);
        } else {
            dialog.setCancelButton(R.string.cancel, new View.OnClickListener() {
                public void onClick(View v) {
                    checking = false;
                    dialog.dismiss();
                    if (listener != null)
                        listener.onDismissed();
                    reset();
                }
            });

        }
        // Retry runs confirmDownload again, so the path is prepared again and the download
        // restarts from byte zero, overwriting the .tmp file.
        dialog.setConfirmButton("重新下载", new View.OnClickListener() {
            public void onClick(View v) {
                confirmDownload(dialog);
            }
        });
    }

    /**
     * 初始化通知栏
     */
    private void showDownloadNotification() {
        // An empty URL is sent as message 3, so the error is shown without a retry dialog.
        if (TextUtils.isEmpty(downloadUrl))
            downloadHandler.sendMessage(downloadHandler.obtainMessage(3, ToastUtil.getString(R.string.invalid_url)));
        else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification();
            notification.icon = R.mipmap.ic_launcher;
            notification.tickerText = ToastUtil.getString(R.string.downloading);
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.update_notify);
            // Uses id 0, the same id as showInstallNotification, so the install notification later
            // replaces this progress one.
            notificationManager.notify(0, notification);

            startDownload();
        }
    }

    /**
     * 显示安装通知栏
     */
    private void showInstallNotification() {
        File file = new File(apkPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens the downloaded file with the APK MIME type when the notification is tapped.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification.Builder(context).setContentTitle(ToastUtil.getString(R.string.install_apk))
                .setContentText(ToastUtil.getString(R.string.download_success)).setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent).build();
        notificationManager.notify(0, notification);
    }

    /**
     * 显示安装对话框
     */
    private void showInstallDialog() {
        // Used only for forced upgrades after a download. Confirm runs the install and resets; a
        // non-forced upgrade also gets a cancel button.
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setFullWidth(true);
        dialog.build();
        dialog.setCancelable(false);
        dialog.setTitle(R.string.install_new_apk);
        dialog.addScrollableMessage(description, 3); // 设置版本更新说明
        if (forceUpgrade != 1)
            dialog.setCancelButton(R.string.cancel, new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onDismissed();
                    reset();
                }
            });
        else
            dialog.setButtonMode(2);
        dialog.setKeyListener(keyListener);
        dialog.setConfirmButton(R.string.install, new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog has no dismiss here, so for a forced upgrade it remains and install
                // can be tapped again.
                ToastUtil.installApk(apkPath);
                reset();
            }
        });
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Sets downloading before the thread starts, so a checkForUpdate call right after this
        // already sees it.
        downloading = true;
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * 准备下载路径
     */
    private boolean prepareDownloadPath() {
        boolean prepared = false;
        // The names come from the server version, so for "2.1.0" the files are allevex_2.1.0.apk
        // and allevex_2.1.0.tmp; a same-version file is reused by apkExists.
        String fileName = "allevex_" + version + ".apk";
        String tmpFileName = "allevex_" + version + ".tmp";
        // When storage is not mounted, the paths keep their previous values, which start as "".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件存储目录
            File dir = new File(StoragePaths.fileDir);
            if (!dir.exists())
                dir.mkdirs();
            apkPath = StoragePaths.fileDir + File.separator + fileName;
            tmpPath = StoragePaths.fileDir + File.separator + tmpFileName;
        }
        // Posts message 0 (no SD card) to downloadHandler, so this is safe to call from the
        // download thread.
        if (apkPath == null || apkPath == "")
            downloadHandler.sendEmptyMessage(0);
        else
            prepared = true;
        return prepared;
    }

    /**
     * 判断APK文件是否存在
     */
    private boolean apkExists() {
        File file = new File(apkPath);
        return file.exists();
    }

    /**
     * 取消通知栏
     */
    private void cancelNotification() {
        // Removes every notification this app has posted, not only id 0.
        if (notificationManager != null)
            notificationManager.cancelAll();
    }

    /**
     * Turns messages from the download thread into UI work: 1 means progress, 2 means the file is
     * ready, 0 means no storage, 3 means an error with no retry and 4 means a download error with
     * retry; obj holds the message text.
     */
    private Handler downloadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 更新进度条
                    // The progress bar exists only after showDownloadDialog, which is used only
                    // when forceUpgrade is 1.
                    if (forceUpgrade == 1) { // 进度条方式
                        progressBar.setProgress(progress);
                    } else { // 通知栏方式
                        // 避免重复更新
                        if (lastProgress == 0
                                || (lastProgress != 0 && progress - lastProgress >= 1)) {
                            // Redraws only when the percentage rose by at least one since the last
                            // draw. For example, with lastProgress 25 a value of 25 is skipped and
                            // 26 is drawn.
                            lastProgress = progress;
                            notification.contentView.setTextViewText(R.id.file_size,
                                    ToastUtil.formatString(R.string.download_progress, progress + "%"));
                            notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
                            notificationManager.notify(0, notification);
                        }
                    }
                    break;
                case 2: // 下载成功
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                    if (progressBar != null)
                        progressBar.finishProgress();
                    downloading = false;
                    // Starts installation for both modes before the mode-specific dialog or
                    // notification is shown.
                    ToastUtil.installApk(apkPath);

                    // A forced upgrade keeps the manager alive for the install dialog; a normal
                    // one posts the install notification and then resets.
                    if (forceUpgrade == 1) {
                        showInstallDialog();
                    } else {
                        showInstallNotification();
                        reset();
                    }
                    break;
                case 0: // 没有SD卡
                    handleError(ToastUtil.getString(R.string.no_sdcard), false);
                    break;
                // Text from msg.obj: 3 shows the message only, while 4 shows the retry dialog.
                case 3:
                    handleError((String) msg.obj, false);
                    break;
                case 4:
                    handleError((String) msg.obj, true);
                    break;
            }
        }
    };

    /**
     * 下载任务
     */
    private Runnable downloadTask = new Runnable() {

        // Runs on downloadThread. It streams the URL into the .tmp file in 2 KB chunks and posts
        // message 1 after each read; the file is renamed to the .apk name only when the stream
        // ends.
        public void run() {
            int downloadCount = 0;
            int readSize = 0;
            URL url = null;
            HttpURLConnection urlConn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            long totalSize;
            try {
                // Prepares the paths again on this thread; on failure message 0 has already been
                // posted and the finally block still clears downloading.
                if (!prepareDownloadPath())
                    return;
                File downloadFile = new File(apkPath);
                File tmpFile = new File(tmpPath);
                // Opening the stream truncates any partial .tmp file left by a cancelled or failed
                // earlier attempt.
                fos = new FileOutputStream(tmpFile);
                url = new URL(downloadUrl);
                String protocol = url.getProtocol();
                if (protocol.toLowerCase().startsWith("https")) {
                    urlConn = (HttpsURLConnection) url.openConnection();
                } else
                    urlConn = (HttpURLConnection) url.openConnection();
                urlConn.connect();
                // This is -1 when the server sends no length, and then the progress stays 0 for
                // the whole download.
                totalSize = urlConn.getContentLength();
                is = urlConn.getInputStream();
                DecimalFormat df = new DecimalFormat("0.00");
                // For example, 2,097,152 bytes formats as "2.00MB".
                totalSizeStr = df.format(totalSize / 1024f / 1024f) + "MB"; // 转化为MB
                byte buffer[] = new byte[1024 * 2];
                do {
                    readSize = is.read(buffer);
                    downloadCount += readSize;
                    downloadedSizeStr = df.format(downloadCount / 1024f / 1024f) + "MB";
                    // For example, 500,000 of 2,000,000 bytes gives (int)(0.25 * 100) = 25.
                    progress = totalSize > 0 ? (int) ((float) downloadCount / totalSize * 100) : 0;
                    downloadHandler.sendEmptyMessage(1);
                    // The 10 ms sleep after each 2 KB write slows the transfer, as the inline note
                    // says.
                    if (readSize > 0) { // 减缓下载速度
                        fos.write(buffer, 0, readSize);
                        Thread.sleep(10);
                    } else {
                        // A read of -1 marks the end; only a successful rename posts message 2,
                        // and the loop then ends either way.
                        if (tmpFile.renameTo(downloadFile))
                            downloadHandler.sendEmptyMessage(2);
                        break;
                    }
                } while (!cancelled);
            } catch (MalformedURLException e) {
                // A malformed URL uses code 3, so no retry is offered, while the later catches use
                // code 4.
                e.printStackTrace();
                downloadHandler.sendMessage(downloadHandler.obtainMessage(3, ToastUtil.getString(R.string.invalid_url)));
            } catch (SocketException e) {
                // SocketException is caught before IOException, its superclass, although both send
                // the same message.
                downloadHandler.sendMessage(downloadHandler.obtainMessage(4, ToastUtil.getString(R.string.download_error)));
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
                downloadHandler.sendMessage(downloadHandler.obtainMessage(4, ToastUtil.getString(R.string.download_error)));
            } catch (IOException e) {
                downloadHandler.sendMessage(downloadHandler.obtainMessage(4, ToastUtil.getString(R.string.download_error)));
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                downloadHandler.sendMessage(downloadHandler.obtainMessage(4, ToastUtil.getString(R.string.download_error)));
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConn != null)
                    urlConn.disconnect();
                // Runs on every exit path, including the early return and cancellation.
                downloading = false;
            }
        }
    };

    /**
     * 显示版本更新提示
     */
    @SuppressLint("InflateParams")
    public void showUpdateDialog(Context context) {
        // Keeps the context for later dialogs and notifications. A forced upgrade hides the cancel
        // view and uses button mode 2, so only confirm or the back key can close the dialog.
        this.context = context;
        final CustomAlertDialog dialog = new CustomAlertDialog(this.context);
        dialog.build();
        View updateInfoView = LayoutInflater.from(this.context).inflate(R.layout.upgrage_description, null);
        TextView updateDescView = (TextView) updateInfoView.findViewById(R.id.description);
        TextView versionText = (TextView) updateInfoView.findViewById(R.id.version);
        TextView confirmUpdate = (TextView) updateInfoView.findViewById(R.id.confirm);
        TextView cancelUpdate = (TextView) updateInfoView.findViewById(R.id.cancel);
        updateDescView.setMovementMethod(new ScrollingMovementMethod()); // 滚动
        updateDescView.setText(description);
        versionText.setText(String.format("V%s", version));
        dialog.addContentView(updateInfoView);
        dialog.show();
        // The cancel click resets without calling listener.onDismissed, unlike keyListener and the
        // other cancel buttons.
        if (forceUpgrade == 1) {
            cancelUpdate.setVisibility(View.GONE);
            dialog.setButtonMode(2);
        } else if (forceUpgrade == 0)
            cancelUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checking = false;
                    dialog.dismiss();
                    reset();
                }
            });
        dialog.setKeyListener(keyListener);
        confirmUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDownload(dialog);
            }
        });
    }

    /**
     * 检查当前版本信息
     *
     * @param showPrompt 是否弹出没有更新提示
     */
    @SuppressLint("HandlerLeak")
    public void checkForUpdate(Context context, final boolean showPrompt) {
        // Injects updateService on each call, before checkUpdate can use it.
        UiComponent.builder().setAppComponent(HealthApplication.getInstance().getComponent()).build().inject(this);
        this.showPrompt = showPrompt;
        // An ongoing download blocks a new check, so only a toast is shown.
        if (downloading) {
            ToastUtil.showToast(R.string.version_update_downloading); // APP正在下载中
        } else {
            this.context = context;
            // The loading dialog appears only for a prompted check with no check running. If one
            // already exists and is showing, the method returns so the same check is not started
            // twice.
            if (showPrompt && !checking)
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog.show(this.context, null, ToastUtil.getString(R.string.version_update_loading), true, true);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back clears the dialog and checking; returning false lets the dialog
                            // run its own back handling as well.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                                loadingDialog.dismiss();
                                checking = false;
                                loadingDialog = null;
                            }
                            return false;
                        }
                    });
                } else if (loadingDialog.isShowing())
                    return;
            // A new Handler is built for each check, bound to the looper of the calling thread, so
            // the reply is handled there.
            if (!checking) {
                checking = true;
                updateHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // A reply is ignored only when a loading dialog still exists but is no
                        // longer showing; a dialog closed through its back listener was set to
                        // null and does not block it.
                        if (loadingDialog == null || (loadingDialog != null && loadingDialog.isShowing())) {
                            if (showPrompt && loadingDialog != null) {
                                loadingDialog.dismiss(); // 取消加载
                                loadingDialog = null;
                            }
                            UpdateInfo updateInfo = (UpdateInfo) msg.obj;
                            forceUpgrade = updateInfo.getForceUpgrade();
                            description = updateInfo.getDesc();
                            version = updateInfo.getVersion();
                            downloadUrl = updateInfo.getDownloadUrl();

                            // Code 5 is the only code checkUpdate sends. ToastUtil.isNewVersion
                            // compares the installed version name with the server's version and
                            // picks the update dialog or the "already newest" path.
                            if (msg.what == 5)
                                if (ToastUtil.isNewVersion(ToastUtil.getVersionName(), updateInfo.getVersion())) // 版本更新
                                    showUpdateDialog(UpdateManager.this.context);
                                else {
                                    if (showPrompt)
                                        ToastUtil.showToast(R.string.current_new_version);
                                    checking = false;
                                    reset();
                                }
                        }
                    }
                };
                // checking stays true until the reply, the error or the user's choice clears it.
                checkUpdate();
            }
        }
    }

    /**
     * 设置监听
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 显示下载进度对话框
     */
    public void showDownloadDialog() {
        downloadDialog = new CustomAlertDialog(context);
        downloadDialog.setFullWidth(true);
        downloadDialog.build();
        downloadDialog.setCancelable(false);
        View updateProcess = LayoutInflater.from(context).inflate(R.layout.update_app_progress, null);
        progressBar = (RopeProgressBar) updateProcess.findViewById(R.id.progress);
        TextView versionText = (TextView) updateProcess.findViewById(R.id.version);
        versionText.setText(String.format("V%s", version));
        downloadDialog.addContentView(updateProcess);
        downloadDialog.show();
        downloadDialog.setKeyListener(keyListener);
        startDownload();
    }

    /**
     * 重置资源
     */
    public void reset() {
        // Ends a flow: clears notifications, stops the download loop of this instance and drops
        // the context and the singleton reference.
        cancelNotification();
        cancelled = true;
        context = null;
        // Any callback still running on this object keeps working on it, while getInstance will
        // now return a new manager.
        instance = null;
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Sends 1 and the installed version name. A successful reply saves the server version
        // under "sp_key_last_version" and is passed to updateHandler as message 5.
        CompositeDisposable subscriptionHolder = new CompositeDisposable();
        Disposable subscription = updateService.getLatestVersion(1, ToastUtil.getVersionName())
                .compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>()).subscribeWith(new ResultSubscriber<UpdateInfo>() {
            @Override
            public void handleResult(UpdateInfo result) {
                Message msg = new Message();
                msg.what = 5;
                msg.obj = result;
                SpUtil.getInstance().put("sp_key_last_version", result.getVersion());
                updateHandler.sendMessage(msg);
            }

            @Override
            public void showError(String errorMsg) {
                // Errors close the loading dialog and reset without showing errorMsg to the user.
                if (loadingDialog != null) {
                    loadingDialog.dismiss(); // 取消加载
                    loadingDialog = null;
                }
                checking = false;
                reset();
            }
        });
        subscriptionHolder.add(subscription);
    }

    /**
     * Implemented by callers that need to know when an update dialog has closed or the download
     * moved into the background.
     */
    public interface UpdateListener {
        public void onDismissed();
    }

}
