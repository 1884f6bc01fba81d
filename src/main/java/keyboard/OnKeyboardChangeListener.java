package keyboard;

/**
 * Told by KeyboardWatcher each time the soft keyboard's height changes.
 */
public interface OnKeyboardChangeListener {

    void onKeyboardChanged(int height, boolean isVisible);
}
