/*
 * Reads an image file fully into memory, sends it through AatpClient with a fixed set of options
 * and reports whether the reply flags it. The answer is true only when the reply's category map
 * holds a value above zero for category 76; a missing map, missing entry, null reply or any
 * exception gives false. setServer forwards to AatpClient and must be called before isPorn, since
 * the target host and port live there.
 */
package app.backoffice;

import java.io.File;
import java.io.FileInputStream;

public class PornImageChecker {

    public static void setServer(String host, int port) {
        AatpClient.setServer(host, port);
    }

    public static boolean isPorn(String imagePath){
        try {

            boolean isPorn = false;

            final File file = new File(imagePath);

            byte[] imageData;
            try (FileInputStream inputStream = new FileInputStream(file)) {
                imageData = new byte[inputStream.available()];
                inputStream.read(imageData);
            }

            AatpClient.AatpRequest request = new AatpClient.AatpRequest();
            request.imagePath = imagePath;
            // Every threshold, color and enable option is set to a sendable value, so each of
            // those headers is written; Url stays null and is left out.
            request.pornEnabled = 3;
            request.faceEnabled = 1;
            request.lingerieEnabled = 1;
            request.humanEnabled = 1;
            request.irThreshold = 0;
            request.srThreshold = 0;
            request.faceSrThreshold = 0;
            request.faceIrThreshold = 0;
            request.maleEnabled = 0;
            request.femaleEnabled = 0;
            request.irColor = "ffffff";
            request.srColor = "ffffff";
            request.faceSrColor = "ffffff";
            request.faceIrColor = "ffffff";
            request.process = "AI";
            request.version = 2;
            request.imageData = imageData;

            AatpClient.AatpResponse response = AatpClient.analyze(request);

            if (response != null) {

                if (response.categories != null) {

                    Integer count = response.categories.get(76);

                    if (count != null) {
                        if (count > 0) {
                            isPorn = true;
                        }
                    }
                }
            }

            return isPorn;


        } catch (Exception ex){
            // File errors and other exceptions are logged and answered with false, the same result
            // as an image that is not flagged.
            AppLogger logger = AppLogger.INSTANCE;
            logger.errorWithException( logger.callerTag() , "Error while verifying porniness of image " + imagePath , ex);
        }

        return false;

    }
}
