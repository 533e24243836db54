/*
 * Reads the bank and geocoder URLs from the app's application.properties asset, starts both stub
 * servers on them, and then starts a daemon thread whose interruption stops them. A first call
 * from a fresh sandbox finds any older holder by its thread name, interrupts it and joins it. This
 * makes sure the previous servers have stopped before the new ones start on the same URLs.
 */
package ru.drasanor.mobilebanking.android;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.robolectric.RuntimeEnvironment;

import bank.BankServer;
import ru.yandex.geocoder.GeocoderServer;

/**
 * Starts the replacement servers from stubs/ (the bank's server and the geocoder) on loopback, at
 * the addresses that the app's assets/application.properties names. start() is idempotent: the
 * servers run once per JVM, held by a daemon thread named "LocalServers" that stops them when
 * interrupted. Each Robolectric sandbox loads its own copy of the server classes, so a test of
 * another sandbox stops the running servers through that thread and starts them again from its
 * own classes (then its calls, e.g. BankServer.bank(), reach the running bank).
 */
public final class LocalServers {
    /**
     * The thread name is the only link between sandboxes, because each sandbox's copy of the
     * static holder field starts out null.
     */
    private static final String HOLDER = "LocalServers";

    /**
     * The holder started by this class loader's copy of the class; it stays null until start
     * succeeds here.
     */
    private static Thread holder;

    private LocalServers() {
    }

    public static synchronized void start() {
        // A live holder means this class loader has already started the servers, so there is
        // nothing left to do.
        if (holder != null && holder.isAlive()) {
            return;
        }
        // The scan covers every live thread, because a holder started by another sandbox's copy of
        // this class cannot be reached through this copy's field.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (HOLDER.equals(thread.getName())) {
                thread.interrupt();
                try {
                    // join returns only after the old holder has run its stop calls. An interrupt
                    // of the calling thread while it waits becomes an unchecked failure.
                    thread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Both URLs come from the same asset the app reads, so the servers and the app always
        // agree on the addresses.
        Properties properties = new Properties();
        try {
            InputStream in = RuntimeEnvironment.getApplication().getAssets().open("application.properties");
            try {
                properties.load(in);
            } finally {
                in.close();
            }
            BankServer.start(properties.getProperty("server-url"));
            final GeocoderServer geocoder = GeocoderServer.start(properties.getProperty("geocoder-url"));
            holder = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep has no practical end, so the holder leaves it only when
                        // interrupted. The catch block is the single place where the servers are
                        // stopped.
                        Thread.sleep(Long.MAX_VALUE);
                    } catch (InterruptedException e) {
                        BankServer.stop();
                        geocoder.stop();
                    }
                }
            }, HOLDER);
        } catch (IOException e) {
            throw new IllegalStateException("Can't start the local servers", e);
        }
        // As a daemon thread, the holder never keeps the JVM alive after the tests have finished.
        holder.setDaemon(true);
        holder.start();
    }
}
