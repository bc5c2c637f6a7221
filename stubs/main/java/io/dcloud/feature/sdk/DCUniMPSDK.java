package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

/**
 * Stand-in for the entry point of DCloud's uni-MP SDK (io.dcloud.*, not served by any registry
 * here; the real SDK is a mini-program engine hosted in the app), with only the members the app
 * calls. Releasing a package unpacks the downloaded .wgt (a zip whose manifest.json carries
 * "version": {"name", "code"}) into the app's files under unimp/<appId>; opening shows a plain
 * screen (UniMPActivity) naming the app id and page asked for, and the mini program counts as
 * running until that screen closes, when the close callback is told.
 */
public class DCUniMPSDK {
    private static DCUniMPSDK instance;

    private Context context;
    private IUniMPOnCloseCallBack closeCallBack;
    /** Running mini programs: app id -> page it was opened at. */
    private final Map<String, String> running = new HashMap<>();

    /** Told the result of a release: code 1 on success, else -1 with the reason in args. */
    public interface ReleaseCallBack {
        void onCallBack(int code, Object args);
    }

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        this.closeCallBack = callBack;
    }

    private File runDir(String appId) {
        return new File(new File(context.getFilesDir(), "unimp"), appId);
    }

    /** Whether a package for this app id has been released. */
    public boolean isExistsApp(String appId) {
        return appId != null && new File(runDir(appId), "manifest.json").isFile();
    }

    /** The released package's version {"name", "code"}, or null when none is released. */
    public JSONObject getAppVersionInfo(String appId) {
        if (!isExistsApp(appId)) {
            return null;
        }
        try (InputStream in = new FileInputStream(new File(runDir(appId), "manifest.json"))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            JSONObject version = new JSONObject(bytes.toString("UTF-8")).optJSONObject("version");
            return version != null ? version : new JSONObject();
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    /** Unpacks the package at configuration.wgtPath as this app id's run files. */
    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, ReleaseCallBack callBack) {
        File target = runDir(appId);
        File staging = new File(target.getParentFile(), appId + ".release");
        deleteTree(staging);
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(configuration.wgtPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(staging, entry.getName());
                if (!out.getCanonicalPath().startsWith(staging.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                    entries++;
                }
            }
        } catch (IOException e) {
            deleteTree(staging);
            if (callBack != null) callBack.onCallBack(-1, e.getMessage());
            return;
        }
        if (entries == 0 || !new File(staging, "manifest.json").isFile()) {
            deleteTree(staging);
            if (callBack != null) callBack.onCallBack(-1, "not a mini-program package: " + configuration.wgtPath);
            return;
        }
        deleteTree(target);
        staging.renameTo(target);
        if (callBack != null) callBack.onCallBack(1, target.getPath());
    }

    /** Opens the released mini program at the given page on its own screen. */
    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (!isExistsApp(appId)) {
            throw new Exception("mini program not released: " + appId);
        }
        running.put(appId, configuration != null ? configuration.path : null);
        Intent intent = new Intent(context, UniMPActivity.class)
                .putExtra(UniMPActivity.APP_ID, appId)
                .putExtra(UniMPActivity.PATH, configuration != null ? configuration.path : null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return new Handle(appId);
    }

    /** Called by the mini program's screen when it closes. */
    void onClosed(String appId) {
        if (running.containsKey(appId)) {
            running.remove(appId);
        } else {
            return;
        }
        if (closeCallBack != null) {
            closeCallBack.onClose(appId);
        }
    }

    private class Handle implements IUniMP {
        private final String appId;

        Handle(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean isRuning() {
            return running.containsKey(appId);
        }

        @Override
        public boolean showUniMP() {
            if (!isRuning()) {
                return false;
            }
            context.startActivity(new Intent(context, UniMPActivity.class)
                    .putExtra(UniMPActivity.APP_ID, appId)
                    .putExtra(UniMPActivity.PATH, running.get(appId))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            return true;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
