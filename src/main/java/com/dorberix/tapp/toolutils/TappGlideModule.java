package com.dorberix.tapp.toolutils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp, the image loader the
 * screens call, in this package from it.
 */
@GlideModule
public final class TappGlideModule extends AppGlideModule {
}
