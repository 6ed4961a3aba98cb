/*
 * Maps engine command codes to activity actions: OPEN_URL views the given string as a Uri, QUIT
 * finishes the activity, and any other code returns false as unhandled.
 */
package game.core.system;

import android.content.Intent;
import android.net.Uri;

import game.core.GameActivity;

/** Runs the engine's system commands. */
public class CommandHandler {
    public static final int OPEN_URL = 1;
    public static final int QUIT = 2;

    private static final CommandHandler instance = new CommandHandler();

    public static CommandHandler getInstance() {
        return instance;
    }

    public boolean handleCommand(int cmd, String value) {
        if (cmd == OPEN_URL) {
            GameActivity.current.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
        } else if (cmd == QUIT) {
            GameActivity.current.finish();
        } else {
            return false;
        }
        return true;
    }
}
