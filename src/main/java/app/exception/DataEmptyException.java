/*
 * Unchecked exception with a message only; it carries no response type or status.
 */
package app.exception;

/** A successful response that carries no data. */
public class DataEmptyException extends RuntimeException {
    public DataEmptyException(String message) {
        super(message);
    }
}
