/*
 * JUnit rule that starts the test GuideServer on a free port before each test and puts its URL in
 * the "guide.server" system property. After the test it clears the property and stops the server.
 * idleUntil lets tests pump the Robolectric main looper while background network work finishes.
 */
package com.jalsarex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import guide.server.GuideServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * 测试用：在空闲端口启动代替服务器，guide.server 指向它；结束时停止并清除
 */
public class ServerRule extends ExternalResource {
    private GuideServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick any free port, so parallel runs do not clash.
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.url());
    }

    @Override
    protected void after() {
        // The property is cleared before the server stops. This also undoes tests that pointed it
        // at a closed port.
        System.clearProperty("guide.server");
        server.stop();
    }

    public String url() {
        return server.url();
    }

    /** 空转主线程 Looper，直到条件成立或超时 */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before each idle. On timeout the method returns quietly, and
        // the caller's assertion reports the failure. Each idle runs only main-looper tasks
        // already due. The 10 ms sleep gives background threads real time to post their results.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
