/*
 * Plays one looping MIDI resource at a time at a volume set by a shared step. play closes any
 * earlier player, then realizes the new one, loops it and applies musicState before starting.
 * setMusicState works with no player, and the stored step is applied on the next play.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer {

    public static int musicState; // the music's volume step, 0 (off) to 5
    private static javax.microedition.media.Player player;

    public static void setMusicState(int state) {
        musicState = state;
        if (player != null) {
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            if (volume != null) {
                // Maps the step onto the 0 to 100 level scale: step 3 gives 60, step 5 gives 100.
                volume.setLevel(musicState * 20);
            }
        }
    }

    public static void play(String resource) {
        if (player != null) {
            player.close();
            player = null;
        }
        try {
            InputStream in = SoundPlayer.class.getResourceAsStream(resource);
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            // A count of -1 loops without end.
            player.setLoopCount(-1);
            setMusicState(musicState);
            player.start();
        } catch (Exception e) {
            System.out.println("Can't play " + resource + ": " + e);
        }
    }
}
