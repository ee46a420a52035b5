package app.audit

import java.io.File

/**
 * Rotation of the audit log: once the file reaches [maxBytes] it becomes name.1 (name.1 becomes
 * name.2 and so on), keeping at most [maxBackups] older files; the writer then starts a new file.
 */
class AuditFileManager(private val maxBytes: Long, private val maxBackups: Int) {
    fun shouldRotate(file: File): Boolean = file.length() >= maxBytes

    fun rotate(file: File) {
        File(file.path + "." + maxBackups).delete()
        for (i in maxBackups - 1 downTo 1) {
            val older = File(file.path + "." + i)
            if (older.exists()) older.renameTo(File(file.path + "." + (i + 1)))
        }
        if (maxBackups > 0) file.renameTo(File(file.path + ".1")) else file.delete()
    }
}
