/**
 * Holds the game's display texts as static fields, which loadStrings fills for the language in
 * languageIndex: 0 gives English and 1 gives Vietnamese, in the same order as languageNames, and
 * any other index leaves every field unchanged. The static block starts on index 1 and sets
 * pauseMenuRow to 2, so loadStrings fills menuItems rows 0 and 2 and leaves the other four rows
 * null. loadStrings has to run before any screen reads these fields. A screen that copies a string
 * when it is built keeps the old text if the language is loaded again later.
 */
public final class GameStrings {

    public static int languageIndex;
    public static int defaultFlag;
    public static int pauseMenuRow;
    public static String[][] menuItems = new String[6][];
    public static String yes;
    public static String no;
    public static String ok;
    public static String clear;
    public static String soundPrompt;
    public static String[] restartPrompt = new String[2];
    public static String climbedLabel;
    public static String select;
    public static String back;
    public static String menu;
    public static String on;
    public static String off;
    public static String excellent;
    public static String good;
    public static String notBad;
    public static String siteUrl;
    public static String pressAnyKey;
    public static String[] languageNames;
    public static String[] selectHints;
    public static String[] aboutLines;
    public static String[] optionLabels;
    public static String[] highscoreHeaders;
    public static String playerNamePrompt;

    static {
        languageNames = new String[]{"ENGLISH", "Vi\u1EC7t Nam"};
        languageIndex = 1;
        defaultFlag = 0;
        pauseMenuRow = 2;
    }

    public static void loadStrings() {
        switch (languageIndex) {
            default:
                break;

            case 0:
                siteUrl = "www.studio.example ";
                excellent = "Excellent";
                good = "Good";
                notBad = "Not bad";
                select = "Select";
                optionLabels = new String[] { "Music: ", "Sound: ", "Vibration: ", "Language: " };
                highscoreHeaders = new String[] { "HIGHSCORE", "Rating", "Name", "High" };
                aboutLines = new String[] {
                        "M\350o tr\350o cau", "v1.0.0", "", "Copyright", "EXAMPLE STUDIO 2012", "", "Hot-line", "0000 0000", "", "Programmer", "John Doe", "", "Artist", "Jane Roe", "",
                        "More games", "NINJA SCHOOL", "AVATAR", "MOBI ARMY", "", "Visit our WEBSITE", "WWW.STUDIO.EXAMPLE", "WAP.STUDIO.EXAMPLE"
                };
                pressAnyKey = "Press any key";
                yes = "Yes";
                no = "No";
                soundPrompt = "Turn on sound ?";
                restartPrompt = new String[]{
                        "Do you want", "to restart?"
                };
                climbedLabel = "CLIMBED ";
                menuItems[0] = new String[]{
                        "New game", "Help", "About", "Exit"
                };
                menuItems[pauseMenuRow] = new String[]{
                        "Restart", "Option", "Highscore", "Exit"
                };
                back = "Back";
                menu = "Menu";
                on = "On";
                off = "Off";
                ok = "OK";
                clear = "Clear";

                selectHints = new String[] { "SELECT:", "jump" };

                playerNamePrompt = "Your name is : ";
                break;

            case 1:
                siteUrl = "\u0110ang n\u1EA1p ";
                excellent = "Qu\u00E1 chu\u1EA9n";
                good = "Chu\u1EA9n";
                notBad = "Kh\u00F4ng t\u1EC7";
                select = "Ch\u1ECDn";
                optionLabels = new String[] { "Nh\u1EA1c: ", "Ti\u1EBFng \u0111\u1ED9ng: ", "Rung: ", "Ng\u00F4n ng\u1EEF: " };
                highscoreHeaders = new String[] { "K\u1EF6 L\u1EE4C", "H\u1EA1ng", "T\u00EAn", "\u0110i\u1EC3m" };
                aboutLines = new String[] {
                        "M\350o tr\350o cau", "v1.0.0", "", "B\u1EA3n quy\u1EC1n thu\u1ED9c v\u1EC1", "EXAMPLE STUDIO 2011", "", "\u0110\u01B0\u1EDDng d\u00E2y n\u00F3ng", "0000 0000", "", "L\u1EADp tr\u00ECnh", "John Doe", "", "H\u1ECDa s\u0129", "Jane Roe", "",
                        "GAMES Kh\u00E1c", "NINJA SCHOOL", "AVATAR", "MOBI ARMY", "", "THAM QUAN WEBSITE", "WWW.STUDIO.EXAMPLE", "WAP.STUDIO.EXAMPLE"
                };
                pressAnyKey = "Nh\u1EA5n ph\u00EDm b\u1EA5t k\u1EF3";
                yes = "C\u00F3";
                no = "Kh\u00F4ng";
                soundPrompt = "http://studio.example";
                restartPrompt = new String[]{
                        "B\u1EA1n c\u00F3 mu\u1ED1n", "ch\u01A1i l\u1EA1i kh\u00F4ng?"
                };
                climbedLabel = "B\u1EA0N LEO \u0110\u01AF\u1EE2C ";
                menuItems[0] = new String[] {
                        "Ch\u01A1i m\u1EDBi", "Gi\u00FAp \u0111\u1EE1", "Gi\u1EDBi thi\u1EC7u", "Tho\u00E1t"
                };
                menuItems[pauseMenuRow] = new String[] {
                        "Ch\u01A1i l\u1EA1i", "T\u00F9y ch\u1ECDn", "K\u1EF7 l\u1EE5c", "Tho\u00E1t"
                };
                back = "Tr\u1EDF v\u1EC1";

                menu = "Menu";
                on = "B\u1EADt";
                off = "T\u1EAFt";
                ok = "\u0110\u1ED3ng \u00FD";
                clear = "X\u00F3a";

                selectHints = new String[] { "Ph\u00EDm SELECT:", "nh\u1EA3y" };

                playerNamePrompt = "T\u00EAn c\u1EE7a b\u1EA1n l\u00E0 : ";
                break;
        }
    }
}
