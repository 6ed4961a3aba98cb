/*
 * Loads the native game library, passes the engine the asset manager, package name, files path and
 * package code path, then shows an OpenGL ES 2.0 view whose three renderer callbacks each forward
 * to one JNILib call.
 */
package game.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.jaltatec.utils.JNILib;
import com.jaltatec.utils.JNIUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The start: loads the engine and drives it from a GL view. */
public class GameActivity extends Activity implements GLSurfaceView.Renderer {
    /**
     * Set by the latest onCreate; AudioPlayer and CommandHandler read it for the files directory
     * and to start activities or finish.
     */
    public static GameActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        current = this;
        super.onCreate(savedInstanceState);
        System.loadLibrary("game");
        JNIUtils.init();
        JNIUtils.OldEsam(getAssets(), getPackageName(), getFilesDir().getPath(), getPackageCodePath());
        GLSurfaceView view = new GLSurfaceView(this);
        // Must come before setRenderer, as GLSurfaceView requires.
        view.setEGLContextClientVersion(2);
        view.setRenderer(this);
        setContentView(view);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        JNILib.OldEoiv();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        JNILib.OldEsss(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        JNILib.OldEud();
    }
}
