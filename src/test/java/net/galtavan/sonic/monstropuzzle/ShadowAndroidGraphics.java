/*
 * A Robolectric shadow for libGDX's AndroidGraphics that overrides only its GL check.
 */
package net.galtavan.sonic.monstropuzzle;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's stand-in: the JVM has no EGL to ask, so report GL ES 2.0 as present. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Robolectric runs this in place of AndroidGraphics.checkGL20 on shadowed instances.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
