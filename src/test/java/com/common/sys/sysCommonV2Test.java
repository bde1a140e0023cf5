/*
 * Robolectric test for sysCommonV2's alert sound. It creates an empty custom sound file, registers
 * it with the media-player shadow, and then calls playSystemSound followed by playSoundReal. After
 * one simulated second on the main looper, nothing may remain scheduled there.
 */
package com.common.sys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.eltalin.bdsh.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class sysCommonV2Test {

    @Test
    public void customSystemAlertStopsTheRepeatOnceItPlays() throws Exception {
        // The file lives under external storage, in o2ops, named "systemorder" plus the package
        // name plus ".mp3", and is empty because the shadow supplies the media info.
        File custom = new File(Environment.getExternalStorageDirectory() + "/o2ops/systemorder" + MyApplication.getContext().getPackageName() + ".mp3");
        custom.getParentFile().mkdirs();
        custom.createNewFile();
        // The shadow reports this file as lasting 1000 ms with no preparation delay, so playback
        // finishes within the one second the test advances.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(custom.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs pending main-thread tasks so the playback starts from an idle looper.
        shadowOf(Looper.getMainLooper()).idle();
        sysCommonV2.playSystemSound();
        sysCommonV2.playSoundReal();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Duration.ZERO from getNextScheduledTaskTime means no task is left, so no repeat is still
        // queued once the sound has played.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
