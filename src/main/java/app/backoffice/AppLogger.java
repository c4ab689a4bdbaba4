package app.backoffice;

import android.annotation.SuppressLint;
import android.util.Log;

import com.pelmerio.mdm.PelmerioApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Process-wide logger. Each call goes to Logcat when within logLevel and, checked separately, to a
 * file in the cache directory when within fileLogLevel.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    /**
     * Keep this order. A message is emitted when its level's ordinal is at or below the threshold,
     * so a threshold of Off silences every helper.
     */
    public enum LogLevel {
        Off,
        Error,
        Warning,
        Info,
        Debug,
        Verbose
    }

    public static LogLevel logLevel;
    public static LogLevel fileLogLevel;
    public static String logFileName;
    public static String backupLogFileName;
    public static int maxLogFileSize;
    /**
     * SimpleDateFormat is not thread-safe, so it is only used inside writeLock.
     */
    public static final SimpleDateFormat dateFormat;
    public static final Object writeLock;
    public static File logDir;

    static {
        logLevel = LogLevel.Debug;
        fileLogLevel = LogLevel.Off;
        logFileName = "Pelmerio.log";
        backupLogFileName = "Pelmerio2.log";
        // 30 * 1024 * 1024 = 31,457,280 bytes.
        maxLogFileSize = 30 * 1024 * 1024;
        dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");
        writeLock = new Object();
        dateFormat.setTimeZone(TimeZone.getDefault());
        // Reads PelmerioApp's context when this class first loads, so that context must already be
        // available by then.
        logDir = PelmerioApp.Companion.getAppContext().getCacheDir();
    }

    public void debug(String cat, String msg) {
        writeLog(LogLevel.Debug, cat, msg);
    }

    public void error(String cat, String msg) {
        writeLog(LogLevel.Error, cat, msg);
    }

    public void errorWithException(String cat, String msg, Throwable tr) {
        error(cat, msg + "\nException:" + tr);
    }

    /**
     * Frame 3 is taken as the code that called callerTag. Wrapping this call in another helper
     * shifts the reported frame by one.
     */
    public String callerTag() {
        try {
            Thread currentThread = Thread.currentThread();
            StackTraceElement callingMethod = currentThread.getStackTrace()[3];
            return "Liv 10384 " + (callingMethod.getClassName() + "." + callingMethod.getMethodName() + "(" + callingMethod.getLineNumber() + ")");
        } catch (Exception e) {
            error(tagFor("Logging"), "Failed to get method name from stack trace");
            return "Liv 10384";
        }
    }

    public String tagFor(String subCategory) {
        return "Liv 10384 " + subCategory;
    }

    public File getLogFile() {
        return new File(logDir, logFileName);
    }

    public File getBackupLogFile() {
        return new File(logDir, backupLogFileName);
    }

    public void info(String cat, String msg) {
        writeLog(LogLevel.Info, cat, msg);
    }

    @SuppressLint("LogNotTimber")
    public void writeLog(LogLevel level, String category, String message) {
        if (level.compareTo(logLevel) <= 0) {
            Thread currentThread = Thread.currentThread();
            String msgWithThreadId = "(th:" + currentThread.getId() + ")\t" + message;
            // Off has no case here, so a message logged at Off prints nothing to Logcat.
            switch (level) {
                case Debug: {
                    Log.d(category, msgWithThreadId);
                    break;
                }
                case Error: {
                    Log.e(category, msgWithThreadId);
                    break;
                }
                case Info: {
                    Log.i(category, msgWithThreadId);
                    break;
                }
                case Verbose: {
                    Log.v(category, msgWithThreadId);
                    break;
                }
                case Warning: {
                    Log.w(category, msgWithThreadId);
                    break;
                }
            }
        }
        try {
            // With the default of Off, nothing reaches the file.
            if (level.compareTo(fileLogLevel) <= 0) {
                // Serializes rotation and appends between threads of this process. The lock is
                // reentrant, so the error() calls below can run while it is held.
                synchronized (writeLock) {
                    Date date = new Date(System.currentTimeMillis());
                    String dateTime = dateFormat.format(date);
                    String levelStr = level.toString();
                    Thread currentThread2 = Thread.currentThread();
                    String logLine = dateTime + "\t" + levelStr + "\t(th:" + currentThread2.getId() + ")\t" + category + "\t" + message;
                    File logFile = new File(logDir, logFileName);
                    // Rotate the log into the backup file once it grows past the size limit
                    if (logFile.length() > maxLogFileSize) {
                        File backupLog = new File(logDir, backupLogFileName);
                        // Only one backup is kept. The size check runs before appending, so the
                        // live file can grow past the limit by one line.
                        backupLog.delete();
                        logFile.renameTo(backupLog);
                        logFile = new File(logDir, logFileName);
                    }
                    if (!logFile.exists()) {
                        try {
                            logFile.createNewFile();
                        } catch (Exception e2) {
                            INSTANCE.error(INSTANCE.tagFor("Logging"), "Failed to create the log file(" + logFileName + "): " + e2);
                        }
                    }
                    try {
                        // The file is reopened in append mode for every line.
                        BufferedWriter bufWriter = new BufferedWriter(new FileWriter(logFile, true));
                        bufWriter.append(logLine);
                        bufWriter.newLine();
                        bufWriter.flush();
                        bufWriter.close();
                    } catch (Exception e3) {
                        error(tagFor("Logging"), "Failed to write log file(" + logFileName + "): " + e3);
                    }
                }
            }
        } catch (Exception e4) {
            error(tagFor("Logging"), "Failed to write to log file(" + logFileName + "): " + e4);
        }
    }

    public void verbose(String cat, String msg) {
        writeLog(LogLevel.Verbose, cat, msg);
    }

    public void warning(String cat, String msg) {
        writeLog(LogLevel.Warning, cat, msg);
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public LogLevel getFileLogLevel() {
        return fileLogLevel;
    }

    public void setFileLogLevel(LogLevel logLevel) {
        fileLogLevel = logLevel;
    }
}
