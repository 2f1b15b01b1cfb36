package vellafen;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileLoadData extends SimpleResource {
    /**
     * Only hands the file to the superclass constructor.
     */
    public FileLoadData(File target) {
        super(target);
    }
}
