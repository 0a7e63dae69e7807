/*
 * Turns a raw drag distance into a damped one. The output is linear up to totalDragDistance, then
 * an eased extra of at most totalDragDistance is added, so for a positive total it never exceeds
 * twice that.
 */
package com.cyvevo.refreshlayout;

import com.cyvevo.refreshlayout.interfaces.IDragDistanceConverter;

public class MaterialDragDistanceConverter implements IDragDistanceConverter {

    @Override
    public float convert(float scrollDistance, float totalDragDistance) {
        float originalDragPercent = Math.abs(scrollDistance / totalDragDistance);
        float percent = Math.min(1, originalDragPercent);
        float extraOS = Math.abs(scrollDistance) - totalDragDistance;
        float tensionSlingshotPercent =
                Math.max(0, Math.min(extraOS, totalDragDistance * 2) / totalDragDistance);
        // Example with total 100 and drag 200: the slingshot value is 1, tension 0.375, extra 75,
        // result 175.
        float tensionPercent = (float) (tensionSlingshotPercent / 4 - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
        float extraMove = totalDragDistance * tensionPercent * 2;

        return (int) (totalDragDistance * percent + extraMove);
    }

}
