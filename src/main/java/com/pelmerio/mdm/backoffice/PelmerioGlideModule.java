/*
 * Empty AppGlideModule subclass, so Glide's annotation processor generates the app's Glide API
 * with default options.
 */
package com.pelmerio.mdm.backoffice;

import com.bumptech.glide.module.AppGlideModule;

public final class PelmerioGlideModule extends AppGlideModule {}
