package cn.lanvilor.inputmethod.message;

/**
 * EventBus message that tells the home screen its data changed.
 */
public class DataOperatMessage {
}
