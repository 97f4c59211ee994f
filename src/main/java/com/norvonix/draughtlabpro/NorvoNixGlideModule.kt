/*
 * Empty annotated AppGlideModule that lets Glide's annotation processing generate the app's Glide
 * API.
 */
package com.norvonix.draughtlabpro

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class NorvoNixGlideModule : AppGlideModule() {
}
