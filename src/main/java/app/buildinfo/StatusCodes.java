/*
 * Two integer status constants: FIRST is 0 and SECOND is 1.
 */
package app.buildinfo;

public class StatusCodes
{
	public static final int FIRST = 0;
	public static final int SECOND = 1;
}
