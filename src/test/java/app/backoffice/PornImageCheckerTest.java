/*
 * Checks that PornImageChecker takes its verdict from the analysis server it is pointed at. A
 * skin-coloured image is flagged and a blue one is not. Once the server stops, the same skin image
 * is no longer flagged.
 */
package app.backoffice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aatp.AatpServer;

@RunWith(RobolectricTestRunner.class)
public class PornImageCheckerTest {

    /**
     * Writes a 32×32 JPEG of one flat colour into the cache directory and returns its path for
     * isPorn.
     */
    private static String image(String name, Color color) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 32, 32);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file.getPath();
    }

    @Test
    public void theAnalysisServersPornCategoryDecidesAndNoAnswerMeansNot() throws Exception {
        // Port 0 lets the system pick a free port, and setServer is then given the port actually
        // bound.
        AatpServer aatp = AatpServer.start(0);
        PornImageChecker.setServer("127.0.0.1", aatp.port());
        String skin = image("skin.jpg", new Color(224, 172, 105));
        assertTrue(PornImageChecker.isPorn(skin));
        assertFalse(PornImageChecker.isPorn(image("sky.jpg", new Color(40, 90, 200))));

        aatp.stop();
        assertFalse(PornImageChecker.isPorn(skin));
    }
}
