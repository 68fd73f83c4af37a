/*
 * Unchecked exception that carries the type the response was to be read as, plus the envelope's
 * status and data once they are set.
 */
package app.exception;

import java.lang.reflect.Type;

/**
 * A request that reached the server but did not succeed: the envelope's status was not a success
 * status, or the body could not be read as the expected type.
 */
public class ApiException extends RuntimeException {
    /**
     * Final and set by every constructor; null when the exception is built from a message alone.
     */
    private final Type type;
    /**
     * No constructor sets status or data; both stay null until their setters are called.
     */
    private String status;
    private Object data;

    public ApiException(String message) {
        this(message, null);
    }

    public ApiException(String message, Type type) {
        super(message);
        this.type = type;
    }

    public ApiException(Exception cause, Type type) {
        super(cause);
        this.type = type;
    }

    /** The type the response was to be read as. */
    public Type getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
