/*
 * Captures a heap dump when the app dies from an OutOfMemoryError and uploads it later.
 * installHandler wraps the current default uncaught-exception handler with OomDumpHandler, which
 * writes the dump to a fixed file in the external cache directory. Each intent handled by the
 * service uploads that file, zipped with the XUA string, over Wi-Fi and then prunes old files from
 * the bugly directory. Both jobs keep a last-run timestamp in one SharedPreferences file and run
 * at most once per five-day window.
 */
package com.velrodor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Debug;
import android.text.TextUtils;

import com.velrodor.core.util.ContextUtils;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.COMM.FileUploadAgent;
import com.velrodor.taf.protocol.COMM.UploadFileReq;
import com.velrodor.taf.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * OOM监控服务
 */
public class OOMMonitorService extends IntentService {
    private static final String SP_NAME = "up_oom_monitor";
    /**
     * 432000000 ms is 5 × 86400000 ms, one day being 86400000 ms.
     */
    private static final long UPLOAD_INTERVAL = 432000000L; // 5天的时间间隔
    private static final long TRIM_INTERVAL = 432000000L; // 5天的时间间隔
    private static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";
    private static final String KEY_LAST_BUGLY_LOG_TRIM_TIME = "last_bugly_log_trim_time";

    private static final String DUMP_FILE_NAME = "oom_dump.hprof";

    public OOMMonitorService() {
        super("OOMMonitorService");
    }

    /**
     * 安装异常处理
     *
     * @param context 上下文
     */
    public static void installHandler(Context context) {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The check stops a second install from wrapping one OomDumpHandler in another, and the
        // handler it replaces is kept so crashes still reach it.
        if (!(handler instanceof OomDumpHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new OomDumpHandler(context, handler));
        }
    }

