/*
 * Holds the integer constants zero and one, computed by arithmetic.
 */
package app.config;

public class Constants {

    public static final int ZERO = 1 - 1;
    public static final int ONE = ZERO + 1;

}
