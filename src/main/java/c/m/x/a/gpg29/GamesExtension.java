/*
 * Builds a new GamesContext on each createContext call and keeps only the latest; dispose disposes
 * that one and clears the field, and does nothing when no context exists.
 */
package c.m.x.a.gpg29;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The games extension, which the AIR runtime loads.
 */
public final class GamesExtension
implements FREExtension {

    private GamesContext context;

    @Override
    public FREContext createContext(String contextType) {
        this.context = new GamesContext();
        return this.context;
    }

    @Override
    public void dispose() {
        if (this.context != null) {
            this.context.dispose();
            this.context = null;
        }
    }

    @Override
    public void initialize() {
    }
}
