package com.cyvevo.refreshlayout.interfaces;

/**
 * Turns how far a finger has dragged into how far the content moves, so a pull slows down the
 * further it goes.
 */
public interface IDragDistanceConverter {

    /**
     * @param scrollDistance    the finger's drag distance in pixels
     * @param totalDragDistance the distance at which a release starts a refresh
     * @return the content's offset in pixels
     */
    float convert(float scrollDistance, float totalDragDistance);
}
