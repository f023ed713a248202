/*
 * Stand-in for the crash-handler library the app names only by its obfuscated name
 * (cn.finalteam.a.b_2): a() gives the one instance, a(Context) takes over from the handler in
 * place, and an uncaught exception is written to a file under the app's files/crash folder
 * before it is handed on to that previous handler.
 */
package cn.finalteam.a;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class b_2 implements Thread.UncaughtExceptionHandler {
    private static final b_2 INSTANCE = new b_2();
    private Thread.UncaughtExceptionHandler previous;
    private File crashDir;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) previous = current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        if (crashDir != null && (crashDir.isDirectory() || crashDir.mkdirs())) {
            try (PrintWriter out = new PrintWriter(new FileWriter(
                    new File(crashDir, "crash-" + System.currentTimeMillis() + ".log")))) {
                throwable.printStackTrace(out);
            } catch (Exception e) {
                Log.e("CrashHandler", "could not record the crash", e);
            }
        }
        if (previous != null) previous.uncaughtException(thread, throwable);
    }
}
