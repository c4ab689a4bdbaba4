/*
 * Sends an image and detection options to a server over a plain TCP socket and turns the text
 * reply into a status code and a map of category numbers to values. setServer stores host and port
 * in static fields that each later analyze call reads, so it has to run before the first request.
 * AatpRequest.toBytes lays out "Name: value" header lines, a Length line, a blank line and the
 * image wrapped in an HTTP-style head. analyze runs the exchange on its own thread, waits up to
 * sixty seconds and parses the reply lines with the three regex patterns.
 */
package app.backoffice;

import com.google.common.primitives.Bytes;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AatpClient {
    /**
     * Shared by every caller and read on the worker thread each time analyze opens a socket; until
     * setServer runs, host is null and port is 0.
     */
    public static String host;
    public static int port;


    /**
     * Status line is digits, whitespace, then text, so "200 OK" gives code 200 and text "OK";
     * matches() needs the whole line to fit, so "HTTP/1.1 200 OK" fails.
     */
    public static Pattern statusLinePattern = Pattern.compile("(\\d+)\\s+(.+)");
    /**
     * Header line is a word, a colon, an optional literal "Categories", then the value in group 3;
     * for "AI: Categories 3:1 5:0" group 1 is "AI" and group 3 is "3:1 5:0".
     */
    public static String headerPatternSource = "(\\w+):\\s*(Categories)?\\s*(.+)";
    public static Pattern headerPattern = Pattern.compile(headerPatternSource);
    /**
     * One pair of digit runs split by a colon, such as "3:1", with the category id in group 1 and
     * its value in group 2; signs, decimals or extra characters make the pair not match.
     */
    public static String categoryPatternSource = "(\\d+):(\\d+)";
    public static Pattern categoryPattern = Pattern.compile(categoryPatternSource);

    public static void setServer(String host, int port) {
        AatpClient.host = host;
        AatpClient.port = port;
    }

    public static Pattern getStatusLinePattern(){
        return statusLinePattern;
    }

    public static Pattern getHeaderPattern() {
        return headerPattern;
    }

    public static Pattern getCategoryPattern() {
        return categoryPattern;
    }

    /**
     * Settings for one request. Integer options left at -1 and color strings left empty count as
     * unset and are left out by toBytes, while Version and Process are always written.
     */
    public static class AatpRequest {
        public String imagePath;
        public String url;
        public String process;
        public int version;

        /**
         * Any value of 0 or more is sent, so 0 is a real setting; only a negative value keeps the
         * header out.
         */
        public int irThreshold = -1;
        public int srThreshold = -1;

        /**
         * Empty means unset; these must not be null, because toBytes calls equalsIgnoreCase on
         * them directly.
         */
        public String irColor = "";
        public String srColor = "";

        public int faceEnabled = -1;
        public int faceSrThreshold = -1;
        public int faceIrThreshold = -1;

        public String faceSrColor = "";
        public String faceIrColor = "";

        public int maleEnabled = -1;
        public int femaleEnabled = -1;
        public int pornEnabled = -1;
        public int humanEnabled = -1;
        public int lingerieEnabled = -1;

        /**
         * Raw image bytes; null or empty sends the request with Length 0 and nothing after the
         * blank line.
         */
        public byte[] imageData;

        /**
         * Puts an HTTP/1.1 200 head with JPEG content type, the current date and Content-Length
         * equal to body.length before the body, with a blank line between; the head uses the
         * platform default charset, locale and time zone.
         */
        public final byte[] buildResponse(byte[] body) {
            String responseStart = "HTTP/1.1 200 OK\r\n" +
                    "Content-Type: image/jpeg\r\n" +
                    "Connection: keep-alive\r\n" +
                    "Date: " +
                    (new SimpleDateFormat("EEE, d MMM yyyy, HH:mm:ss z")).format(Calendar.getInstance().getTime()) +
                    "\r\n" +
                    "Content-Length: " +
                    body.length +
                    "\r\n" +
                    "\r\n";

            return Bytes.concat(responseStart.getBytes(), body);
        }

        /**
         * Lays out CRLF-ended header lines, then Length, a blank line and the wrapped image if
         * there is one. Length counts the whole wrapped response, head included: a 1000-byte image
         * behind a 150-byte head gives Length 1150.
         */
        public byte[] toBytes(){
            StringBuilder result = new StringBuilder();

            result.append("Version").append(": ").append(this.version).append("\r\n");
            result.append("Process").append(": ").append(this.process).append("\r\n");

            if(this.url!=null && this.url.length()>0){
                result.append("Url").append(": ").append(this.url).append("\r\n");
            }

            // Header lines go out in this fixed order, each only when set.
            if(this.irThreshold >= 0)
                result.append("IMGIRThreshold").append(": ").append(this.irThreshold).append("\r\n");
            if(this.srThreshold >= 0)
                result.append("IMGSRThreshold").append(": ").append(this.srThreshold).append("\r\n");
            // The color checks ignore case, which for the empty string works like an isEmpty test.
            if(!this.irColor.equalsIgnoreCase(""))
                result.append("IMGIRColor").append(": ").append(this.irColor).append("\r\n");
            if(!this.srColor.equalsIgnoreCase(""))
                result.append("IMGSRColor").append(": ").append(this.srColor).append("\r\n");
            if(this.faceEnabled >= 0)
                result.append("IMGFaceEnabled").append(": ").append(this.faceEnabled).append("\r\n");
            if(this.faceSrThreshold >= 0)
                result.append("IMGFaceSRThreshold").append(": ").append(this.faceSrThreshold).append("\r\n");
            if(this.faceIrThreshold >= 0)
                result.append("IMGFaceIRThreshold").append(": ").append(this.faceIrThreshold).append("\r\n");
            if(!this.faceSrColor.equalsIgnoreCase(""))
                result.append("IMGFaceSRColor").append(": ").append(this.faceSrColor).append("\r\n");
            if(!this.faceIrColor.equalsIgnoreCase(""))
                result.append("IMGFaceIRColor").append(": ").append(this.faceIrColor).append("\r\n");
            if(this.maleEnabled >= 0)
                result.append("IMGMaleEnabled").append(": ").append(this.maleEnabled).append("\r\n");
            if(this.femaleEnabled >= 0)
                result.append("IMGFemaleEnabled").append(": ").append(this.femaleEnabled).append("\r\n");
            if(this.pornEnabled >= 0)
                result.append("IMGPornEnabled").append(": ").append(this.pornEnabled).append("\r\n");
            if(this.humanEnabled >= 0)
                result.append("IMGHumanEnabled").append(": ").append(this.humanEnabled).append("\r\n");
            if(this.lingerieEnabled >= 0)
                result.append("IMGLingerieEnabled").append(": ").append(this.lingerieEnabled).append("\r\n");

            // With image data, the header text and the wrapped response are joined into one array;
            // the Length line gives the byte count of everything after the blank line.
            if(this.imageData!= null && this.imageData.length>0){
                byte[] response = this.buildResponse(this.imageData);
                if(response!=null){
                    result.append("Length: ").append(response.length).append("\r\n").append("\r\n");
                    return Bytes.concat(result.toString().getBytes(), response );
                }
            }

            result.append("Length: ").append("0").append("\r\n").append("\r\n");

            return result.toString().getBytes();

        }
    }

    /**
     * Parsed reply. statusCode stays -1 when no status line matched and categories stays null when
     * no id:value pair was read, so callers check both before use.
     */
    public static class AatpResponse {
        public String statusText;
        public int statusCode = -1;
        // Category id mapped to the value reported by the server
        public Map<Integer, Integer> categories = null;
    }

    /**
     * Runs one request-reply exchange on a new single-thread executor and blocks for at most 60
     * seconds. Returns null when the wait times out, is interrupted or the task throws, because
     * get then throws and result stays null; errors inside the task are logged there and still
     * yield a response, possibly with statusCode -1.
     */
    public static AatpResponse analyze(AatpRequest request) {

        ExecutorService executor = Executors.newSingleThreadExecutor();

        AatpResponse result = null;

        try {

            // Created before the task and filled in by it from the worker thread; the Future hands
            // back this same object.
            AatpResponse response = new AatpResponse();
            response.statusCode = -1;

            final Future<AatpResponse> futureResult = executor
                    .submit(new Callable<AatpResponse>() {
                                @Override
                                public AatpResponse call() {

                                    BufferedInputStream reader = null;
                                    BufferedReader responseReader = null;
                                    Socket socket = null;
                                    DataOutputStream writer = null;

                                    try {
                                        // A new connection for each request, using host and port
                                        // as they are when the task starts.
                                        socket = new Socket(AatpClient.host, AatpClient.port);
                                        writer = new DataOutputStream(socket.getOutputStream());
                                        reader = new BufferedInputStream(socket.getInputStream());
                                        responseReader = new BufferedReader(new InputStreamReader(reader, StandardCharsets.UTF_8));

                                        writer.write(request.toBytes());

                                        String firstLine = HttpResponseParser.readLineWithTimeout(responseReader, 30);

                                        AppLogger logger = AppLogger.INSTANCE;
                                        logger.verbose( logger.callerTag() , "Getting first line of response from aatp server:" + firstLine);


                                        // A non-matching line is only logged, statusCode keeps -1,
                                        // and the header lines are still read.
                                        Matcher statusLineMatcher = AatpClient.getStatusLinePattern().matcher(firstLine);
                                        if (statusLineMatcher.matches()) {
                                            if (statusLineMatcher.groupCount() > 0) {
                                                response.statusCode = Integer.parseInt(statusLineMatcher.group(1));
                                                response.statusText = statusLineMatcher.group(2);
                                                logger.verbose( logger.callerTag() , "Getting response from aatp server:"+response.statusCode+"("+response.statusText+")");
                                            }
                                        } else {
                                            logger.warning( logger.callerTag() , "Failed to parse aatp response from line " + firstLine);
                                        }

                                        String aiResults;
                                        // Reads header lines until one that is empty after
                                        // trimming, which ends the loop.
                                        while (true) {
                                            aiResults = HttpResponseParser.readLineWithTimeout(responseReader, 30);

                                            if (aiResults.trim().length() > 0 && aiResults != "\r\n") {

                                                logger.verbose( logger.callerTag() , "Getting response line from aatp server:"+aiResults);

                                                Matcher statusLineMatcherAI = AatpClient.getHeaderPattern().matcher(aiResults);

                                                // Lines not in "Name: value" form are logged and
                                                // skipped, not fatal.
                                                if (statusLineMatcherAI.matches()) {

                                                    if (statusLineMatcherAI.groupCount() > 0) {
                                                        // Names are upper-cased first, so "ai", "Ai" and
                                                        // "AI" are handled alike.
                                                        switch(statusLineMatcherAI.group(1).toUpperCase()) {
                                                            case "AI":
                                                                // Splitting on single whitespace characters turns
                                                                // runs of spaces into empty parts, which the length
                                                                // check skips. For "3:1  5:0" the parts are "3:1",
                                                                // "" and "5:0", giving 3 to 1 and 5 to 0.
                                                                String[] parts = statusLineMatcherAI.group(3).split("\\s");

                                                                for (String part : parts) {
                                                                    if (part.length() != 0) {
                                                                        Matcher matcher = AatpClient.getCategoryPattern().matcher(part.trim());
                                                                        if (matcher.matches()){
                                                                            if(matcher.groupCount()>0) {
                                                                                // The map is made on the first valid pair, so it
                                                                                // stays null if none parse; a repeated id keeps the
                                                                                // last value read.
                                                                                if (response.categories == null) {
                                                                                    response.categories = new HashMap<>();
                                                                                }
                                                                                // A digit run too long for an int makes parseInt
                                                                                // throw; the outer catch then stops reading, and
                                                                                // pairs already stored are kept.
                                                                                response.categories.put(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                break;
                                                            // A non-numeric Length value throws here and ends
                                                            // reading through the outer catch.
                                                            case "LENGTH":
                                                                // The length is parsed but not used
                                                                Integer.parseInt(statusLineMatcherAI.group(3));
                                                                break;
                                                            default:
                                                                logger.debug( logger.callerTag() , "Unknown header line read from aatp server: "+aiResults);
                                                        }
                                                    }
                                                } else {
                                                    logger.warning( logger.callerTag() , "Failed to parse AI categories from line " + aiResults);
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Connect, write, read and parse failures are logged here,
                                        // and the partly filled response is still returned after
                                        // cleanup.
                                        AppLogger logger = AppLogger.INSTANCE;
                                        logger.errorWithException( logger.callerTag(), "Failed to get response from aatp server.", e);
                                    } finally {

                                        // Each close has its own try with errors ignored, so one
                                        // failing close doesn't skip the rest.
                                        if (reader != null) {
                                            try {
                                                reader.close();
                                            } catch (Exception e) {
                                            }
                                        }
                                        if (responseReader != null) {
                                            try {
                                                responseReader.close();
                                            } catch (Exception e) {
                                            }
                                        }
                                        if (writer != null) {
                                            try {
                                                writer.close();
                                            } catch (Exception e) {
                                            }
                                        }
                                        if (socket != null) {
                                            try {
                                                socket.close();
                                            } catch (Exception e) {
                                            }
                                        }

                                    }

                                    return response;
                                }

                            }
                    );

            // On timeout get throws TimeoutException, handled below, and the task is not
            // cancelled, so it may keep reading after analyze returns.
            result = futureResult.get(60, TimeUnit.SECONDS);
            if( result == null ) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.debug( logger.callerTag() , "Got null result from aatp request. This was a timeout!");
            }
        } catch (Exception e){
            AppLogger logger = AppLogger.INSTANCE;
            logger.errorWithException( logger.callerTag() , "Failed to get result from thread for analyzing image " + request.imagePath, e);
        }
        try {
            // shutdown stops new work and lets the thread end once the task finishes; it does not
            // interrupt a task still blocked on the socket.
            executor.shutdown();
        } catch (Exception e){
            AppLogger logger = AppLogger.INSTANCE;
            logger.errorWithException( logger.callerTag() , "Failed to shutdown thread for analyzing image " + request.imagePath, e);
        }
        return result;

    }
}
