/*
 * A FileProvider subclass whose only constructor just calls the parent's constructor.
 */
package com.dravedor.EziParts.easyImage;

import androidx.core.content.FileProvider;

public class EasyImageFileProvider extends FileProvider {
    public EasyImageFileProvider() {
        super();
    }

}
