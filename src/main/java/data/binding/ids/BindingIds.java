/*
 * Constant ids for data-binding variables; event and viewEvent share id 1.
 */
package data.binding.ids;

/**
 * Ids of the data-binding variables (the module's BR).
 */
public class BindingIds {
    public static final int _all = 0;
    public static final int event = 1;
    public static final int viewEvent = 1;
}
