/*
 * Keeps one prepared MediaPlayer per sound id in a map, so later calls can stop a sound or ask
 * whether it is still playing. Character sounds are read from sound/<id> under the activity's
 * files directory, while raw buffers are first written to a temporary file and get negative ids.
 * Each player restarts itself on completion until its loop count runs out. It then releases
 * itself, leaves the map and notifies the engine through JNIUtils.
 */
package game.core.system;

import android.media.MediaPlayer;
import android.util.SparseArray;

import com.jaltatec.utils.JNIUtils;

import game.core.GameActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** Plays the engine's sounds, one MediaPlayer each. */
public class AudioPlayer {
    public static final int STOP = 0;
    public static final int IS_PLAYING = 1;

    private static final AudioPlayer instance = new AudioPlayer();

    private final SparseArray<MediaPlayer> players = new SparseArray<>();
    /**
     * Counts down, so buffer sounds get ids -1, -2 and so on.
     */
    private int nextBufferId = -1;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void playBuffer(byte[] data, int length, int loopCount, boolean isMusic, float volume, boolean visible) {
        try {
            File file = File.createTempFile("sound", null);
            // copyOf keeps the first length bytes and pads with zeros if length exceeds the array.
            Files.write(file.toPath(), Arrays.copyOf(data, length));
            play(file.getPath(), nextBufferId--, "", loopCount, isMusic, volume);
            file.delete();
        } catch (IOException e) {
            // Plays nothing.
        }
    }

    public void playCharacter(int characterId, int loopCount, boolean isMusic, float volume) {
        String name = "sound/" + characterId;
        play(new File(GameActivity.current.getFilesDir(), name).getPath(), characterId, name, loopCount, isMusic, volume);
    }

    public boolean handleCall(int action, int soundId, int arg) {
        MediaPlayer player = players.get(soundId);
        if (player != null && action == STOP) {
            player.release();
            players.remove(soundId);
            return true;
        }
        // STOP on an unknown id, and any action other than STOP or IS_PLAYING, ends here as false.
        return player != null && action == IS_PLAYING && player.isPlaying();
    }

    private void play(String path, int soundId, String name, int loopCount, boolean isMusic, float volume) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            player.release();
            return;
        }
        // One-element array so the listener can count down. Loop count 1 gives two plays and 0
        // gives one, while a negative count never reaches 0, so the sound loops until stopped.
        int[] loopsLeft = {loopCount};
        player.setVolume(volume, volume);
        player.setOnCompletionListener(p -> {
            if (loopsLeft[0]-- != 0) {
                p.start();
            } else {
                p.release();
                players.remove(soundId);
                JNIUtils.OldEonSoundOver(soundId, name, isMusic);
            }
        });
        // put replaces any entry already held under the same id.
        players.put(soundId, player);
        player.start();
    }
}
