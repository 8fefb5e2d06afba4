/*
 * Turns a logger LogStrategy into a LogAdapter that accepts every level and tag, because
 * isLoggable returns true. Each call is handed unchanged to the given strategy.
 */
package com.app.core.log;

/**
 * 将日志输出转发到委托对象中。
 *
 */
public class ForwardingLogger implements com.orhanobut.logger.LogAdapter{
    private final com.orhanobut.logger.LogStrategy delegate;
    public ForwardingLogger(com.orhanobut.logger.LogStrategy handler) {
        delegate = handler;
    }
    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }
    @Override
    public void log(int level, String tag, String msg) {
        delegate.log(level, tag, msg);
    }
}
