/*
 * Robolectric tests that build the activity and then call the JNIUtils static entry points to
 * check start-up, sound looping and stopping, and system commands. The nested shadow replaces two
 * JNIUtils methods, so that what reaches the engine is recorded in static fields instead.
 */
package game.core;

import static com.jaltatec.utils.JNIUtils.*;
import static game.core.system.AudioPlayer.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.res.AssetManager;

import com.jaltatec.utils.JNIUtils;

import game.core.system.CommandHandler;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.Engine.class)
public class GameTest {
    /** Test shadow: records what reaches the engine. */
    @Implements(value = JNIUtils.class, isInAndroidSdk = false)
    public static class Engine {
        static AssetManager assets;
        static String files;
        /**
         * Holds the id, name and isMusic of each finished sound, joined together. setUp resets it
         * because it is static and starts as null.
         */
        static String over;

        @Implementation
        public static void OldEsam(AssetManager assetManager, String name, String path, String packPath) {
            assets = assetManager;
            files = path;
        }

        @Implementation
        public static void OldEonSoundOver(int soundId, String name, boolean isMusic) {
            over += soundId + name + isMusic;
        }
    }

    private GameActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Engine.over = "";
    }

    @Test
    public void startHandsTheEngineItsAssetsAndFiles() {
        assertSame(activity.getAssets(), Engine.assets);
        assertEquals(activity.getFilesDir().getPath(), Engine.files);
    }

    @Test
    public void characterSoundPlaysItsLoopsThenIsOver() {
        // Registers media of 100 ms with no preparation delay at the path playCharacter builds for
        // id 7.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getFilesDir() + "/sound/7"), new ShadowMediaPlayer.MediaInfo(100, 0));
        OldEplayFromCharacterID(7, 1, true, 1);
        // With loop count 1 the sound plays twice, so at 150 ms the second pass is still running
        // and nothing has been reported.
        ShadowLooper.idleMainLooper(150, MILLISECONDS);
        assertTrue(OldEcallFromCPPInt(IS_PLAYING, 7, 0));
        assertEquals("", Engine.over);
        // The second pass ends at 200 ms, which releases the player and removes it, so STOP
        // afterwards finds nothing.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals("7sound/7true", Engine.over);
        assertFalse(OldEcallFromCPPInt(STOP, 7, 0));
    }

    @Test
    public void bufferSoundPlaysUntilStopped() {
        // A provider is used because the temporary file's path is not known in advance.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Loop count -1 never reaches 0, so the first buffer, id -1, keeps playing.
        OldEplayFromBuffer(new byte[1], 1, -1, false, 1, false);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        // 9 is neither STOP nor IS_PLAYING.
        assertFalse(OldEcallFromCPPInt(9, -1, 0));
        assertTrue(OldEcallFromCPPInt(STOP, -1, 0));
        // Stopping does not notify the engine, and a second STOP finds no player.
        assertFalse(OldEcallFromCPPInt(STOP, -1, 0));
        assertEquals("", Engine.over);
    }

    @Test
    public void commandsOpenAnAddressAndQuit() {
        assertTrue(OldEonSystemCmd(CommandHandler.OPEN_URL, "https://a.example/"));
        assertEquals("https://a.example/", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(OldEonSystemCmd(9, ""));
        assertTrue(OldEonSystemCmd(CommandHandler.QUIT, ""));
        assertTrue(activity.isFinishing());
    }
}
