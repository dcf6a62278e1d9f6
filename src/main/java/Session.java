/**
 * Holds the chosen slot and an active flag; start sets both.
 */
public final class Session {

    public static boolean active;
    public static int slot;

    public static void start(int slot) {
        Session.slot = slot;
        active = true;
    }
}
