/*
 * Static helpers shared across the app: one tracked progress dialog, dp/px rounding, a
 * running-service lookup, trimming a trailing province or city character, a file-exists check, an
 * order alert sound and two preference switches. The dialog and the media player are held in
 * static fields, so only one of each is tracked at a time, and each new show or play first clears
 * the previous one. playSound relies on fileIsExists to choose between a per-area custom sound
 * file and the bundled sound.
 */
package com.common.sys;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.io.File;
import java.util.List;

public class sysCommon {
    private static ProgressDialog dialog;
    private static MediaPlayer mediaPlayer;
    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "", true);
    }

    public static void showProgressDialog(Context context, String text) {
        showProgressDialog(context, text, true);
    }

    public static void showProgressDialog(Context context, String text, boolean canCancel) {
        // Clearing first keeps a single tracked dialog. If context is null or show throws, the
        // field is left null.
        hideProgressDialog();
        try {
            if (context != null) {
                // The text argument becomes the title and the fixed please-wait string the
                // message. False asks for a determinate dialog, and canCancel decides whether the
                // user can cancel it.
                dialog = ProgressDialog.show(context, text, context.getResources().getString(R.string.please_wait), false, canCancel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 去掉省字
     */
    public static String convertSHENG(String sheng) {
        if (!TextUtils.isEmpty(sheng)) {
            int index = sheng.lastIndexOf("省");
            // lastIndexOf gives -1 when 省 is absent, so the difference is zero only when 省 is the
            // last character; for a three-character name ending in 省, index 2 minus (3 - 1) is 0
            // and the last character is cut.
            if (index - (sheng.length() - 1) == 0) {
                return sheng.substring(0, sheng.length() - 1);
            }
        }
        // Null, empty, and strings with 省 only before the end come back unchanged.
        return sheng;
    }

    public static String convertSHI(String shi) {
        if (!TextUtils.isEmpty(shi)) {
            int index = shi.lastIndexOf("市");
            // Same rule as convertSHENG with 市: a 市 earlier in the string is kept, and only a
            // final one is removed.
            if (index - (shi.length() - 1) == 0) {
                return shi.substring(0, shi.length() - 1);
            }
        }
        return shi;
    }

    public static void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // Reset even when dismiss throws, so a later hide or show never acts on the old dialog.
        dialog = null;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceWork(Context context, String serviceName) {

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are inspected, and the class name must match the full
        // qualified name exactly.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService.size() <= 0) {
            return false;
        }
        boolean isWork = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                isWork = true;
                break;
            }
        }

        return isWork;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 5 px at density 1.5 gives 3.33 + 0.5, truncated to 3.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void print(String str) {
        System.out.println("devuser:" + str);
    }

    public static boolean fileIsExists(String path) {
        // A null path makes the File constructor throw NullPointerException, which is caught and
        // reported as false.
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static void playSound(Context context) {
        // Does nothing while a sound is still playing. A finished player is released before a new
        // one is built.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            String areacode;
            // The object is not kept; only the constructor call runs before the preference read.
            new SharePreferenceUtils(context);
            areacode = SharePreferenceMethodUtils.getShareAreaCode();// 获取当前程序区域代码, 根据区域代码对应的文件名获取不同的声音

            if (ValidateUtil.isNull(areacode)) {
                areacode = context.getApplicationContext().getPackageName();
            }
            // Custom sounds live in the app's external Downloads folder under o2ops, named by area
            // code or by package name when no code is stored.
            String path = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/o2ops/" + areacode + ".mp3";//自定义路径

            if (!TextUtils.isEmpty(path) && fileIsExists(path)) {//如果存在自定义声音文件就播放
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    // On failure the unstarted player stays in the field, and the next call
                    // releases it because it is not playing.
                    e.printStackTrace();
                }
            } else {
                try {
                    mediaPlayer = MediaPlayer.create(context, R.raw.sound);
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean hasIconManager() {
        String hasIconManager = SharePreferenceMethodUtils.getHasIconManager();
        // Only the exact string "1" enables it; any other value, or no value, gives false.
        if (ValidateUtil.isNotNull(hasIconManager) && "1".equals(hasIconManager)) {
            return true;
        }
        return false;
    }

    /**
     * 是否自定义系统类型
     */
    public static boolean isCustomSystemType() {
        String customSystemType = SharePreferenceMethodUtils.getCustomSystemType();
        if (ValidateUtil.isNotNull(customSystemType) && customSystemType.equals("1")) {
            return true;
        }
        return false;
    }
}
