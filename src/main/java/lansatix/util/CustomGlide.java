/*
 * Subclass of Glide's AppGlideModule that adds no members of its own.
 */
package lansatix.util;

import com.bumptech.glide.module.AppGlideModule;

public class CustomGlide extends AppGlideModule {
}
