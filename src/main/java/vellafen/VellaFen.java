package vellafen;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class VellaFen implements ResourceDecoder {


    @Override
    public boolean handles(Object o, Options options) {
        // o must be a File; any other type throws ClassCastException before canHandle runs.
        return canHandle(((File)o), options);
    }

    @Override
    public Resource decode(Object o, int width, int height, Options options) {
        return buildLoadData(((File)o), width, height, options);

    }

    /**
     * width, height and options are ignored; only the file is kept.
     */
    public Resource buildLoadData(File file, int width, int height, Options options) {
        return new FileLoadData(file);
    }

    public boolean canHandle(File model, Options options)
    {
        return true;
    }


}
