// Stand-in for the package-code server that STPlay.GetRet() posts to (its address is the
// huoji.codeserver setting; pom.xml points it at 127.0.0.1:PORT for every run and test).
// Started with a mode N (one digit), it answers every POST with {"code": 0,"desc":"N"}.
// GetRet does not parse JSON: it takes the one character at indexOf("code")+7 and at
// indexOf("desc")+7, so the answer is shaped for that: the space after "code": puts the 0 at +7,
// and "desc":" with no space puts N at +7. GetRet then sets STPlay.desc to N (default "3"),
// which Roun switches on and BannerRolePlay reads with Integer.parseInt, hence one digit.
package codeserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class CodeServer {
    /** The port in pom.xml's huoji.codeserver setting. */
    public static final int PORT = 18931;

    /** Serves on 127.0.0.1:port until stop(0) is called on the answer. */
    public static HttpServer start(int port, String mode) throws IOException {
        if (mode == null || !mode.matches("[0-9]")) {
            throw new IllegalArgumentException("mode must be one digit: " + mode);
        }
        final byte[] answer = ("{\"code\": 0,\"desc\":\"" + mode + "\"}").getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/szyxgl/szApi/getPackageCode.do", ex -> {
            ex.getRequestBody().readAllBytes();
            if (!"POST".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, answer.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(answer);
                }
            }
            ex.close();
        });
        server.start();
        return server;
    }
}
