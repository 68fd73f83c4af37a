/*
 * Two int constants: a zero default code and a single-bit active code.
 */
package app.wall;

public class Codes {


    public static final int DEFAULT_CODE = 0;

	public static final int ACTIVE_CODE = 0x1;

}
