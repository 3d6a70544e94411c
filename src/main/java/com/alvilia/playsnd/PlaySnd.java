package com.alvilia.playsnd;

import java.applet.Applet;
import java.applet.AudioClip;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/*
 * PlaySnd applet: a simple resource pre-load/caching version that
 * allows you to play various sounds using Java's simple applet
 * audio API.
 *
 *     Sound files are loaded relative to the applet's code base.
 *     Loaded clips are cached through soft references.
 */

public class PlaySnd extends Applet {

    /**
     * Maps each sound file name to a SoftReference of its AudioClip, so the garbage collector may
     * reclaim clips under memory pressure; play() reloads any that were cleared.
     */
    private HashMap cache = new HashMap();

    public void start() {
          // If not yet loaded, tell browser to load ASAP:
          AudioClip ac = getAudioClip( getClass().getResource("silent.wav") );
          ac.play();
    }

    public void play(String sndName) {
        // Empty or null names are rejected before any lookup or load.
        if ( sndName == null || sndName.length() == 0 ) {
            System.err.println(" PlaySnd.play(): Illegal argument " +
                "(need sound file name)\n");
            return;
        }
        AudioClip ac = null;

        if(cache.containsKey( sndName )) {
     		SoftReference clipRef = (SoftReference) cache.get( sndName );
			// A cleared reference yields null here, which sends control into the reload branch
			// below.
			ac = clipRef == null ? null : (AudioClip)clipRef.get();
        }
        // Not cached, or reclaimed by the garbage collector; load it now:
        if (ac == null) {
            showStatus("Loading audio file...");
            ac = getAudioClip(getCodeBase(), sndName);
            if (ac == null)
                System.err.println("PlaySnd.play(): Cannot load sound file "
                                   + '"' + sndName + '"' + ".\n");
        }

        if(ac != null) {
            ac.play();
            showStatus("");
            // Re-caching after every successful play replaces a cleared reference with a fresh one
            // for the same name.
            cache.put(sndName, new SoftReference(ac) );
        }
        else showStatus("ERROR!  Cannot play sound " + '"' + sndName + '"' + "!");
    }

}
