/*
 * Runs background work on a single-thread executor that is replaced if it has been shut down, and
 * tears down both that executor and a single-thread scheduler on request. The one instance is
 * built at the end of the static initializer, after the message table used for logging is filled,
 * so getInstance returns it once the class is loaded. execute renews only the plain executor; the
 * scheduler closed by shutdown is not reopened here. shutdownExecutor is a static helper that
 * moves from an orderly stop to an interrupting stop for any service a caller passes in.
 */
package cn.jiguang.deviceinfo;

import cn.jiguang.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    /**
     * Weak references let tracked futures be garbage-collected; shutdown cancels those still
     * reachable and then empties the list.
     */
    private ArrayList<WeakReference<ScheduledFuture<?>>> futures = new ArrayList<WeakReference<ScheduledFuture<?>>>();
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static TaskExecutor instance;
    /**
     * Applied separately to each of the two services in shutdown, so that call can block for up to
     * twice this many seconds.
     */
    private long timeoutSeconds = 5;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    /**
     * If an earlier shutdown closed the executor, a fresh one is made so submissions keep working;
     * a task that is still rejected is logged and dropped instead of being thrown to the caller.
     */
    public void execute(Runnable runnable) {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            Logger.info(STRINGS[2], STRINGS[6] + e);
        }
    }

    public void shutdown() {
        try {
            Iterator<WeakReference<ScheduledFuture<?>>> iterator = futures.iterator();
            while (iterator.hasNext()) {
                WeakReference<ScheduledFuture<?>> reference = iterator.next();
                ScheduledFuture<?> future = reference.get();
                if (future != null) {
                    // false lets a task that is already running finish instead of interrupting it.
                    future.cancel(false);
                }
            }
            futures.clear();
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
            if (!scheduler.isShutdown()) {
                scheduler.shutdown();
            }
            // Both waits come after both shutdown calls, so the two services drain at the same
            // time; a timed-out wait is not checked and the method simply returns.
            executor.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
            scheduler.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Restores the interrupt flag that the catch consumed so callers can still see the
            // interruption; any other exception is only logged.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            Logger.error(STRINGS[2], STRINGS[7] + e.getMessage());
        }
    }

    /**
     * A null service is only logged. Otherwise the service gets 100 ms to finish queued work, then
     * shutdownNow interrupts running tasks and it gets another 100 ms; if it has still not stopped
     * that is only logged, so the call returns in about 200 ms at most.
     */
    public static void shutdownExecutor(ExecutorService service) {
        Logger.debug(STRINGS[2], STRINGS[5]);
        if (service == null) {
            Logger.warn(STRINGS[2], STRINGS[0]);
        } else {
            try {
                service.shutdown();
                if (!service.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    service.shutdownNow();
                    if (!service.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        Logger.debug(STRINGS[2], STRINGS[3]);
                    }
                }
            } catch (InterruptedException ignored) {
                // An interrupt during either wait forces an immediate stop and sets the thread's
                // interrupt flag again before the final log.
                service.shutdownNow();
                Logger.debug(STRINGS[2], STRINGS[4]);
                Thread.currentThread().interrupt();
            }
            Logger.debug(STRINGS[2], STRINGS[1]);
        }
    }

    private static final String[] STRINGS;

    // Decodes the XOR-obfuscated string table.
    static {
        // Eight slots are filled in a fixed order: o starts at -1, so the default branch fills
        // slot 0, and each later case stores the current literal at sid, selects the next slot and
        // literal, and restarts the outer loop until case 6 stores slot 7 and leaves.
        String[] stringsTmp = new String[8];
        int sid = 0;
        String s = "";
        int o = -1;
        next:
        while (true) {
            char[] chars = s.toCharArray();
            int n = chars.length;
            int m = 0;
            int step;
            if (n <= 1) {
                step = 0;
            } else {
                step = 1;
            }
            // Alternates between XORing one character and checking whether m has reached the end;
            // the mask is chosen by the character's index modulo 5 from five fixed values, and the
            // finished text is interned before it is stored.
            while (true) {
                if (step == 0) {
                    int pos = m;
                    char[] buf = chars;
                    while (true) {
                        char ch = buf[m];
                        int mask;
                        switch (pos % 5) {
                            case 0:
                                mask = 0x5c;
                                break;
                            case 1:
                                mask = 0x5d;
                                break;
                            case 2:
                                mask = 0x72;
                                break;
                            case 3:
                                mask = 0x4b;
                                break;
                            default:
                                mask = 0x7b;
                                break;
                        }
                        buf[m] = (char) (mask ^ ch);
                        m = pos + 1;
                        if (n != 0) {
                            break;
                        }
                        buf = chars;
                        pos = m;
                        m = n;
                    }
                    step = 1;
                    continue;
                }
                if (n <= m) {
                    String tmp = new String(chars).intern();
                    switch (o) {
                        case 0:
                            stringsTmp[sid] = tmp;
                            sid = 0x2;
                            s = "";
                            o = 0x1;
                            continue next;
                        case 1:
                            stringsTmp[sid] = tmp;
                            sid = 0x3;
                            s = "";
                            o = 0x2;
                            continue next;
                        case 2:
                            stringsTmp[sid] = tmp;
                            sid = 0x4;
                            s = "";
                            o = 0x3;
                            continue next;
                        case 3:
                            stringsTmp[sid] = tmp;
                            sid = 0x5;
                            s = "";
                            o = 0x4;
                            continue next;
                        case 4:
                            stringsTmp[sid] = tmp;
                            sid = 0x6;
                            s = "";
                            o = 0x5;
                            continue next;
                        case 5:
                            stringsTmp[sid] = tmp;
                            sid = 0x7;
                            s = "";
                            o = 0x6;
                            continue next;
                        case 6:
                            stringsTmp[sid] = tmp;
                            break next;
                        default:
                            stringsTmp[sid] = tmp;
                            sid = 0x1;
                            s = "";
                            o = 0x0;
                            continue next;
                    }
                }
                step = 0;
            }
        }
        STRINGS = stringsTmp;
        instance = new TaskExecutor();
    }
}
