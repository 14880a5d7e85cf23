/*
 * Checks with Robolectric what c.a, c.b and c.c return while the test changes an ImageView's state
 * directly.
 */
package android.support.v4.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Test
    public void helpersReadAndWriteTheViewsOwnState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        c.a(view, "tile");
        assertEquals("tile", view.getTransitionName());
        view.setTransitionName("board");
        assertEquals("board", c.a(view));
        // Each read is taken once before and once after a direct change to the view: first its
        // background colour is set, then it becomes the activity's content view.
        assertFalse(c.b(view));
        view.setBackgroundColor(Color.RED);
        assertTrue(c.b(view));
        assertFalse(c.c(view));
        activity.setContentView(view);
        assertTrue(c.c(view));
    }
}
