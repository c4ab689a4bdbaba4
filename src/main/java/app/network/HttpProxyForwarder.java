/*
 * Runs one client connection of a local HTTP proxy: run() reads the request header (and any
 * Content-Length body), then decides from the request text, host, IP, port and user agent, checked
 * against the BlockRules lists, whether to block, filter or bypass it. A blocked request is closed
 * with no reply. A filtered request is sent to the upstream proxy with either a two-stage AES
 * header or a single proxy-auth header inserted before the blank line. A bypassed request goes
 * straight to the target host. After either path, two StreamRelay tasks on the shared executor
 * copy bytes in each direction until one side ends, and close() stops both of them.
 */
package app.network;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.pelmerio.mdm.PelmerioApp;

import app.backoffice.BlockRules;
import app.backoffice.BypassRule;
import app.backoffice.HttpResponseParser;
import app.backoffice.HttpResponseParser.AesAuthHandler;
import app.backoffice.HttpResponseParser.ProxyAuthHelper;
import app.backoffice.AppLogger;
import app.util.HostPort;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance handles one accepted client socket; run() is meant to be called once, and
 * clientRelay and serverRelay only exist after it has succeeded.
 */
public class HttpProxyForwarder implements Runnable, Closeable {

    /**
     * Supplies the forwarder-mode flag and the upstream proxy host, port, filtering credentials
     * and AES key that run() reads for each request.
     */
    public HttpProxy upstream;
    /**
     * The accepted client connection; run() wraps its streams, and the relays and closeStreams
     * take over closing it.
     */
    public final Socket clientSocket;

    /**
     * Both stay null until the end of run(); clientRelay copies server to client, serverRelay
     * copies client to server.
     */
    public StreamRelay clientRelay = null, serverRelay = null;
    /**
     * 1000 * 60 * 10 = 600000 ms, i.e. ten minutes; run() applies it as the read timeout on each
     * socket it opens to a server.
     */
    public int timeoutMillis = 1000 * 60 * 10;
    public boolean closed = false;
    /**
     * Receives both relays, so a connection needs two free executor threads to move data in both
     * directions at once.
     */
    public final ExecutorService executor;

    public HttpProxyForwarder(HttpProxy upstream, Socket socket, ExecutorService executor) {
        this.upstream = upstream;
        this.clientSocket = socket;
        this.executor = executor;
    }

