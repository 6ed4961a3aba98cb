/*
 * Holds public mutable static cell dimensions, defaulting to 16 by 16, and pending command values
 * beside native entry points taking sizes, commands and coordinates.
 */
package com.jaltatec.utils;

public class JNILib {
    public static int cellWidth = 16;
    public static int cellHeight = 16;
    public static int pendingCommand = 0;
    public static int pendingArg = 0;
    public static int pendingMode = 0;

    public static native void OldEsss(int width, int height);
    public static native void OldErte(int command, int value, int x, int y);
    public static native void OldEoiv();
    public static native void OldEud();
}
