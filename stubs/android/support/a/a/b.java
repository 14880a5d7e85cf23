// Stand-in for the support library's generated id class: the two view tag ids that
// android.support.v4.d.c keys its per-view data under, in the app's resource id range.
package android.support.a.a;

public final class b {
    /**
     * Fixed here; real ids are generated at build.
     */
    public static final int tag_unhandled_key_event_manager = 0x7f0a0001;
    public static final int tag_unhandled_key_listeners = 0x7f0a0002;
}
