/*
 * Base for loadable assets: subclasses implement load and set loaded, which isLoaded reports, and
 * dispose does nothing unless overridden.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.utils.Disposable;

public abstract class Asset implements Disposable {
    protected boolean loaded;

    public abstract void load();

    @Override
    public void dispose() {
    }

    public boolean isLoaded() {
        return loaded;
    }
}
