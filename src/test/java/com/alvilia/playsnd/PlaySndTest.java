/*
 * Tests PlaySnd against a fake host built in setUp, where one proxy answers as stub, context and
 * every loaded clip. Its handler records each requested clip URL in loaded, counts clip play calls
 * in plays and keeps the last status text, so each test drives start or play and then checks these
 * three.
 */
package com.alvilia.playsnd;

import static org.junit.Assert.*;

import java.applet.*;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import org.junit.*;

public class PlaySndTest {
    private ArrayList loaded = new ArrayList();
    private int plays;
    private String status;
    private PlaySnd applet = new PlaySnd();

    @Before
    public void setUp() {
        // A recording host: the stub, the context and each clip, but for missing.wav.
        applet.setStub((AppletStub) Proxy.newProxyInstance(null,
            new Class[] { AppletStub.class, AppletContext.class, AudioClip.class }, (p, m, a) -> {
                switch (m.getName()) {
                case "getCodeBase": return new URL("file:/sounds/");
                case "showStatus": status = (String) a[0]; break;
                case "play": plays++; break;
                case "getAudioClip":
                    loaded.add(a[0]);
                    // Only missing.wav yields null; any other URL falls through, so the proxy
                    // itself becomes the clip.
                    if (String.valueOf(a[0]).endsWith("/missing.wav")) return null;
                }
                return p;
            }));
    }

    @Test
    public void startPlaysBundledSilentWav() {
        applet.start();
        assertTrue(loaded.toString().endsWith("/com/alvilia/playsnd/silent.wav]"));
        assertEquals(1, plays);
    }

    @Test
    public void playLoadsEachNameOnceFromCodeBase() {
        applet.play("a.wav");
        applet.play("b.wav");
        applet.play("a.wav");
        // The repeated a.wav is not loaded again, yet plays counts all three calls.
        assertEquals("[file:/sounds/a.wav, file:/sounds/b.wav]", loaded.toString());
        assertEquals(3, plays);
        assertEquals("", status);
    }

    @Test
    public void emptyNameLoadsNothingAndUnloadableSoundSetsError() {
        applet.play("");
        assertTrue(loaded.isEmpty());
        applet.play("missing.wav");
        assertEquals("ERROR!  Cannot play sound \"missing.wav\"!", status);
    }
}
