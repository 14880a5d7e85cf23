/*
 * Gives View helpers that call the platform method on newer SDK levels and fall back on older
 * ones: transition name, overlapping rendering and attachment to a window. Below API 28 it also
 * routes unhandled key events through a manager object stored in a view tag. On key down the
 * manager marks every registered view and its ancestors, searches that part of the tree
 * depth-first for a view whose tag-held listeners consume the event, and records that view under
 * the key code. Later events for the same key code go straight to the recorded view until key up
 * removes the entry. On API 28 and above both key entry points return false.
 */
package android.support.v4.d;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class c
{
    private static final AtomicInteger a_4 = new AtomicInteger(1);
    /**
     * Transition names for views below API 21, created on the first set; weak keys let a view be
     * collected while it is still mapped.
     */
    private static WeakHashMap<View, String> b_3 = null;
    private static WeakHashMap<View, Object> c_3 = null;
    private static boolean d;

    /**
     * Below API 21 this returns null for every view until some name has been stored through the
     * setter.
     */
    public static String a(View paramView)
    {
        if (Build.VERSION.SDK_INT >= 21)
            return paramView.getTransitionName();
        if (b_3 == null)
            return null;
        return b_3.get(paramView);
    }

    public static void a(View paramView, String paramString)
    {
        if (Build.VERSION.SDK_INT >= 21)
        {
            paramView.setTransitionName(paramString);
            return;
        }
        if (b_3 == null)
            b_3 = new WeakHashMap<>();
        b_3.put(paramView, paramString);
    }

    /**
     * Starts the tree search at paramView and returns true when a listener on some view in that
     * subtree consumed the event.
     */
    static boolean b(View paramView, KeyEvent paramKeyEvent)
    {
        if (Build.VERSION.SDK_INT >= 28)
            return false;
        return b.a(paramView).a(paramView, paramKeyEvent);
    }

    public static boolean b(View paramView)
    {
        // Below API 16 rendering is assumed to overlap.
        if (Build.VERSION.SDK_INT >= 16)
            return paramView.hasOverlappingRendering();
        return true;
    }

    public static boolean c(View paramView)
    {
        // Below API 19 a non-null window token is taken as the sign of attachment.
        if (Build.VERSION.SDK_INT >= 19)
            return paramView.isAttachedToWindow();
        return paramView.getWindowToken() != null;
    }

    /**
     * Unlike the search entry, this only replays the event to a view recorded on an earlier key
     * down.
     */
    static boolean a(View paramView, KeyEvent paramKeyEvent)
    {
        if (Build.VERSION.SDK_INT >= 28)
            return false;
        return b.a(paramView).a(paramKeyEvent);
    }

    /**
     * Per-view manager, reached through a(View), which creates it on first use and caches it in
     * the view's tag.
     */
    static class b
    {
        /**
         * Shared by all managers and locked in b() while it is walked and pruned.
         */
        private static final ArrayList<WeakReference<View>> a_4 = new ArrayList<>();
        /**
         * Views on the path from each live registered view up to its root, rebuilt on every key
         * down; the search descends only into these.
         */
        private WeakHashMap<View, Boolean> b_3 = null;
        private SparseArray<WeakReference<View>> c_3 = null;
        /**
         * Weakly held last event seen by a(KeyEvent), so the same event object passed a second
         * time returns false.
         */
        private WeakReference<KeyEvent> d = null;

        private boolean c(View paramView, KeyEvent paramKeyEvent)
        {
            // Listeners are tried from the end of the list backwards, stopping at the first that
            // returns true.
            ArrayList localArrayList = (ArrayList)paramView.getTag(android.support.a.a.b.tag_unhandled_key_listeners);
            if (localArrayList != null)
                for (int i = -1 + localArrayList.size(); i >= 0; i--)
                    if (((a)localArrayList.get(i)).a(paramView, paramKeyEvent))
                        return true;
            return false;
        }

        /**
         * Children are visited from the highest index down, and each child before its parent's own
         * listeners, so the deepest consuming view wins. A view missing from b_3 returns null at
         * once, which prunes branches that hold no registered view.
         */
        private View b(View paramView, KeyEvent paramKeyEvent)
        {
            if (this.b_3 == null)
                return null;
            if (!this.b_3.containsKey(paramView))
                return null;
            if ((paramView instanceof ViewGroup))
            {
                ViewGroup localViewGroup = (ViewGroup)paramView;
                for (int i = -1 + localViewGroup.getChildCount(); i >= 0; i--)
                {
                    View localView = b(localViewGroup.getChildAt(i), paramKeyEvent);
                    if (localView != null)
                        return localView;
                }
            }
            if (c(paramView, paramKeyEvent))
                return paramView;
            return null;
        }

        private SparseArray<WeakReference<View>> a()
        {
            if (this.c_3 == null)
                this.c_3 = new SparseArray<>();
            return this.c_3;
        }

        static b a(View paramView)
        {
            b localManager = (b)paramView.getTag(android.support.a.a.b.tag_unhandled_key_event_manager);
            if (localManager == null)
            {
                localManager = new b();
                paramView.setTag(android.support.a.a.b.tag_unhandled_key_event_manager, localManager);
            }
            return localManager;
        }

        /**
         * Example: registered view V inside parent P inside root R gives the set {V, P, R}; if V
         * has been collected, its reference is dropped instead.
         */
        private void b()
        {
            if (this.b_3 != null)
                this.b_3.clear();
            if (a_4.isEmpty())
                return;
            synchronized (a_4)
            {
                if (this.b_3 == null)
                    this.b_3 = new WeakHashMap<>();
                // Walking from the end means remove(i) never shifts an index that has not been
                // visited yet.
                for (int i = -1 + a_4.size(); i >= 0; i--)
                {
                    View localView = a_4.get(i).get();
                    if (localView == null)
                    {
                        a_4.remove(i);
                    }
                    else
                    {
                        this.b_3.put(localView, Boolean.TRUE);
                        for (ViewParent localViewParent = localView.getParent(); (localViewParent instanceof View); localViewParent = localViewParent.getParent())
                        {
                            View localView2 = (View)localViewParent;
                            this.b_3.put(localView2, Boolean.TRUE);
                        }
                    }
                }
            }
        }

        boolean a(View paramView, KeyEvent paramKeyEvent)
        {
            // Action 0 is ACTION_DOWN, so the marked set is rebuilt only when a key press starts.
            if (paramKeyEvent.getAction() == 0)
                b();
            View localView = b(paramView, paramKeyEvent);
            int i;
            if (paramKeyEvent.getAction() == 0)
            {
                i = paramKeyEvent.getKeyCode();
                // Modifier keys are not recorded, so a held modifier never binds to a view.
                if ((localView != null) && (!KeyEvent.isModifierKey(i)))
                    a().put(i, new WeakReference<>(localView));
            }
            return localView != null;
        }

        /**
         * Returns true whenever an entry exists for the key code, even if its view has been
         * collected or detached and so gets no event.
         */
        boolean a(KeyEvent paramKeyEvent)
        {
            if ((this.d != null) && (this.d.get() == paramKeyEvent))
                return false;
            this.d = new WeakReference<>(paramKeyEvent);
            SparseArray<WeakReference<View>> localSparseArray = a();
            WeakReference<View> localObject = null;
            // Action 1 is ACTION_UP: the entry is removed, so the binding ends with the key
            // release; for other actions it stays in place.
            if (paramKeyEvent.getAction() == 1)
            {
                int i = localSparseArray.indexOfKey(paramKeyEvent.getKeyCode());
                if (i >= 0)
                {
                    localObject = localSparseArray.valueAt(i);
                    localSparseArray.removeAt(i);
                }
            }
            if (localObject == null)
                localObject = localSparseArray.get(paramKeyEvent.getKeyCode());
            if (localObject != null)
            {
                View localView = localObject.get();
                if ((localView != null) && (c.c(localView)))
                    c(localView, paramKeyEvent);
                return true;
            }
            return false;
        }
    }

    public interface a
    {
        /**
         * Return true to consume the event and stop the search.
         */
        boolean a(View paramView, KeyEvent paramKeyEvent);
    }
}
