package vellafen;

import app.resource.i_2;

import java.io.File;

public class FileLoadData extends i_2 {
    /**
     * Only hands the file to the superclass constructor.
     */
    public FileLoadData(File target) {
        super(target);
    }
}
