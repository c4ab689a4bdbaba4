/*
 * Checks that AppLogger's file log, set to Warning, keeps the Error and Warning lines of four
 * calls in call order. The level is state on the shared singleton, so it is set back to Off after
 * each test.
 */
package app.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    @After
    public void restoreLevel() {
        AppLogger.INSTANCE.setFileLogLevel(AppLogger.LogLevel.Off);
    }

    @Test
    public void fileLogGetsLinesAtOrAboveItsLevel() throws Exception {
        AppLogger logger = AppLogger.INSTANCE;
        logger.setLogDir(RuntimeEnvironment.getApplication().getCacheDir());
        // Removing the previous file makes the count start at zero, because lines from earlier
        // runs would otherwise be read too.
        logger.getLogFile().delete();
        logger.setFileLogLevel(AppLogger.LogLevel.Warning);

        logger.error(logger.tagFor("Test"), "disk full");
        logger.warning(logger.tagFor("Test"), "low battery");
        logger.info(logger.tagFor("Test"), "started");
        logger.debug(logger.tagFor("Test"), "details");

        List<String> lines = Files.readAllLines(logger.getLogFile().toPath());
        assertEquals(2, lines.size());
        // Each line holds the level name and a tab, and ends with the tag from tagFor, a tab and
        // the message.
        assertTrue(lines.get(0).contains("Error\t") && lines.get(0).endsWith("Liv 10384 Test\tdisk full"));
        assertTrue(lines.get(1).contains("Warning\t") && lines.get(1).endsWith("low battery"));
    }
}
