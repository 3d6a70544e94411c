/*
 * Stand-in for the page and browser that host PlaySnd, and no more: a stub
 * and context whose code base is the current folder; then start(), and
 * play() for each argument as the page's script would.
 */
import java.applet.*;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import com.alvilia.playsnd.PlaySnd;

public class PlaySndPage {
    public static void main(String[] args) throws Exception {
        // Path.of("") is the current folder, and its URI ends in a slash, so sound names resolve
        // inside it.
        URL codeBase = Path.of("").toUri().toURL();
        PlaySnd applet = new PlaySnd();
        applet.setStub((AppletStub) Proxy.newProxyInstance(null,
            new Class[] { AppletStub.class, AppletContext.class }, (proxy, method, a) -> {
                switch (method.getName()) {
                case "getCodeBase": return codeBase;
                // One proxy serves as both stub and context, so the context is the proxy itself.
                case "getAppletContext": return proxy;
                case "showStatus": System.out.println("status: " + a[0]); break;
                case "getAudioClip":
                    // A missing file gives null, as in a browser.
                    try { ((URL) a[0]).openStream().close(); }
                    catch (java.io.IOException e) { return null; }
                    return Applet.newAudioClip((URL) a[0]);
                }
                return null;
            }));
        // init() runs before start(), as a browser calls them, and play() only after both.
        applet.init();
        applet.start();
        for (String name : args)
            applet.play(name);
    }
}