    private void uploadDump() {
        if (NetworkUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
            // 非Wifi环境下，不上传内存dump文件
            return;
        }

        long currentTime = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // With no stored time the default 0 is far in the past, so the first run passes. For a
        // last upload 3 days ago, 259200000 ≤ 432000000, so the method returns. Math.abs also
        // skips a stored time that lies ahead of the clock.
        if (Math.abs(currentTime - sp.getLong(KEY_LAST_UPLOAD_TIME, 0L)) <= UPLOAD_INTERVAL) {
            // 如果当前时间和上次上传时间在时间范围内，那么直接返回
            return;
        }

        // This must match the path OomDumpHandler writes, built from getExternalCacheDir and
        // DUMP_FILE_NAME.
        File dumpFile = new File(getExternalCacheDir(), DUMP_FILE_NAME);
        if (dumpFile.exists()) {
            FileInputStream fis = null;
            ByteArrayOutputStream os = null;
            try {
                fis = new FileInputStream(dumpFile);
                os = new ByteArrayOutputStream();
                // The archive is built entirely in memory, so the whole compressed dump sits in
                // one byte array before the request is sent.
                ZipOutputStream zipOutputStream = new ZipOutputStream(os);

                ZipEntry dumpEntry = new ZipEntry(DUMP_FILE_NAME);
                zipOutputStream.putNextEntry(dumpEntry);
                FileUtil.copy(fis, zipOutputStream);
                zipOutputStream.closeEntry();

                String xua = TafUtils.getXua(this);
                if (!TextUtils.isEmpty(xua)) {
                    ZipEntry xuaEntry = new ZipEntry("xua.txt");
                    zipOutputStream.putNextEntry(xuaEntry);
                    FileUtil.copy(new ByteArrayInputStream(xua.getBytes()), zipOutputStream);
                    zipOutputStream.closeEntry();
                }
                // The zip stream is closed before toByteArray so the archive is finished when its
                // bytes are read.
                zipOutputStream.close();
                byte[] zipData = os.toByteArray();

                UploadFileReq req = new UploadFileReq();
                req.sBusId = "UPGPT";
                req.sBucket = "upweb1";
                req.sOrgFileName = DUMP_FILE_NAME + ".zip";
                req.sPath = getPackageName();
                req.vContent = zipData;

                TafResponse rsp = new FileUploadAgent(this, "fileupload").uploadFile(req).execute();
                // Only a transport success with ret 0 stores the time and deletes the file. On any
                // other result, or a thrown error, both stay as they were, so the next intent
                // retries.
                if (rsp.isSuccess() && ((FileUploadAgent.UploadFileResult) rsp.result).ret == 0) {
                    // 如果上传成功，那么记录当前时间，并删除Dump文件
                    sp.edit().putLong(KEY_LAST_UPLOAD_TIME, currentTime).apply();
                    dumpFile.delete();
                }
            } catch (Throwable e) {
                // Do nothing
            } finally {
                FileUtil.close(fis);
                FileUtil.close(os);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Upload and trim keep separate timestamps, so either can run while the other is still
        // inside its window.
        uploadDump();
        trimBuglyLogs();
    }

    private void trimBuglyLogs() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (Math.abs(currentTime - sp.getLong(KEY_LAST_BUGLY_LOG_TRIM_TIME, 0L)) <= TRIM_INTERVAL) {
            // 如果当前时间和上次清理时间在时间范围内，那么直接返回
            return;
        }

        Process process = null;
        DataOutputStream dos = null;
        try {
            String buglyDirPath = getDir("bugly", Context.MODE_PRIVATE).getAbsolutePath();
            // find selects regular files under the bugly directory last modified more than two
            // days ago and pipes their paths to rm.
            String command = "find " + buglyDirPath + " -mtime +2 -type f | xargs rm -rf";
            String lineSplitter = System.getProperty("line.separator");

            // The command goes to the shell's stdin, followed by exit, so waitFor returns once the
            // shell has run it.
            process = Runtime.getRuntime().exec("sh");
            dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(command);
            dos.writeBytes(lineSplitter);
            dos.flush();
            dos.writeBytes("exit");
            dos.writeBytes(lineSplitter);
            dos.flush();
            process.waitFor();
            // The trim time is stored after the shell ends, whatever its exit status. It is not
            // stored when an exception is thrown.
            sp.edit().putLong(KEY_LAST_BUGLY_LOG_TRIM_TIME, currentTime).apply();
        } catch (Throwable e) {
            // Do nothing
        } finally {
            FileUtil.close(dos);
            if (process != null) {
                // destroy stops the shell process if the wait was interrupted or an error left it
                // running.
                process.destroy();
            }
        }
    }

    /**
     * 内存溢出异常处理
     */
    static class OomDumpHandler implements Thread.UncaughtExceptionHandler {
        private final Context context;
        private final Thread.UncaughtExceptionHandler previousHandler;

        public OomDumpHandler(Context context, Thread.UncaughtExceptionHandler previousHandler) {
            this.context = ContextUtils.getAppContext(context);
            this.previousHandler = previousHandler;
        }

        /**
         * Walking the whole cause chain means an OutOfMemoryError wrapped in another throwable
         * still counts. For example, a RuntimeException caused by one returns true.
         */
        private boolean hasOutOfMemory(Throwable ex) {
            Throwable cause = ex;
            while (cause != null) {
                if (cause instanceof OutOfMemoryError) {
                    return true;
                }
                cause = cause.getCause();
            }
            return false;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            if (hasOutOfMemory(e)) {
                try {
                    File dumpFile = new File(context.getExternalCacheDir(), DUMP_FILE_NAME);
                    // Deleting first leaves at most the newest dump on disk.
                    dumpFile.delete();
                    Debug.dumpHprofData(dumpFile.getAbsolutePath());
                } catch (Throwable ignored) {
                    // Do nothing
                }
            }
            // The original handler always receives the crash after the dump attempt, because a
            // failed dump is swallowed. When there was no earlier handler, nothing more is done
            // here.
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        }
    }
}
