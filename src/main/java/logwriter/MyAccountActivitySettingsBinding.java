package logwriter;

/**
 * The audit log writer's state (the name is the decompiler's): the log file's path, the writer open
 * on it (a BufferedWriter) and the file it was opened on; FileLogWriter reopens when either is gone.
 */
public final class MyAccountActivitySettingsBinding {
    public final String filePath;
    public Object writer;
    public Object currentFile;

    public MyAccountActivitySettingsBinding(String filePath) {
        this.filePath = filePath;
    }
}
