package app.backoffice

import android.annotation.SuppressLint
import android.util.Log

import com.pelmerio.mdm.PelmerioApp

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Process-wide logger. Each call goes to Logcat when within logLevel and, checked separately, to a
 * file in the cache directory when within fileLogLevel.
 */
object AppLogger {

    /**
     * Keep this order. A message is emitted when its level's ordinal is at or below the threshold,
     * so a threshold of Off silences every helper.
     */
    enum class LogLevel {
        Off,
        Error,
        Warning,
        Info,
        Debug,
        Verbose
    }

    var logLevel: LogLevel = LogLevel.Debug
    var fileLogLevel: LogLevel = LogLevel.Off
    var logFileName: String = "Pelmerio.log"
    var backupLogFileName: String = "Pelmerio2.log"
    // 30 * 1024 * 1024 = 31,457,280 bytes.
    var maxLogFileSize: Int = 30 * 1024 * 1024
    /**
     * SimpleDateFormat is not thread-safe, so it is only used inside writeLock.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
    val writeLock = Any()
    // Reads PelmerioApp's context when this class first loads, so that context must already be
    // available by then.
    var logDir: File = PelmerioApp.context.cacheDir

    init {
        dateFormat.timeZone = TimeZone.getDefault()
    }

    fun debug(tag: String?, msg: String?) {
        writeLog(LogLevel.Debug, tag, msg)
    }

    fun error(tag: String?, msg: String?) {
        writeLog(LogLevel.Error, tag, msg)
    }

    fun errorWithException(tag: String?, msg: String?, tr: Throwable?) {
        error(tag, msg + "\nException:" + tr)
    }

    /**
     * Frame 3 is taken as the code that called callerTag. Wrapping this call in another helper
     * shifts the reported frame by one.
     */
    fun callerTag(): String {
        try {
            val callingMethod = Thread.currentThread().stackTrace[3]
            return "Liv 10384 " + (callingMethod.className + "." + callingMethod.methodName + "(" + callingMethod.lineNumber + ")")
        } catch (e: Exception) {
            error(tagFor("Logging"), "Failed to get method name from stack trace")
            return "Liv 10384"
        }
    }

    fun tagFor(subCategory: String): String {
        return "Liv 10384 $subCategory"
    }

    fun getLogFile(): File {
        return File(logDir, logFileName)
    }

    fun getBackupLogFile(): File {
        return File(logDir, backupLogFileName)
    }

    fun info(tag: String?, msg: String?) {
        writeLog(LogLevel.Info, tag, msg)
    }

    @SuppressLint("LogNotTimber")
    fun writeLog(level: LogLevel, category: String?, message: String?) {
        if (level <= logLevel) {
            val msgWithThreadId = "(th:" + Thread.currentThread().id + ")\t" + message
            // Off has no case here, so a message logged at Off prints nothing to Logcat.
            when (level) {
                LogLevel.Debug -> Log.d(category, msgWithThreadId)
                LogLevel.Error -> Log.e(category, msgWithThreadId)
                LogLevel.Info -> Log.i(category, msgWithThreadId)
                LogLevel.Verbose -> Log.v(category, msgWithThreadId)
                LogLevel.Warning -> Log.w(category, msgWithThreadId)
                else -> {}
            }
        }
        try {
            // With the default of Off, nothing reaches the file.
            if (level <= fileLogLevel) {
                // Serializes rotation and appends between threads of this process. The lock is
                // reentrant, so the error() calls below can run while it is held.
                synchronized(writeLock) {
                    val dateTime = dateFormat.format(Date(System.currentTimeMillis()))
                    val logLine = dateTime + "\t" + level + "\t(th:" + Thread.currentThread().id + ")\t" + category + "\t" + message
                    var logFile = File(logDir, logFileName)
                    // Rotate the log into the backup file once it grows past the size limit
                    if (logFile.length() > maxLogFileSize) {
                        val backupLog = File(logDir, backupLogFileName)
                        // Only one backup is kept. The size check runs before appending, so the
                        // live file can grow past the limit by one line.
                        backupLog.delete()
                        logFile.renameTo(backupLog)
                        logFile = File(logDir, logFileName)
                    }
                    if (!logFile.exists()) {
                        try {
                            logFile.createNewFile()
                        } catch (e2: Exception) {
                            error(tagFor("Logging"), "Failed to create the log file($logFileName): $e2")
                        }
                    }
                    try {
                        // The file is reopened in append mode for every line.
                        val bufWriter = BufferedWriter(FileWriter(logFile, true))
                        bufWriter.append(logLine)
                        bufWriter.newLine()
                        bufWriter.flush()
                        bufWriter.close()
                    } catch (e3: Exception) {
                        error(tagFor("Logging"), "Failed to write log file($logFileName): $e3")
                    }
                }
            }
        } catch (e4: Exception) {
            error(tagFor("Logging"), "Failed to write to log file($logFileName): $e4")
        }
    }

    fun verbose(tag: String?, msg: String?) {
        writeLog(LogLevel.Verbose, tag, msg)
    }

    fun warning(tag: String?, msg: String?) {
        writeLog(LogLevel.Warning, tag, msg)
    }
}
