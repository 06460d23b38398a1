package cn.lanvilor.inputmethod.listener;

/**
 * A listener for the home screen's touch events.
 */
public interface MyTouchListener {
}
