package com.dorberix.tapp.core.utils.ninegrid;

import java.io.Serializable;

/**
 * A picture handed to ImagePreviewActivity: the address of its full-size image.
 */
public class ImageInfo implements Serializable {

    /**
     * Serializable so that a list of these can travel in an Intent extra.
     */
    public String bigImageUrl;
}
