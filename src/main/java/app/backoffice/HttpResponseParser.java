/*
 * Builds proxy authentication headers and reads the proxy's reply byte by byte from an input
 * stream. readAesResponse drives the reading: it pulls one line at a time through readResponse,
 * which delegates to readHeaderLines, checks each trimmed line against the status and header
 * patterns, and reads the body when the status is a success. Every byte consumed is also copied
 * into the caller's ByteArrayOutputStream when one is given. The two timeout readers each run one
 * blocking read on a fresh executor and give null when the limit passes.
 */
package app.backoffice;

import android.util.Base64;

import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HttpResponseParser {
    /**
     * Matches a status line with version 1.0 or 1.1 and code 407, allowing one optional character
     * between HTTP and the version, e.g. 'HTTP/1.1 407 Proxy Authentication Required'.
     */
    public static String AUTH_REQUIRED_REGEX = "HTTP.?1\\.[0-1]\\s407.*";
    /**
     * Capturing group 1 holds the numeric status code of any HTTP 1.x status line.
     */
    public static String STATUS_CODE_REGEX = "HTTP.?1\\.\\d\\s(\\d+)\\s.*";
    /**
     * Accepts codes 200 to 208 and 300 to 308 only, so 204 matches while 210 and 404 do not;
     * matches() requires the whole trimmed line to fit.
     */
    public static Pattern SUCCESS_PATTERN = Pattern.compile("HTTP.?1\\.[0-1]\\s[2-3]0[0-8].*");
    public static Pattern AUTH_REQUIRED_PATTERN = Pattern.compile(AUTH_REQUIRED_REGEX);

    public static class ProxyAuthHelper {
        /**
         * Gives a complete header line ending in CRLF; NO_WRAP keeps the Base64 text on one line.
         * Example: user 'u' and password 'p' give 'u:p', encoded as 'dTpw'. The bytes use the
         * platform default charset.
         */
        public static String buildProxyAuthHeader(String mUsername, String mPassword) {
            String credentials = mUsername + ":" + mPassword;
            byte[] encodeUserPass = Base64.encode(credentials.getBytes(), Base64.NO_WRAP);
            AppLogger.INSTANCE.verbose("ProxyServer", "Auth request to proxy server for user: " + mUsername);
            return "Proxy-Authorization: " + "Basic " + new String(encodeUserPass) + "\r\n";
        }
    }

    public static class AesAuthHandler {
        /**
         * Group 2 holds everything after the header name, which readAesResponse trims to get the
         * IV.
         */
        public static Pattern AES_IV_PATTERN = Pattern.compile("(X-Pelmerio-MAuthIV:)(.*)");
        public static Pattern CONTENT_LENGTH_PATTERN = Pattern.compile("(Content-Length:)\\s*(.*)");

        // Returns "1" on success, the IV when the server requires authentication, otherwise "0".
        public static String readAesResponse(InputStream proxyInputStream, ByteArrayOutputStream bufferWriter) {
            String returnValue = "0";
            // Counts lines read only so that every 100th one is logged.
            int counter = 0;

            try {
                boolean finishedHeader = false;
                boolean authRequired = false;
                boolean foundIv = false;
                boolean matchesSuccess = false;
                int contentLength = 0;

                while (true) {
                    String response = HttpResponseParser.readResponse(proxyInputStream, bufferWriter);
                    if (response != null) {
                        ++counter;
                        if (counter % 100 == 0) {
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Aes vector: response:" + response);
                        }

                        // A line without CRLF means readHeaderLines hit end of stream. If that
                        // happens before any complete line was processed, the reply is treated as
                        // a success.
                        if (response.indexOf("\r\n") < 0) {
                            if (!finishedHeader) {
                                matchesSuccess = true;
                            }

                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Finished reading header on line:" + response);
                            break;
                        }

                        // Lines are trimmed before matching, so the patterns never see the CRLF;
                        // an empty line marks the end of the headers.
                        String mtch = response.trim();
                        if (mtch.length() == 0) {
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Header finished, gonna exit with what we have.");
                            break;
                        }

                        Matcher m = AES_IV_PATTERN.matcher(mtch);
                        if (m.matches()) {
                            returnValue = m.group(2).trim();
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Authentication required, found IV:" + returnValue);
                            // Once both the IV header and the 407 status have been seen, in either
                            // order, reading stops without consuming the remaining headers.
                            if (authRequired) {
                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Authentication required, no need to read entire response, we have what we need.");
                                foundIv = true;
                                break;
                            }

                            foundIv = true;
                        }

                        if (HttpResponseParser.matchesAuthRequired(mtch)) {
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Aes vector: Matches auth required for response:" + mtch);
                            if (foundIv) {
                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Authentication required, no need to read entire response.");
                                authRequired = true;
                                break;
                            }

                            authRequired = true;
                        }

                        if (HttpResponseParser.matchesSuccess(mtch)) {
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Aes vector: Matches success for response:" + mtch);
                            matchesSuccess = true;
                        }

                        Matcher contentLengthMatcher = CONTENT_LENGTH_PATTERN.matcher(mtch);
                        if (contentLengthMatcher.matches()) {
                            // A non-numeric value throws here, ending the read through the catch
                            // block with whatever returnValue already holds.
                            contentLength = Integer.parseInt(contentLengthMatcher.group(2));
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Found content-length of " + contentLength);
                        }

                        finishedHeader = true;
                        continue;
                    }
                    break;
                }

                // A success status outranks an IV: the result is '1' even when an IV header was
                // also seen.
                if (matchesSuccess) {
                    byte[] buffer;
                    if (contentLength > 0 && bufferWriter != null) {
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Reading rest of content-length of " + contentLength);
                        buffer = new byte[1024];

                        // Reads the body in chunks of at most 1024 bytes until Content-Length is
                        // used up or the stream stops giving bytes. Example: a length of 2500
                        // takes reads of 1024, 1024 and 452 bytes when each read fills its
                        // request.
                        for (int maxRead = Math.min(1024, contentLength); maxRead > 0; maxRead = Math.min(1024, contentLength)) {
                            int len = proxyInputStream.read(buffer, 0, maxRead);
                            if (len <= 0) {
                                break;
                            }

                            bufferWriter.write(buffer, 0, len);
                            contentLength -= len;
                        }
                    }

                    returnValue = "1";
                } else if (authRequired && foundIv) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Returning with authentication required:" + returnValue);
                    return returnValue;
                }
            } catch (Exception ex) {
                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.callerTag(), "Failed to read server response for aes authentication.", ex);
            }

            if (returnValue.equals("0")) {
                AppLogger.INSTANCE.info(AppLogger.INSTANCE.callerTag(), "Server did not respond to aes auth.");
            }

            return returnValue;
        }

        public static String encryptAuthKey(String iv, String username, String password, String key) {
            String returnValue = "";

            try {
                String clearText = username + ":" + password;
                byte[] ivBytes = Base64.decode(iv.getBytes(), Base64.DEFAULT);
                byte[] keyBytes = key.getBytes();
                // AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV; key bytes come from the
                // platform default charset, and any wrong size throws and yields the empty string.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
                cipher.init(Cipher.ENCRYPT_MODE, newKey, new IvParameterSpec(ivBytes));
                byte[] encrypted = cipher.doFinal(clearText.getBytes("UTF-8"));
                // Base64.DEFAULT output ends in a newline; trim removes it.
                // Example: clear text of up to 15 bytes gives one 16-byte block, encoded as 24
                // characters.
                returnValue = Base64.encodeToString(encrypted, Base64.DEFAULT);
                returnValue = returnValue.trim();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return returnValue;
        }

        public static String emptyAuthKeyHeader() {
            return "X-Pelmerio-MAuthKey: 0\r\n";
        }

        /**
         * Returns two header lines, IV first and then the encrypted credentials; the IV line
         * carries a space before its CRLF and the key line does not. If encryption fails the key
         * header has an empty value.
         */
        public static String buildAesAuthHeaders(String mUsername, String mPassword, String key, String iv) {
            String authKey = encryptAuthKey(iv, mUsername, mPassword, key);
            String ivHeader = "X-Pelmerio-MAuthIV:" + iv + " \r\n";
            String keyHeader = "X-Pelmerio-MAuthKey:" + authKey + "\r\n";
            return ivHeader + keyHeader;
        }
    }

    public HttpResponseParser() {
    }

    public static String readResponse(InputStream proxyInputStream, ByteArrayOutputStream bufferWriter) throws IOException {
        return readHeaderLines(proxyInputStream, bufferWriter);
    }

    public static boolean matchesAuthRequired(String response) {
        boolean returnValue = false;

        try {
            Matcher m = AUTH_REQUIRED_PATTERN.matcher(response);
            returnValue = m.matches();
        } catch (Exception ex) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to match response for authentication: " + ex.toString());
        }

        return returnValue;
    }

    public static boolean matchesSuccess(String response) {
        boolean returnValue = false;

        try {
            Matcher m = SUCCESS_PATTERN.matcher(response);
            returnValue = m.matches();
        } catch (Exception ex) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to match response: " + ex.toString());
        }

        return returnValue;
    }

    // Reads bytes up to CRLF or end of stream, copying each byte read to bufferWriter
    public static String readHeaderLines(InputStream proxyInputStream, ByteArrayOutputStream bufferWriter) throws IOException {
        StringBuilder sb = new StringBuilder();
        byte[] buf = new byte[1];
        int preLastChar = 0;
        int lastChar = 0;

        // Stops after a CR immediately followed by LF, or once read returns -1. At end of stream
        // the -1 is still appended as the char U+FFFF and the result has no CRLF, which is how
        // readAesResponse tells end of stream from a header line.
        while (lastChar != -1 && (preLastChar != '\r' || lastChar != '\n')) {
            preLastChar = lastChar;
            lastChar = proxyInputStream.read();
            sb.append((char) lastChar);
            // The end-of-stream value is kept out of the copy, so bufferWriter holds only bytes
            // actually read.
            if (lastChar >= 0 && bufferWriter != null) {
                buf[0] = (byte) lastChar;
                bufferWriter.write(buf, 0, 1);
            }
        }

        return sb.toString();
    }

    /**
     * Returns null on timeout, on a read error, or at end of stream. Each call creates its own
     * single-thread executor and shuts it down before returning.
     */
    public static String readLineWithTimeout(final BufferedReader proxyInputBufferedReader, int secondsTimeout) {
        String returnValue = null;

        ExecutorService service = Executors.newSingleThreadExecutor();
        try {
            SimpleTimeLimiter executor = SimpleTimeLimiter.create(service);
            // On timeout callWithTimeout throws, which the catch below logs, leaving null.
            returnValue = executor.callWithTimeout(() -> {
                String result = null;

                try {
                    result = proxyInputBufferedReader.readLine();
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Read line on buffered reader: " + result);
                } catch (Exception ex) {
                    AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to read line: " + ex.toString());
                    result = null;
                }

                return result;
            }, secondsTimeout, TimeUnit.SECONDS);
        } catch (Exception ex) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to call read line on buffered reader with timeout. Error = " + ex.toString());
        } finally {
            // Runs on every path; shutdownNow interrupts a read task still running after a timeout
            // and stops the executor taking more work.
            service.shutdownNow();
        }

        return returnValue;
    }

    public static String readByteLineWithTimeout(final InputStream proxyInputStream, int secondsTimeout) {
        String returnValue = null;

        ExecutorService service = Executors.newSingleThreadExecutor();
        try {
            SimpleTimeLimiter executor = SimpleTimeLimiter.create(service);
            returnValue = executor.callWithTimeout(() -> {
                String result = null;

                try {
                    result = "";

                    // Stops after the first CR or LF and keeps it in the result, so a CRLF pair
                    // leaves the LF for the next call, which then returns just that LF. Each byte
                    // is cast straight to a char.
                    while (true) {
                        int c = proxyInputStream.read();
                        // At end of stream the bytes read so far are returned, possibly an empty
                        // string rather than null.
                        if (c < 0) {
                            break;
                        }

                        result = result + (char) c;
                        if (c == '\n' || c == '\r') {
                            break;
                        }
                    }

                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Read line on buffered 2 reader: " + result);
                } catch (Exception ex) {
                    AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to read line: " + ex.toString());
                    ex.printStackTrace();
                    result = null;
                }

                return result;
            }, secondsTimeout, TimeUnit.SECONDS);
        } catch (Exception ex) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Failed to call read line on buffered reader with timeout. Error = " + ex.toString());
        } finally {
            service.shutdownNow();
        }

        return returnValue;
    }
}
