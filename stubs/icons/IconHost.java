package icons;

import com.sun.net.httpserver.HttpServer;

import dev.minecraft.pianaixel.ClickGUI.BaseMenu;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the image host behind the menus' icon URLs: serves the placeholder PNGs of this
 * folder by file name, from 127.0.0.1.
 */
public class IconHost {

    /**
     * Starts on a free port and points BaseMenu's setting at it.
     */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File("stubs/icons", path.substring(path.lastIndexOf('/') + 1));
            if (file.getName().endsWith(".png") && file.isFile()) {
                byte[] png = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BaseMenu.ICON_HOST, "127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
