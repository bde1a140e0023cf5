/*
 * Queues and plays order alert sounds, alongside the progress-dialog, dp/px, process, URL and file
 * helpers. Callers only raise pending flags through playSound, playSystemSound and
 * playRefundSound. startAutoSoundTask's loop, started by startAutoSoundThread, wakes each second
 * and calls playSoundReal or playRefundSoundReal, which clear a flag only once a sound has
 * started. All sounds but the timeout share one static MediaPlayer, so a busy player makes the
 * real play methods return early and the flag is retried on the next tick. lastSound records which
 * kind played last so pending new-order and refund sounds take turns.
 */
package com.common.sys;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.io.File;
import java.util.List;

public class sysCommonV2 {
    private static ProgressDialog dialog;
    private static MediaPlayer mediaPlayer;
    private static MediaPlayer timeOutMediaPlayer;
    private static final int NEW_ORDER = 1;
    private static final int REFUND_ORDER = 2;
    private static int lastSound = 0; // 0 无; == 1, 上次播放的是新单; == 2, 上次播放的是退单
    /**
     * Pending-sound flags: set by the public play methods and the repeat task, read by the polling
     * task, cleared by the real play methods after a successful start.
     */
    private static boolean needPlayNewOrder = false;
    /**
     * When set, playSoundReal looks for the system-order file or plays the system resource with a
     * vibration, and counts the play toward sysCountTotal.
     */
    private static boolean needPlaySystemNewOrder = false;
    private static boolean needPlayRefundOrder = false;

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "", true);
    }
    public static void showProgressDialog(Context context, String text) {
        showProgressDialog(context, text, true);
    }

    /**
     * Clearing first keeps one tracked dialog. A null context or a thrown exception leaves the
     * field null.
     */
    public static void showProgressDialog(Context context, String text, boolean canCancel) {
        hideProgressDialog();
        try {
            if (context != null) {
                dialog = ProgressDialog.show(context, text, context.getResources().getString(R.string.please_wait), false, canCancel);
            }
        } catch (Exception e) {
        }
    }

    public static void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // Reset even if dismiss throws, so the next show starts fresh.
        dialog = null;
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values: 3 dp at density 1.5 gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 5 px at density 1.5 gives 3.33 + 0.5, truncated to 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /*
     * 获取本app程序是否处在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceWork(Context context, String serviceName) {

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 100 services are scanned; serviceName must be the fully qualified class name.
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



    public static boolean isNotNull(String value) {
        // Only null and "" are empty; a whitespace-only string counts as present.
        if (value == null || value.equals("")) {
            return false;
        }
        return true;
    }
    public static boolean isNull(String value) {
        return !isNotNull(value);
    }
    public static boolean isNetUrl(String url) {
        try {
            if (isNotNull(url)) {
                int len = url.length();

                if (len > 4) {
                    String netHeard = url.substring(0, 4);
                    if ("http".equalsIgnoreCase(netHeard)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    public static boolean isNotNetUrl(String url){
        // An empty value is neither a net URL nor a non-net URL.
        if(isNull(url)){
            return false;
        }else{
            return !isNetUrl(url);
        }
    }

    public static boolean fileIsExists(String path) {
        try {
            // A null path throws inside the File constructor and is reported as false.
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /*
       * 普通声音
       */
    public static void playSound() {
        // Clearing the system flag makes the next playSoundReal use the ordinary file and sound;
        // the repeat task can set it again while it runs.
        needPlaySystemNewOrder = false;
        needPlayNewOrder = true;
    }


    private static int sysCount = 0;
    /**
     * Public so callers can set how many system sounds end the repeat. sysCount counts up from 0
     * and stops it only on exact equality, so a value below 1 never stops it.
     */
    public static int sysCountTotal = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * that thread must have one.
     */
    private static Handler mHandler2 = new Handler();
    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            needPlaySystemNewOrder = true;
            needPlayNewOrder = true;
            // Reposts itself every 3 seconds; only removeCallbacks in playSoundReal ends the
            // chain.
            mHandler2.postDelayed(runnable, 3000);
        }
    };

    /*
     * 系统提示音   每隔3秒播放一次, 直到播放次数达到 sysCountTotal
     */
    public static void playSystemSound() {
        // The count restarts with each call, and the flags are set at once, so a polling tick can
        // play the first system sound before the 500 ms repeat fires.
        sysCount = 0;
        needPlaySystemNewOrder = true;
        needPlayNewOrder = true;
        mHandler2.postDelayed(runnable, 500);
    }

    public static void playRefundSound() {
        // Only marks the refund sound as pending; the polling task plays it.
        needPlayRefundOrder = true;
    }

    public static void playSilentSoundReal() {
        new SharePreferenceUtils(MyApplication.getContext());
        String areacode = SharePreferenceMethodUtils.getShareAreaCode();
        String path = Environment.getExternalStorageDirectory() + "/o2oshop/" + areacode + ".mp3";

        // A sound already on the shared player is never cut off.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        try {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            // Occupies the shared player, so pending sounds wait until the silent clip ends.
            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.silent);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 超时声音，不参与优先级控制
     */
    public static void playTimeOutSound() {
        try {
            int isWork = SharePreferenceMethodUtils.getPostManIsWork();
            // A work state of 0 skips the sound and the vibration entirely.
            if (0 == isWork) return;
            if (null != timeOutMediaPlayer && timeOutMediaPlayer.isPlaying()) {
                return;
            }
            // Uses its own player, so a timeout can sound over any sound on the shared player.
            if (null != timeOutMediaPlayer) {
                timeOutMediaPlayer.release();
            }
            timeOutMediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.timeout);
            timeOutMediaPlayer.start();
            // Any pending refund sound is dropped here.
            needPlayRefundOrder = false;

            Vibrator vib = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 催单声音，不参与优先级控制
     */
    public static void playUrgeOrderSound() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            // Unlike the queued sounds, this one interrupts whatever the shared player is playing.
            mediaPlayer.stop();
        }
        try {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.cuidan);
            mediaPlayer.start();

            // Counted as a refund in lastSound, and the pending refund is cleared, so alternation
            // next favours a new-order sound.
            lastSound = REFUND_ORDER;
            needPlayRefundOrder = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public static void stopSound() {
        try {
            if (null != mediaPlayer) {
                // The player is stopped but kept. The next play call releases it because it is no
                // longer playing; an exception from stop is swallowed.
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }

    public static void playSoundReal() {
        new SharePreferenceUtils(MyApplication.getContext());
        String areacode = SharePreferenceMethodUtils.getShareAreaCode();
        String path = null;

        if (ValidateUtil.isNull(areacode)) {
            areacode = MyApplication.getContext().getPackageName();
        }

        // System orders look in the external storage root; ordinary ones look in the app's
        // external Downloads folder.
        if (needPlaySystemNewOrder) {
            path = Environment.getExternalStorageDirectory() + "/o2ops/" + "systemorder" + areacode + ".mp3";//自定义路径
        } else {
            path = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/o2ops/" + areacode + ".mp3";//自定义路径
        }

        // Returning here leaves all flags set, so the polling task tries again one second later.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        if (null != timeOutMediaPlayer && timeOutMediaPlayer.isPlaying()) {
            return;
        }

        // This value controls fallback: null or "0" falls back to the bundled sound in both
        // branches, "2" only when no custom file exists, and any other value plays nothing and
        // keeps the flags set.
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();

        if (!TextUtils.isEmpty(path) && fileIsExists(path)) {//如果存在自定义声音文件就播放
            try {
                if(mediaPlayer != null){
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();
                // Flags are cleared only after start returns, so a failed start keeps the sound
                // pending.
                lastSound = NEW_ORDER;
                if (needPlaySystemNewOrder) {
                    needPlaySystemNewOrder = false;
                    sysCount++;
                    if (sysCount == sysCountTotal) {
                        mHandler2.removeCallbacks(runnable);
                    }
                }
                if (needPlayNewOrder) {
                    needPlayNewOrder = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A custom file that fails to play falls back to the bundled sound only for null
                // or "0".
                if (ValidateUtil.isNull(isShowInternational) || isShowInternational.equals("0")) {
                    try {
                        if(mediaPlayer != null){
                            mediaPlayer.release();
                        }
                        if (needPlaySystemNewOrder) {
                            // MediaPlayer.create returns null when it fails, so start throws; the
                            // catch keeps the flags set for the next tick.
                            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.system);
                            Vibrator vib = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vib.vibrate(1000);
                        } else {
                            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.sound);
                        }
                        mediaPlayer.start();

                        lastSound = NEW_ORDER;
                        if (needPlaySystemNewOrder) {
                            needPlaySystemNewOrder = false;
                            sysCount++;
                            // sysCount is raised by each system sound that plays, so with the
                            // default sysCountTotal of 1 the first one stops the 3-second repeat.
                            if (sysCount == sysCountTotal) {
                                mHandler2.removeCallbacks(runnable);
                            }
                        }
                        if (needPlayNewOrder) {
                            needPlayNewOrder = false;
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } else {
            // With no custom file, "2" also allows the bundled sound.
            if (ValidateUtil.isNull(isShowInternational) || isShowInternational.equals("0") || isShowInternational.equals("2")) {
                try {
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    if (needPlaySystemNewOrder) {
                        mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.system);
                        Vibrator vib = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vib.vibrate(1000);
                    } else {
                        mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.sound);
                    }
                    mediaPlayer.start();

                    lastSound = NEW_ORDER;
                    if (needPlaySystemNewOrder) {
                        needPlaySystemNewOrder = false;
                        sysCount++;
                        if (sysCount == sysCountTotal) {
                            mHandler2.removeCallbacks(runnable);
                        }
                    }
                    if (needPlayNewOrder) {
                        needPlayNewOrder = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void playRefundSoundReal() {
        new SharePreferenceUtils(MyApplication.getContext());
        String areacode = SharePreferenceMethodUtils.getShareAreaCode();

        if (ValidateUtil.isNull(areacode)) {
            areacode = MyApplication.getContext().getPackageName();
        }

        // Refund sounds use their own refund folder under the external storage root.
        String path = Environment.getExternalStorageDirectory() + "/o2ops/refund/" + areacode + ".mp3";//自定义路径

        // Only the shared player is checked, so a refund sound can start while a timeout sound
        // plays.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();

        if (!TextUtils.isEmpty(path) && fileIsExists(path)) {//如果存在自定义声音文件就播放
            try {
                if(mediaPlayer != null){
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();
                lastSound = REFUND_ORDER;
                needPlayRefundOrder = false;
            } catch (Exception e) {
                e.printStackTrace();
                // A custom refund file that fails to play falls back to the bundled refund sound
                // only for null or "0".
                if (ValidateUtil.isNull(isShowInternational) || isShowInternational.equals("0")) {
                    try {
                        if(mediaPlayer != null){
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.refund);
                        mediaPlayer.start();

                        lastSound = REFUND_ORDER;
                        needPlayRefundOrder = false;
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } else {
            // Unlike new orders, "2" gives no fallback here, so the refund stays pending.
            if (ValidateUtil.isNull(isShowInternational) || isShowInternational.equals("0")) {
                try {
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.refund);
                    mediaPlayer.start();

                    lastSound = REFUND_ORDER;
                    needPlayRefundOrder = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void startAutoSoundThread(){
        // Each call starts another self-reposting loop, so it is meant to be called once.
        mHandler.postDelayed(autoSoundTask, 500);
    }

    private static boolean isPlayerIdle() {
        // True only when neither the shared player nor the timeout player is playing.
        return (mediaPlayer == null || !mediaPlayer.isPlaying())
                && (timeOutMediaPlayer == null || !timeOutMediaPlayer.isPlaying());
    }
    private static Handler mHandler = new Handler();
    private static Runnable autoSoundTask = new Runnable() {
        @Override
        public void run() {
            if (needPlayNewOrder && needPlayRefundOrder) {
                // With both kinds pending, the kind that did not play last goes first: after a new
                // order (lastSound 1) the refund plays, and after a refund or none the new order
                // plays.
                switch (lastSound) {
                    case NEW_ORDER:
                        playRefundSoundReal();
                        if (needPlayRefundOrder && isPlayerIdle()) {
                            playSoundReal();
                        }
                        break;
                    case REFUND_ORDER:
                        playSoundReal();
                        if (needPlayNewOrder && isPlayerIdle()) {
                            playRefundSoundReal();
                        }
                        break;
                    default:
                        playSoundReal();
                        if (needPlayNewOrder && isPlayerIdle()) {
                            playRefundSoundReal();
                        }
                        break;
                }

            } else if (needPlayNewOrder) {
                playSoundReal();
            } else if (needPlayRefundOrder) {
                playRefundSoundReal();
            } else {
                // Nothing pending resets the history, so the next time both are pending the
                // new-order sound goes first.
                lastSound = 0;
            }

            // Reschedules every second with no stop, polling for as long as the Handler's looper
            // runs.
            mHandler.postDelayed(this, 1000);
        }
    };
}
