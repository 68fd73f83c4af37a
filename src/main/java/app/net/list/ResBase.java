/*
 * Read-only envelope that deserialization fills; the fields have no setters and stay null when
 * absent from the JSON.
 */
package app.net.list;

/** The envelope of every service response: {"status": ..., "message": ..., "data": ...}. */
public class ResBase<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
