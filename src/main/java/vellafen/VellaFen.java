package vellafen;

import java.io.File;

import w5.h_2;
import w5.j_2;

import y5.v_2;

public class VellaFen implements j_2 {


    @Override
    public boolean a(Object o, h_2 options) {
        // o must be a File; any other type throws ClassCastException before canHandle runs.
        return canHandle(((File)o), options);
    }

    @Override
    public v_2 b(Object o, int width, int height, h_2 options) {
        return buildLoadData(((File)o), width, height, options);

    }

    /**
     * width, height and options are ignored; only the file is kept.
     */
    public v_2 buildLoadData(File file, int width, int height, h_2 options) {
        return new FileLoadData(file);
    }

    public boolean canHandle(File model, h_2 options)
    {
        return true;
    }


}
