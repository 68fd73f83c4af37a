/*
 * Checked exception for a failed OAID load, built from a message string.
 */
package app.oaid;

/**
 * oaid加载异常
 */
public class OaidLoadException extends Exception {

    public OaidLoadException(String msg) {
        super(msg);
    }
}
