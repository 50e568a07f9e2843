/*
 * java.io.File subclass that also has to be finished through complete().
 */
package com.company.product.direct.dto;

import java.io.File;

public abstract class FileResponse extends File {
    public FileResponse(File file) {
        // Rebuilds the path from parent and name; a file with no parent ends up as just its name.
        super(file.getParentFile(), file.getName());
    }
    public abstract void complete(boolean mayInterruptIfRunning, boolean recursive);
}
