/*
 * Dialog callback interface: confirm must be implemented, while input, select and cancel default
 * to no-ops. DefaultImpls repeats those no-ops as statics that take the listener as their first
 * argument.
 */
package app.privacy.dialog;

import org.jetbrains.annotations.Nullable;

/** Answers of a prompt; only onConfirm must be implemented. */
public interface PromptListener {
    void onConfirm();

    default void onInput(@Nullable String text) {
    }

    default void onSelect(int index) {
    }

    default void onCancel() {
    }

    /** The default answers, for implementors that forward to them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onInput(PromptListener listener, @Nullable String text) {
        }

        public static void onSelect(PromptListener listener, int index) {
        }

        public static void onCancel(PromptListener listener) {
        }
    }
}
