/*
 * Loads the game's images and raw resources from the application jar, supplies random numbers and
 * fixed-point trigonometry, and saves data as a single byte record per named record store. The
 * image fields are shared state: loadAll fills them, and releaseSplashImage clears the splash
 * image once it is no longer needed. For saves, callers pack strings and ints into one byte array
 * with the write helpers, store it with writeRecord, and later unpack it at the same offsets with
 * the read helpers.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Assets {

    public static Image splashImage;
    public static Image backgroundImage;
    public static Image logoImage;
    public static Image cursorImage;
    public static Image hudImage;
    public static Image frameImage;
    public static Image deathImage;
    public static SpriteSheet playerSheet;
    public static SpriteSheet ratSheetA;
    public static SpriteSheet ratSheetB;
    private static Random random = new Random();

    /**
     * Must run before any drawing code reads these fields; an image that fails to load stays null
     * rather than throwing.
     */
    public static void loadAll() {
        splashImage = loadImage("/img/splash.png");
        backgroundImage = loadImage("/img/background.png");
        logoImage = loadImage("/img/logo.png");
        cursorImage = loadImage("/img/cursor.png");
        hudImage = loadImage("/img/hud.png");
        frameImage = loadImage("/img/frame.png");
    }

    public static void releaseSplashImage() {
        splashImage = null;
    }

    /**
     * Prints the path and returns null on IOException, so callers must check the result.
     */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("Can't load image " + path);
            return null;
        }
    }

    public static byte[] loadResource(String path) {
        try {
            InputStream in = Assets.class.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            System.out.println("Can't load resource " + path);
            return null;
        }
    }

    /**
     * The result lies in [min, max), so randomInt(3, 7) gives 3 to 6; nextInt throws
     * IllegalArgumentException when max is not above min.
     */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /**
     * Fixed point with 1024 as one, truncated toward zero: sin(90) gives 1024 and cos(180) gives
     * -1024.
     */
    public static int sin(int degrees) {
        return (int) (Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int cos(int degrees) {
        return (int) (Math.cos(Math.toRadians(degrees)) * 1024);
    }

    /**
     * Reads only record id 1; a missing store makes openRecordStore with false throw, which yields
     * null.
     */
    public static byte[] readRecord(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (RecordStoreException e) {
            return null;
        }
    }

    public static void writeRecord(byte[] data, String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            // The first save adds the record, which takes id 1 in a fresh store; later saves
            // overwrite id 1, so the store keeps one record.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println("Can't save " + name + ": " + e);
        }
    }

    /**
     * Fixed-width field: characters past length are dropped, shorter strings are zero-padded, and
     * each char keeps only its low byte, so "AB" with length 4 becomes 'A','B',0,0.
     */
    public static void writeString(String s, int length, int offset, byte[] data) {
        for (int i = 0; i < length; i++) {
            data[offset + i] = i < s.length() ? (byte) s.charAt(i) : 0;
        }
    }

    public static String readString(int offset, int length, byte[] data) {
        StringBuffer s = new StringBuffer();
        // Stops at the first zero byte or after length bytes, matching writeString's padding.
        for (int i = 0; i < length && data[offset + i] != 0; i++) {
            s.append((char) data[offset + i]);
        }
        return s.toString();
    }

    /**
     * Big-endian: 258 (0x102) is written as 0, 0, 1, 2.
     */
    public static void writeInt(int value, int offset, byte[] data) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >> (24 - 8 * i));
        }
    }

    public static int readInt(int offset, byte[] data) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // The 0xff mask stops a negative byte's sign extension from setting the high bits of
            // value.
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }
}
