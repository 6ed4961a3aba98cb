/*
 * Bridges Java and native code both ways: native declarations pass settings, options, commands, an
 * asset manager and sound-finished notices down, while static callbacks forward audio playback and
 * system commands up to the AudioPlayer and CommandHandler singletons.
 */
package com.jaltatec.utils;

import android.content.res.AssetManager;

import game.core.system.AudioPlayer;
import game.core.system.CommandHandler;

public class JNIUtils {
    public static void init() {
        // initJNI is private, so this wrapper is the only route Java callers have to it.
        initJNI();
    }

    private static native void initJNI();

    public static native void OldEcagp();
    public static native void OldEagp(int category, String key, int value, String extra);

    public static native void OldEcops(String options);

    public static native void OldEcsc(int id, String command);
    public static native void OldEonSoundOver(int soundId, String name, boolean isMusic);

    // Called from native code.
    public static void OldEplayFromBuffer(byte[] data, int length, int loopCount, boolean isMusic, float volume, boolean visible) {
        AudioPlayer.getInstance().playBuffer(data, length, loopCount, isMusic, volume, visible);
    }

    // Called from native code.
    public static void OldEplayFromCharacterID(int characterId, int loopCount, boolean isMusic, float volume) {
        AudioPlayer.getInstance().playCharacter(characterId, loopCount, isMusic, volume);
    }

    // Called from native code.
    public static boolean OldEcallFromCPPInt(int action, int soundId, int arg) {
        // The player's boolean result is returned unchanged to the native caller.
        return AudioPlayer.getInstance().handleCall(action, soundId, arg);
    }

    public static native void OldEsas(int state, int value);

    // Called from native code.
    public static boolean OldEonSystemCmd(int cmd, String value) {
        // The handler's boolean result goes straight back to native code.
        return CommandHandler.getInstance().handleCommand(cmd, value);
    }

    public static native void OldEsam(AssetManager assetManager, String name, String path, String packPath);
}
