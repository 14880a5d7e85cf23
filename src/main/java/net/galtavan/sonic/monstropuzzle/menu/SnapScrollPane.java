package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * A vertical-only ScrollPane that, once a drag, pan or fling ends, snaps scrollY to the nearest
 * multiple of pageHeight, and every frame reports a page equal to that step plus pageOffset.
 * scrollToPage counts pages from 1 without the offset, so the value passed in and the one read
 * back differ: with height 200 and offset 4, scrollToPage(11) sets scrollY 2000 and getPage then
 * gives 14.
 */
public class SnapScrollPane extends ScrollPane {
    
    /**
     * Stays true while a scroll is in progress so the snap runs once, on the first frame after it
     * stops.
     */
    private boolean wasScrolling = false;
    private int page = 1;
    private int pageCount;
    private int pageOffset;
    private final float pageHeight;
    
    public SnapScrollPane(Actor actor, int pageCount, float pageHeight, int pageOffset) {
        super(actor);
        setScrollingDisabled(true, false);
        this.pageCount = pageCount;
        this.pageHeight = pageHeight;
        this.pageOffset = pageOffset;
    }
    
    private void snapToPage() {
        // Each step i is tested against a window of half a page on either side; e.g. scrollY 2130
        // lies in 2100–2300 and snaps to 2200. At an exact midpoint both steps match and the later
        // one wins.
        for (float i = 0; i <= pageCount * pageHeight; i += pageHeight) {
            if (getScrollY() >= i - pageHeight / 2 && getScrollY() <= pageHeight / 2 + i) {
                // Layout comes first so the clamp applied by setScrollY uses the current scroll
                // limits.
                layout();
                setScrollY(i);
                page = (int) (i / pageHeight) + pageOffset;
            }
        }
    }
    
    public int getPage() {
        return page;
    }
    
    public void scrollToPage(int i) {
        // Pages outside 1 to pageCount are ignored and leave the scroll as it is.
        if (i >= 1 && i <= pageCount) {
            page = i;
            layout();
            setScrollY((page - 1) * pageHeight);
        }
    }
    
    @Override
    public void act(float delta) {
        super.act(delta);
        
        if (wasScrolling && !isPanning() && !isDragging() && !isFlinging()) {
            wasScrolling = false;
            snapToPage();
        } else if (isPanning() || isDragging() || isFlinging()) {
            wasScrolling = true;
        }
        
        // The page is taken from the live scrollY every frame, so it also follows the list during
        // drags and not only after a snap.
        for (float i = 0; i <= pageCount * pageHeight; i += pageHeight) {
            if (getScrollY() >= i - pageHeight / 2 && getScrollY() <= pageHeight / 2 + i) {
                page = (int) (i / pageHeight) + pageOffset;
            }
        }
    }
    
}
