/*
 * Turns a count of seconds into an hours:minutes:seconds string, with each part zero-padded to at
 * least two digits.
 */
package app.util.time;

/**
 * 时间格式化。
 */
public final class TimeFormatter {

    public static final TimeFormatter instance = new TimeFormatter();

    private TimeFormatter() {
    }

    /**
     * For 3725 this gives h=1, m=2, s=5, so "01:02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    public static String formatSeconds(int seconds) {
        int h = seconds / 3600;
        seconds -= h * 3600;
        int m = seconds / 60;
        seconds -= m * 60;
        int s = seconds;
        String time = "";
        if (h < 10) {
            time += "0";
        }
        time += h + ":";
        if (m < 10) {
            time += "0";
        }
        time += m + ":";
        if (s < 10) {
            time += "0";
        }
        time += s;
        return time;
    }
}
