/*
 * Wraps two untyped objects whose roles depend on the method that uses them: transform treats them
 * as a transformer and a list, getServiceKey treats config as a string, and writeLog treats them
 * as a file rotation manager and a writer holder. writeLog appends one JSON line per AuditEvent.
 * It skips the event when the cache directory is nearly full, rotates the target file when
 * rotation is due, and reopens the writer whenever the file or the writer is missing. The writer
 * holder keeps the open writer between calls, so repeated writeLog calls append to the same file.
 */
package app.health.connection;

import logwriter.MyAccountActivitySettingsBinding;

import app.audit.AuditEvent;
import app.audit.AuditFileManager;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import com.google.gson.GsonBuilder;

import transform.Transform;
import transform.Transformer;

import text.identifiers.Identifier;

import options.Options;


public final class FileLogWriter implements Transform.Callback {
    public final Object config;
    public final Object state;

    public FileLogWriter(Object config, Object state) {
        this.config = config;
        this.state = state;
    }

    @Override
    public Transform.Result transform(Identifier identifier, Options options) {
        // Forwards to Transformer.create with config and state cast to the expected types; an
        // object of another type throws ClassCastException.
        return Transformer.create((Transformer) config, identifier, options, (ArrayList) state);
    }

    public String getServiceKey() {
        // Example: config "abc" gives
        // "HealthData#abc#androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE", which the manager uses
        // as its map key.
        return "HealthData#" + (String) config + "#androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE";
    }

    public void writeLog(Context context, AuditEvent event) {
        AuditFileManager rotationHandler = (AuditFileManager) config;
        MyAccountActivitySettingsBinding logItemWriter = (MyAccountActivitySettingsBinding) state;

        // 1. check android cacheDir capacity
        final File cacheDir = context.getCacheDir();
        // Integer percentage of free space: 5 GB free of 64 GB gives 500 / 64 = 7, which is at
        // most 10, so the event is dropped.
        if (cacheDir.getFreeSpace()  * 100 / cacheDir.getTotalSpace() <= 10) {
            Log.e("FileLogHandler", "No enough space to logger ["
                    + cacheDir.getFreeSpace() + " / " + cacheDir.getTotalSpace() + "]");
            return ;
        }

        // 2. check log file rotation
        File logTargetFile = new File(logItemWriter.filePath);
        if (logTargetFile.exists()) {
            // If rotation moves the file away, the existence check below finds the current file
            // missing and reopens it.
            if (rotationHandler.shouldRotate(logTargetFile)) {
                rotationHandler.rotate(logTargetFile);
            }
        }

        // 3. check log item writer log file
        final BufferedWriter writer = (BufferedWriter) logItemWriter.writer;
        // Reopens when there is no writer or no current file, or when the current file has been
        // deleted since the writer was opened.
        if (writer == null || logItemWriter.currentFile == null || !((File) logItemWriter.currentFile).exists()) {
            // log file is removed
            logItemWriter.currentFile = logTargetFile;
            if (!logTargetFile.exists()) {
                Log.i("LogItemWriter", "create new file: " + logTargetFile);
                try {
                    File dir = logTargetFile.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // If creating the file fails, the holder is reset to a null writer and a null
                    // file, so the next call retries from scratch.
                    logTargetFile.createNewFile();
                } catch (Exception e) {
                    Log.i("LogItemWriter", "close file IO");
                    try {
                        if (writer != null) writer.close();
                    } catch (Exception e2) {
                        Log.e("LogItemWriter", "close|Exception", e2);
                    }
                    logItemWriter.writer = null;
                    logItemWriter.currentFile = null;
                    Log.e("LogItemWriter", "open|Exception", e);
                    return ;
                }
            }
            Log.i("LogItemWriter", "open and close file IO");
            try {
                // The old writer is closed before a new appending FileWriter replaces it, so two
                // handles are never left open on the target.
                if (writer != null) writer.close();
            } catch (Exception e2) {
                Log.e("LogItemWriter", "close|Exception", e2);
            }
            logItemWriter.writer = null;

            try {
                logItemWriter.writer = new BufferedWriter(new FileWriter(logTargetFile, true));
            } catch (Exception e) {
                Log.i("LogItemWriter", "close file IO");
                try {
                    BufferedWriter openWriter = (BufferedWriter) logItemWriter.writer;
                    if (openWriter != null) openWriter.close();
                } catch (Exception e2) {
                    Log.e("LogItemWriter", "close|Exception", e2);
                }
                logItemWriter.writer = null;
                logItemWriter.currentFile = null;
                Log.e("LogItemWriter", "open|Exception", e);
                return ;
            }
        }

        // Each event becomes one Gson JSON line; the flush after newLine pushes it to the file at
        // once, and write errors are only logged.
        final String jsonData = new GsonBuilder().create().toJson(event);
        try {
            final BufferedWriter currentWriter = (BufferedWriter) logItemWriter.writer;
            if (currentWriter != null) {
                currentWriter.write(jsonData);
                currentWriter.newLine();
                // flush the BufferedWriter
                currentWriter.flush();
            }
        } catch (Exception e) {
            Log.e("LogItemWriter", "append|Exception", e);
        }
    }

    /**
     * Pairs a rotation manager with a new writer holder for the given file name, which is the
     * combination writeLog expects.
     */
    public FileLogWriter(String logFileName, AuditFileManager handler) {
        this.config = handler;
        this.state = new MyAccountActivitySettingsBinding(logFileName);
    }
}
