/*
 * Holds seven process-wide colour settings in static fields, starting from the defaults below.
 * Each setter only stores its value, so a change reaches only the code that calls the matching
 * getter afterwards. Values are ARGB ints with the alpha in the top byte, which is 0xFF in every
 * default, so all colours start fully opaque.
 */
package app.wall;

/**
 * The colours (ARGB) that the app-wall entry, screens and the app-store sheet are drawn in; the app sets
 * them from its theme.
 */
public final class AppWallTheme {

    /**
     * primaryColor and cardColor share a default, as do toolbarColor and iconColor, but each one
     * is set on its own.
     */
    private static int primaryColor = 0xFFFFFFFF;
    private static int toolbarColor = 0xFF3F51B5;
    private static int cardColor = 0xFFFFFFFF;
    private static int textColor = 0xFF212121;
    private static int secondaryTextColor = 0xFF757575;
    private static int navColor = 0xFFFFFFFF;
    private static int iconColor = 0xFF3F51B5;

    /**
     * The constructor is private, so only the static members are used.
     */
    private AppWallTheme() {
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getToolbarColor() {
        return toolbarColor;
    }

    public static void setToolbarColor(int color) {
        toolbarColor = color;
    }

    public static int getCardColor() {
        return cardColor;
    }

    public static void setCardColor(int color) {
        cardColor = color;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static void setTextColor(int color) {
        textColor = color;
    }

    public static int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public static void setSecondaryTextColor(int color) {
        secondaryTextColor = color;
    }

    public static int getNavColor() {
        return navColor;
    }

    public static void setNavColor(int color) {
        navColor = color;
    }

    public static int getIconColor() {
        return iconColor;
    }

    public static void setIconColor(int color) {
        iconColor = color;
    }
}