    /**
     * The captured bytes are what run() later re-sends, so they hold the header re-terminated with
     * CRLF plus whatever body copyRequest read; the length returned by copyRequest is not used
     * here.
     */
    public final byte[] readRequest(InputStream clientStream, StringBuffer host, StringBuffer uri, StringBuffer verb, StringBuffer httpVersion, StringBuffer userAgent, boolean isConnect) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] requestBytes = null;
        copyRequest(clientStream, byteStream, host, uri, verb, httpVersion, userAgent, isConnect);
        requestBytes = byteStream.toByteArray();
        return requestBytes;
    }

    /**
     * Returns one header line without its terminator, "" for a blank line, and null only when the
     * stream is already at its end. A NUL byte also ends the line. Each byte becomes one char
     * unchanged, so the text is effectively ISO-8859-1. The stream must support mark/reset, which
     * the BufferedInputStream built in run() does.
     */
    public final String readHeaderLine(InputStream inStream)
    {
        StringBuilder line = new StringBuilder("");
        try {

            int c;
            // Peeks at one byte and then rewinds, so end of stream can be told apart from an empty
            // line before anything is consumed.
            inStream.mark(1);
            c = inStream.read();
            if(c == -1)
                return null;

            inStream.reset();
            while ((c=inStream.read()) >= 0)
            {
                if(c == 0)
                {
                    break;
                }
                else if(c == '\n')
                {
                    break;
                }
                else if(c == '\r')
                {
                    break;
                }
                else
                {
                    line.append((char)c);
                }
            }

            // A CR may be followed by LF; that LF is consumed here so the next call does not see
            // it as an empty line. A CR followed by anything else is rewound and left in the
            // stream.
            if(c == '\r')
            {
                inStream.mark(1);
                c = inStream.read();
                if(c != '\n')
                {
                    inStream.reset();
                }
            }
        }catch(Exception e)
        {
            // On an I/O error the partial line read so far is still returned, and the caller
            // treats it like a normal line.
            AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG),"Error getting header: "+e.toString());
        }

        return line.toString();
    }
    
    public final boolean isMmsUrl(String url)
    {
        ArrayList<Pattern> patterns = new ArrayList<Pattern>();

        //check if this is a mms request
        patterns.add(Pattern.compile("http(s)?:\\/\\/((([A-Za-z0-9]|\\.|\\-)+(\\:[0-9]+)?))\\/servlets\\/mms\\?message-id=[A-Fa-f0-9]+(\\&.*)*"));
        for (Pattern p : patterns) {
            if (p.matcher(url).matches()) {
                return true;
            }
        }

        return false;
    }

    public static final Pattern requestLinePattern = Pattern.compile("(CONNECT|GET|POST|HEAD|PUT|DELETE|TRACE)\\s+(.+)(HTTP/1\\.[0-1]).*");


    public static Pattern getAbsoluteUrlPattern()
    {
        return absoluteUrlPattern;
    }

    /**
     * Reads header lines until a blank line or end of stream. Only the first line's target, verb
     * and version are parsed, but host, user agent and content length are taken from any line.
     * Each line is written out followed by CRLF whatever its original ending was. Then a body is
     * copied in 1024-byte reads until at least Content-Length bytes have passed, or until end of
     * stream when isConnect is set. Returns header chars plus body bytes read.
     */
    public final int copyRequest(InputStream inStream, OutputStream outStream, StringBuffer host, StringBuffer uri, StringBuffer verb, StringBuffer httpVersion, StringBuffer userAgent, boolean isConnect) {
        StringBuffer message = new StringBuffer("");

        int contentLength = 0;
        int totalRead = 0;
        boolean firstLine = true;

        try {
            String line;
            // Ends on the blank line that closes the header, and also on end of stream, so a
            // truncated request is still written out with a blank line added.
            while((line = readHeaderLine(inStream)) != null && line.length() > 0)
            {

                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Read data in streamHTTP: "+line);
                // Only the request line is matched against requestLinePattern. If it does not
                // match, uri, verb and httpVersion stay empty, and run() then falls back to
                // HTTP/1.1 and to the Host header.
                if (firstLine) {
                    firstLine = false;
                    try {
                        Matcher m = requestLinePattern.matcher(line);
                        if (m.matches()) {
                            if (m.groupCount() > 0) {
                                uri.append(m.group(2).trim());
                                verb.append(m.group(1).trim());
                                httpVersion.append(m.group(3).trim());
                            } else {
                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to parse url from first line of proxy request. Regex returned invalid data:"+line);
                            }
                        } else {
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to parse url from first line of proxy request from data:"+line);
                        }
                    } catch (Exception ex) {
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Failed to parse url from http proxy request. " + ex);
                    }
                }

                message.append(line).append("\r\n");

                // Host must start the line, case-insensitively; "Host: a.com:8080" gives
                // "a.com:8080". A later Host line replaces an earlier one.
                int hostIndex = line.toLowerCase().startsWith("host:") ? 0 : -1;
                if (hostIndex >= 0) {
                    host.setLength(0);
                    host.append(line.substring(hostIndex + 5).trim());
                }

                // indexOf finds "user-agent:" anywhere in a line, not only at its start, and the
                // text after it up to the line end is taken.
                int userAgentIndex = line.toLowerCase().indexOf("user-agent:");
                if (userAgentIndex >= 0) {
                    userAgent.setLength(0);
                    userAgent.append(line.substring(userAgentIndex + 11).trim());
                }

                // Found anywhere in a line. A non-numeric value makes parseInt throw into the
                // outer catch before the header is written, so the output then stays empty.
                int contentLengthIndex = line.toLowerCase().indexOf("content-length:");
                if (contentLengthIndex >= 0) {
                    contentLength = Integer.parseInt(line.substring(contentLengthIndex + 15).trim());
                }
            }

            message.append("\r\n");
            // ISO-8859-1 turns each char into exactly one byte, so message.length() is also the
            // byte count passed to write.
            outStream.write(message.toString().getBytes(StandardCharsets.ISO_8859_1), 0, message.length());

            // A declared body takes priority over isConnect, so reading stops after that body
            // instead of running to end of stream.
            if (contentLength > 0) {
                isConnect = false;
            }

            if (contentLength > 0 || isConnect) {
                try {
                    byte[] body = new byte[1024];
                    int numRead = 0;
                    // Each read takes up to 1024 bytes, so bytes the client sent after the
                    // declared body can be copied too when they arrive in the same read.
                    while (totalRead < contentLength || isConnect) {
                        numRead = inStream.read(body);
                        if(numRead < 0)
                            break;

                        totalRead = totalRead + numRead;
                        outStream.write(body, 0, numRead);
                    }
                } catch (Exception ex) {
                    AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG),"Error getting HTTP body: "+ex.toString());
                }
            }

        } catch (Exception ex) {
            AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG),"Error getting HTTP data. Error="+ex.toString());
        }

        // Flush failures are ignored; with a ByteArrayOutputStream, as readRequest uses, flush
        // does nothing.
        try
        {
            outStream.flush();
        }catch(Exception e)
        {
            // Ignore error
        }
        // Counts header chars plus body bytes; because of the one-byte-per-char encoding this
        // equals the bytes written.
        return message.length() + totalRead;
    }

    final static String TAG = "HttpProxyForwarder";
    /**
     * Closes every stream and socket given, skipping nulls and ignoring errors, so a failure on
     * one does not stop the others. Closing the buffered client output first also flushes any
     * error reply that was written to it but not yet flushed.
     */
    public final void closeStreams(String host, OutputStream output_to_client, InputStream input_from_client,
                              Socket socket_to_client, InputStream input_from_server, OutputStream output_to_server, Socket socket_to_server) {
        AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Closing (probably because of some error) proxy connection to " + host);
        if (output_to_client != null) {
            try {
                output_to_client.close();
            } catch (Exception ex) {
            }
        }

        if (input_from_client != null) {
            try {
                input_from_client.close();
            } catch (Exception ex) {
            }
        }

        // This close has no null check; a null client socket throws and the empty catch absorbs
        // it.
        try {
            socket_to_client.close();
        } catch (Exception ex) {
        }

        if (input_from_server != null) {
            try {
                input_from_server.close();
            } catch (Exception ex) {
            }
        }

        if (output_to_server != null) {
            try {
                output_to_server.close();
            } catch (Exception ex) {
            }
        }

        if (socket_to_server != null) {
            try {
                socket_to_server.close();
            } catch (Exception ex) {
            }
        }
    }

    public static Handler handler;
    /**
     * Starts one background looper thread when the class is first loaded; it is shared by every
     * instance and keeps running.
     */
    static
    {
        HandlerThread handlerThread = new HandlerThread("NetworkHandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Each relay's closeConnection closes both sockets, so closing either relay also unblocks the
     * other relay's pending read. Calling this before run() has started the relays does nothing.
     */
    @Override
    public void close()
    {
        if(clientRelay != null)
        {
            clientRelay.closeConnection();
        }
        if(serverRelay != null)
        {
            serverRelay.closeConnection();

        }

    }

    /**
     * Copies one direction of a connection from input to output until end of stream, an error, a
     * byte limit, a time limit or an external stop, then closes both sockets. Optionally it holds
     * data back in an accumulator, releasing it when the buffer fills, when reads go quiet, or in
     * timed drops. In authStage it inspects the first chunk read.
     */
    public static class StreamRelay implements Runnable
    {
        /**
         * Used only while accumulating: when a read waits this many seconds with no data,
         * everything held in the accumulator is released.
         */
        public int readTimeoutSeconds;
        /**
         * Used only in log text.
         */
        public String host, url;
        public InputStream input;
        public OutputStream output;
        /**
         * inSocket is the socket read from, and it receives the read timeout; outSocket is the
         * socket written to. Both are closed by closeConnection.
         */
        public Socket inSocket, outSocket;
        /**
         * A negative value means no limit; otherwise it is the number of bytes still allowed
         * through before the relay stops. For example 300 with a 1024-byte read forwards 300 bytes
         * and ends.
         */
        public int remainingLimit;
        /**
         * The number of bytes passed straight through before accumulation starts; it counts down
         * as data is forwarded.
         */
        public int immediateBytes;
        /**
         * Set only when an accumulator is allocated. The droplet thread exits when it is false,
         * and the main loop accumulates only while it is true.
         */
        public boolean accumulating = false;
        /**
         * Zero or less means no time limit; otherwise a Timer closes the connection after this
         * many seconds.
         */
        public int timeLimitSeconds = 0;
        public Timer timer = null;

        /**
         * Volatile because closeConnection can run on the timer thread, the droplet thread or
         * another relay's thread while this relay's loops are polling the flag.
         */
        public volatile boolean stopped = false;
        /**
         * Selects which wording the log messages use, and enables the request-line rewrite in
         * authStage.
         */
        public boolean fromClient;

        /**
         * The droplet thread writes at most dropSize held bytes every dropIntervalSeconds; it runs
         * only when both values are positive.
         */
        public int dropSize;
        public int dropIntervalSeconds;
        public Thread dropletThread = null;
        /**
         * Kept in write mode, so position() is the count of held bytes, starting at array index 0.
         * It also serves as the lock shared by the main loop and the droplet thread.
         */
        public ByteBuffer accumulator;

        /**
         * When true, the first chunk read is checked for an auth-required reply and, on the client
         * side, its absolute-URL request line is rewritten; run() passes the bypassed flag here.
         */
        public boolean authStage;

        /**
         * accumulatorLimit is the accumulator's capacity in bytes. A value of zero or less leaves
         * accumulator null and accumulating false, which turns off the droplet, quiet-read and
         * accumulation paths.
         */
        public StreamRelay(InputStream input, OutputStream output,
                    Socket inSocket, Socket outSocket, String host, String url, boolean fromClient,
                    int remainingLimit, int accumulatorLimit, int immediateBytes,
                    int readNothingTimeout, int dropSize, int dropInterval, int timeLimitSeconds, boolean isAuthStage)
        {
            this.input = input;
            this.output = output;
            this.host = host;
            this.url = url;

            this.fromClient = fromClient;
            this.remainingLimit = remainingLimit;

            this.immediateBytes = immediateBytes;
            this.readTimeoutSeconds = readNothingTimeout;

            this.inSocket = inSocket;
            this.outSocket = outSocket;

            this.dropSize = dropSize;
            this.dropIntervalSeconds = dropInterval;

            this.timeLimitSeconds = timeLimitSeconds;
            authStage = isAuthStage;

            // Only a positive capacity creates a buffer; a zero capacity would make
            // conn_buffer_len 0 in run().
            if(accumulatorLimit > 0)
            {
                accumulator = ByteBuffer.allocate(accumulatorLimit);
                accumulating = true;
            }
            else
                accumulator = null;

        }

        /**
         * Can be called more than once and from several threads (the timer, the droplet thread,
         * the finally block, the outer close()); every close is attempted each time and exceptions
         * are swallowed.
         */
        public void closeConnection()
        {
            // Set before anything is closed so the read loop and droplet loop see the stop as soon
            // as their blocked read or sleep returns.
            stopped = true;
            try
            {
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Closing connection ("+(fromClient ? "client" : "server")+") for "+host+ " and url "+url);
                // Each resource is closed in its own try so that one failure does not leave the
                // rest open.
                try
                {
                    output.close();
                }catch(Exception e){}

                try {
                    input.close();
                } catch (Exception e) {
                }

                try {
                    inSocket.close();
                } catch (Exception e) {
                }

                try {
                    outSocket.close();
                } catch (Exception e) {
                }

                dropletThread = null;

            } catch (Exception ex) {
                AppLogger.INSTANCE.error(AppLogger.INSTANCE.tagFor(TAG),"Error while closing connection to "+(fromClient ? "client" : "server")+". Failed to write data for " + host + ". Error="+ex.toString());
            }
        }
        
        /**
         * Returns the bytes read, 0 when no data arrived within timeoutSeconds, and -1 on end of
         * stream or on any other error. The timeout stays set on the socket after the call.
         */
        public int readWithTimeout(InputStream input, Socket socket, byte[] buffer, int byteCount, int timeoutSeconds)
        {
            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(),"Reading with timeout "+timeoutSeconds+" "+(fromClient ? "from client" : "from server")+" for "+host+ " and url "+url);

            int read = 0;

            try
            {
                // For example 5 seconds becomes 5000 ms; zero would mean an unbounded wait for
                // SO_TIMEOUT.
                int milis = timeoutSeconds*1000;
                socket.setSoTimeout(milis);
                read = input.read(buffer, 0, byteCount);

            } catch (SocketTimeoutException e) {
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Timeout of "+timeoutSeconds+" seconds reached while reading for socket for connection "+(fromClient ? "from client" : "from server") +" for "+host+ " and url "+url);
                // A timeout is reported as 0 so the caller can tell a quiet peer (0) from a closed
                // one (-1).
                read = 0;
            }catch(Exception error)
            {
                AppLogger.INSTANCE.error(AppLogger.INSTANCE.tagFor(TAG), "Failed to read:"+error.toString());
                read = -1;
            }

            return read;
        }

        /**
         * Everything inside the try ends in the finally block, which closes both sockets, so the
         * relay going the other way is ended too.
         */
        @Override
        public void run()
        {
            try
            {
                // Reads are at most 1024 bytes; this array may be swapped for a 1280-byte copy
                // when the first client chunk is rewritten.
                byte buffer[] = new byte[1024];

                boolean firstRead = true;
                // Caps each read so that one read can never put more into the accumulator than it
                // has room for; with a 600-byte accumulator, reads are capped at 600.
                int conn_buffer_len = buffer.length;

                if(accumulator != null && accumulator.remaining() < 1024)
                {
                    conn_buffer_len = accumulator.remaining();
                }

                // The timer task calls closeConnection, which closes the sockets and so ends a
                // read that is blocked in the main loop.
                if(timeLimitSeconds > 0)
                {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            AppLogger.INSTANCE.info(AppLogger.INSTANCE.callerTag(),
                                    "Time limit of " + timeLimitSeconds + " reached for stream " + (fromClient ? "from client" : "from server") + " for host " + host + ". Closing connection.");
                            closeConnection();
                        }
                    }, timeLimitSeconds * 1000);
                }


                // Needs all three: a buffer to drain, plus a positive interval and drop size.
                if(accumulator != null && dropIntervalSeconds > 0 && dropSize > 0)
                {
                    dropletThread = new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                int readLen = 0;
                                // Sleeps first, so the first drop goes out one full interval after
                                // start; a stop is noticed only after the sleep ends.
                                while(!stopped)
                                {
                                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Running droplet thread for output stream "+(fromClient ? " from client" : " from server")+" for " + host + " and url "+url+". Gonna sleep for "+dropIntervalSeconds+" seconds.");
                                    Thread.sleep(dropIntervalSeconds*1000);
                                    // The lock keeps the main loop from changing position or
                                    // contents between this write and the compact below.
                                    synchronized (accumulator)
                                    {
                                        if(!accumulating)
                                            break;

                                        //if there is something in the accumulator
                                        if(accumulator.position() > 0)
                                        {
                                            try
                                            {
                                                // Trace: with 10 bytes held and dropSize 4, bytes
                                                // 0-3 are written; limit becomes 10 and position 4;
                                                // compact then moves bytes 4-9 to 0-5 and leaves
                                                // position 6.
                                                readLen = Math.min(dropSize, accumulator.position());
                                                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Writing a drop of size "+readLen+" to output stream "+(fromClient ? " from client" : " from server")+" for " + host + " and url "+url+". Current accumulator: "+accumulator.arrayOffset()+"/"+accumulator.position());

                                                // Writes from the start of the backing array because
                                                // the held bytes always begin at index 0.
                                                output.write(accumulator.array(), accumulator.arrayOffset(), readLen);
                                                output.flush();

                                                //set the limit to the current position
                                                accumulator.limit(accumulator.position());

                                                //set position to the number of bytes we read
                                                accumulator.position(readLen);
                                                // Shifts the unsent bytes to the front and returns
                                                // the buffer to write mode with the full capacity
                                                // available.
                                                accumulator.compact();

                                                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Wrote a drop of size "+readLen+" to output stream "+(fromClient ? " from client" : " from server")+" for " + host + " and url "+url+". Current accumulator: "+accumulator.arrayOffset()+"/"+accumulator.position());

                                            }catch(Exception exx)
                                            {
                                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(),"Failed to write a drop to output stream "+(fromClient ? " from client" : " from server")+" for " + host + " and url "+url);
                                                closeConnection();
                                            }
                                        }
                                    }
                                }

                            }catch(Exception e)
                            {
                                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.callerTag(),"Failed to send a droplet. Unknown error.", e);
                            }
                            // Runs when the thread ends for any reason, whether stopped, not
                            // accumulating, or after an error.
                            dropletThread = null;
                        }
                    });

                    dropletThread.start();
                }

                // Each pass reads one chunk, optionally rewrites it, trims it to the byte limit,
                // splits it between direct sending and the accumulator, and writes the direct
                // part.
                while(!stopped)
                {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Trying to read "+(fromClient ? "from client" : "from server") +" data for "+host+ " and url "+url+" of max len "+conn_buffer_len);

                    int read = 0;
                    // The timed read is used only while accumulating with a positive quiet
                    // timeout; all other reads use the socket's existing timeout.
                    if(accumulating && readTimeoutSeconds > 0)
                    {
                        read = readWithTimeout(input, inSocket, buffer, conn_buffer_len, readTimeoutSeconds);
                        // A 0 here means the peer stayed silent for readTimeoutSeconds. If bytes
                        // are held they are all released; if none are held, the loop goes on with
                        // an empty chunk.
                        if(read == 0)
                        {
                            synchronized (accumulator){
                                if(accumulator.position() > 0)
                                {
                                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(),"Nothing read for "+readTimeoutSeconds+" seconds. Releasing accumulated length of "+accumulator.position()+(fromClient ? " from client" : " from server")+" for " + host+ " and url "+url);

                                    output.write(accumulator.array(), accumulator.arrayOffset(), accumulator.position() );
                                    output.flush();
                                    accumulator.clear();

                                    // Skips the rest of the pass, so firstRead stays true until a
                                    // real chunk has been handled.
                                    continue;
                                }
                            }

                        }
                    }

                    else
                    {
                        // A socket timeout on a plain read is not an error; the loop simply tries
                        // again.
                        try
                        {
                               read = input.read(buffer, 0, conn_buffer_len);
                               AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG),"Read from stream "+read + " bytes "+(fromClient ? "from client" : "from server") +" for "+host+ " and url "+url+" with data:"+new String(buffer, 0, 1024,"UTF-8"));
                        }catch(SocketTimeoutException ex)
                        {
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Timeout reached while reading for socket for connection "+(fromClient ? "from client" : "from server") +" for "+host+ " and url "+url);
                            continue;
                        }
                    }


                    // -1 means end of stream or a read error; both end the loop, then held data is
                    // flushed and the connection closed.
                    if (read < 0) {
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to read ("+read+") from input stream "+ (fromClient ? "from client" : "from server")+" for "+host+ " and url "+url);
                        break;
                    } else {
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Receiving "+(fromClient ? "from client" : "from server") +" data for "+host+ " and url "+url+" of len "+read);
                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), new String(buffer, 0, read).replace("\r\n","\n"));

                        // Only the first chunk is inspected. If the data spans several chunks, the
                        // rest passes through unchanged.
                        if(authStage && firstRead) // Parse the data if this is the first chunk of data
                        {
                            String response = new String(buffer, 0, read, StandardCharsets.UTF_8);

                            // An auth-required reply in the first chunk ends the relay without
                            // forwarding that chunk, and the finally block then closes both
                            // sockets.
                            if (HttpResponseParser.matchesAuthRequired(response)) {
                                AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Proxy authentication stage 2 failed. Closing connection for " + host);



                                break;
                            }

                            //check for proxy info
                            if(fromClient)
                            {
                                try
                                {

                                    // Holds the length of the first line's terminator: 2 for CRLF,
                                    // 1 for a bare LF.
                                    int crlfCrlf = 2;
                                    int i = response.indexOf("\r\n");
                                    if(i < 0)
                                    {
                                        i = response.indexOf("\n");
                                        crlfCrlf = 1;
                                    }

                                    // i must be positive, so a chunk that starts with a line break
                                    // or has none is left unchanged.
                                    if(i > 0)
                                    {
                                        String line = response.substring(0, i);
                                        Pattern p = HttpProxyForwarder.getAbsoluteUrlPattern();
                                        Matcher m = p.matcher(line);
                                        // Uses absoluteUrlPattern, which has no CONNECT
                                        // alternative, so CONNECT lines are never rewritten.
                                        if (m.matches()) {

                                            if (m.groupCount() > 0) {

                                                if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                                                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG),"Found complete url in second HTTP request : " + line.replace("\r\n", "\n"));

                                                String nonhostUri = m.group(1) + " " + m.group(4) + m.group(5);

                                                // Group 3 is everything between "://" and the first
                                                // "/", so a port or a bracketed IPv6 literal stays
                                                // in the Host value.
                                                String host = m.group(3);

                                                // Gives "GET /a HTTP/1.1\r\nHost:example.com\r\n";
                                                // any Host header already in the chunk is left as it
                                                // is.
                                                String modifiedFirstLine = nonhostUri + "\r\n" + "Host:" + host + "\r\n";

                                                byte[] modifiedBuffer = modifiedFirstLine.getBytes();

                                                if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                                                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG),"Sending bypassed modified first line for HTTP request : " + modifiedFirstLine.replace("\r\n", "\n"));

                                                // 1280 bytes leave room for the new lines being
                                                // longer than the removed line. If the result would
                                                // not fit, arraycopy throws, the catch below logs
                                                // it, and the original buffer and read are kept
                                                // unchanged.
                                                byte[] copyBuffer = new byte[1280];

                                                System.arraycopy(modifiedBuffer, 0, copyBuffer, 0, modifiedBuffer.length);
                                                // Copies the rest of the chunk from just after the
                                                // old line's terminator.
                                                System.arraycopy(buffer, i + crlfCrlf, copyBuffer, modifiedBuffer.length, read - i - crlfCrlf);

                                                // Later reads go into this larger array as well;
                                                // conn_buffer_len still caps them, so the extra room
                                                // is never filled by a read.
                                                buffer = copyBuffer;
                                                // Trace: read 100 with a 33-char first line and CRLF
                                                // leaves 65 bytes of rest; the new prefix is 35
                                                // bytes, so read becomes 100 - 33 + 35 - 2 = 100.
                                                read = read - i + modifiedBuffer.length - crlfCrlf;
                                            } else {
                                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to parse url from proxy stream. Regex returned invalid data: " + line);
                                            }
                                        } else {
                                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to parse url from first line of proxy request: " + line);
                                        }

                                    }

                                } catch (Exception ex) {
                                    // On any parse or copy failure the chunk is forwarded
                                    // unchanged.
                                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Failed to parse url from http proxy stream. Error=" + ex);
                                }
                            }


                        }

                        // Trimming happens after the rewrite, so the limit counts rewritten bytes
                        // rather than bytes received.
                        if(remainingLimit >= 0)
                        {
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),(fromClient ? "Receiving data from server to client" : "Sending data from client to server") + "of len "+read+" remaining "+remainingLimit);
                            // Bytes past the limit in this chunk are dropped, and remainingLimit
                            // reaching 0 stops the loop after this pass.
                            if(read > remainingLimit)
                            {
                                read = remainingLimit;
                                remainingLimit = 0;
                            }else
                            {
                                remainingLimit = remainingLimit - read;
                            }


                        }

                        // All accumulator state changes happen under the lock so that the droplet
                        // thread never sees a half-updated buffer.
                        if(accumulator != null)
                        {
                            synchronized (accumulator)
                            {
                                // When accumulation is off, the read size goes back to the full
                                // 1024 bytes.
                                if(!accumulating)
                                {
                                    conn_buffer_len = 1024;
                                }
                                else
                                {
                                    // startOffset marks where the accumulated part of the chunk
                                    // begins; whatever is before it is sent directly through read.
                                    int startOffset = 0;
                                    int toAccumulate = read;

                                    // Immediate bytes go straight out and only the bytes after
                                    // them are held. Example: immediateBytes 100 and read 250 send
                                    // 100 now and hold 150; immediateBytes 300 and read 250 send
                                    // all 250 and leave 50.
                                    if(immediateBytes > 0)
                                    {
                                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Sending immediate data "+read+"/"+immediateBytes + " for accumulating connection" + (fromClient ? " from client "  : " from server ")
                                            + host + " and url "+url);

                                        // The whole chunk fits in the immediate allowance, so
                                        // nothing is held; read stays as it is and is written
                                        // below.
                                        if(immediateBytes >= read)
                                        {
                                            startOffset = read;
                                            toAccumulate = 0;

                                            immediateBytes -= read;
                                        }
                                        else
                                        {
                                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Last skipped data "+read+"/"+immediateBytes + " before accumulating on connection" + (fromClient ? " from client "  : " from server ")
                                                + host + " and url "+url);

                                            // The chunk crosses the allowance boundary: the first
                                            // immediateBytes bytes are sent and the rest is held,
                                            // after which every later chunk is held.
                                            startOffset = immediateBytes;
                                            toAccumulate = read-startOffset;
                                            read = startOffset;
                                            immediateBytes = 0;
                                        }


                                    }
                                    else
                                    {
                                        // With no allowance left, nothing goes out directly;
                                        // toAccumulate still equals the full chunk.
                                        read = 0;
                                    }


                                    // Cannot overflow, because conn_buffer_len has been capped to
                                    // the room left.
                                    if(toAccumulate > 0)
                                    {

                                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Accumulating data instead of sending it directly for connection "+(fromClient ? "from client "  : "from server ")+host+ " and url "+url+" Length "+toAccumulate+", already accumulated "+accumulator.position()+", remaining "+accumulator.remaining());

                                        accumulator.put(buffer, startOffset, toAccumulate);

                                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG),"Accumulated " + new String(buffer, 0, read, StandardCharsets.UTF_8));

                                        // The held data is released when the buffer is full or
                                        // when this chunk used up the byte limit.
                                        if(accumulator.remaining() == 0 || remainingLimit == 0)
                                        {
                                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(),"Accumulator is full, going to send " + accumulator.position());

                                            output.write(accumulator.array(), accumulator.arrayOffset(), accumulator.position());
                                            output.flush();
                                            accumulator.clear();

                                            // Breaking here skips the firstRead update; the
                                            // after-loop flush finds the buffer empty and the
                                            // finally block closes the connection.
                                            if(remainingLimit == 0)
                                            {
                                                AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG),"Data limit was reached on connection" + (fromClient ? "from client"  : "from server")+host+ " and url "+url);
                                                break;
                                            }

                                            // After the buffer is emptied, reads may again use the
                                            // full 1024 bytes; the check below caps that again
                                            // when the capacity is smaller.
                                            conn_buffer_len  = 1024;
                                        }

                                        //limit length of buffer if it is almost full
                                        if(accumulator.remaining() < conn_buffer_len)
                                        {
                                            // For example with 200 bytes of room left, the next
                                            // read is limited to 200.
                                            conn_buffer_len  = accumulator.remaining();

                                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Accumulator is almost full, going to read " + conn_buffer_len);
                                        }

                                    }
                                }
                            }
                        }



                        if(read > 0)
                        {
                            // continue normal loop to send data directly
                            output.write(buffer, 0, read);
                            // Each chunk is flushed at once because the output is a
                            // BufferedOutputStream that would otherwise hold small writes back.
                            output.flush();
                        }


                        // This exit covers relays with no accumulator, or chunks that were not
                        // accumulated, once the limit reaches zero.
                        if(remainingLimit == 0)
                        {
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),(fromClient ? "Receiving data from server to client" : "Sending data from client to server") + ". Limit reached. Closing connection.");
                            break;
                        }
                    }



                    // Reached only after a chunk has been fully handled; the continue paths above
                    // skip it.
                    firstRead = false;
                }

                // On a normal exit the held data is sent before the finally block closes the
                // streams.
                if(accumulator != null)
                {
                    synchronized (accumulator){

                        if(accumulator.position() > 0)
                        {
                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Still have to send accumulated data after connection was closed " + (fromClient ? "from client "  : "from server ")+host+ " and url "+url+" Length . already accumulated "+accumulator.position()+", remaining "+accumulator.remaining());

                            output.write(accumulator.array(), accumulator.arrayOffset(), accumulator.position());
                            output.flush();
                            accumulator.clear();
                        }

                    }
                }

            } catch (Exception ex) {

                //try to send data back before closing connection
                if(accumulator != null)
                {
                    // On an error exit, held data is still tried once more; a failed write is only
                    // logged because the output side is often the one already closed.
                    synchronized (accumulator) {

                        if (accumulator.position() > 0) {
                            try {
                                output.write(accumulator.array(), accumulator.arrayOffset(), accumulator.position());
                                output.flush();
                            } catch (Exception exx) {
                                AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Failed to send accumulated data after connection was closed. It was probably closed at the output end. Error = " + exx);
                            }
                        }
                    }
                }

                AppLogger.INSTANCE.error(AppLogger.INSTANCE.tagFor(TAG),"Connection closed "+ (fromClient ? "client" : "server")+". Failed to write data for " + host + ". Error="+ex.toString());
            }
            finally
            {
                // Closing both sockets here also makes the opposite relay's read fail, so the two
                // relays end together.
                closeConnection();
            }

        }
    }

    /**
     * Group 1 is the verb, 2 the whitespace plus scheme, 3 the host (letters, digits, dots,
     * colons, dashes, brackets), 4 the path from the first "/" including the space before the
     * version, and 5 the version.
     */
    public static final Pattern absoluteUrlPattern = Pattern.compile("(GET|POST|HEAD|PUT|DELETE|TRACE)(\\s+https?://)([a-zA-Z0-9.:\\-\\[\\]]+)(/.+)(HTTP/1\\.[0-1]).*");

    /**
     * Uses only the exception pattern list, with no IP rules; run() passes the request URL as
     * input, and a match means the connection is closed.
     */
    public final boolean matchesBlockList(String input, String host, int port, InetAddress ip) {
        return matchesAnyRule(input, host, port, ip, null, BlockRules.INSTANCE.getExceptionPatterns());
    }

    /**
     * A pattern must match the whole user-agent string; a null pattern list means nothing is
     * blocked.
     */
    public final boolean matchesUserAgentBlock(String userAgent)
    {
        Pattern[] patterns = BlockRules.INSTANCE.getBlockedAgentPatterns();
        if (patterns != null) {
            for (Pattern p : patterns) {
                if (p.matcher(userAgent).matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Pattern hostUrlPattern = Pattern.compile("(https?://)([a-zA-Z0-9.:\\-\\[\\]]+)");

    /**
     * Combines IP-range rules with domain patterns; run() calls it once with the host text and
     * again with the URL.
     */
    public final boolean matchesBypassList(String input, String host, int port, InetAddress ip) {
        return matchesAnyRule(input, host, port, ip, BlockRules.INSTANCE.getIpRanges(), BlockRules.INSTANCE.getDomainPatterns());
    }

    public final boolean matchesAnyRule(String input, String host, int port, InetAddress ip, BypassRule[] bypassRules, Pattern[] regexes) {
        boolean result = false;
        if (ip != null && bypassRules != null) {
            for (BypassRule bypassRule : bypassRules) {
                if (bypassRule != null && bypassRule.matches(ip, port)) {
                    result = true;
                    break;
                }
            }
        }

        // Regexes are still checked even when an IP rule has already matched; the result is the
        // same either way.
        if (regexes != null) {
            for (Pattern p : regexes) {
                if (p.matcher(input ).matches() || (ip != null && p.matcher(ip.toString()).matches()) || p.matcher(host).matches()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A full match on any pattern from getAgentPatterns marks the connection as bypassed in run().
     */
    public final boolean matchesUserAgent(String userAgent) {
        Pattern[] patterns = BlockRules.INSTANCE.getAgentPatterns();
        if (patterns != null) {
            for (Pattern p : patterns) {
                if (p.matcher(userAgent).matches()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches only host patterns; run() uses a match to treat the connection as MMS traffic.
     */
    public final boolean matchesFilterList(String input, String host, int port, InetAddress ip) {
        return matchesAnyRule(input, host, port, ip, null, BlockRules.INSTANCE.getHostPatterns());
    }

    /**
     * Decision order is: forwarder mode, then bypass list, MMS, empty request, bypass by URL,
     * bypass by user agent, block list, user-agent block, and finally upstream filtering. A block
     * closes the client with no reply; a connection failure sends a 500. On success the relays
     * take ownership of all streams and sockets.
     */
    @Override
    public void run() {

        // Plain HTTP default; replaced by 443 for HTTPS-looking requests and by any port found in
        // the host text.
        int port = 80;
        // Output buffers that copyRequest fills while it reads the header.
        StringBuffer host = new StringBuffer(""), url = new StringBuffer(""), verb = new StringBuffer(""), httpVersion = new StringBuffer(""), userAgent = new StringBuffer("");

        InputStream input_from_client = null, input_from_server = null;
        OutputStream output_to_client = null, output_to_server = null;
        Socket socket_to_server  = null;

        try
        {
            // Buffering is needed because readHeaderLine relies on mark/reset.
            input_from_client = new BufferedInputStream(clientSocket.getInputStream());
            output_to_client = new BufferedOutputStream(clientSocket.getOutputStream());

            // isConnect is false, so a CONNECT request is read only up to its header; any tunnel
            // bytes are left for serverRelay.
            byte[] data = readRequest(input_from_client, host, url, verb, httpVersion, userAgent, false);
            // Same value as data.length.
            int dataLen = Array.getLength(data);
            String hostStr = host.toString();
            String urlStr = url.toString();
            String verbStr = verb.toString();
            String httpVersionStr = httpVersion.toString();
            String userAgentStr = userAgent.toString();

            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"\nGot request for " + hostStr + " with url " + urlStr + ".\nVerb is " + verbStr + ".\nUser agent is: " + userAgentStr);

            if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Complete request: " + new String(data, 0, dataLen));

            String statusMode = "simple forwarder";
            boolean bypassed = false, isMmsApp = false;

            // Covers a request line that did not parse, so replies built below still start with a
            // version.
            if (httpVersionStr.trim().length() == 0) {
                httpVersionStr = "HTTP/1.1";
            }

            int port443 = 443;
            boolean isHttps = urlStr.contains("https://");

            if (!isHttps) {
                if (urlStr.contains(":443") || verbStr.equalsIgnoreCase("CONNECT")) {
                    port = port443;
                    isHttps = true;
                }
            }
            else
            {
                port = port443;
            }

            // Used only without a Host header; since hostUrlPattern needs the whole URL to be
            // scheme plus host, a URL with a path leaves hostStr empty.
            if (hostStr.trim().length() == 0 && urlStr.length() != 0) {
                Matcher m = hostUrlPattern.matcher(urlStr);
                if (m.matches() && m.groupCount() > 0) {
                    hostStr = m.group(2).trim();
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG),"Got host and port " + hostStr + " (" + port + ") from url " + urlStr);
                }
            }

            // ip stays null and hostIp stays "" when parsing or DNS lookup fails; the rule checks
            // below then run without IP rules.
            InetAddress ip = null;
            String hostIp = "";
            try
            {
                // The port worked out above is passed as the default, so it is used when the host
                // text yields none.
                HostPort hostPort = HostPort.parse(hostStr);
                hostIp = hostPort.getHost();
                port = hostPort.portOrDefault(port);

                ip = InetAddress.getByName(hostIp);
            } catch (Exception e) {
               AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.tagFor(TAG), "Failed to get ip and port from request", e);
            }

            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Parsed host is " + hostIp + " port: " + port + " url: " + urlStr);

            // If app should always be a forwarder, just send the packet out to local proxy
            bypassed = upstream.forwarderMode;
            // In forwarder mode every rule check is skipped and the request goes directly to its
            // target.
            if(bypassed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Request to " + hostStr + " url:" + urlStr + " is BYPASSED because the proxy is simple forwarder! Sending it to local proxy to be sent out. length=" + dataLen);

            } else {
                try {
                    // The first bypass check uses the host text as input; an exception leaves
                    // bypassed false, so the request carries on toward filtering.
                    bypassed = matchesBypassList(hostStr, hostIp, port, ip);
                }catch(Exception e)
                {
                    AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(),"Error matching bypass address");
                }
                //check for mms
                isMmsApp = matchesFilterList(hostStr, hostIp, port, ip) || isMmsUrl(urlStr);
                if(isMmsApp)
                {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "This connection is bypassed as mms: " + hostStr + " with url " + urlStr);
                    statusMode = "reason: MMS";
                    bypassed = true;
                }

                // A request with no URL and no host cannot be matched against any rule, so it is
                // passed through unfiltered.
                if(urlStr.trim().length() == 0 && hostIp.trim().length() == 0)
                {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "This connection is bypassed as empty: " + hostStr + " with url " + urlStr);
                    statusMode = "reason: empty request url or host";
                    bypassed = true;
                }
                // The second bypass check uses the full URL as input text.
                if (!bypassed) {
                    bypassed = matchesBypassList(urlStr, hostIp, port, ip);
                    if (bypassed) {
                        statusMode = "reason: bypass list";
                    }

                }

                if (!bypassed) {
                    bypassed = matchesUserAgent(userAgentStr);
                    if (bypassed) {
                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Connection to " + hostIp + ":" + port + " is bypassed because of user agent");
                        statusMode = "reason: user agent";
                    }
                }
                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Connection to " + hostIp + ":" + port + " " + (bypassed ? " is bypassed" : " is filtered"));

                if (!bypassed) {
                    // A blocked connection is closed without any response to the client.
                    if (matchesBlockList(urlStr, hostIp, port, ip)) {
                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Connection to " + hostIp + ":" + port + " matches BLOCK DOMAIN LIST");
                        closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                        return;
                    }
                }

                //check user agent for blockage
                if (!bypassed) {
                    // A blocked user agent alone is not enough; the URL must also match the extra
                    // patterns before the connection is closed.
                    if (matchesUserAgentBlock(userAgentStr)) {
                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Connection to " + hostIp + ":" + port + " matches user agent");
                        if (matchesAnyRule(urlStr, hostIp, port, ip, null, BlockRules.INSTANCE.getExtraPatterns())) {
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Connection to " + hostIp + ":" + port + " is BLOCKED because of a domain for the user agent");

                            closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                            return;
                        }
                    }
                }

                // Filtering path: bypassed is false throughout this block, so the request goes to
                // the upstream proxy.
                if (!bypassed) {
                    AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Request to " + hostStr + " url: " + urlStr + " is sent it to outside proxy to be filtered.");
                    String filteringUser = upstream.getFilteringUser();
                    String filteringPassword = upstream.getFilteringPassword();
                    String upstreamHost = upstream.getUpstreamHost();
                    int upstreamPort = upstream.getUpstreamPort();
                    String authKey = upstream.getAuthKey();

                    try {
                        // A failure to connect leaves the socket null, which leads to the 500
                        // reply below.
                        socket_to_server = new Socket(upstreamHost, upstreamPort);

                    } catch (ConnectException e) {
                        AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Connection error :" + e.toString());
                        socket_to_server = null;
                    } catch (Exception e) {
                        AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Failed to send data out to server. Bypassing up to size " + "-1" + "," + "-1" + ": " + e.toString());
                        socket_to_server = null;
                        bypassed = false;
                    }

                    // Compares the running app's package name with one fixed value to pick
                    // package-specific behaviour.
                    boolean isGtSafe = PelmerioApp.Companion.getContext().getPackageName().equals("com.pelmerio.mdm.gtsafe");
                    // bypassed is always false here, so in practice this tests the package and
                    // !isHttps; the upstream socket, if open, is closed along with the client.
                    if(isGtSafe && !bypassed && !isHttps)
                    {
                        // For this package, filtered plain http connections are terminated
                        closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, null, null, socket_to_server);
                        return;
                    }

                    if (!bypassed) {
                            if (socket_to_server == null) {
                                // Lines end with bare LF, and the reply is written without flush;
                                // closeStreams flushes it when it closes the buffered client
                                // output.
                                String errorMessage = httpVersionStr + " 500\nContent Type: text/plain\n\nError connecting to the server.\n";
                                output_to_client.write(errorMessage.getBytes(), 0, errorMessage.length());
                                closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                                return;
                            }
                            // The AES reconnect below sets the same timeout on its new socket.
                            socket_to_server.setSoTimeout(timeoutMillis);
                            // The raw stream is kept so the AES first-stage reply can be read from
                            // it directly, and so it can be closed on its own before a reconnect.
                            InputStream raw_input_from_server = socket_to_server.getInputStream();
                            input_from_server = new BufferedInputStream(raw_input_from_server);
                            output_to_server = new BufferedOutputStream(socket_to_server.getOutputStream());

                            // AES flow: send the request with an empty auth-key header, read the
                            // first-stage answer, and on a challenge reconnect and resend with
                            // full AES headers.
                            if (authKey != null && authKey.length() > 0) {
                                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Sending aes auth to server for address " + hostStr.replace("\r\n", "\n"));

                                // The header is split at the start of its final line break, so an
                                // inserted header string lands after the last header line and
                                // before the blank line.
                                int indexOfBlankLine = findHeaderEnd(data);
                                if (indexOfBlankLine > 0) {
                                    output_to_server.write(data, 0, indexOfBlankLine);
                                    output_to_server.write(AesAuthHandler.emptyAuthKeyHeader().getBytes());
                                    output_to_server.write(data, indexOfBlankLine, dataLen - indexOfBlankLine);
                                    output_to_server.flush();

                                    ByteArrayOutputStream firstStageBytes = new ByteArrayOutputStream();

                                    // The reply is mapped to a string: "0" fails the request, "1"
                                    // means already authorized, and any other value is passed on
                                    // as input to the second-stage headers.
                                    String firstStageResponse = AesAuthHandler.readAesResponse(raw_input_from_server, firstStageBytes);
                                    if (!firstStageResponse.equals("0")) {
                                        // Any value other than "0" and "1" counts as a challenge
                                        // and starts the reconnect flow.
                                        boolean authorized = firstStageResponse.equals("1");

                                        // The first connection is fully closed before a new one is
                                        // opened, since the second-stage request goes out on a
                                        // fresh socket.
                                        if (!authorized) {
                                            try {
                                                input_from_server.close();
                                                output_to_server.close();
                                            } catch (Exception exx) {
                                                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.tagFor(TAG), "Error closing buffered input stream after proxy responded with authentication required.", exx);
                                            }

                                            try {
                                                raw_input_from_server.close();
                                            } catch (Exception exx) {
                                                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.tagFor(TAG), "Error closing input stream after proxy responded with authentication required.", exx);
                                            }

                                            try {
                                                socket_to_server.close();
                                            } catch (Exception exx) {
                                                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.tagFor(TAG), "Error closing socket after proxy responded with authentication required.", exx);
                                            }

                                            // Failures on this reconnect are not caught here; they
                                            // reach the outer catch, which closes every stream.
                                            socket_to_server = new Socket(upstreamHost, upstreamPort);

                                            socket_to_server.setSoTimeout(timeoutMillis);
                                            input_from_server = new BufferedInputStream(socket_to_server.getInputStream());
                                            output_to_server = new BufferedOutputStream(socket_to_server.getOutputStream());

                                            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Sending connect request AES proxy (" + upstreamHost + " : " + upstreamPort + ") with response " + firstStageResponse + ". Original server: " + hostStr);

                                            output_to_server.write(data, 0, indexOfBlankLine);
                                            // The second request is the same header and body with
                                            // the AES headers built from the user, password, key
                                            // and first-stage answer inserted.
                                            output_to_server.write(AesAuthHandler.buildAesAuthHeaders(filteringUser, filteringPassword, authKey, firstStageResponse).getBytes());

                                            output_to_server.write(data, indexOfBlankLine, dataLen - indexOfBlankLine);
                                            output_to_server.flush();

                                            // Only the first reply line is read here; the rest of
                                            // the reply reaches the client through clientRelay. If
                                            // it returns null, nothing is written and the relays
                                            // still start.
                                            String secondStageResponse = HttpResponseParser.readByteLineWithTimeout(input_from_server, 30);
                                            if (secondStageResponse != null) {
                                                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(),"Read response from proxy server:" + secondStageResponse);
                                                // Any reply that is not auth-required counts as
                                                // success and is forwarded to the client.
                                                authorized = !HttpResponseParser.matchesAuthRequired(secondStageResponse.trim());

                                                if (authorized) {
                                                    AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Starting write to client after checking for aes auth error: " + hostStr);

                                                    output_to_client.write(secondStageResponse.getBytes());
                                                    output_to_client.flush();

                                                    AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Finished write to client after checking for aes auth error: " + hostStr);

                                                }
                                                else {
                                                    AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Authorization needed");
                                                    // Bare LF line ends; the reply is flushed when
                                                    // closeStreams closes the client output.
                                                    String responseAuth = httpVersionStr + " 403\nContent Type: text/plain\n\nWrong credentials. Please reach your IT department!\n";
                                                    output_to_client.write(responseAuth.getBytes(), 0, responseAuth.length());
                                                    closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                                                    return;
                                                }

                                            }
                                        } else {
                                            AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Already authenticated with AES proxy (" + upstreamHost + " : " + upstreamPort + "). Original server: " + hostStr);
                                            byte[] firstBuff = firstStageBytes.toByteArray();
                                            // Written without flush; it goes out on clientRelay's
                                            // first flush or when the stream is closed.
                                            output_to_client.write(firstBuff, 0, firstBuff.length);
                                        }
                                    } else {
                                        String errorMessage = "Failed to authenticate with AES proxy server (" + upstreamHost + " : " + upstreamPort + "). Original server: " + hostStr;

                                        AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), errorMessage);
                                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Request sent was: " + new String(data, 0, dataLen) + " with aes header inserted at " + indexOfBlankLine + ":" + AesAuthHandler.emptyAuthKeyHeader());

                                        // Thrown into the outer catch, which closes the client and
                                        // upstream connections without replying.
                                        throw new Exception(errorMessage);
                                    }
                                } else {
                                    throw new Exception("Error while parsing http header. No empty line found!");
                                }
                            } else {

                                // Non-AES flow: one request with a single proxy authorization
                                // header inserted before the blank line, and no check of the reply
                                // here.
                                AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Sending normal auth to server for address " + hostStr);

                                // A return value of 0 or less, for example -1 for empty data,
                                // means no usable header end, and the request is failed below.
                                int indexOfBlankLine = findHeaderEnd(data);

                                if (indexOfBlankLine > 0) {
                                    if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Sending proxy auth request for " + hostStr + ": " + new String(data).replace("\r\n", "\n"));

                                    output_to_server.write(data, 0, indexOfBlankLine);
                                    // Built from the filtering credentials; it must end with its
                                    // own line break because the blank line follows it directly.
                                    String proxyAuthHeader = ProxyAuthHelper.buildProxyAuthHeader(filteringUser, filteringPassword);

                                    if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Sending additional auth header (" + hostStr + ") and more data of length " + (dataLen - indexOfBlankLine));

                                    output_to_server.write(proxyAuthHeader.getBytes());
                                    output_to_server.write(data, indexOfBlankLine, dataLen - indexOfBlankLine);
                                    output_to_server.flush();
                                } else
                                    throw new Exception("Error while parsing http header. No empty line found!");

                            }
                    }
                }
            }

            //bypassed but not filtered - directly connect it to the server
            if (bypassed) {


                // Bypassed requests go directly to the target host and port; isMmsApp only adds
                // logging below.
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Request to " + hostStr + " url:" + urlStr + " is BYPASSED with " + statusMode + "! Sending it to local proxy to be sent out. length = " + dataLen);

                if (isMmsApp) {
                    AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Host " + hostIp + " is an mms app.");

                    // On these older platform levels this only writes a log line; the socket below
                    // is opened the same way.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        AppLogger.INSTANCE.info(AppLogger.INSTANCE.callerTag(), "Gonna try to route " + hostIp + " through mms apn.");
                    }
                }

                try {
                  AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Trying to connect bypassed to: " + hostIp + " with port " + port);
                    // Uses hostIp and the resolved port, not the upstream proxy; hostIp is the
                    // text from HostPort and may not have resolved.
                    socket_to_server = new Socket(hostIp, port);
                    socket_to_server.setSoTimeout(timeoutMillis);

                  AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Connected bypassed to: " + hostIp + " with port " + port);

                    // Sends a 500 and closes everything when the new socket reports that it is not
                    // connected.
                    if (!socket_to_server.isConnected()) {
                        AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Failed to send data out to local proxy server, socket not connected.");
                        String errorMessage = httpVersionStr + " 500\nContent Type: text/plain\n\nError connecting to the server.\n";
                        output_to_client.write(errorMessage.getBytes(), 0, errorMessage.length());
                        closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                        return;
                    }

                  AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Starting streams: " + hostIp + " with port " + port);
                    // These streams are later handed to the relays.
                    input_from_server = new BufferedInputStream(socket_to_server.getInputStream());
                    output_to_server = new BufferedOutputStream(socket_to_server.getOutputStream());

                  AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Started streams: " + hostIp + " with port " + port);

                    if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Sending bypassed request for " + hostStr + ": " + new String(data, 0, dataLen).replace("\r\n", "\n"));

                    //!! Here we can have CONNECT verb for https or regular http request
                    if (verbStr.equalsIgnoreCase("CONNECT")) {
                        // The CONNECT request itself is never sent to the target: any bytes after
                        // its header are forwarded, and the proxy answers the client with 200
                        // itself.
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Request is CONNECT for: " + hostIp + " with port " + port);
                        int i = findHeaderEnd(data);
                        if (i > 0) {
                                // findHeaderEnd points at the final CR of CRLFCRLF (2 bytes to
                                // skip) or at the final LF of LFLF (1 byte to skip).
                                int sz  = 1;
                                if(data[i] != '\n')
                                    ++sz;
                                // Usually false, because readRequest did not read past the CONNECT
                                // header.
                                if(i + sz < data.length) {
                                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Sending rest of the https body for url " + hostStr + " from connect message of length: " + (dataLen - i - sz));
                                    output_to_server.write(data, i + sz, dataLen - i - sz);
                                    output_to_server.flush();
                                }
                                else
                                    AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Nothing left to send from the CONNECT request. host: "+hostStr);

                                // Bare LF line ends; once flushed, the client starts its tunnel
                                // over clientRelay and serverRelay.
                                String okMessage = httpVersionStr + " 200 OK\n\n";
                                AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Sending OK response back to client for https request: " + okMessage);

                                output_to_client.write(okMessage.getBytes(), 0, okMessage.length());
                                output_to_client.flush();
                        } else
                            throw new Exception("Error while parsing http header. No empty line found!");
                    } else {
                        AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Request is http for: " + hostIp + " with port " + port + " of length " + data.length);

                        // The bytes are decoded and later re-encoded with the platform charset, so
                        // non-ASCII content may come out at a different length than dataLen.
                        String modifiedMessage = new String(data, 0, dataLen);

                        // the request line may carry an absolute url for the host; make it relative
                        if (modifiedMessage.indexOf("http://" + hostStr) >= 0) {
                            modifiedMessage = modifiedMessage.replace("http://" + hostStr + "/", "/");
                        }

                        AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.callerTag(), "Modifying bypassed header for: " + hostStr + " for url " + urlStr + ". We got:" + modifiedMessage);

                        byte[] newDataBuff = modifiedMessage.getBytes();
                        if (AppLogger.INSTANCE.getLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal() || AppLogger.INSTANCE.getFileLogLevel().ordinal() >= AppLogger.LogLevel.Verbose.ordinal())
                            AppLogger.INSTANCE.verbose(AppLogger.INSTANCE.tagFor(TAG), "Sending bypassed request for " + hostStr + " MODIFIED: " + new String(modifiedMessage).replace("\r\n", "\n"));

                        // The rewritten header and any body read with it go out together; later
                        // bytes from the client reach the server through serverRelay.
                        output_to_server.write(newDataBuff, 0, newDataBuff.length);
                        output_to_server.flush();
                    }

                } catch (Exception e) {
                    // Any failure on the direct path gets a 500 reply, flushed when closeStreams
                    // closes the client output.
                    AppLogger.INSTANCE.warning(AppLogger.INSTANCE.tagFor(TAG), "Failed to send data out to local proxy server: " + e.toString());
                    String errorMessage = httpVersionStr + " 500\nContent Type: text/plain\n\nError connecting to the server.\n";
                    output_to_client.write(errorMessage.getBytes(), 0, errorMessage.length());
                    closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
                    return;
                }
            }

            //normal socket with just forwarding
            AppLogger.INSTANCE.debug(AppLogger.INSTANCE.tagFor(TAG), "Starting streams for: " + hostStr + " for url " + urlStr);

            // -1 means no byte limit. The remaining arguments (no accumulator, no immediate bytes,
            // no quiet timeout, no drops, no time limit) make both relays plain copiers.
            int limit = -1;

            // Server to client; in authStage its first chunk is checked for an auth-required
            // reply. The bypassed flag is what enables authStage.
            clientRelay = new StreamRelay(input_from_server,output_to_client, socket_to_server, clientSocket, hostStr,urlStr, false, limit, -1, 0,-1,0,0,0, bypassed);
            // Client to server; in authStage its first chunk may have its request line rewritten
            // from absolute to relative form.
            serverRelay = new StreamRelay(input_from_client, output_to_server, clientSocket, socket_to_server,  hostStr,urlStr, true, limit, -1, 0, -1,0,0,0, bypassed);

            executor.submit(clientRelay);
            executor.submit(serverRelay);
            // The relays now own the streams and sockets and close them when they finish, so
            // nothing is closed here.
            return;
        } catch (Exception e) {
            AppLogger.INSTANCE.info(AppLogger.INSTANCE.tagFor(TAG), "Http proxy thread failed with error: " + e.toString());
            // Failures thrown anywhere above close whatever has been opened so far, without
            // replying to the client.
            closeStreams(host.toString(), output_to_client, input_from_client, clientSocket, input_from_server, output_to_server, socket_to_server);
        }
    }

    /**
     * Returns the index at which the final line break of the header begins. For "GET /
     * HTTP/1.1\r\nHost: a\r\n\r\n" (27 bytes) the last LF is at 26, so 25 is returned: data[0..25)
     * ends with "Host: a\r\n" and data[25..27) is "\r\n".
     */
    public final int findHeaderEnd(byte[] data) {
        // When no header end is found, the result is length - 1, which is -1 for empty data;
        // callers treat values of 0 or less as no header end.
        int indexOfBlankLine = data.length - 1;
        // Starts at 3 so the four-byte CRLFCRLF test can look back three bytes; since copyRequest
        // ends every header line with CRLF, that branch normally ends the scan.
        for (int i = 3; i < data.length; i++) {
            if (data[i - 3] == 13 && data[i - 2] == 10 && data[i - 1] == 13 && data[i] == 10) {
                indexOfBlankLine = i - 1;
                break;
            } else if (data[i - 1] == 10 && data[i] == 10) {
                // For LFLF data the index of the second LF is returned, so data from that index
                // starts with the blank line's single LF.
                indexOfBlankLine = i;
                break;
            }
        }
        return indexOfBlankLine;
    }
}
